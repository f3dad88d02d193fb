/*
 * Serializable value object for one post box entry, keyed by ssid, with boxanlaggning and ledig
 * exposed through plain getters and setters.
 */
package se.brarafen.cisp.servicepointlocator.domain;

import java.io.Serializable;

public class PostBox implements Serializable {

	private static final long serialVersionUID = -8216892202180825064L;
	
	/**
	 * Wrapper types let each field stay null when no value was supplied.
	 */
	protected Long ssid;

	protected Boolean boxanlaggning;

	protected Integer ledig;

	public Long getSsid() {
		return ssid;
	}

	public void setSsid(Long ssid) {
		this.ssid = ssid;
	}

	public Boolean getBoxanlaggning() {
		return boxanlaggning;
	}

	public void setBoxanlaggning(Boolean boxanlaggning) {
		this.boxanlaggning = boxanlaggning;
	}

	public Integer getLedig() {
		return ledig;
	}

	public void setLedig(Integer ledig) {
		this.ledig = ledig;
	}

}

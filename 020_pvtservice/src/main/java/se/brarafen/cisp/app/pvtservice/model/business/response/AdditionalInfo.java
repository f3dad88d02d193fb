package se.brarafen.cisp.app.pvtservice.model.business.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Additional information of an answer: the attributes that PVT gave, each as an Info.
 */
public class AdditionalInfo implements Serializable {

	private List<Info> infos = new ArrayList<Info>();

	public AdditionalInfo() {
	}

	public void add(Info info) {
		infos.add(info);
	}

	public List<Info> getInfos() {
		return infos;
	}

	public void setInfos(List<Info> infos) {
		this.infos = infos;
	}
}

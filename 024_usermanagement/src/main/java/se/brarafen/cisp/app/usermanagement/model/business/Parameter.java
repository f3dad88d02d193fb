package se.brarafen.cisp.app.usermanagement.model.business;

/**
 * A placeholder of a mail template (e.g. !user_name) and the value that replaces it.
 */
public class Parameter {

	private String key;

	private String value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}

package se.brarafen.cisp.app.usermanagement.dto;

/**
 * A migrated user (MIGRATED_USER): old user name and password hash, its identity service address,
 * the activation token and whether the first login is still to come (1).
 */
public class MigratedUserTokenDTO {

	private String iAMEmailAddress;

	private String email;

	private String username;

	private String password;

	private String algorithm;

	private String token;

	private int isFirstLogin;

	public String getiAMEmailAddress() {
		return iAMEmailAddress;
	}

	public void setiAMEmailAddress(String iAMEmailAddress) {
		this.iAMEmailAddress = iAMEmailAddress;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getAlgorithm() {
		return algorithm;
	}

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int getIsFirstLogin() {
		return isFirstLogin;
	}

	public void setIsFirstLogin(int isFirstLogin) {
		this.isFirstLogin = isFirstLogin;
	}
}

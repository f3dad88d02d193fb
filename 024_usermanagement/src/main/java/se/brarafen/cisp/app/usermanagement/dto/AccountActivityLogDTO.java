/*
 * Carries one account activity log row as a mutable bean: account id and email, method, request
 * id, a numeric result code with its message, the client IP address and the system user name.
 * Every field starts null except resultCode, which starts at 0. toString lists every field on one
 * line.
 */
package se.brarafen.cisp.app.usermanagement.dto;

/**
 * One row of the account activity log: who did what to which account, and how it went.
 */
public class AccountActivityLogDTO {

	private String accountId;

	private String emailAddress;

	private String method;

	private String requestId;

	/**
	 * A primitive int, so an unset code reads as 0 and cannot be told apart from a code set to 0.
	 */
	private int resultCode;

	private String resultMessage;

	private String clientIpAddress;

	private String systemUserName;

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	public String getClientIpAddress() {
		return clientIpAddress;
	}

	public void setClientIpAddress(String clientIpAddress) {
		this.clientIpAddress = clientIpAddress;
	}

	public String getSystemUserName() {
		return systemUserName;
	}

	public void setSystemUserName(String systemUserName) {
		this.systemUserName = systemUserName;
	}

	@Override
	public String toString() {
		// Fields are concatenated as they are: a null prints as the word null and no value is
		// escaped. The email address and client IP address appear in the output.
		return "AccountActivityLogDTO[accountId=" + accountId + ", emailAddress=" + emailAddress + ", method=" + method + ", requestId=" + requestId
				+ ", resultCode=" + resultCode + ", resultMessage=" + resultMessage + ", clientIpAddress=" + clientIpAddress + ", systemUserName=" + systemUserName + "]";
	}
}

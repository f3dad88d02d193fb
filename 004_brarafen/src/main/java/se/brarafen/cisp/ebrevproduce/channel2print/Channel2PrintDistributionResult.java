package se.brarafen.cisp.ebrevproduce.channel2print;

/**
 * The answer of Channel2Print to a distribution: an error code (0 when printed) and its text.
 */
public class Channel2PrintDistributionResult {

    private Integer errorCode;
    private String errorMessage;

    public Channel2PrintDistributionResult(Integer errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}

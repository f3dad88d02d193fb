/*
 * Stand-in for the generated answer type of the Auriga ePayment admin query (outside this
 * program): the answer of AdminResponse and what Auriga knows of the payment.
 */
package eu.auriganet.epayment.webservice.admin.x2009.x09.x23;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdminExtendedResponse", namespace = "https://epayment.auriganet.eu/2009/09/23/admin")
public class AdminExtendedResponse extends AdminResponse {

    protected String creditStatusCode;
    protected String authCode;
    protected String threeDSecure;
    protected String batchId;
    protected String currency;
    protected String paymentMethod;
    protected String cardNum;
    protected String expDate;
    protected String cardType;
    protected String riskScore;
    protected String issuingBank;
    protected String ipCountry;
    protected String issuingCountry;
    protected String authorizedAmount;
    protected String feeAmount;
    protected String creditAmount;

    public String getCreditStatusCode() {
        return creditStatusCode;
    }

    public void setCreditStatusCode(String value) {
        this.creditStatusCode = value;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String value) {
        this.authCode = value;
    }

    public String getThreeDSecure() {
        return threeDSecure;
    }

    public void setThreeDSecure(String value) {
        this.threeDSecure = value;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String value) {
        this.batchId = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String value) {
        this.paymentMethod = value;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String value) {
        this.cardNum = value;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String value) {
        this.expDate = value;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String value) {
        this.cardType = value;
    }

    public String getRiskScore() {
        return riskScore;
    }

    public void setRiskScore(String value) {
        this.riskScore = value;
    }

    public String getIssuingBank() {
        return issuingBank;
    }

    public void setIssuingBank(String value) {
        this.issuingBank = value;
    }

    public String getIpCountry() {
        return ipCountry;
    }

    public void setIpCountry(String value) {
        this.ipCountry = value;
    }

    public String getIssuingCountry() {
        return issuingCountry;
    }

    public void setIssuingCountry(String value) {
        this.issuingCountry = value;
    }

    public String getAuthorizedAmount() {
        return authorizedAmount;
    }

    public void setAuthorizedAmount(String value) {
        this.authorizedAmount = value;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(String value) {
        this.feeAmount = value;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(String value) {
        this.creditAmount = value;
    }
}

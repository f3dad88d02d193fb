/*
 * Stand-in for a client class of the Teleadress NNAPI web service (outside this program), written by hand in the wsimport style: the question of find, with the account that asks.
 */
package se.teleadress.api.findperson;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindPersonClass", namespace = "http://api.teleadress.se/findperson", propOrder = { "accountID", "userId", "password", "queryColumns", "queryParams" })
public class FindPersonClass {

    protected String accountID;
    protected String userId;
    protected String password;
    protected QueryColumnsClass queryColumns;
    protected QueryParamsClass queryParams;

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String value) {
        this.accountID = value;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String value) {
        this.userId = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public QueryColumnsClass getQueryColumns() {
        return queryColumns;
    }

    public void setQueryColumns(QueryColumnsClass value) {
        this.queryColumns = value;
    }

    public QueryParamsClass getQueryParams() {
        return queryParams;
    }

    public void setQueryParams(QueryParamsClass value) {
        this.queryParams = value;
    }
}

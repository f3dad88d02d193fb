/*
 * Ways a customer can ask to be contacted, each paired with the string it is matched by through
 * getSapString. NO_ANSWER's string differs from its constant name.
 */
package se.brarafen.cisp.app.customeropinionservice.model.business.request;

public enum ContactMethod {

    EMAIL("EMAIL"), PHONE("PHONE"), POSTAL_LETTER("POSTAL_LETTER"), NO_ANSWER("NOANSWER");

    private String sapString;

    private ContactMethod(String sapString) {
        setSapString(sapString);
    }

    public String getSapString() {
        return sapString;
    }

    private void setSapString(String sapString) {
        this.sapString = sapString;
    }

}

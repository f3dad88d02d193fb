/*
 * Pairs a name and an e-mail address with a postal address. There is only the default constructor,
 * so all three fields start null.
 */
package se.brarafen.cisp.ebrevproduce.ebrevorder.model;

/**
 * The sender or a recipient of an eBrev order.
 */
public class Recipient {

    private String name;
    private String email;
    /**
     * Stays null until setPostAddress is called, so readers must check for null.
     */
    private PostAddress postAddress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public PostAddress getPostAddress() {
        return postAddress;
    }

    public void setPostAddress(PostAddress postAddress) {
        this.postAddress = postAddress;
    }
}

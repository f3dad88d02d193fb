/*
 * JPA entity for the MIGRATED_USER table, holding a user's username, password, algorithm, email
 * addresses, token and a FIRST_LOGIN value. Each of its two named queries takes one positional
 * parameter: MigratedUser.findUser matches on username and MigratedUser.findEntityByToken matches
 * on token. Both compare by equality.
 */
package se.brarafen.cisp.app.usermanagement.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * The persistent class for the MIGRATED_USER database table.
 * 
 */
@Entity

@NamedQueries({@NamedQuery(
                             name = "MigratedUser.findUser", 
                             query ="select m from MigratedUser m where m.username = ?"),
                @NamedQuery(
                             name = "MigratedUser.findEntityByToken", 
                             query ="select m from MigratedUser m where m.token = ?")})

@Table(name = "MIGRATED_USER")
public class MigratedUser {

    // Stored in its own column next to password. The entity never reads or applies it itself, so
    // any meaning it has comes from callers.
    @Column(name="ALGORITHM")
    private String algorithm;

    @Column(name="EMAIL_ADDRESS")
    private String emailAddress;

    // Primitive int, so a value never set persists as 0, never NULL.
    @Column(name="FIRST_LOGIN")
    private int firstLogin;

    // Stored separately from emailAddress. Its accessors are getiAMEmailAddress and
    // setiAMEmailAddress, with a lower-case i.
    @Column(name="IAM_EMAIL_ADDRESS")
    private String iAMEmailAddress;

    // The key comes from MIGRATEDUSER_SEQ, one value per insert, because allocationSize is 1.
    @Id
    @GeneratedValue(generator = "MigratedUserSeq")
    @SequenceGenerator(name ="MigratedUserSeq", sequenceName="MIGRATEDUSER_SEQ", allocationSize = 1)
    @Column( name = "MIGRATED_USER_ID")
    private long id;

    @Column(name="INFORMATION")
    private String information;

    @Column(name="PASSWORD")
    private String password;

    // Matched by MigratedUser.findEntityByToken. Nothing in this mapping makes the column unique,
    // so the query may return more than one row.
    @Column(name="TOKEN")
    private String token;

    @Column(name="USERNAME")
    private String username;

    

    public String getAlgorithm() {
        return this.algorithm;
    }

    public String getEmailAddress() {
        return this.emailAddress;
    }

    public int getFirstLogin() {
        return this.firstLogin;
    }

    public String getiAMEmailAddress() {
        return this.iAMEmailAddress;
    }

    public long getId() {
        return this.id;
    }

    public String getInformation() {
        return this.information;
    }

    public String getPassword() {
        return this.password;
    }

    public String getToken() {
        return this.token;
    }

    public String getUsername() {
        return this.username;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFirstLogin(int firstLogin) {
        this.firstLogin = firstLogin;
    }

    public void setiAMEmailAddress(String iAMEmailAddress) {
        this.iAMEmailAddress = iAMEmailAddress;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

 

}

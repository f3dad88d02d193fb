/*
 * Entity linking a user to an Authority in SECAPP_6.USERS_X_AUTHORITY, with a sequence-generated
 * id and audit stamps. It is the owning side of Authority's usersXAuthorityCollection. Its equals
 * and hashCode identify a link by its authority and user rather than by id, which that Set relies
 * on. Instances may be held in Hibernate's second-level cache under the transactional strategy.
 */
package se.brarafen.directlinkusermanagement.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

@Entity
@Table(name = "USERS_X_AUTHORITY", schema = "SECAPP_6")
@Cache(usage = CacheConcurrencyStrategy.TRANSACTIONAL)
public class UsersXAuthority implements Serializable {
    /**
     * No strategy is given, so the named sequence generator supplies ids, and allocationSize 1
     * fetches one value per insert.
     */
    @Id
    @GeneratedValue(generator = "UsersXSeq")
    @SequenceGenerator(name = "UsersXSeq", sequenceName = "USERS_X_AUTHORITY_SEQ", allocationSize = 1)
    @Column(name = "USERS_X_AUTHORITY_ID")
    private long usersXAuthorityId;
    @Column(name = "TIME_STAMP")
    private Date timeStamp;
    @Column(name = "USER_STAMP")
    private String userStamp;
    @JoinColumn(name = "AUTHORITY_ID")
    @ManyToOne
    private Authority authorityId;
    @JoinColumn(name = "USERS_ID")
    @ManyToOne
    private Users usersId;
	private static final long serialVersionUID = 1L;

    public long getUsersXAuthorityId() {
        return usersXAuthorityId;
    }

    public void setUsersXAuthorityId(long usersXAuthorityId) {
        this.usersXAuthorityId = usersXAuthorityId;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getUserStamp() {
        return userStamp;
    }

    public void setUserStamp(String userStamp) {
        this.userStamp = userStamp;
    }

    public Authority getAuthorityId() {
        return authorityId;
    }

    public void setAuthorityId(Authority authorityId) {
        this.authorityId = authorityId;
    }

    public Users getUsersId() {
        return usersId;
    }

    public void setUsersId(Users usersId) {
        this.usersId = usersId;
    }

	/**
	 * Equal when both links reference an equal authority and an equal user. Authority does not
	 * override equals, so the authority must be the same instance.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		UsersXAuthority that = (UsersXAuthority) o;

		if (!authorityId.equals(that.authorityId))
			return false;
		if (!usersId.equals(that.usersId))
			return false;

		return true;
	}

	/**
	 * Combines the same two fields as equals, so equal links hash alike. For example, hashes 5 and
	 * 7 give 31*5+7 = 162.
	 */
	@Override
	public int hashCode() {
		int result = authorityId.hashCode();
		result = 31 * result + usersId.hashCode();
		return result;
	}

}

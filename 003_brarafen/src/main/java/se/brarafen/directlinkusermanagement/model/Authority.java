/*
 * Maps an authority row to a JPA entity that forms a tree. Each authority may point to a parent
 * through PARENT_ID, and the parent's authorityCollection lists its children. The entity also
 * exposes the UsersXAuthority links that reference it. Both collections are inverse sides, so the
 * foreign keys are written only from the child's parentId field and the link's authorityId field.
 */
package se.brarafen.directlinkusermanagement.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

@Entity
public class Authority implements Serializable {
    @Id
    @Column(name = "AUTHORITY_ID")
    private long authorityId;
    @Column(name = "AUTHORITY_NAME")
    private String authorityName;
    @Column(name = "TIME_STAMP")
    private Date timeStamp;
    @Column(name = "USER_STAMP")
    private String userStamp;
    /**
     * Owning side of the hierarchy: setting this field is what changes PARENT_ID, and a null value
     * stores NULL.
     */
    @ManyToOne
    @JoinColumn(name = "PARENT_ID")
    private Authority parentId;
    /**
     * Inverse of UsersXAuthority.authorityId. Elements are deduplicated by that class's equals,
     * which compares the linked authority and user rather than the row id.
     */
    @OneToMany(mappedBy = "authorityId")
    private Set<UsersXAuthority> usersXAuthorityCollection;
    @OneToMany(mappedBy = "parentId")
    private Set<Authority> authorityCollection;
	private static final long serialVersionUID = 1L;

    public Authority() {
    }

    /**
     * Leaves parentId and both collections unset, so a new instance has no parent and null
     * collections until they are assigned.
     */
    public Authority(long authorityId, String authorityName, Date timeStamp, String userStamp) {
        this.authorityId = authorityId;
        this.authorityName = authorityName;
        this.timeStamp = timeStamp;
        this.userStamp = userStamp;
    }

    public long getAuthorityId() {
        return authorityId;
    }

    public void setAuthorityId(long authorityId) {
        this.authorityId = authorityId;
    }

    public String getAuthorityName() {
        return authorityName;
    }

    public void setAuthorityName(String authorityName) {
        this.authorityName = authorityName;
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

    public Authority getParentId() {
        return parentId;
    }

    public void setParentId(Authority parentId) {
        this.parentId = parentId;
    }

    public Set<UsersXAuthority> getUsersXAuthorityCollection() {
        return usersXAuthorityCollection;
    }

    public void setUsersXAuthorityCollection(Set<UsersXAuthority> usersXAuthorityCollection) {
        this.usersXAuthorityCollection = usersXAuthorityCollection;
    }

    public Set<Authority> getAuthorityCollection() {
        return authorityCollection;
    }

    public void setAuthorityCollection(Set<Authority> authorityCollection) {
        this.authorityCollection = authorityCollection;
    }

}

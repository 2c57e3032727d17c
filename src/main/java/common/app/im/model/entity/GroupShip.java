/*
 * A plain holder for one user-to-group link: a group id, a member account and an owner, with
 * getters and setters over the same public fields and no logic of its own.
 */
package common.app.im.model.entity;

/**
 * 用户与群的关系，对应GROUP_SHIP表
 */
public class GroupShip {
    /**
     * Boxed so it can be null before the row is stored.
     */
    public Long id;//表SQLite自增id
    public String groupId;//群id
    public String account;//成员账号
    public String owner;

    public GroupShip() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

}

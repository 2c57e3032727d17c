/*
 * Links one contact account to a FriendsGroup through groupId, so an account is placed in a group
 * without changing its Friends record. owner keeps each logged-in user's links apart.
 */
package common.app.im.model.entity;

/**
 * 好友与分组的关系，对应FRIENDS_SHIP表
 */
public class FriendsShip {
    public Long id;//表SQLite自增id
    public Long groupId;//所属分组 FriendsGroup.id
    public String account;//好友账号
    public String owner;

    public FriendsShip() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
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

/*
 * Holds one named contact group of a logged-in user. FriendsShip rows point at its id to place
 * accounts in the group, and sort sets the group's place in the ordering.
 */
package common.app.im.model.entity;

/**
 * 好友分组，对应FRIENDS_GROUP表
 */
public class FriendsGroup {
    public Long id;//表SQLite自增id
    public String groupName;//分组名
    public int sort;//排序
    public String owner;

    public FriendsGroup() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

}

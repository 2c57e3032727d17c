/*
 * Pairs a user id with that user's GroupMember record; both are set once in the constructor.
 */
package messager.app.im.pojo;

import common.app.im.model.entity.GroupMember;

public class RefershGroupUser {
    public String id;
    public GroupMember mGroupMember;

    public RefershGroupUser(String uid, GroupMember groupMember){
        this.id=uid;
        this.mGroupMember=groupMember;
    }
}

/*
 * Callbacks for group events. XsyGroupManager calls onAutoAcceptInvitationFromGroup on its worker
 * thread after entering the room. It calls onMemberJoined, onMemberExited, onUserRemoved,
 * onGroupDestroyed and onOwnerChanged from its room event handlers. In these calls it passes the
 * room JID as a string, and an empty group name or old owner.
 */
package org.tigase.messenger.group;

import java.util.List;

/**
 * Group (room) events of the IM client. Group ids are room JIDs or their local parts; users are
 * account local parts (room nicknames).
 */
public interface GroupChangeListener {

    void onInvitationReceived(String groupId, String groupName, String inviter, String reason);

    void onRequestToJoinReceived(String groupId, String groupName, String applicant, String reason);

    void onRequestToJoinAccepted(String groupId, String groupName, String accepter);

    void onRequestToJoinDeclined(String groupId, String groupName, String decliner, String reason);

    void onInvitationAccepted(String groupId, String invitee, String reason);

    void onInvitationDeclined(String groupId, String invitee, String reason);

    void onUserRemoved(String groupId, String groupName);

    void onGroupDestroyed(String groupId, String groupName);

    void onMemberJoined(String groupId, String member);

    void onMemberExited(String groupId, String member);

    void onAnnouncementChanged(String groupId, String announcement);

    void onSharedFileAdded(String groupId, String fileId);

    void onSharedFileDeleted(String groupId, String fileId);

    void onAdminAdded(String groupId, String administrator);

    void onAdminRemoved(String groupId, String administrator);

    /**
     * XsyGroupManager passes the new owner as a room nickname.
     */
    void onOwnerChanged(String groupId, String newOwner, String oldOwner);

    void onMuteListAdded(String groupId, List<String> mutes, long muteExpire);

    void onMuteListRemoved(String groupId, List<String> mutes);

    void onAutoAcceptInvitationFromGroup(String groupId, String groupName, String inviter);
}

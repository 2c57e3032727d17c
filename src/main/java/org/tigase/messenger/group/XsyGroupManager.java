/*
 * Room operations are wrapped as RoomJob objects and passed through submit. On the worker thread,
 * submit looks up a connected client, runs the job, logs the outcome, and reports success or error
 * 303 to an optional callback. room() is the common first step: it reuses the joined room or joins
 * it before the job acts on it. Message blocking is separate and runs synchronously, using a
 * SharedPreferences set per account bare JID that holds blocked room JID strings. The MucHandler
 * callbacks turn room events into calls on a snapshot of the registered listeners.
 */
package org.tigase.messenger.group;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.XsyImCallBack;
import org.tigase.messenger.utils.XsyChatUtils;

import tigase.jaxmpp.android.Jaxmpp;
import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.SessionObject;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;
import tigase.jaxmpp.core.client.xmpp.modules.muc.MucModule;
import tigase.jaxmpp.core.client.xmpp.modules.muc.Room;
import tigase.jaxmpp.core.client.xmpp.stanzas.Message;

/**
 * Group chats of the current account as XMPP rooms (XEP-0045): a group id "123" is the room
 * 123@&lt;MUC domain&gt;, entered with the account's local part as nickname. The room work runs in
 * order on one background thread; methods that declare JaxmppException throw it at once when the
 * account is not connected. Room events of the XMPP service reach the group listeners from here.
 */
public class XsyGroupManager implements MucModule.MucHandler {

    private static final String TAG = "logXsyGroupManager";
    private static final String PREFS = "xsy_group_block";

    private final XsyIMClient imClient;
    /**
     * execute queues each job behind the ones before it, so a join submitted before an invite runs
     * first.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Synchronized so listeners can be added and removed from any thread; dispatch iterates a copy
     * from listenersCopy.
     */
    private final List<GroupChangeListener> listeners = Collections.synchronizedList(new ArrayList<GroupChangeListener>());

    public XsyGroupManager(XsyIMClient imClient) {
        this.imClient = imClient;
    }

    public void addGroupChangeListener(GroupChangeListener listener) {
        // Null and already registered listeners are ignored, so each listener is called once per
        // event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeGroupChangeListener(GroupChangeListener listener) {
        listeners.remove(listener);
    }

    private Jaxmpp connectedJaxmpp() throws JaxmppException {
        Jaxmpp jaxmpp = imClient.getJaxmpp();
        // submit calls this again on the worker, where the exception becomes the callback error
        // instead of reaching the caller.
        if (jaxmpp == null || !jaxmpp.isConnected()) {
            throw new JaxmppException("IM not connected");
        }
        return jaxmpp;
    }

    private BareJID roomJid(String groupId) {
        return BareJID.bareJIDInstance(XsyChatUtils.getMucBarejid(groupId));
    }

    /**
     * The joined room of this group, entering it first when needed.
     */
    private Room room(Jaxmpp jaxmpp, String groupId) throws JaxmppException {
        MucModule muc = jaxmpp.getModule(MucModule.class);
        BareJID jid = roomJid(groupId);
        // getRoom gives null for a room this client has not entered.
        Room room = muc.getRoom(jid);
        if (room == null || room.getState() != Room.State.joined) {
            room = muc.join(jid, jaxmpp.getSessionObject().getUserBareJid().getLocalpart());
        }
        return room;
    }

    private interface RoomJob {
        void run(Jaxmpp jaxmpp) throws JaxmppException;
    }

    /**
     * what only labels the log lines.
     */
    private void submit(final String what, final RoomJob job, final XsyImCallBack callBack) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    job.run(connectedJaxmpp());
                    LogUtil.d(TAG, what + " ok");
                    // Callbacks run on the worker thread, not on the caller's.
                    if (callBack != null) {
                        callBack.onSuccess();
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, what + " failed: " + e);
                    if (callBack != null) {
                        // Concatenating with "" turns a null message into the text "null" rather
                        // than a null String.
                        callBack.onError(303, "" + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Enters the group's room (creating it when it does not exist yet).
     */
    public void joinRoom(final String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        // No callback is given, so failures only reach the log.
        submit("joinRoom " + groupId, new RoomJob() {
            @Override
            public void run(Jaxmpp jaxmpp) throws JaxmppException {
                room(jaxmpp, groupId);
            }
        }, null);
    }

    public void joinRoom(List<String> groupIds) {
        if (groupIds == null) {
            return;
        }
        // Each id becomes its own job; the single-id overload drops empty entries.
        for (String groupId : groupIds) {
            joinRoom(groupId);
        }
    }

    /**
     * Creates the group's room with this account as owner, then adds and invites the members.
     */
    public void createGroup(final String groupId, final String groupName, final String[] members, final String reason,
                            XsyImCallBack callBack) {
        submit("createGroup " + groupId, new RoomJob() {
            @Override
            public void run(Jaxmpp jaxmpp) throws JaxmppException {
                // Members are added only after room() returns, so a failed join reports an error
                // and invites nobody.
                Room room = room(jaxmpp, groupId);
                addMembers(jaxmpp, room, members, reason);
            }
        }, callBack);
    }

    /**
     * Makes the accounts members of the group's room and invites them.
     */
    public void addUsersToGroup(final String groupId, final String[] users) {
        submit("addUsersToGroup " + groupId, new RoomJob() {
            @Override
            public void run(Jaxmpp jaxmpp) throws JaxmppException {
                addMembers(jaxmpp, room(jaxmpp, groupId), users, "");
            }
        }, null);
    }

    private void addMembers(Jaxmpp jaxmpp, Room room, String[] users, String reason) throws JaxmppException {
        // A null array adds no one; blank or whitespace-only entries are skipped and the others
        // are trimmed.
        if (users == null) {
            return;
        }
        MucModule muc = jaxmpp.getModule(MucModule.class);
        for (String user : users) {
            if (TextUtils.isEmpty(user) || user.trim().isEmpty()) {
                continue;
            }
            BareJID jid = BareJID.bareJIDInstance(XsyChatUtils.getChatBarejid(user.trim()));
            try {
                muc.setAffiliation(room, jid, "member");
            } catch (JaxmppException e) {
                // only owners and admins may change affiliations; the invitation still goes out
                LogUtil.w(TAG, "membership of " + jid + " not set: " + e.getMessage());
            }
            // An invite failure is not caught here, so it stops the remaining users and fails the
            // whole job.
            muc.invite(room, jid, reason == null ? "" : reason);
        }
    }

    /**
     * Removes the accounts from the group's room: out of the room and no longer members.
     */
    public void removeUserFromGroup(final String groupId, final String[] users) throws JaxmppException {
        // The worker checks the connection again because it may drop before the job runs.
        connectedJaxmpp();
        submit("removeUserFromGroup " + groupId, new RoomJob() {
            @Override
            public void run(Jaxmpp jaxmpp) throws JaxmppException {
                Room room = room(jaxmpp, groupId);
                MucModule muc = jaxmpp.getModule(MucModule.class);
                for (String user : users) {
                    if (TextUtils.isEmpty(user)) {
                        continue;
                    }
                    // The same uid serves as the room nickname for the kick and as the local part
                    // of the JID whose affiliation changes.
                    String uid = XsyChatUtils.getUid(user.trim());
                    // The kick comes before affiliation "none"; a failure at either step stops the
                    // remaining users.
                    muc.kick(room, uid, "");
                    muc.setAffiliation(room, BareJID.bareJIDInstance(XsyChatUtils.getChatBarejid(uid)), "none");
                }
            }
        }, null);
    }

    public void leaveGroup(final String groupId) throws JaxmppException {
        connectedJaxmpp();
        submit("leaveGroup " + groupId, new RoomJob() {
            @Override
            public void run(Jaxmpp jaxmpp) throws JaxmppException {
                MucModule muc = jaxmpp.getModule(MucModule.class);
                // Uses getRoom rather than room(), so leaving never joins a room first; a room
                // this client has not entered is left alone.
                Room room = muc.getRoom(roomJid(groupId));
                if (room != null) {
                    muc.leave(room);
                }
            }
        }, null);
    }

    public void destroyGroup(final String groupId) throws JaxmppException {
        connectedJaxmpp();
        submit("destroyGroup " + groupId, new RoomJob() {
            @Override
            public void run(Jaxmpp jaxmpp) throws JaxmppException {
                // room() joins first when the client is not in the room; then the destroy is sent
                // with an empty reason.
                jaxmpp.getModule(MucModule.class).destroy(room(jaxmpp, groupId), "");
            }
        }, null);
    }

    public void setNewGroupOwner(final String groupId, final String userId) throws JaxmppException {
        // Runs on the worker like the other room jobs; the caller learns only of an offline
        // client, not of a refused change.
        setAffiliation(groupId, userId, "owner");
    }

    public void setGroupMember(final String groupId, final String userId) throws JaxmppException {
        setAffiliation(groupId, userId, "member");
    }

    private void setAffiliation(final String groupId, final String userId, final String affiliation)
            throws JaxmppException {
        connectedJaxmpp();
        // No callback is given, so the outcome appears only in the log.
        submit("set " + affiliation + " " + userId + " in " + groupId, new RoomJob() {
            @Override
            public void run(Jaxmpp jaxmpp) throws JaxmppException {
                jaxmpp.getModule(MucModule.class).setAffiliation(room(jaxmpp, groupId),
                        BareJID.bareJIDInstance(XsyChatUtils.getChatBarejid(userId)), affiliation);
            }
        }, null);
    }

    /**
     * Stops storing the group's messages on this device (kept per account).
     */
    public void asyncBlockGroupMessage(String groupId, XsyImCallBack callBack) {
        setBlocked(groupId, true, callBack);
    }

    public void asyncUnblockGroupMessage(String groupId, XsyImCallBack callBack) {
        setBlocked(groupId, false, callBack);
    }

    /**
     * Runs on the calling thread, not on the worker.
     */
    private void setBlocked(String groupId, boolean blocked, XsyImCallBack callBack) {
        SharedPreferences prefs = prefs();
        // A missing context and an empty group id both report error 110 with the same message.
        if (prefs == null || TextUtils.isEmpty(groupId)) {
            if (callBack != null) {
                callBack.onError(110, "sdk not initialized");
            }
            return;
        }
        String key = imClient.getCurrentUserBarejid();
        // The set from getStringSet is copied because SharedPreferences forbids changing the
        // returned instance; the copy is then written back.
        Set<String> rooms = new HashSet<>(prefs.getStringSet(key, new HashSet<String>()));
        if (blocked) {
            // Entries are stored as full room JID strings, so isGroupMessageBlocked must be given
            // the room JID that roomJid(groupId) produces.
            rooms.add(roomJid(groupId).toString());
        } else {
            rooms.remove(roomJid(groupId).toString());
        }
        // apply writes asynchronously, so the callback below runs without waiting for the disk
        // write.
        prefs.edit().putStringSet(key, rooms).apply();
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public boolean isGroupMessageBlocked(BareJID account, BareJID roomJid) {
        SharedPreferences prefs = prefs();
        // Returns false when there is no context or nothing was stored for the account; rooms are
        // compared by their string form.
        return prefs != null && prefs.getStringSet(account.toString(), new HashSet<String>()).contains(roomJid.toString());
    }

    private SharedPreferences prefs() {
        Context context = imClient.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private List<GroupChangeListener> listenersCopy() {
        synchronized (listeners) {
            // The copy is taken under the list's lock, so dispatch loops over a stable snapshot. A
            // listener can add or remove listeners while being called without breaking that loop.
            return new ArrayList<>(listeners);
        }
    }

    /* Room events of the XMPP service */

    @Override
    public void onRoomCreated(Room room) {
    }

    @Override
    public void onJoined(Room room, boolean newRoom) {
    }

    @Override
    public void onMucMessageReceived(SessionObject sessionObject, Message message, Room room, String nickname, Date timestamp) {
    }

    /**
     * Invitations are accepted: the invited account enters the room and the listeners are told.
     */
    @Override
    public void onInvitationReceived(final SessionObject sessionObject, final BareJID roomJid, JID inviter,
                                     String reason) {
        String inviterUid = "";
        if (inviter != null) {
            inviterUid = roomJid.equals(inviter.getBareJid()) ? inviter.getResource() : inviter.getLocalpart();
        }
        final String from = inviterUid;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The client is looked up by the account the invitation arrived on, not by the
                    // current one.
                    Jaxmpp jaxmpp = imClient.getJaxmpp(sessionObject.getUserBareJid());
                    if (jaxmpp == null || !jaxmpp.isConnected()) {
                        throw new JaxmppException("IM not connected");
                    }
                    // The room JID string is passed as the group id. Listeners are told only after
                    // room() returns, so a failed join gives no callback, only a log line.
                    room(jaxmpp, roomJid.toString());
                    for (GroupChangeListener l : listenersCopy()) {
                        l.onAutoAcceptInvitationFromGroup(roomJid.toString(), "", from);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "accept invitation " + roomJid + " failed: " + e);
                }
            }
        });
    }

    @Override
    public void onOccupantJoined(Room room, String nickname) {
        // Events about this client's own nickname, or with no nickname, are not forwarded.
        if (nickname == null || nickname.equals(room.getNickname())) {
            return;
        }
        for (GroupChangeListener l : listenersCopy()) {
            l.onMemberJoined(room.getRoomJid().toString(), nickname);
        }
    }

    @Override
    public void onOccupantLeft(Room room, String nickname) {
        if (nickname == null || nickname.equals(room.getNickname())) {
            return;
        }
        for (GroupChangeListener l : listenersCopy()) {
            l.onMemberExited(room.getRoomJid().toString(), nickname);
        }
    }

    @Override
    public void onKicked(Room room, String reason) {
        for (GroupChangeListener l : listenersCopy()) {
            // The group name is not known here and is passed empty, as in the handler below.
            l.onUserRemoved(room.getRoomJid().toString(), "");
        }
    }

    @Override
    public void onRoomDestroyed(Room room, String reason) {
        for (GroupChangeListener l : listenersCopy()) {
            l.onGroupDestroyed(room.getRoomJid().toString(), "");
        }
    }

    @Override
    public void onOwnerChanged(Room room, String nickname) {
        for (GroupChangeListener l : listenersCopy()) {
            // The previous owner is not known here, so oldOwner is passed empty.
            l.onOwnerChanged(room.getRoomJid().toString(), nickname, "");
        }
    }
}

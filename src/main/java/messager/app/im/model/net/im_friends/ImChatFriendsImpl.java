/*
 * Turns each friend-related operation into a single RequstData call and returns the Observable
 * that call yields. The request path comes from IFriendsConstant, and parameters go in as two
 * parallel arrays whose entries pair up by index, so each key array and value array must stay the
 * same length and order. Results are parsed by a plain class, or by a TypeToken when the payload
 * is a generic type such as a list. Several methods share one path and differ only in which key
 * they send or in a fixed flag value. No state is kept between calls.
 */
package messager.app.im.model.net.im_friends;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.app.im.model.base.RequstData;
import common.app.im.model.entity.Friends;

import io.reactivex.Observable;

import java.util.List;

import messager.app.im.model.net.ImNetContract;
import messager.app.im.model.protocol.im_contact.PRContactList;
import messager.app.im.model.protocol.im_contact.PSContactList;

public class ImChatFriendsImpl implements ImNetContract.ImChatFriends, IFriendsConstant {
    @Override
    public Observable<Boolean> doSingleShiled(String id) {
        // Sets is_shield to "1"; doSingleUnShiled sends "0" to the same path. Only this one flag
        // key is sent, so is_not_disturb is not part of the request.
        return RequstData.getImResponseBody(F_SHIELD_OR_DISTURB, new String[]{"id", "is_shield"}, new String[]{id, "1"}, boolean.class);
    }

    @Override
    public Observable<Boolean> doSingleUnShiled(String id) {
        return RequstData.getImResponseBody(F_SHIELD_OR_DISTURB, new String[]{"id", "is_shield"}, new String[]{id, "0"}, boolean.class);
    }

    @Override
    public Observable<Boolean> doSingleDisturb(String id) {
        // Same path as the shield calls, but with the is_not_disturb key: "1" here and "0" in
        // doSingleUnDisturb.
        return RequstData.getImResponseBody(F_SHIELD_OR_DISTURB, new String[]{"id", "is_not_disturb"}, new String[]{id, "1"}, boolean.class);
    }

    @Override
    public Observable<Boolean> doSingleUnDisturb(String id) {
        return RequstData.getImResponseBody(F_SHIELD_OR_DISTURB, new String[]{"id", "is_not_disturb"}, new String[]{id, "0"}, boolean.class);
    }

    @Override
    public Observable<List<Friends>> getAllFriends() {
        // Fetches every relation in one request with relation fixed to "0"; the anonymous
        // TypeToken subclass keeps the List<Friends> element type for parsing.
        return RequstData.getImResponseBody(F_ALL, new String[]{"relation"}, new String[]{"0"}, new TypeToken<List<Friends>>() {
        });
    }

    @Override
    public Observable<List<Friends>> getChatFans() {
        // This and the next two list fetches send no parameters and go through getResponseBody
        // rather than getImResponseBody.
        return RequstData.getResponseBody(F_FANS_FRIENDS, new TypeToken<List<Friends>>() {
        });
    }

    @Override
    public Observable<List<Friends>> getChatFriends() {
        return RequstData.getResponseBody(F_FRIENDS, new TypeToken<List<Friends>>() {
        });
    }

    @Override
    public Observable<List<Friends>> getChatFllowers() {
        return RequstData.getResponseBody(F_FLLOW_FRIENDS, new TypeToken<List<Friends>>() {
        });
    }

    @Override
    public Observable<Friends> getUserInfo(String userId) {
        return RequstData.getImResponseBody(F_USER_INFO, new String[]{"uid"}, new String[]{userId}, Friends.class);
    }

    @Override
    public Observable<Boolean> focusSomeOne(String id) {
        // Sends type "1"; unFocusSomeOne sends type "0" to the same path.
        return RequstData.getImResponseBody(F_FOCUS_SOMEONE, new String[]{"id", "type"}, new String[]{id, "1"}, boolean.class);
    }

    @Override
    public Observable<Boolean> unFocusSomeOne(String id) {
        return RequstData.getImResponseBody(F_FOCUS_SOMEONE, new String[]{"id", "type"}, new String[]{id, "0"}, boolean.class);
    }

    @Override
    public Observable<List<Friends>> search(String searchItem) {
        return RequstData.getImResponseBody(F_SEARCH, new String[]{"search_item"}, new String[]{searchItem}, new TypeToken<List<Friends>>() {
        });
    }

    @Override
    public Observable<Boolean> reMarkUserName(String id, String remark) {
        return RequstData.getImResponseBody(F_REMARKET_NAME, new String[]{"id", "remark"}, new String[]{id, remark}, boolean.class);
    }

    @Override
    public Observable<Boolean> updateBackground(String id, String background) {
        // Reuses the remark path from reMarkUserName, sending a background key instead of remark.
        return RequstData.getImResponseBody(F_REMARKET_NAME, new String[]{"id", "background"}, new String[]{id, background}, boolean.class);
    }

    @Override
    public Observable<PRContactList> synLocalContact(PSContactList bean) {
        // The contacts are serialised into one JSON string by a new Gson and sent as the only
        // "list" value, so bean itself must not be null.
        return RequstData.getImResponseBody(F_UPLOAD_LOCAL_CONTACT
                , new String[]{"list"}, new String[]{new Gson().toJson(bean.contacts)}, new TypeToken<PRContactList>() {
                });
    }

    @Override
    public Observable<Boolean> dealFriendsFocus(String id, String val) {
        // Unlike focusSomeOne, the type value comes from the caller and is passed on unchanged.
        return RequstData.getImResponseBody(DEAL_FRIENDS_FOCUS, new String[]{"id", "type"}, new String[]{id, val}, new TypeToken<Boolean>() {
        });
    }

    @Override
    public Observable<String> getTheOtherStatus(String fansId) {
        return RequstData.getImResponseBody(GET_THE_OTHER_ONE_STATUS, new String[]{"fansId"}, new String[]{fansId}, new TypeToken<String>() {
        });
    }


}

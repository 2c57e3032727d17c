/*
 * Seeds a follow from other to me and an XMPP subscription from other, then waits for exactly one
 * stored new-friend row. Only after that does it open AddFriendsFragment, accept the request and
 * poll the server until other appears in my relation list.
 */
package messager.app.im.ui;

import com.google.gson.JsonObject;

import common.app.im.model.db.DBHelper;

import messager.app.im.ImTestBase;
import messager.app.im.ui.fragment.addfriends.AddFriendsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A friend request from the other account (an XMPP subscription) is listed under new friends;
 * accepting it makes us friends on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestTest extends ImTestBase {

    @Test
    public void requestIsListedAndAccepted() throws Exception {
        postIm("fans/follow", other.accessToken, "id", me.innerAccount, "type", "1");
        otherSubscribesToMe();
        // Reads the local database directly, so the list screen is opened only once the request
        // has been stored.
        await("the request is stored", () -> DBHelper.getInstance().getAddNewFriendsDao().loadAll().size() == 1);

        open(AddFriendsFragment.class, null);
        await("the request is listed", () -> host.texts().contains(other.nickName));

        host.tap("operate_btn");
        await("we are friends", () -> {
            try {
                JsonObject json = postIm("fans/relationlistsmy", me.accessToken, "relation", "1");
                return json.toString().contains(other.nickName);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}

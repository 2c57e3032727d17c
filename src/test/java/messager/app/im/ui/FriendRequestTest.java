package messager.app.im.ui;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import common.app.im.model.db.DBHelper;
import common.app.im.model.entity.AddNewFriends;
import common.app.lg4e.entity.Account;

import messager.app.im.ImTestBase;
import messager.app.im.ui.fragment.addfriends.AddFriendsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A friend request from the other account (an XMPP subscription) is listed under new friends;
 * accepting it makes us friends on the server; after the chat service has stopped and started again
 * for another account and back, a request is stored for me alone.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestTest extends ImTestBase {

    @Test
    public void requestIsListedAndAccepted() throws Exception {
        postIm("fans/follow", other.accessToken, "id", me.innerAccount, "type", "1");
        otherSubscribesToMe();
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

    @Test
    public void aRequestAfterTheChatServiceRanForAnotherAccountIsStoredForMeAlone() throws Exception {
        Account third = newUser("张三");
        chatService.destroy();
        signIn(third).destroy();
        chatService = signIn(me);
        postIm("fans/follow", other.accessToken, "id", me.innerAccount, "type", "1");
        otherSubscribesToMe();
        await("the request is stored", () -> DBHelper.getInstance().getAddNewFriendsDao().loadAll().size() > 0);
        host.settle(3000);
        for (AddNewFriends request : DBHelper.getInstance().getAddNewFriendsDao().loadAll()) {
            assertEquals("the request's owner", me.innerAccount, request.owner);
        }
    }
}

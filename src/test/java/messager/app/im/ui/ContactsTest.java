/*
 * Seeds follows and a group on the server in beforeLogin, then each test opens a screen through
 * the base class's open() and polls with await(), either over the shown texts or over a server
 * request. The first test only reads the friends, follows and groups lists. The second test acts
 * on other's profile and checks each action on the server: first the block, then the removal of
 * the follow seeded earlier.
 */
package messager.app.im.ui;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import common.app.im.event.Chat;
import common.app.lg4e.entity.Account;

import messager.app.im.ImTestBase;
import messager.app.im.ui.fragment.contact.item.focus.FocusFragment;
import messager.app.im.ui.fragment.contact.item.friends.FriendsFragment;
import messager.app.im.ui.fragment.contact.item.group.GroupFragment;
import messager.app.im.ui.fragment.detial.single.DetailFragment;
import messager.app.im.ui.fragment.setting.item.blacklist.BlackListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Contacts synced at IM login (friends A-Z, follows, groups), and the actions of a user's profile:
 * blocking (then listed in the blacklist) and removing the friend.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends ImTestBase {

    private Account followed;

    @Override
    protected void beforeLogin() throws Exception {
        followed = newUser("关注的人");
        // me and other follow each other, while followed gets only my follow; the friends check
        // relies on other and the follows check on followed.
        postIm("fans/follow", me.accessToken, "id", followed.innerAccount, "type", "1");
        postIm("fans/follow", me.accessToken, "id", other.innerAccount, "type", "1");
        postIm("fans/follow", other.accessToken, "id", me.innerAccount, "type", "1");
        // Creating the group with other as its member is also done in beforeLogin, so the group
        // exists when the groups list is first loaded.
        post("user/groupchat/GroupAdd", me.accessToken, "name", "周末爬山群", "id_str", other.innerAccount);
    }

    @Test
    public void friendsFollowsAndGroupsAreListed() {
        open(FriendsFragment.class, null);
        await("my friend is listed under its letter", () -> host.texts().contains(other.nickName)
                && host.texts().contains("D"));

        open(FocusFragment.class, null);
        await("the user I follow is listed", () -> host.texts().contains(followed.nickName));

        open(GroupFragment.class, null);
        await("my group is listed", () -> host.texts().contains("周末爬山群"));
    }

    @Test
    public void profileBlocksAndRemovesTheFriend() throws Exception {
        open(DetailFragment.class, new Chat(Chat.CHATTYPE_SINGLE, other.innerAccount, other.nickName));
        await("the profile is shown", () -> host.texts().contains(other.nickName));

        host.tap("detial_shield_slide");
        await("blocked on the server", () -> blocked());
        open(BlackListFragment.class, null);
        await("the blacklist lists the user", () -> listCount("im_black_list_list") == 2);  // the search row and the user
        // Returns to the profile; the pause lets it settle before its follow row is tapped.
        host.back();
        host.settle(1000);

        host.tap("detial_focus");
        host.settle(500);
        // detial_focus opens a confirmation, and its yes button does the removal; the pause before
        // it gives the dialog time to show.
        host.tap("yes");
        await("no longer following", () -> !following());
    }

    private boolean blocked() {
        try {
            // The id is matched with its quotes, so an id 12 is not found inside 123; any request
            // failure is rethrown as an AssertionError, which is unchecked, so the method needs no
            // throws clause inside an await lambda.
            return post("user/fans/ShieldLists", me.accessToken).toString().contains("\"" + other.innerAccount + "\"");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private boolean following() {
        try {
            // True while other's nickname still appears anywhere in my relation list for relation
            // 1.
            JsonObject json = postIm("fans/relationlistsmy", me.accessToken, "relation", "1");
            return json.toString().contains(other.nickName);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

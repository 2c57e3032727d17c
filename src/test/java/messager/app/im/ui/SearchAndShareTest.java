/*
 * Four UI tests drive the IM screens through the shared `host` from `ImTestBase` and check
 * outcomes either on screen or as rows counted on the other account's side. The first finds a
 * stranger by online search. The second finds a group that `other` creates with me in it. The
 * third shares a link through `ForwardFragment`. The fourth forwards a received text from its chat
 * by way of the forward screen's search. Each test opens a fragment with a start argument, types
 * or taps by view id or visible text, and waits on a condition rather than a fixed result.
 */
package messager.app.im.ui;

import common.app.im.event.Chat;
import common.app.im.pojo.Share2Con;
import common.app.lg4e.entity.Account;

import messager.app.im.ImTestBase;
import messager.app.im.event.Search;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.detial.group.GDetialFragment;
import messager.app.im.ui.fragment.conversion.forward.ForwardFragment;
import messager.app.im.ui.fragment.detial.single.DetailFragment;
import messager.app.im.ui.fragment.search.NewSearchFragment;
import messager.app.im.ui.fragment.search.SearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Finding a user by searching online when my contacts have no match (then the profile), a group by its name
 * (then its page), sharing a link into a chat (the forward list names each conversation, after a search
 * too), and forwarding a message to a friend found by searching my contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAndShareTest extends ImTestBase {

    @Override
    protected void beforeLogin() throws Exception {
        // Each account follows the other before login, which makes them friends; this is why the
        // first test needs a fresh stranger for the online row to appear.
        postIm("fans/follow", me.accessToken, "id", other.innerAccount, "type", "1");
        postIm("fans/follow", other.accessToken, "id", me.innerAccount, "type", "1");
    }

    @Test
    public void onlineSearchFindsTheUser() throws Exception {
        // someone not among my contacts (other is my friend, so my contacts would answer for him and
        // the online-search row stays hidden)
        Account stranger = newUser("陌生人");
        // Only `mSearchType` is set here; it selects whether `NewSearchFragment` searches contacts
        // or groups.
        Search search = new Search(0);
        search.mSearchType = NewSearchFragment.PARAM_SEARCH_CONTACT;
        open(NewSearchFragment.class, search);
        host.type("search_content", stranger.mobile);
        // the local search the typing starts answers first (no match), and then the online-search row shows
        host.settle(800);
        // The online-search row's label is the prefix followed by exactly the typed mobile number,
        // so the tap matches only once that row exists.
        host.tap("搜索：" + stranger.mobile);
        await("the user is found", () -> host.texts().contains(stranger.nickName));

        // Tapping the found nickname opens the user's profile, which is checked as
        // `DetailFragment`.
        host.tap(stranger.nickName);
        host.settle(1500);
        shown(DetailFragment.class);
    }

    @Test
    public void aGroupFoundBySearchOpensItsPage() throws Exception {
        post("user/groupchat/GroupAdd", other.accessToken, "name", "周末爬山群", "id_str", me.innerAccount);
        Search search = new Search(0);
        search.mSearchType = NewSearchFragment.PARAM_SEARCH_GROUP;
        open(NewSearchFragment.class, search);
        // Only part of the group name is typed, so the search must match on a substring of the
        // name.
        host.type("search_content", "爬山");
        await("the group is found", () -> host.texts().contains("周末爬山群"));
        host.tap("周末爬山群");
        host.settle(1500);
        shown(GDetialFragment.class);
        await("its detail shows my nickname in the group", () -> host.texts().contains(me.nickName));
    }

    @Test
    public void linkIsSharedIntoAChat() {
        otherSends("在吗");
        // Waiting for the text on the other side ensures the conversation exists before the
        // forward screen lists my conversations.
        await("the conversation exists", () -> count(otherSide(), "body=?", "在吗") == 1);
        open(ForwardFragment.class, new Share2Con("", "https://articles.example/a/1", "春季徒步路线", "五条适合新手的路线"));
        await("my conversations are offered", () -> host.texts().contains(other.nickName));
        // a search typed and cleared lists the conversations anew, each by its own name
        host.type("forward_search", other.nickName);
        host.settle(800);
        host.type("forward_search", "");
        await("the list names the conversation again", () -> host.texts().contains(other.nickName));
        host.tap(other.nickName);
        host.settle(800);
        host.tap("forward_ok");
        // The shared link is recognised by `MESSAGE_SHARE_TYPE` inside `ext_data`, and exactly one
        // such row must arrive.
        await("the other account receives the link", () -> count(otherSide(), "ext_data LIKE ?", "%MESSAGE_SHARE_TYPE%") == 1);
        // the forward screen closes here, not in the next test (closing, it clears the shared forward data)
        host.settle(800);
    }

    @Test
    public void messageIsForwardedToAFriendFoundBySearch() {
        otherSends("转给你看看");
        open(ConversionFragment.class, new Chat(Chat.CHATTYPE_SINGLE, other.innerAccount, other.nickName));
        await("the text is listed", () -> host.find("转给你看看") != null);
        // A long press on the message opens its menu, where the forward entry is tapped.
        host.hold("转给你看看");
        host.settle(800);
        host.tap("转发");
        host.settle(1500);
        host.tap("forward_create_new_group");
        host.settle(1500);
        host.tap("搜索");
        host.settle(1500);
        shown(SearchFragment.class);
        host.type("search_content", other.nickName);
        // After typing, the search box also holds the nickname, so the result is addressed as
        // `nickname#2` rather than by the bare name.
        await("my friend is found", () -> host.find(other.nickName + "#2") != null);
        host.tap(other.nickName + "#2");
        host.settle(800);
        host.tap("forward_ok");
        // The row that `otherSends` stored already counts once on the other side, so 2 means the
        // forwarded copy arrived.
        await("forwarded to the friend", () -> count(otherSide(), "body=?", "转给你看看") == 2);
    }
}

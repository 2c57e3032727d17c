/*
 * Saves friends as a sync delivers them through ImFriendsImpl and reads them back per owner and
 * relation. The order comes from Friends' own compareTo, applied by the test with
 * Collections.sort. The pinyin fields it compares are filled in by the store on save, from the
 * remark when there is one and otherwise from the nickname.
 */
package common.app.im.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import common.app.Injection;
import common.app.im.model.entity.Friends;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import messager.app.im.model.local.im_friends.ImFriendsImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * 同步下来的好友存入本地库后，按关系取出，并按显示名（备注优先）的拼音排序.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FriendsStoreTest {

    private ImFriendsImpl mFriends;

    @Before
    public void setUp() {
        Injection.mApplication = RuntimeEnvironment.getApplication();
        mFriends = new ImFriendsImpl();
    }

    private static Friends friend(String account, String nickName, String remarkName, int relation) {
        Friends friends = new Friends();
        friends.account = account;
        friends.nickName = nickName;
        friends.remarkName = remarkName;
        friends.relation = relation;
        return friends;
    }

    private static List<String> accounts(List<Friends> list) {
        List<String> result = new ArrayList<>();
        for (Friends friends : list) {
            result.add(friends.account);
        }
        return result;
    }

    @Test
    public void syncedFriendsAreListedInPinyinOrder() {
        // Relation 1 rows come back from getAllFriends and relation 3 from getAllFans, as the
        // asserts below show; u3 has both a nickname and a remark.
        List<Friends> online = Arrays.asList(
                friend("u1", "张三", null, 1),
                friend("u2", "李四", null, 1),
                friend("u3", "Tom", "阿杰", 1),
                friend("u4", "王五", null, 3));
        assertTrue(mFriends.saveOnlineFriends(online, "me").blockingFirst());

        List<Friends> listed = mFriends.getAllFriends("me").blockingFirst();
        Collections.sort(listed);

        // u3 sorts first because its remark, not its nickname, supplies the pinyin, with first
        // letter A; LISI then comes before ZHANGSAN.
        assertEquals(Arrays.asList("u3", "u2", "u1"), accounts(listed));
        assertEquals("A", listed.get(0).firstPinyin);
        assertEquals("LISI", listed.get(1).pinyin);
        assertEquals(Arrays.asList("u4"), accounts(mFriends.getAllFans("me").blockingFirst()));
        // Rows belong to their owner, so another owner sees none of them.
        assertEquals(0, mFriends.getAllFriends("someone-else").blockingFirst().size());
    }

    @Test
    public void anotherSyncReplacesTheOwnersFriends() {
        mFriends.saveOnlineFriends(Arrays.asList(friend("u1", "张三", null, 1)), "me").blockingFirst();
        // The second sync must replace the owner's friends, not add to them.
        mFriends.saveOnlineFriends(Arrays.asList(friend("u2", "李四", null, 1)), "me").blockingFirst();

        assertEquals(Arrays.asList("u2"), accounts(mFriends.getAllFriends("me").blockingFirst()));
        // With no remark, the shown name falls back to the nickname.
        assertEquals("李四", mFriends.getLUserInfo("u2", "me").blockingFirst().getShowName());
    }
}

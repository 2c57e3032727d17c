/*
 * Builds contacts the way the A-Z index does, with pinyin from formatAbbrToPinYin and the index
 * letter from firstPinYin, then checks the order that BlackUser's compareTo gives. A name starting
 * with a digit lands under "#", which must sort before every letter.
 */
package common.app.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import common.app.im.model.entity.BlackUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 通讯录 A-Z 索引：汉字按拼音首字母归组，非字母开头归 "#"，同组按全拼排序。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinyinUtilTest {

    private static BlackUser user(String name) {
        BlackUser u = new BlackUser();
        u.nickName = name;
        u.pinyin = PinyinUtil.formatAbbrToPinYin(name);
        // The index letter is taken from the computed pinyin, not from the raw name.
        u.firstPinYin = PinyinUtil.firstPinYin(u.pinyin);
        return u;
    }

    @Test
    public void contactsGroupAndSortByPinyin() {
        List<BlackUser> users = new ArrayList<>();
        for (String n : new String[]{"张三", "阿里", "bob", "李四", "李白", "123", "王五"}) {
            users.add(user(n));
        }
        Collections.sort(users);
        StringBuilder order = new StringBuilder();
        for (BlackUser u : users) {
            order.append(u.firstPinYin).append(':').append(u.nickName).append(' ');
        }
        // Within group L, the full pinyin decides the order of the two names.
        assertEquals("#:123 A:阿里 B:bob L:李白 L:李四 W:王五 Z:张三 ", order.toString());
    }

    @Test
    public void cityNameGivesFullPinyin() {
        assertEquals("BEIJING", PinyinUtil.formatToPinYin("北京"));
        assertEquals("B", PinyinUtil.firstPinYin(PinyinUtil.formatToPinYin("北京")));
        // An empty pinyin also maps to "#".
        assertEquals("#", PinyinUtil.firstPinYin(""));
    }
}

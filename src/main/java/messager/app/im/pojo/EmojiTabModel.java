/*
 * Mutable holder for one tab: a flag string, an icon drawable and a selection state, all public,
 * with defaults of null, null and false; toString prints all three.
 */
package messager.app.im.pojo;

import android.graphics.drawable.Drawable;

public class EmojiTabModel {


    public String flag = null;

    public Drawable icon = null;

    public boolean isSelected = false;


    @Override
    public String toString() {
        return "EmojiTabModel{" +
                "flag='" + flag + '\'' +
                ", icon=" + icon +
                ", isSelected=" + isSelected +
                '}';
    }
}

/*
 * Holds one menu entry's title, fixed once the item is built.
 */
package common.app.my.view;

/**
 * TipView 的一个选项。
 */
public class TipItem {
    private final String mTitle;

    public TipItem(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }
}

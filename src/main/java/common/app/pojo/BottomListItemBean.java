/*
 * Only title is set by the constructor; img and iconId default to null and 0.
 */
package common.app.pojo;

/**
 * 底部弹出列表的一项
 */
public class BottomListItemBean {
    public String title;
    public String img;//图片地址
    public int iconId;//本地图标

    public BottomListItemBean(String title) {
        this.title = title;
    }

}

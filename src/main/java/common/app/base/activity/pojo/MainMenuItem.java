/*
 * Holds one menu entry as caption text plus an icon resource id in public fields.
 */
package common.app.base.activity.pojo;

/**
 * 主页菜单的一项
 */
public class MainMenuItem {
    public String dsc;//菜单文字
    public int ico;//图标资源

    public MainMenuItem() {
    }

}

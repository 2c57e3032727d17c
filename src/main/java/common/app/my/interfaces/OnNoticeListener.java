/*
 * Callback through which a view reports a change, passing a type code, a resource id and a text.
 */
package common.app.my.interfaces;

/**
 * 视图把状态变化通知给使用方：类型、资源 id 与文字
 */
public interface OnNoticeListener {
    void setNoticeListener(int type, int resId, String txt);
}

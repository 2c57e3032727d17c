/*
 * Callback for row actions that passes the row position. Every method does nothing by default, so
 * an implementer overrides only the ones it needs.
 */
package common.app.my.interfaces;

/**
 * 列表行操作的回调：选中、删除、编辑，使用方只实现需要的方法
 */
public interface NoticeListener {
    default void setChecked(int position) {
    }

    default void setDelete(int position) {
    }

    default void setEdit(int position) {
    }
}

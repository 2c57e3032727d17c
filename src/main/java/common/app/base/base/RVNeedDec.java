/*
 * Lets an adapter decide per row whether a divider is drawn.
 */
package common.app.base.base;

/**
 * 列表适配器实现：needDecoration(position) 决定该行是否画分隔线
 */
public interface RVNeedDec {
    boolean needDecoration(int position);
}

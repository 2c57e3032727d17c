/*
 * Pairs an order id with a table name for a quick-pay order, as plain fields with getters and
 * setters.
 */
package common.app.mall.bean;

/**
 * 快捷支付下的订单
 */
public class QuickOrderEntity {
    public String order_id;
    public String table_name;

    public QuickOrderEntity() {
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

}

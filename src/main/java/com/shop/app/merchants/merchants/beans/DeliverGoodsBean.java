/*
 * Groups the data for shipping an order: one logistics record, one order summary, the order's
 * product lines and a list of carrier companies. Each field is null until set, and the list
 * getters return the stored lists themselves.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

public class DeliverGoodsBean {


    private LogisticsBean logistics;
    private List<MerchantOrdersProductListBean> order_list;
    private DeliverGoodsOrder order;
    /**
     * log_companies keeps the list in the order it was set; nothing here sorts or filters it.
     */
    private List<DeliverGoodsCompaniesBean> log_companies;

    public LogisticsBean getLogistics() {
        return logistics;
    }

    public void setLogistics(LogisticsBean logistics) {
        this.logistics = logistics;
    }


    public List<MerchantOrdersProductListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<MerchantOrdersProductListBean> order_list) {
        this.order_list = order_list;
    }

    public DeliverGoodsOrder getOrder() {
        return order;
    }

    public void setOrder(DeliverGoodsOrder order) {
        this.order = order;
    }

    public List<DeliverGoodsCompaniesBean> getLog_companies() {
        return log_companies;
    }

    public void setLog_companies(List<DeliverGoodsCompaniesBean> log_companies) {
        this.log_companies = log_companies;
    }
}

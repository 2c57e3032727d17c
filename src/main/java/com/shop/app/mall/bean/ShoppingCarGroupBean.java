/*
 * Represents one group of cart lines, with supplier ids, a count, freight and money totals, and
 * the ShoppingCarChildBean lines in prdouct_list. Two booleans, groupIsChecked and groupIsEdit,
 * hold state that the sample JSON lacks, so they stay false unless set. toString prints every
 * field, the nested list included.
 */
package com.shop.app.mall.bean;

import java.util.List;

public class  ShoppingCarGroupBean {

    /**
     * sup_userid : 1050
     * sup_id : 36
     * num : 2
     * allyunfei : 0.00
     * all_money : 0.01
     */

    @Override
    public String toString() {
        // Joins all fields into one string. prdouct_list is rendered through each
        // ShoppingCarChildBean's own toString, and a null list prints as "null".
        return "ShoppingCarGroupBean{" +
                "groupIsChecked=" + groupIsChecked +
                ", groupIsEdit=" + groupIsEdit +
                ", sup_name='" + sup_name + '\'' +
                ", sup_userid='" + sup_userid + '\'' +
                ", supplier_userid='" + supplier_userid + '\'' +
                ", sup_id='" + sup_id + '\'' +
                ", num='" + num + '\'' +
                ", allyunfei='" + allyunfei + '\'' +
                ", all_money='" + all_money + '\'' +
                ", prdouct_list=" + prdouct_list +
                '}';
    }

    /**
     * Not part of the sample JSON; both flags start false and change only through their setters.
     */
    private boolean groupIsChecked;
    private boolean groupIsEdit;

    public boolean isGroupIsChecked() {
        return groupIsChecked;
    }

    public void setGroupIsChecked(boolean groupIsChecked) {
        this.groupIsChecked = groupIsChecked;
    }

    public boolean isGroupIsEdit() {
        return groupIsEdit;
    }

    public void setGroupIsEdit(boolean groupIsEdit) {
        this.groupIsEdit = groupIsEdit;
    }

    private String sup_name;
    /**
     * sup_userid and supplier_userid are separate fields with no link between them here; the
     * sample carries only sup_userid (1050).
     */
    private String sup_userid;
    private String supplier_userid;
    private String sup_id;
    /**
     * Counts and sums stay String, as in the sample values "0.00" and "0.01", so callers must
     * parse them before adding.
     */
    private String num;
    private String allyunfei;
    private String all_money;
    /**
     * Lines of this group; a null list is returned as stored.
     */
    private List<ShoppingCarChildBean> prdouct_list;

    public String getSup_name() {
        return sup_name;
    }

    public void setSup_name(String sup_name) {
        this.sup_name = sup_name;
    }

    public String getSup_userid() {
        return sup_userid;
    }

    public void setSup_userid(String sup_userid) {
        this.sup_userid = sup_userid;
    }

    public String getSupplier_userid() {
        return supplier_userid;
    }

    public void setSupplier_userid(String supplier_userid) {
        this.supplier_userid = supplier_userid;
    }

    public String getSup_id() {
        return sup_id;
    }

    public void setSup_id(String sup_id) {
        this.sup_id = sup_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAllyunfei() {
        return allyunfei;
    }

    public void setAllyunfei(String allyunfei) {
        this.allyunfei = allyunfei;
    }

    public String getAll_money() {
        return all_money;
    }

    public void setAll_money(String all_money) {
        this.all_money = all_money;
    }

    public List<ShoppingCarChildBean> getPrdouct_list() {
        return prdouct_list;
    }

    public void setPrdouct_list(List<ShoppingCarChildBean> prdouct_list) {
        this.prdouct_list = prdouct_list;
    }
}

/*
 * Holds one freight template: id, name, update time, a numeric type with its display hint, and a
 * list of AddLogisticsCostBean entries.
 */
package com.shop.app.merchants.merchants.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 物流运费列表
 */
public class LogisticsCostListBean implements Serializable {
    private String id;
    private String freight_name;
    private String u_time;
    /**
     * Because the class is Serializable, writing an instance also writes ext_list. The list and
     * each entry must be serializable, or ObjectOutputStream throws NotSerializableException.
     */
    private List<AddLogisticsCostBean> ext_list;
    /**
     * An int, so an unset type reads as 0. freight_type_hint is not derived from it; the two are
     * set separately.
     */
    private int freight_type;
    private String freight_type_hint;   //运费规则名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFreight_name() {
        return freight_name;
    }

    public void setFreight_name(String freight_name) {
        this.freight_name = freight_name;
    }

    public String getU_time() {
        return u_time;
    }

    public void setU_time(String u_time) {
        this.u_time = u_time;
    }

    public List<AddLogisticsCostBean> getExt_list() {
        return ext_list;
    }

    public void setExt_list(List<AddLogisticsCostBean> ext_list) {
        this.ext_list = ext_list;
    }

    public int getFreight_type() {
        return freight_type;
    }

    public void setFreight_type(int freight_type) {
        this.freight_type = freight_type;
    }

    public String getFreight_type_hint() {
        return freight_type_hint;
    }

    public void setFreight_type_hint(String freight_type_hint) {
        this.freight_type_hint = freight_type_hint;
    }
}

/*
 * Holds five string values, jiage, kucun, gonghuojia, zhongliang and gouwuquan, each with a plain
 * getter and setter and no default, so each reads null until set.
 */
package com.shop.app.merchants.merchants.beans;

public class SpecificationsTitleBean {

    /**
     * None of the fields are checked or converted; whatever text a setter receives, including
     * empty or null, is returned unchanged by its getter.
     */
    private String jiage;
    private String kucun;
    private String gonghuojia;
    private String zhongliang;
    private String gouwuquan;


    public String getJiage() {
        return jiage;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }

    public String getKucun() {
        return kucun;
    }

    public void setKucun(String kucun) {
        this.kucun = kucun;
    }

    public String getGonghuojia() {
        return gonghuojia;
    }

    public void setGonghuojia(String gonghuojia) {
        this.gonghuojia = gonghuojia;
    }

    public String getZhongliang() {
        return zhongliang;
    }

    public void setZhongliang(String zhongliang) {
        this.zhongliang = zhongliang;
    }

    public String getGouwuquan() {
        return gouwuquan;
    }

    public void setGouwuquan(String gouwuquan) {
        this.gouwuquan = gouwuquan;
    }
}

/*
 * Carries a sign-in summary: two counts, today's amounts as text, a message, and a list of
 * PlanBean entries. All members are plain accessors.
 */
package com.shop.app.mall.bean;

import common.app.pojo.PlanBean;

import java.util.List;

public class SignListBean {


    /**
     * numall : 12
     * days : 10
     * listnew : [{"plan":0,"sign":1},{"plan":0,"sign":1},{"plan":0,"sign":1},{"plan":0,"sign":1},{"plan":0,"sign":1},{"plan":0,"sign":1},{"plan":0,"sign":1},{"plan":0,"sign":1},{"plan":0,"sign":1},{"plan":0,"sign":1},{"plan":1,"sign":0},{"plan":1,"sign":0},{"plan":1,"sign":0},{"plan":1,"sign":0},{"plan":1,"sign":0},{"plan":1,"sign":0},{"plan":1,"sign":0},{"plan":1,"sign":0},{"plan":1,"sign":0},{"plan":1,"sign":0},{"plan":1,"sign":0},{"plan":1,"sign":0}]
     * today_wallet : 3.00
     * today_bonus : 10.00
     * msg : success
     */

    private Integer numall;
    private Integer days;
    /**
     * Kept as text such as "3.00", so the formatting survives but sums need parsing.
     */
    private String today_wallet;
    private String today_bonus;
    private String msg;
    /**
     * In the sample, 10 entries have sign 1 and 12 have plan 1, which match days and numall; this
     * class does not check that.
     */
    private List<PlanBean> listnew;

    public Integer getNumall() {
        return numall;
    }

    public void setNumall(Integer numall) {
        this.numall = numall;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public List<PlanBean> getListnew() {
        return listnew;
    }

    public void setListnew(List<PlanBean> listnew) {
        this.listnew = listnew;
    }

    public String getToday_wallet() {
        return today_wallet;
    }

    public void setToday_wallet(String today_wallet) {
        this.today_wallet = today_wallet;
    }

    public String getToday_bonus() {
        return today_bonus;
    }

    public void setToday_bonus(String today_bonus) {
        this.today_bonus = today_bonus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    
}

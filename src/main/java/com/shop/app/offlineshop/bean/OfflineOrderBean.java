package com.shop.app.offlineshop.bean;

public class OfflineOrderBean {

    private String ids;
    private String tname;

    /**
     * Strips a trailing ".0" in place, e.g. "7.0" becomes "7". Returns null if ids was
     * never set.
     */
    public String getIds() {
        if (ids != null && ids.endsWith(".0"))
            ids = ids.substring(0, ids.length() - 2);
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }
}

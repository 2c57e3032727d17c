/*
 * id and ext have setters but no getters, so nothing in the class reads them back.
 */
package com.shop.app.mall.bean;

import java.util.List;

/**
 * Wholesale order parameters: the product id and the chosen spec quantities.
 */
public class PushWholesale {
    private String id;
    private List<pushExt> ext;

    public void setId(String id) {
        this.id = id;
    }

    public void setExt(List<pushExt> ext) {
        this.ext = ext;
    }
}

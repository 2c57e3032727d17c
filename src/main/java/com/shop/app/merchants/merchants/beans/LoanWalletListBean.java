/*
 * Wraps a read-only list of LoanWalletListDataBean records for one page.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

/**
 * A page of the seller wallet's records.
 */
public class LoanWalletListBean {
    private List<LoanWalletListDataBean> data;

    public List<LoanWalletListDataBean> getData() {
        return data;
    }
}

/*
 * Mirrors the nesting list → data → records, so callers reach the records through
 * getList().getData(). Either level stays null unless it is set.
 */
package com.app.my.beans;

import java.util.List;

/**
 * Page of coin withdrawal records under the key "list".
 */
public class BaseWalletOutHistoryBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<WalletOutHistoryBean> data;

        public List<WalletOutHistoryBean> getData() {
            return data;
        }
    }
}

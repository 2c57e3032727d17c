/*
 * Read-only model of one withdrawal entry listed by BaseWalletOutHistoryBean. Its coin symbol,
 * time, from and to addresses, amount and transaction hash are all strings. status is a numeric
 * code, while status_name carries its text.
 */
package com.app.my.beans;

/**
 * One coin withdrawal record.
 */
public class WalletOutHistoryBean {
    private String coin_symbol;
    private String w_time;
    private String from;
    private String to;
    private int status;
    private String status_name;
    private String amount;
    private String hash;

    public String getCoin_symbol() {
        return coin_symbol;
    }

    public String getW_time() {
        return w_time;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getAmount() {
        return amount;
    }

    public String getHash() {
        return hash;
    }
}

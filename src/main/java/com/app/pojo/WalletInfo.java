/*
 * Model of the user's wallets: a list of Wallet entries plus two raw, untyped Maps. Each Wallet
 * carries a name, logo, field, type and a balance string. Two helpers split the balance at its
 * first dot so the integer and decimal parts can be shown separately. Concatenating the two always
 * rebuilds the original balance text.
 */
package com.app.pojo;

import java.util.ArrayList;
import java.util.Map;

/**
 * The user's wallets (user/money/Wallet); walletConf and userWallet are the older
 * name and balance maps keyed by wallet type.
 */
public class WalletInfo {
    private ArrayList<Wallet> wallets;
    private Map walletConf;
    private Map userWallet;

    public ArrayList<Wallet> getWallets() {
        return wallets;
    }

    public Map getWalletConf() {
        return walletConf;
    }

    public Map getUserWallet() {
        return userWallet;
    }

    public static class Wallet {
        private String name;
        private String logo;
        private String field;
        private int type;
        private String balance;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getField() {
            return field;
        }

        public int getType() {
            return type;
        }

        public String getBalance() {
            return balance;
        }

        /**
         * Integer part of the balance, e.g. "12" of "12.50".
         */
        public String getZBalance() {
            // A null balance shows as "0" with an empty decimal part, so the pair still reads "0".
            if (balance == null) {
                return "0";
            }
            // The split works on the text, so no rounding or locale is involved. "12.50" gives
            // "12" and ".50", "7" gives "7" and "", and ".5" gives "" and ".5".
            int dot = balance.indexOf('.');
            return dot < 0 ? balance : balance.substring(0, dot);
        }

        /**
         * Decimal part with its point, e.g. ".50" of "12.50"; empty when there is none.
         */
        public String getXBalance() {
            if (balance == null) {
                return "";
            }
            int dot = balance.indexOf('.');
            return dot < 0 ? "" : balance.substring(dot);
        }
    }
}

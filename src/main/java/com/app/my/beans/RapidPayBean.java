/*
 * Read-only model of the quick-pay record screen: a total paid amount plus a nested page whose
 * records sit under list.data. The money values pay_sum, price_total, price_pay and price_discount
 * are strings, so any arithmetic on them needs parsing first. Both nested levels stay null unless
 * they are set.
 */
package com.app.my.beans;

import java.util.List;

/**
 * Quick-pay records: the paid sum and a page of records.
 */
public class RapidPayBean {
    private String pay_sum;
    private ListBean list;

    public String getPay_sum() {
        return pay_sum;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One payment record, identified by id and pay_no. The three price fields keep whatever
         * text formatting they arrived with.
         */
        public static class DataBean {
            private String id;
            private String name;
            private String logo;
            private String tname;
            private String pay_no;
            /**
             * pay_time is a number and status an int code. This class fixes neither the time unit
             * nor the meaning of the codes, so check both before formatting or branching on them.
             */
            private long pay_time;
            private int status;
            private String price_total;
            private String price_pay;
            private String price_discount;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getTname() {
                return tname;
            }

            public String getPay_no() {
                return pay_no;
            }

            public long getPay_time() {
                return pay_time;
            }

            public int getStatus() {
                return status;
            }

            public String getPrice_total() {
                return price_total;
            }

            public String getPrice_pay() {
                return price_pay;
            }

            public String getPrice_discount() {
                return price_discount;
            }
        }
    }
}

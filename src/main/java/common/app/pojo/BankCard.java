/*
 * Wraps the list of bound cards with a flag for whether another card may be added. Card adds the
 * holder's real name and a pay-password string to BankCardBean. It chains its Parcel writing and
 * reading onto the parent's.
 */
package common.app.pojo;

import android.os.Parcel;

import java.util.List;

/**
 * 已绑定的银行卡列表
 */
public class BankCard {
    public int is_add;//0 表示不能再添加银行卡
    /**
     * Null until it is set or filled in by parsing.
     */
    public List<Card> list;

    public BankCard() {
    }

    public int getIs_add() {
        return is_add;
    }

    public void setIs_add(int is_add) {
        this.is_add = is_add;
    }

    public List<Card> getList() {
        return list;
    }

    public void setList(List<Card> list) {
        this.list = list;
    }

    /**
     * 一张银行卡：银行卡的公共字段之外，提交时还带持卡人实名和加密后的支付密码.
     */
    public static class Card extends BankCardBean {
        public String truename;
        public String paypwd;

        public Card() {
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getPaypwd() {
            return paypwd;
        }

        public void setPaypwd(String paypwd) {
            this.paypwd = paypwd;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parent fields are written first and the two extra strings last. The Parcel
            // constructor must read in that same order.
            super.writeToParcel(dest, flags);
            dest.writeString(this.truename);
            dest.writeString(this.paypwd);
        }

        protected Card(Parcel in) {
            // Must run before the two reads below, so the parent's fields are consumed first,
            // matching the write order.
            super(in);
            this.truename = in.readString();
            this.paypwd = in.readString();
        }

        /**
         * Gives Card its own CREATOR, so unparcelling builds a Card and also restores truename and
         * paypwd.
         */
        public static final Creator<Card> CREATOR = new Creator<Card>() {
            @Override
            public Card createFromParcel(Parcel source) {
                return new Card(source);
            }

            @Override
            public Card[] newArray(int size) {
                return new Card[size];
            }
        };
    }
}

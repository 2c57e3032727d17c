package com.shop.app.merchants.interfaces;

/**
 * Callback from a list row back to its host, carrying the row position, a type code and a string
 * value.
 */
public interface OnNoticeListener {
	void setNoticeListener(int position,int tpye,String date);
}

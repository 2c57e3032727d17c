package com.shop.app.merchants.interfaces;

/**
 * Callback from a list row back to its host, carrying a type code, the row position and a string
 * value.
 */
public interface OnNoticeListener {
	void setNoticeListener(int type,int position,String id);
}

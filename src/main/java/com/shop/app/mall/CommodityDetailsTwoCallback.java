/*
 * Callback invoked without arguments when a click is reported.
 */
package com.shop.app.mall;

public interface CommodityDetailsTwoCallback {
    void onClicks();
}

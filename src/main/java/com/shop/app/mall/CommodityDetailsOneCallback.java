/*
 * Callback that receives an int position when a click happens.
 */
package com.shop.app.mall;

public interface CommodityDetailsOneCallback {
    void onClicks(int position);
}

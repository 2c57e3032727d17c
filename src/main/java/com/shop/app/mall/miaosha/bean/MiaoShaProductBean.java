/*
 * Public fields of one timed product. Prices and stock stay strings, while the begin, end and
 * current times are BigDecimal values.
 */
package com.shop.app.mall.miaosha.bean;

import java.math.BigDecimal;

/**
 * A seckill / group-buy product; times are server seconds.
 */
public class MiaoShaProductBean {
    public String product_id;
    public String title;
    public String img;
    public String sell_price;
    public String market_price;
    public String remain;
    public BigDecimal begin_time;
    public BigDecimal end_time;
    public BigDecimal current_time;
}

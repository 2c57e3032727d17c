package com.shop.app.offlineshop.buinessdetail.evaluate;

/**
 * A review of an offline shop.
 */
public class EvaluationBean {
}

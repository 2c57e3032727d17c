/*
 * Plain mutable holder pairing a yes or no answer with its reason.
 */
package common.app.base.pay;

/**
 * 支付方式的可用性检查结果
 */
public class PayEnvironment {
    public boolean isSupport;//能否用这种方式支付
    public String error;//不能支付的原因

    public PayEnvironment() {
    }

}

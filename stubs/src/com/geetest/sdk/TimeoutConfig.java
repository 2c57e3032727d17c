// Stand-in for a class of the geetest captcha SDK (not served; see ResponseCallback): the
// captcha dialog's timeout (ms) and retries.
package com.geetest.sdk;

public class TimeoutConfig {
    private int timeout = 10000;
    private int maxRetry = 3;

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }
}

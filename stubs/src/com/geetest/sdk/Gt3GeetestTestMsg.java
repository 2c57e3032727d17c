// Stand-in for a class of the geetest captcha SDK (not served; see ResponseCallback): ids of its
// texts (stubs/res/values/geetest_strings.xml).
package com.geetest.sdk;

public class Gt3GeetestTestMsg {
    public static int getOvertime() {
        return R.string.gt3_overtime;
    }

    public static int getClockgeet() {
        return R.string.gt3_clockgeet;
    }
}

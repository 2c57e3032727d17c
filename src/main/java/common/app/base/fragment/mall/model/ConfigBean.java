/*
 * Holds the shared fields of an app crash or error report; most members are plain getters and
 * setters. Two getters compute fresh values each time instead of returning what was stored.
 * getMachine_type builds a "model,manufacturer,system version" string from PhoneUtil, and
 * getOccurr_time returns the current Unix time in seconds. Both write the result back into the
 * field, so a value set through their setters never reaches a caller of these getters.
 */
package common.app.base.fragment.mall.model;

import common.app.base.model.http.config.HttpMethods;
import common.app.utils.PhoneUtil;

// APP崩溃日志公共信息
public class ConfigBean {
    private String machine_type; // 机器信息
    public String project_mark = "APP3.0";  // 项目名称
    public String problem = "0"; // 问题
    /**
     * This is the default device identifier, kept until setIdentify_num replaces it.
     */
    private String identify_num = "30D1278B-D4D7-467E-9A21-85DD4065B1A2"; // 设备标识
    /**
     * This defaults to HttpMethods.BASE_SITE when no interface address is set.
     */
    public String interface_url = HttpMethods.BASE_SITE; //故障网址
    private String use_time; // 使用时间
    private String http_status; // 错误状态码
    private String model; // M/C/V
    private String interface_param; // 参数
    private String method; // 方法名
    private String occurr_time; // 时间戳

    public String getIdentify_num() {
        return identify_num;
    }

    public void setIdentify_num(String identify_num) {
        this.identify_num = identify_num;
    }

    public String getMachine_type() {
        // The value is rebuilt on every call and overwrites whatever setMachine_type stored.
        machine_type = PhoneUtil.getphoneModel() + "," + PhoneUtil.getphoneManufactor() + ","
                + PhoneUtil.getSystemVersion();
        return machine_type;
    }

    public void setMachine_type(String machine_type) {
        this.machine_type = machine_type;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getOccurr_time() {
        occurr_time = "" + System.currentTimeMillis();
        // Cutting the last three digits of the millisecond count leaves whole seconds, so 12345678
        // ms becomes "12345". The result is truncated, not rounded.
        occurr_time = occurr_time.substring(0, occurr_time.length() - 3);
        return occurr_time;
    }

    public void setOccurr_time(String occurr_time) {
        this.occurr_time = occurr_time;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getHttp_status() {
        return http_status;
    }

    public void setHttp_status(String http_status) {
        this.http_status = http_status;
    }

    public String getInterface_url() {
        return interface_url;
    }

    public void setInterface_url(String interface_url) {
        this.interface_url = interface_url;
    }

    public String getInterface_param() {
        return interface_param;
    }

    public void setInterface_param(String interface_param) {
        this.interface_param = interface_param;
    }
}

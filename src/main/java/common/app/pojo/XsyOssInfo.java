/*
 * Pairs a storage type name with its payload, held as a plain Object. getOss_type replaces a null
 * or empty type with "" and stores it.
 */
package common.app.pojo;

import android.text.TextUtils;

public class XsyOssInfo {

    private String   oss_type;
    private Object oss_data;

    public String getOss_type() {
        if (TextUtils.isEmpty(oss_type)) {
            oss_type = "";
        }
        return oss_type;
    }

    public void setOss_type(String oss_type) {
        this.oss_type = oss_type;
    }

    public Object getOss_data() {
        return oss_data;
    }

    public void setOss_data(Object oss_data) {
        this.oss_data = oss_data;
    }
}

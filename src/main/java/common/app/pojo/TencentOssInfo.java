/*
 * Carries storage upload parameters read from JSON by Gson: a host, object key and policy, plus
 * five values whose JSON keys contain hyphens. The accessors only store and return values.
 */
package common.app.pojo;

import com.google.gson.annotations.SerializedName;

public class TencentOssInfo {

    /**
     * host, key and policy have no annotation, so Gson matches them by field name, and renaming
     * these fields changes the JSON keys they bind to.
     */
    private String host;
    private String key;
    private String policy;
    /**
     * A Java field name cannot contain '-', so the annotation supplies the JSON key; the field can
     * be renamed freely, but editing the annotation string stops it from matching the payload.
     */
    @SerializedName("q-ak")
    private String qak;

    @SerializedName("q-sign-algorithm")
    private String qsignalgorithm;

    @SerializedName("q-sign-time")
    private String qsigntime;


    @SerializedName("q-key-time")
    private String qkeytime;

    @SerializedName("q-signature")
    private String qsignature;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getQak() {
        return qak;
    }

    public void setQak(String qak) {
        this.qak = qak;
    }

    public String getQsignalgorithm() {
        return qsignalgorithm;
    }

    public void setQsignalgorithm(String qsignalgorithm) {
        this.qsignalgorithm = qsignalgorithm;
    }

    public String getQsigntime() {
        return qsigntime;
    }

    public void setQsigntime(String qsigntime) {
        this.qsigntime = qsigntime;
    }

    public String getQkeytime() {
        return qkeytime;
    }

    public void setQkeytime(String qkeytime) {
        this.qkeytime = qkeytime;
    }

    public String getQsignature() {
        return qsignature;
    }

    public void setQsignature(String qsignature) {
        this.qsignature = qsignature;
    }
}

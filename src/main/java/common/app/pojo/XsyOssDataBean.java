/*
 * Holds the fields returned for a form upload: target host, object key, policy, signature, and an
 * access-key id under either an OSS or an AWS field name. The fields keep their exact casing, such
 * as OSSAccessKeyId. That matters if they are filled in or sent by field name. There is no logic
 * beyond the getter/setter pairs.
 */
package common.app.pojo;

/**
 * 表单上传 OSS 需要的参数
 */
public class XsyOssDataBean {
    public String host;
    public String key;
    public String policy;
    public String signature;
    public String OSSAccessKeyId;
    public String AWSAccessKeyId;

    public XsyOssDataBean() {
    }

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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getOSSAccessKeyId() {
        return OSSAccessKeyId;
    }

    public void setOSSAccessKeyId(String OSSAccessKeyId) {
        this.OSSAccessKeyId = OSSAccessKeyId;
    }

    public String getAWSAccessKeyId() {
        return AWSAccessKeyId;
    }

    public void setAWSAccessKeyId(String AWSAccessKeyId) {
        this.AWSAccessKeyId = AWSAccessKeyId;
    }

}

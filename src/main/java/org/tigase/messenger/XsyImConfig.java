/*
 * Holds the XMPP settings the client reads at login and for uploads: domain, IP, port, resource,
 * MUC domain, upload URL and app id. An unset port and an unset upload URL fall back to defaults
 * when read.
 */
package org.tigase.messenger;

import android.text.TextUtils;

/**
 * im的配置
 */
public class XsyImConfig {
    private String mServerDomain;//输入xmpp的域名
    private String mServerIp;//输入xmpp的ip
    private final Integer DEFAULT_PORT = 5222;
    private Integer mServerPort = DEFAULT_PORT;

    public static final String TIGASE_RESOUCE = "TigaseMessenger";

    /**
     * The resource value that makes XsyIMClient.isHasAck return true.
     */
    public static final String ACK_RESOUCE = "APPACK";

    /**
     * 默认标识
     */
    private final String DEFAULT_RESOURCE = TIGASE_RESOUCE;
    /**
     * Passed to the login task as the XMPP resource; defaults to TIGASE_RESOUCE.
     */
    private String mResource = DEFAULT_RESOURCE;

    private String mUploadUrl;
    /**
     * 房间域名
     */
    private String mMucDomain;

    private String Appid;

    /**
     * @return the serverDomain
     */
    public String getServerDomain() {
        return mServerDomain;
    }

    /**
     * @param serverDomain the serverDomain to set
     */
    public void setServerDomain(String serverDomain) {
        this.mServerDomain = serverDomain;
    }

    /**
     * @return the serverIp
     */
    public String getServerIp() {
        return mServerIp;
    }

    /**
     * @param serverIp the serverIp to set
     */
    public void setServerIp(String serverIp) {
        this.mServerIp = serverIp;
    }

    /**
     * @return the serverPort
     */
    public Integer getServerPort() {
        // A null port, e.g. after setServerPort(null), is reset to 5222 when read.
        if (null == mServerPort) {
            mServerPort = DEFAULT_PORT;
        }
        return mServerPort;
    }

    /**
     * @param serverPort the serverPort to set
     */
    public void setServerPort(Integer serverPort) {
        this.mServerPort = serverPort;
    }

    public String getAppid() {
        return Appid;
    }

    public void setAppid(String appid) {
        this.Appid = appid;
    }

    public String getResource() {
        return mResource;
    }

    public void setResource(String resource) {
        this.mResource = resource;
    }

    public String getUploadUrl() {
        if (TextUtils.isEmpty(mUploadUrl)) {
            return "http://" + mServerIp + "/assist/up/fileUpload";
        }
        return mUploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.mUploadUrl = uploadUrl;
    }

    public String getMucDomain() {
        return mMucDomain;
    }

    public void setMucDomain(String domain) {
        this.mMucDomain = domain;
    }

    @Override
    public String toString() {
        return "mServerDomain:" + mServerDomain + "\n" + "mMucDomain:" + mMucDomain + "\n" + "mServerIp:" + mServerIp + "\n" + "mUploadUrl:" + mUploadUrl + "\n" + "Appid:" + Appid;
    }
}

/*
 * Plain data holder for one app version record, with each value reachable both as a public field
 * and through a getter and setter pair; nothing here checks or converts the values.
 */
package common.app.base.fragment.mall.model;

/**
 * 版本信息
 */
public class VersionBean {
    public String version;
    /**
     * Numeric counterpart of the display string version, so unlike version it can be compared with
     * < and >.
     */
    public int version_code;
    public String url;//下载地址
    public String content;//更新说明
    public int is_force;//1 表示强制更新

    public VersionBean() {
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

}

/*
 * Holds name, logo and url in public fields with matching getters and setters.
 */
package common.app.base.fragment.mall.model;

/**
 * 交易所
 */
public class JiaoyisuoBean {
    public String name;
    public String logo;
    public String url;

    public JiaoyisuoBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}

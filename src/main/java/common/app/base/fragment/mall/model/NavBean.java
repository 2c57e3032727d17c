/*
 * Holds one menu entry: name, logo and url, plus the link_in and link_objid pair that AdvertEntity
 * also carries. It has public fields, matching accessors and a no-argument constructor.
 */
package common.app.base.fragment.mall.model;

/**
 * 首页菜单
 */
public class NavBean {
    public String name;
    public String logo;
    public String url;
    public String link_in;
    public String link_objid;

    public NavBean() {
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

    public String getLink_in() {
        return link_in;
    }

    public void setLink_in(String link_in) {
        this.link_in = link_in;
    }

    public String getLink_objid() {
        return link_objid;
    }

    public void setLink_objid(String link_objid) {
        this.link_objid = link_objid;
    }

}

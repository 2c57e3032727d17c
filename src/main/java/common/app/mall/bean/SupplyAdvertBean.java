/*
 * Describes one shop advert as plain string fields with getters and setters; it carries no
 * behavior.
 */
package common.app.mall.bean;

/**
 * 店铺广告
 */
public class SupplyAdvertBean {
    public String image;
    /**
     * Position is kept as text, so ordering or comparing it numerically needs parsing first.
     */
    public String position;
    public String url;
    public String link_in;
    public String link_objid;

    public SupplyAdvertBean() {
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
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

/*
 * Holds one advert's display and link fields, with public fields and matching accessors.
 */
package common.app.base.fragment.mall.model;

/**
 * 广告（轮播图、菜单跳转）
 */
public class AdvertEntity {
    public String name;
    public String subtitle;
    public String image;
    public String url;
    public String link_in;//链接类型
    public String link_objid;//链接对象
    public String video;

    public AdvertEntity() {
    }

    /**
     * subtitle and video are left null by this constructor.
     */
    public AdvertEntity(String name, String image, String url, String link_in, String link_objid) {
        this.name = name;
        this.image = image;
        this.url = url;
        this.link_in = link_in;
        this.link_objid = link_objid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    @Override
    public String toString() {
        // The string form leaves out subtitle and video.
        return "AdvertEntity{" +
                "name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", url='" + url + '\'' +
                ", link_in='" + link_in + '\'' +
                ", link_objid='" + link_objid + '\'' +
                '}';
    }

}

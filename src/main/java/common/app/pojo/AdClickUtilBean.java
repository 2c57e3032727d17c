/*
 * Plain holder of two string ids with no logic.
 */
package common.app.pojo;

/**
 * 广告链接 link_objid 中的对象（店铺 uid 或商品 id）
 */
public class AdClickUtilBean {
    public String id;
    public String uid;

    public AdClickUtilBean() {
    }

}

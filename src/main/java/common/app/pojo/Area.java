/*
 * Plain bean with five string fields and getter/setter pairs but no logic. parent_id and layer are
 * kept as strings, so any numeric comparison or tree building happens outside this class.
 */
package common.app.pojo;

/**
 * 地区（支付开户用的省市列表）
 */
public class Area {
    public String id;
    public String code;
    public String name;
    public String parent_id;
    public String layer;

    public Area() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getLayer() {
        return layer;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

}

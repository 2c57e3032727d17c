/*
 * Groups a store's detail data: its info record, the is_fav int, and lists of its products and
 * adverts. Each has a getter and setter with no checks, so any of the lists may be null when it is
 * read.
 */
package common.app.mall.bean;

import java.util.List;

public class StoreDetailsBean {

    private BusinessDetailBean supplyInfo;
    private int is_fav;
    private List<SupplyProductBean> supplyProduct;
    private List<SupplyAdvertBean> supplyAdvert;

    public List<SupplyProductBean> getSupplyProduct() {
        return supplyProduct;
    }

    public void setSupplyProduct(List<SupplyProductBean> supplyProduct) {
        this.supplyProduct = supplyProduct;
    }

    public List<SupplyAdvertBean> getSupplyAdvert() {
        return supplyAdvert;
    }

    public void setSupplyAdvert(List<SupplyAdvertBean> supplyAdvert) {
        this.supplyAdvert = supplyAdvert;
    }

    public BusinessDetailBean getSupplyInfo() {
        return supplyInfo;
    }

    public void setSupplyInfo(BusinessDetailBean supplyInfo) {
        this.supplyInfo = supplyInfo;
    }

    public int getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }


}

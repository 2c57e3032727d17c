/*
 * Holds one product's fields as plain strings and ints, each with a getter and setter. The two id
 * getters strip a trailing ".0", so an id that arrived as float text such as "1024.0" reads back
 * as "1024".
 */
package common.app.mall.bean;

public class BarCodeProduct {
    private String supply_id;
    private String product_id;
    private String product_name;
    private String description;
    private String sell_price;
    private String unit;
    private String category_name;
    private String picture;
    private String product_properties;
    private String supply_name;
    private int is_del;
    private int suport_waimai;
    private int suport_saoma;
    private String bar_code;

    public int getCategory_sequence() {
        return category_sequence;
    }

    public void setCategory_sequence(int category_sequence) {
        this.category_sequence = category_sequence;
    }

    private int category_sequence;

    public String getSupply_id() {

        // Only a single ".0" suffix is removed, so "5.00" stays as it is. The trimmed value is
        // written back into the field, which changes later reads too. A null id throws
        // NullPointerException here.
        if (supply_id.endsWith(".0")) {
            // Cutting the last two characters drops exactly the ".0" that the check matched.
            supply_id = supply_id.substring(0, supply_id.length() - 2);
        }
        return supply_id;
    }

    /**
     * The raw value is stored unchanged, and trimming happens on the next get.
     */
    public void setSupply_id(String supply_id) {
        this.supply_id = supply_id;
    }

    public String getProduct_id() {
        // This works the same way as the supply id: "77.0" becomes "77" and is stored back. A null
        // id throws NullPointerException.
        if (product_id.endsWith(".0")) {
            product_id = product_id.substring(0, product_id.length() - 2);
        }
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The price stays text, and nothing in this class parses or checks it.
     */
    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getProduct_properties() {
        return product_properties;
    }

    public void setProduct_properties(String product_properties) {
        this.product_properties = product_properties;
    }

    public String getSupply_name() {
        return supply_name;
    }

    public void setSupply_name(String supply_name) {
        this.supply_name = supply_name;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public int getSuport_waimai() {
        return suport_waimai;
    }

    public void setSuport_waimai(int suport_waimai) {
        this.suport_waimai = suport_waimai;
    }

    public int getSuport_saoma() {
        return suport_saoma;
    }

    public void setSuport_saoma(int suport_saoma) {
        this.suport_saoma = suport_saoma;
    }

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }
}

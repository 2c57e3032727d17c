/*
 * Plain data holder for an industry or category entry, read and written through getters and
 * setters. The two id getters strip a trailing ".0" from the stored string and keep the stripped
 * value, so later reads return it already trimmed.
 */
package com.shop.app.offlineshop.bean;

public class IndustryBean {

    private String category_name;
    private String category_id;
    /**
     * Int flag with no logic attached here; it is only stored and returned.
     */
    private int chose;

    public int getChose() {
        return chose;
    }

    public void setChose(int chose) {
        this.chose = chose;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_id() {
        // Rewrites the field itself, so "12.0" becomes "12" on the first read and stays "12". A
        // null id is returned as null.
        if (category_id != null && category_id.endsWith(".0"))
            category_id = category_id.substring(0, category_id.length() - 2);
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    private String industry_id;
    private String logo;

    public String getIndustry_id() {
        // Same in-place trim as the category id: "3.0" is stored back as "3". Values without the
        // suffix, such as "3.05", are left unchanged.
        if (industry_id != null && industry_id.endsWith(".0"))
            industry_id = industry_id.substring(0, industry_id.length() - 2);
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}

/*
 * Serializable with public fields, so a whole invoice can travel in an Intent or Bundle and can be
 * edited directly.
 */
package com.shop.app.invoice.bean;

import java.io.Serializable;

/**
 * Invoice header entered for an order; type 1 is a company invoice.
 */
public class InvoiceBean implements Serializable {
    public int type;
    public String header;
    public String tax_no;
    /**
     * Every field is public and unchecked, so any of them can be null or empty when read.
     */
    public String order_no;
    public String bank_name;
    public String bank_account;
    public String company_phone;
    public String license_address;
}

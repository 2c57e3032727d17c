/*
 * Holds a code string returned without a trailing ".0".
 */
package com.app.pojo;

public class CheckBean {

    private String code;

    public String getCode() {
        // "12.0" becomes "12", and the trimmed value is stored back.
        if (code.endsWith(".0")){
            code=code.substring(0,code.length()-2);
        }
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

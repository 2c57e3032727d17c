/*
 * Holds a single checked flag, false until setIschecked sets it.
 */
package com.app.pojo;

public class BindBankBean {

    private boolean ischecked;

    public boolean ischecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}

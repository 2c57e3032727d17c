// Stand-in for molihuan's PathSelector FontBean (see PathSelector): a text of the selector's bars.
package com.molihuan.pathselector.entity;

import java.io.Serializable;

public class FontBean implements Serializable {
    private final CharSequence text;

    public FontBean(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }
}

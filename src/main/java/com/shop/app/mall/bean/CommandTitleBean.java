/*
 * Both strings are set once in the constructor and only getters follow, so an instance never
 * changes.
 */
package com.shop.app.mall.bean;

/**
 * A review filter tab: the shown name and the type value sent to the server.
 */
public class CommandTitleBean {
    private String name;
    private String value;

    /**
     * value is stored as given, with no check for null or empty.
     */
    public CommandTitleBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

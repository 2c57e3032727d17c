/*
 * Holds one child row for an expandable list: a checked flag, an image, a name, money, a guige
 * value and a count, with plain setters and getters.
 */
package com.shop.app.mall.bean;

public class ChildItemBean {
    private boolean childIsChecked;
    private String childImage;
    private String name;
    /**
     * money is a float, so amounts go through binary floating point; 0.1f is stored as the nearest
     * float, not exactly 0.1.
     */
    private float money;
    private String guige;
    private int count;

    @Override
    public String toString() {
        // Prints every field. money is wrapped in single quotes like the text fields even though
        // it is a float, for example money='9.5'.
        return "ChildItemBean{" +
                "childIsChecked=" + childIsChecked +
                ", childImage='" + childImage + '\'' +
                ", name='" + name + '\'' +
                ", money='" + money + '\'' +
                ", guige='" + guige + '\'' +
                ", count=" + count +
                '}';
    }

    public void setChildIsChecked(boolean childIsChecked) {
        this.childIsChecked = childIsChecked;
    }

    public void setChildImage(String childImage) {
        this.childImage = childImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChildIsChecked() {
        return childIsChecked;
    }

    public String getChildImage() {
        return childImage;
    }

    public String getName() {
        return name;
    }

    public String getGuige() {
        return guige;
    }

    public float getMoney() {
        return money;
    }

    public int getCount() {
        return count;
    }
}

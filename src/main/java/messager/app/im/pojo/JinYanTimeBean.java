/*
 * Describes one selectable mute duration: its length in minutes, its label and whether it is
 * currently chosen.
 */
package messager.app.im.pojo;

/**
 * 禁言时长选项
 */
public class JinYanTimeBean {
    public long minutes;//禁言时长（分钟）
    public String name;//显示的时长文字
    /**
     * Selection state for the picker; nothing here keeps other options unselected.
     */
    public boolean selected;

    public JinYanTimeBean() {
    }

    public long getMinutes() {
        return minutes;
    }

    public void setMinutes(long minutes) {
        this.minutes = minutes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}

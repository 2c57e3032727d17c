/*
 * Simple holder for one page-view sample: an int id, a float view value and a date kept as a plain
 * string.
 */
package common.app.pojo;

public class PageViewData {
    /** id **/
    private int id;

    /** 浏览值 **/
    private float PageViewValue;

    /** 浏览时间 **/
    private String Date;

    /**
     * Sets all three fields; the date string is stored as given, without parsing or checks.
     */
    public PageViewData(int id, float PageViewValue, String Date) {
        this.id = id;
        this.PageViewValue = PageViewValue;
        this.Date = Date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getPageViewValue() {
        return PageViewValue;
    }

    public void setPageViewValue(float PageViewValue) {
        this.PageViewValue = PageViewValue;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }
}

/*
 * The no-arg constructor leaves mType at 0, the add-button entry; the path constructor makes a
 * picture entry.
 */
package common.app.pojo;

/**
 * 选图列表的一项
 */
public class PictureBean {
    public int mType;//0 添加按钮，1 图片
    public String mFilePath;

    public PictureBean() {
    }

    public PictureBean(String filePath) {
        mType = 1;
        mFilePath = filePath;
    }

}

/*
 * Two-field bean: an int upload flag and a level string kept as free text, with no check on its
 * value.
 */
package common.app.pojo;

/**
 * 日志上传配置
 */
public class LogUploadConfig {
    public int is_upload;//1 表示需要上传日志
    public String level;

    public LogUploadConfig() {
    }

    public int getIs_upload() {
        return is_upload;
    }

    public void setIs_upload(int is_upload) {
        this.is_upload = is_upload;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

}

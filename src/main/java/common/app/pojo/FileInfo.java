/*
 * Entity for one queued file, holding its name, path, size, an image flag and a time string. Apart
 * from the accessors there is no logic.
 */
package common.app.pojo;

/**
 * 待发送的文件，对应FILE_INFO表
 */
public class FileInfo {
    /**
     * Boxed Long, so unlike the primitive fields it can be null.
     */
    public Long id;
    public String fileName;
    public String filePath;
    public long fileSize;
    public boolean isPhoto;//图片按图片消息发送
    /**
     * Held as text, with no parsing or format check here.
     */
    public String time;

    public FileInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean getIsPhoto() {
        return isPhoto;
    }

    public void setIsPhoto(boolean isPhoto) {
        this.isPhoto = isPhoto;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}

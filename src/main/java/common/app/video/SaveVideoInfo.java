/*
 * Mutable holder for a saved video's id, video path, cover path and title, with public fields and
 * matching getters and setters.
 */
package common.app.video;

/**
 * 保存的视频信息，对应SAVE_VIDEO_INFO表
 */
public class SaveVideoInfo {
    /**
     * A boxed Long, so the id can be null where a primitive couldn't.
     */
    public Long id;
    public String videoPath;
    public String coverPath;
    public String descTitle;

    public SaveVideoInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getDescTitle() {
        return descTitle;
    }

    public void setDescTitle(String descTitle) {
        this.descTitle = descTitle;
    }

}

/*
 * Holds one saved search entry: the user id it belongs to, the search term in name, and a long
 * time value. The values are exposed both as public fields and through getters and setters.
 */
package common.app.seach.db;

/**
 * 搜索历史，对应LIVE_SEACH_HISTORY表
 */
public class LiveSeachHistory {
    public Long id;
    public String userId;
    public String name;//搜索词
    public long time;

    public LiveSeachHistory() {
    }

    /**
     * Leaves id null; it is only filled by setId or by direct field access.
     */
    public LiveSeachHistory(String userId, String name, long time) {
        this.userId = userId;
        this.name = name;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}

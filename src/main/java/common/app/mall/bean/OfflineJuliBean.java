/*
 * Holds a distance-matrix response: a status and a message plus a list of ResultBean. Each
 * ResultBean gives a distance and a duration as a ValueBean.
 */
package common.app.mall.bean;

import java.util.List;

/**
 * 距离计算（路线矩阵）的结果
 */
public class OfflineJuliBean {
    /**
     * Status code as an int; a missing field leaves it 0.
     */
    public int status;
    public String message;
    /**
     * Null when the response has no result array.
     */
    public List<ResultBean> result;

    public OfflineJuliBean() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        public ValueBean distance;
        public ValueBean duration;

        public ValueBean getDistance() {
            return distance;
        }

        public void setDistance(ValueBean distance) {
            this.distance = distance;
        }

        public ValueBean getDuration() {
            return duration;
        }

        public void setDuration(ValueBean duration) {
            this.duration = duration;
        }
    }

    /**
     * Shared by distance and duration: text is the display form and value is the number.
     */
    public static class ValueBean {
        public String text;
        public double value;//距离为米，时间为秒

        public String getText() {
            return text;
        }

        public double getValue() {
            return value;
        }
    }

}

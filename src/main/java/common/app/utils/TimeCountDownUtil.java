/*
 * Counts a value down by one per tick using a Handler-posted runnable, and on each tick splits the
 * remaining count into days, hours, minutes and seconds for the listener. startCountDown stores
 * the count, listener and interval and schedules the first tick. Each tick reschedules itself
 * while the count is above zero, then calls onOver. cancel removes any pending tick and clears the
 * runnable and listener fields.
 */
package common.app.utils;

import android.os.Handler;

public class TimeCountDownUtil {
    private long mOutTime = 0;
    private long mTimeIntener = 1000;

    private CountDownListener mDownListener;

    //Handler子线程外调用
    private Handler handler = new Handler();

    public void startCountDown(long outTime, CountDownListener downListener, long timeintener) {
        this.mOutTime = outTime;
        this.mDownListener = downListener;
        this.mTimeIntener = timeintener;
        // The first tick runs after one full interval, not immediately. Each tick subtracts
        // exactly one whatever the interval, so the count is in ticks.
        handler.postDelayed(runnable, timeintener);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The count is decremented before it is reported, so with outTime 90 the first
                // onTik shows 89, which is 0 days, 0 hours, 1 minute and 29 seconds.
                mOutTime--;

                //保存一个秒单位，做传递用
                int seconds = Long.valueOf(mOutTime).intValue();

                int minutes = 0;//分钟
                if (seconds >= 60) {
                    minutes = seconds / 60;
                    seconds = seconds % 60;
                }
                int hours = 0;//时
                if (minutes >= 60) {
                    hours = minutes / 60;
                    minutes = minutes % 60;
                }
                int days = 0;  //天 超过24小时就转为天数
                if (hours >= 24) {
                    days = hours / 24;
                    hours = hours % 24;
                }
                if (mDownListener != null)
                    mDownListener.onTik(days, hours, minutes, seconds);
                //小于等于0的时候结束
                if (mOutTime > 0) {
                    // A tick is rescheduled only while the count stays positive.
                    handler.postDelayed(runnable, mTimeIntener);
                } else {
                    //递归终止
                    handler.removeCallbacks(runnable);
                    mDownListener.onOver();
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * 取消计时器 可在不用的时候调用
     */
    public void cancel() {

        if (handler != null) {
            handler.removeCallbacks(runnable);
        }

        if (runnable != null) {
            runnable = null;
        }
        if (mDownListener != null) {
            mDownListener = null;
        }


    }

    /**
     * 倒计时回调
     */

    public interface CountDownListener {
        /*
         * 天、时、分、秒
         * */
        void onTik(int day, int hour, int minute, int second);

        void onOver();
    }
}

/*
 * A tick listener replaces the Chronometer's own text with the seconds since getBase(), formatted;
 * restart() moves the base to now and starts ticking.
 */
package messager.app.im.ui.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * 通话计时器：以 mm:ss（超过一小时为 HH:mm:ss）显示从 start 起经过的时间。
 */
public class VedioChronometer extends Chronometer {

    public VedioChronometer(Context context) {
        this(context, null);
    }

    public VedioChronometer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VedioChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnChronometerTickListener(chronometer -> {
            // Integer division drops partial seconds. 3725s gives h=1, m=2, s=5 and shows
            // "01:02:05", while 125s shows "02:05".
            long seconds = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
            long h = seconds / 3600;
            long m = seconds % 3600 / 60;
            long s = seconds % 60;
            chronometer.setText(h > 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s));
        });
    }

    public void restart() {
        // Moving the base to the current elapsed realtime makes the next tick show 00:00.
        setBase(SystemClock.elapsedRealtime());
        start();
    }
}

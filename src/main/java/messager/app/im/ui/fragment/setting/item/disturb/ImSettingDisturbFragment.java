/*
 * Lets the user turn message do-not-disturb on or off and pick its start and end times, each
 * stored as seconds since midnight. The fragment takes one shared ImSetting from XsyInitData,
 * changes its disturbPattern, beginTime and endTime fields in place, and hands the whole object to
 * the presenter after every change. The settings provider supplies the starting switch state and
 * the displayed times. Picks made during this session are held in mBeginTime and mEndTime.
 */
package messager.app.im.ui.fragment.setting.item.disturb;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import common.app.base.base.BaseFragment;
import common.app.im.model.entity.ImSetting;
import common.app.utils.LogUtil;

import java.util.Calendar;

import messager.app.R;
import messager.app.databinding.FragmentImSettingDisturbBinding;
import messager.app.im.XsyInitData;
import messager.app.im.utils.CommonUtil;

/**
 * 消息免打扰
 */

public class ImSettingDisturbFragment extends BaseFragment<ImSettingDisturbContract.Presenter, FragmentImSettingDisturbBinding>
        implements ImSettingDisturbContract.View {
    private static final String TAG = "ImSettingDisturbFragment";
    /**
     * -1 until the begin picker is used in this session; picked values run from 0 to 86340
     * (23:59).
     */
    private long mBeginTime = -1;
    private long mEndTime = -1;

    /**
     * Shared setting object that every listener writes into, so getBundleData must have filled it
     * before any switch or picker fires.
     */
    private ImSetting mImSetting;

    public ImSettingDisturbFragment() {

    }

    public static Intent getEmptyIntent(Context context) {
        return BaseFragment.getEmptyIntent(context, ImSettingDisturbFragment.class.getName());
    }

    @Override
    protected void getBundleData(boolean isReOnCreate) {
        super.getBundleData(isReOnCreate);
        mImSetting = XsyInitData.getInstance().getImSetting();
    }

    @Override
    protected void initView(android.view.View rootView) {
        super.initView(rootView);
        // The presenter's constructor registers itself by calling setPresenter on this view; no
        // reference to it is kept here.
        new ImSettingDisturbPresenter(this);
        mBinding.imSettingDisturbTopbar.setLeftTv(R.string.im_seeting_msg_not_disturb, R.color.default_titlebar_left_color, v -> mActivity.finish());
        mBinding.imSettingDisturbSlide.setDefaultState(XsyInitData.getInstance().getSettingsProvider().isDisturbPattern());
        mBinding.imSettingTimeBeginP.setVisibility(XsyInitData.getInstance().getSettingsProvider().isDisturbPattern() ? android.view.View.VISIBLE : android.view.View.GONE);
        mBinding.imSettingTimeEndP.setVisibility(XsyInitData.getInstance().getSettingsProvider().isDisturbPattern() ? android.view.View.VISIBLE : android.view.View.GONE);

        // Index 0 and index 1 of getDisturbPatternTime are the stored begin and end in seconds,
        // which go to the long overload of showTime.
        showTime(mBinding.imSettingDisturbTimeBegin, XsyInitData.getInstance().getSettingsProvider().getDisturbPatternTime()[0]);
        showTime(mBinding.imSettingDisturbTimeEnd, XsyInitData.getInstance().getSettingsProvider().getDisturbPatternTime()[1]);

        mBinding.imSettingDisturbSlide.setSlideListener((open, info) -> {
            mBinding.imSettingTimeBeginP.setVisibility(open ? android.view.View.VISIBLE : android.view.View.GONE);
            mBinding.imSettingTimeEndP.setVisibility(open ? android.view.View.VISIBLE : android.view.View.GONE);


            if (open) {
                // Switching on always starts from the 09:00–21:00 window (32400 and 75600 seconds)
                // and saves it at once, whatever times were stored before.
                setTime(9 * 60 * 60, 21 * 60 * 60);
                showTime(mBinding.imSettingDisturbTimeBegin, 9, 0);
                showTime(mBinding.imSettingDisturbTimeEnd, 21, 0);
            } else {
                // Only the flag is cleared; beginTime and endTime keep their last values in the
                // object that is sent.
                mImSetting.disturbPattern = 0;
                mPresenter.setDisturb(mImSetting);
            }

        });

        Calendar cal = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        mBinding.imSettingTimeBeginP.setOnClickListener(v -> {
            // The last argument, false, puts the picker in 12-hour display mode, but the callback
            // still gets a 24-hour hourOfDay.
            new TimePickerDialog(mActivity, android.R.style.Theme_DeviceDefault_Light_Dialog, (view, hourOfDay, minute) -> {
                // Example: 22:15 gives (22*60+15)*60 = 80100 seconds.
                mBeginTime = (hourOfDay * 60 + minute) * 60;
                // A negative value means no end has been picked this session, so 21:00 (75600 s)
                // is used as the default.
                if (mEndTime < 0) {
                    mEndTime = 21 * 60 * 60;
                }
                setTime(mBeginTime, mEndTime);
                showTime(mBinding.imSettingDisturbTimeBegin, hourOfDay, minute);
            }, cal.get(Calendar.HOUR), cal.get(Calendar.MINUTE), false).show();
        });

        mBinding.imSettingTimeEndP.setOnClickListener(v -> {

            new TimePickerDialog(mActivity, android.R.style.Theme_DeviceDefault_Light_Dialog, (view, hourOfDay, minute) -> {

                mEndTime = (hourOfDay * 60 + minute) * 60;

                // A negative value means no begin has been picked this session, so 09:00 (32400 s)
                // is used as the default.
                if (mBeginTime < 0) {
                    mBeginTime = 9 * 60 * 60;
                }

                setTime(mBeginTime, mEndTime);

                showTime(mBinding.imSettingDisturbTimeEnd, hourOfDay, minute);

                LogUtil.i(TAG, CommonUtil.formatHourMinus(mEndTime));
            }, cal2.get(Calendar.HOUR), cal2.get(Calendar.MINUTE), false).show();
        });

    }

    /**
     * Turns the pattern on and saves both bounds in one request; callers pass seconds since
     * midnight.
     */
    private void setTime(long beginTime, long endTime) {
        mImSetting.disturbPattern = 1;
        mImSetting.beginTime = beginTime;
        mImSetting.endTime = endTime;
        mPresenter.setDisturb(mImSetting);
    }

    /**
     * Labels a 24-hour time with a period word and shows the hour in 12-hour form. Example: for
     * 14:30 the afternoon branch runs, hour becomes 2, and the text is built from the afternoon
     * label, doubleInt(2) and doubleInt(30).
     */
    private void showTime(TextView v, int hourOfDay, int minute) {

        String p;
        int hour = hourOfDay;
        // Ranges are 0–5 early morning, 6–11 morning, 12–17 afternoon and 18–23 night; only the
        // last two subtract 12.
        if (hourOfDay < 6) {
            p = getString(R.string.early_morning);
        } else if (hourOfDay >= 6 && hourOfDay < 12) {
            p = getString(R.string.morning);
        } else if (hourOfDay >= 12 && hourOfDay < 18) {
            p = getString(R.string.afternoon);
            hour = hourOfDay - 12;
        } else {
            p = getString(R.string.night);
            hour = hourOfDay - 12;
        }
        v.setText(String.format(mActivity.getString(R.string.time_format), p, CommonUtil.doubleInt(hour), CommonUtil.doubleInt(minute)));
    }

    /**
     * 显示免打扰时间：东八区当天零点加上该时间的秒数
     */
    private void showTime(TextView v, long disturbPatternTime) {
        long cT = System.currentTimeMillis() / 1000;
        // (cT + 8 h) % 1 day gives the seconds already passed today in UTC+8, so subtracting it
        // gives that day's midnight, and adding the stored offset gives the absolute moment.
        // Example: at 10:00 UTC+8 the remainder is 36000, and an offset of 75600 lands on 21:00
        // the same day.
        long dayTime = disturbPatternTime + (cT - (cT + 60 * 60 * 8) % (24 * 60 * 60));
        String str = CommonUtil.formatHour(dayTime);
        String p;
        // The hour string is parsed only to choose the period label, with the same ranges as the
        // other overload; the displayed time comes from formatHourMinus.
        int hourOfDay = Integer.valueOf(str);
        if (hourOfDay < 6) {
            p = getString(R.string.early_morning);
        } else if (hourOfDay >= 6 && hourOfDay < 12) {
            p = getString(R.string.morning);
        } else if (hourOfDay >= 12 && hourOfDay < 18) {
            p = getString(R.string.afternoon);
        } else {
            p = getString(R.string.night);
        }
        v.setText(String.format(mActivity.getString(R.string.servertime_format), p, CommonUtil.formatHourMinus(dayTime)));
    }
}

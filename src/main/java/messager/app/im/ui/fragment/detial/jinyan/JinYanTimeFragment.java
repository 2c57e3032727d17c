/*
 * Lets the user pick a jinyan duration for one group member and submit it. TimeAdapter holds four
 * preset durations plus custom ones persisted through SpUtil. A bottom dialog of day, hour and
 * minute pickers can add another entry, and tapping a row selects that row alone. The add button
 * takes the selected row and asks for confirmation; on confirmation it records any new custom
 * duration and hands the minutes, multiplied by 60, to the presenter as seconds. On success the
 * activity finishes with RESULT_OK.
 */
package messager.app.im.ui.fragment.detial.jinyan;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import common.app.base.base.BaseFragment;
import common.app.base.them.Eyes;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.SpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FramentJinyanTimeBinding;
import messager.app.im.pojo.JinYanTimeBean;
import messager.app.im.ui.view.ContentDialogUtil;
import messager.app.im.ui.view.PickerView;

public class JinYanTimeFragment extends BaseFragment<JinYanTimeContract.Presenter, FramentJinyanTimeBinding>
        implements JinYanTimeContract.View {
    private static final String TAG = "JinYanTimeFragment";

    private String mGroupId;
    private String mTargetId;
    private String mTargetName;

    private TimeAdapter mAdapter;

    @Override
    protected void getBundleData(boolean isNewInstance) {
        super.getBundleData(true);

        // The parameter must be a list of exactly three strings in the order group id, target id,
        // target name. Anything else leaves all three null, and the confirmation in showAlert then
        // sends nothing.
        if (mParamData instanceof ArrayList) {
            ArrayList<String> data = (ArrayList<String>) mParamData;
            if (data.size() == 3) {
                mGroupId = data.get(0);
                mTargetId = data.get(1);
                mTargetName = data.get(2);
            }
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        Eyes.setStatusColor(getActivity(),
                ContextCompat.getColor(getContext(),
                        R.color.default_titlebar_bg_color),
                0);

        // The presenter constructor sets mPresenter through setPresenter, so subscribe can be
        // called on the next line.
        new JinYanTimePresenter(this);
        mPresenter.subscribe();

        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                mActivity.finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // The click lambdas read mAdapter only when a tap happens, which is after the adapter is
        // created further down.
        mBinding.timeLin.setCustomTv.setOnClickListener(view1 -> {

            showCustomBottomDialog();
        });

        mBinding.timeLin.addBtn.setOnClickListener(view1 -> {
            final JinYanTimeBean time = mAdapter.getSelectedTime();
            // getSelectedTime returns null when no row is selected, so the user is asked to choose
            // first.
            if (time == null) {
                showMsg(getString(R.string.im_please_jinyan_time));
                return;
            }

            showAlert(time);
        });

        mAdapter = new TimeAdapter();

        mBinding.listview.setAdapter(mAdapter);
        // Selecting a row clears every other row's selection, so at most one row is selected at a
        // time.
        mBinding.listview.setOnItemClickListener((parent, view1, position, id) -> mAdapter.setSelected(position));
    }

    private void showAlert(final JinYanTimeBean time) {
        MyAlertDialog myAlertDialog = new MyAlertDialog(getContext(), getString(R.string.im_set_jinyan_alert));
        myAlertDialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                // 设置禁言
                myAlertDialog.dismiss();
                // Durations are kept in minutes but sent in seconds; for example, the 720 preset
                // becomes 43200.
                long second = time.getMinutes() * 60;

                Log.d(TAG, "mGroupId:" + mGroupId + ", " + mTargetId);
                // The duration is recorded as a custom time only when both ids are present, and it
                // is saved before the server replies.
                if (!TextUtils.isEmpty(mGroupId) && !TextUtils.isEmpty(mTargetId)) {
                    if (mAdapter != null) mAdapter.setUse(time);
                    mPresenter.setJinYan(mGroupId, mTargetId, mTargetName, second);
                }
            }

            @Override
            public void No() {
                myAlertDialog.dismiss();
            }
        });
        myAlertDialog.show();
    }

    /**
     * Hold the latest text from each picker; the select listeners overwrite them and the confirm
     * button parses them.
     */
    String selectedDay = "0";
    String selectedHour = "0";
    String selectedMinute = "0";
    private void showCustomBottomDialog() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_jinyan_time_bottom, null);
        final ContentDialogUtil dialoger = new ContentDialogUtil(getContext(), contentView, true);

        final PickerView dayPickerView = (PickerView) dialoger.findViewById(R.id.day_pickview);
        final PickerView hourPickerView = (PickerView) dialoger.findViewById(R.id.hour_pickview);
        final PickerView minutePickerView = (PickerView) dialoger.findViewById(R.id.minute_pickview);


        // Reset on every opening so that confirming without scrolling uses zeros rather than the
        // previous dialog's picks.
        selectedDay = "0";
        selectedHour = "0";
        selectedMinute = "0";

        // 设置监听
        dayPickerView.setOnSelectListener((view, text) -> selectedDay = text);

        hourPickerView.setOnSelectListener((view, text) -> selectedHour = text);

        minutePickerView.setOnSelectListener((view, text) -> selectedMinute = text);

        // 设置数据
        List<String> listDay = new ArrayList<String>();
        // Offers 0 to 30 days; with 0 to 23 hours and 0 to 59 minutes below, the largest custom
        // total is 30*1440 + 23*60 + 59 = 44639 minutes.
        for (int i = 0; i < 31; i++) {
            listDay.add(i + "");
        }

        dayPickerView.setDataList(listDay);
        // Index 0 is "0", which matches the reset value of selectedDay; the hour and minute
        // pickers below follow the same pattern.
        dayPickerView.setSelected(0);

        // 设置数据
        List<String> listHour = new ArrayList<String>();
        for (int i = 0; i < 24; i++) {
            listHour.add(i + "");
        }

        hourPickerView.setDataList(listHour);
        hourPickerView.setSelected(0);

        // 设置数据
        List<String> listMinute = new ArrayList<String>();
        for (int i = 0; i < 60; i++) {
            listMinute.add(i + "");
        }

        minutePickerView.setDataList(listMinute);
        minutePickerView.setSelected(0);


        dialoger.findViewById(R.id.cancel_btn).setOnClickListener(view -> {
            // Both the cancel and confirm paths release the three pickers before dismissing the
            // dialog.
            dayPickerView.onDestroy();
            hourPickerView.onDestroy();
            minutePickerView.onDestroy();
            dialoger.dismiss();
        });

        dialoger.findViewById(R.id.confirm_btn).setOnClickListener(view -> {
            int day = 0;
            int hour = 0;
            int minute = 0;
            try {
                // Text that does not parse falls back to 0, so a bad value only removes that part
                // from the total.
                day = Integer.parseInt(selectedDay);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                day = 0;
            }

            try {
                hour = Integer.parseInt(selectedHour);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                hour = 0;
            }

            try {
                minute = Integer.parseInt(selectedMinute);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                minute = 0;
            }

            // An all-zero pick gives a total of 0, which addCustome ignores.
            mAdapter.addCustome(day, hour, minute);

            dayPickerView.onDestroy();
            hourPickerView.onDestroy();
            minutePickerView.onDestroy();
            dialoger.dismiss();
        });

        dialoger.show();
    }

    @Override
    public void setJinYanSuccess() {
        showMsg(R.string.operating_successful);
        // RESULT_OK tells the calling activity that the setting was applied.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    /**
     * List adapter over JinYanTimeBean rows: the presets first, then stored custom times, then any
     * added in the dialog. Row selection is kept on the beans themselves.
     */
    public class TimeAdapter extends BaseAdapter {

        /**
         * Preset durations in minutes: 10 minutes, 1 hour, 12 hours and 1 day.
         */
        private Long[] DEFATUL_MINUTES = new Long[]{10L, 60L, 720L, 1440L};

        /**
         * Custom minute values loaded from SpUtil; setUse appends to this list and saves the whole
         * list back.
         */
        private List<Long> mCustomMinuts;
        private List<JinYanTimeBean> mDatas;
        public TimeAdapter() {

            mDatas = new ArrayList<JinYanTimeBean>();
            initDatas();
        }

        private void initDatas() {
            mDatas.clear();
            for (int i=0; i<DEFATUL_MINUTES.length; i++) {
                mDatas.add(getTimeBean(DEFATUL_MINUTES[i]));
            }

            // Stored custom times are appended after the presets in their stored order.
            mCustomMinuts = SpUtil.getCustomJinYanTimes();
            if (mCustomMinuts != null && mCustomMinuts.size() > 0) {
                for (int i=0; i<mCustomMinuts.size(); i++) {
                    mDatas.add(getTimeBean(mCustomMinuts.get(i)));
                }
            }
        }

        public void setUse(JinYanTimeBean time) {
            if (time == null) {
                return;
            }

            long minuts = time.getMinutes();
            // Arrays.asList on a Long[] with contains(long) boxes the argument to a Long, so
            // values are compared by equals rather than by reference.
            if (Arrays.asList(DEFATUL_MINUTES).contains(minuts)) {
                return;
            }

            // A value that is already stored is not saved a second time.
            if (mCustomMinuts != null && mCustomMinuts.size() > 0 && mCustomMinuts.contains(minuts)) {
                return;
            }

            // If nothing was loaded from SpUtil, a new list is started here so the first custom
            // time can be persisted.
            if (mCustomMinuts == null) {
                mCustomMinuts = new ArrayList<Long>();
            }

            mCustomMinuts.add(minuts);
            SpUtil.saveCustomJinYanTime(mCustomMinuts);
        }

        public JinYanTimeBean getSelectedTime() {
            if (mDatas == null || mDatas.size() == 0) {
                return null;
            }

            for (int i=0; i<mDatas.size(); i++) {
                if (mDatas.get(i).isSelected()) {
                    return mDatas.get(i);
                }
            }
            return null;
        }

        public void addCustome(int day, int hour, int minute) {
            // For example, 1 day, 2 hours and 5 minutes gives 1440 + 120 + 5 = 1565.
            int totleMinute = day*24*60 + hour*60 + minute;

            JinYanTimeBean jinYanTimeBean = getTimeBean(totleMinute);

            // A zero total makes getTimeBean return null, so nothing is added or selected.
            if (jinYanTimeBean == null || jinYanTimeBean.getMinutes() <= 0) {
                return;
            }

            boolean isHas = false;
            // If a row with the same minutes already exists, as a preset or a custom time, that
            // row is selected; otherwise the new bean is appended and selected. It is persisted
            // only later, through setUse after confirmation.
            for (int i=0; i<mDatas.size(); i++) {
                if (mDatas.get(i).getMinutes() == jinYanTimeBean.getMinutes()) {
                    isHas = true;
                    mDatas.get(i).setSelected(true);
                }
                else {
                    mDatas.get(i).setSelected(false);
                }
            }

            if (!isHas) {
                jinYanTimeBean.setSelected(true);
                mDatas.add(jinYanTimeBean);
            }

            notifyDataSetChanged();
        }

        /**
         * A position outside the list deselects every row.
         */
        public void setSelected(int position) {
            for (int i=0; i<mDatas.size(); i++) {
                if (i == position) {
                    mDatas.get(i).setSelected(true);
                }
                else {
                    mDatas.get(i).setSelected(false);
                }
            }

            notifyDataSetChanged();
        }

        /**
         * Builds the display name by splitting minutes into days, hours and minutes and omitting
         * zero parts. For example, 1565 gives 1 day, a remainder of 125, then 2 hours and 5
         * minutes; 1440 gives only the day part.
         */
        private JinYanTimeBean getTimeBean(long totleMinute) {
            // Zero returns null; callers either skip such a value or check for null.
            if (totleMinute == 0) {
                return null;
            }

            JinYanTimeBean jinYanTimeBean = new JinYanTimeBean();
            jinYanTimeBean.setMinutes(totleMinute);

            String timeName = "";
            long day = totleMinute / (24*60);
            long minute = totleMinute % (24 * 60);
            long hour = minute / 60;
            minute = minute % 60;

            if (day > 0) {
                timeName += day + getString(R.string.im_day);
            }

            if (hour > 0) {
                timeName += hour + getString(R.string.im_hour);
            }

            if (minute > 0) {
                timeName += minute + getString(R.string.im_minute);
            }

            jinYanTimeBean.setName(timeName);

            return jinYanTimeBean;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, since the beans carry no id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused, and both the name and the check mark are reset below,
            // so no state carries over from the previous row.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_jinyan_time, parent, false);
            }

            JinYanTimeBean jinYanTimeBean = mDatas.get(position);

            TextView nameTv = (TextView) convertView.findViewById(R.id.time_name);
            ImageView seletedImg = (ImageView) convertView.findViewById(R.id.selected_img);

            nameTv.setText(jinYanTimeBean.getName());

            if (jinYanTimeBean.isSelected()) {
                seletedImg.setVisibility(View.VISIBLE);
            }
            else {
                seletedImg.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

}

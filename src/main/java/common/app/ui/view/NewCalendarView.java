/*
 * A month calendar view that keeps one Calendar as the displayed month. renderCalendar builds a
 * grid of whole weeks from it and installs a fresh CalendarAdapter. The previous and next buttons,
 * and the year and month picker dialogs, each move that Calendar, re-render, then report the year
 * and the 1-based month to the listener. showListData indexes PlanBeans by "yyyy-MM-dd" strings.
 * The adapter shows a marker on matching cells, and getPostionBean looks entries up by date.
 */
package common.app.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.app.R;
import common.app.pojo.PlanBean;
import common.app.utils.LogUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewCalendarView extends LinearLayout {
    private View lastTv;
    private View nextTv;
    private GridView calendarGv;
    private TextView dateTv;
    private TextView year_txt, month_txt;
    /**
     * The displayed month. renderCalendar walks a clone, so only navigation moves this value.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * When null, navigation still works but no events are reported and date taps are ignored.
     */
    public NewCalendarListener listener;
    private List<String> yearStr = new ArrayList<>();
    private List<String> monthStr = new ArrayList<>();
    /**
     * Keys are PlanBean.getDate() strings; a cell is marked only when its "yyyy-MM-dd" form
     * matches a key exactly.
     */
    Map<String, PlanBean> mapList = new HashMap<>();

    public NewCalendarView(Context context) {
        super(context);
        initControl(context);
    }

    public NewCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    public NewCalendarView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl(context);
    }

    /**
     * Replaced on every render, so showListData and setSelect act on the grid currently shown.
     */
    CalendarAdapter calendarAdapter;

    private void initControl(Context context) {
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        // Sunday-first weeks with a one-day minimum make WEEK_OF_MONTH count a partial first week,
        // which sets the grid size.
        calendar.setMinimalDaysInFirstWeek(1);

        initYearMonth();

        // Views must be bound before bindControlEvent, because it renders straight away and writes
        // to them.
        bindControl(context);
        bindControlEvent();
        yearDialog = new CalendarYearMonthDialog(context, yearStr);

        yearDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                yearDialog.dismiss();
                // Year labels are parsed as numbers, for example "2025" becomes 2025. Month and
                // day are left as they are.
                calendar.set(Calendar.YEAR, new BigDecimal(yearStr.get(position)).intValue());
                renderCalendar();
                if (listener != null) {
                    listener.onChange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                }
            }
        });
        monthDialog = new CalendarYearMonthDialog(context, monthStr);
        monthDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                monthDialog.dismiss();
                // The day is set to 1 before the month changes, so on Jan 31 picking "2" gives Feb
                // 1 instead of overflowing into March.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // Labels are 1-based and Calendar.MONTH is 0-based: picking "3" sets 2.
                calendar.set(Calendar.MONTH, new BigDecimal(monthStr.get(position)).intValue() - 1);
                renderCalendar();
                if (listener != null) {
                    listener.onChange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                }
            }
        });
    }

    /**
     * 绑定控件事件
     */
    private void bindControlEvent() {
        renderCalendar();
        nextTv.setOnClickListener(view -> {
            // Calendar.add clamps the day, so Jan 31 plus one month becomes the last day of
            // February.
            calendar.add(Calendar.MONTH, 1);
            renderCalendar();
            if (listener != null) {
                listener.onChange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            }
        });
        lastTv.setOnClickListener(view -> {
            calendar.add(Calendar.MONTH, -1);

            renderCalendar();
            if (listener != null) {
                listener.onChange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            }
        });
        // Each picker gets the current value as text, for example the year as "2025" or the month
        // as "3".
        year_txt.setOnClickListener(view -> yearDialog.show(calendar.get(Calendar.YEAR) + ""));
        month_txt.setOnClickListener(view -> monthDialog.show((calendar.get(Calendar.MONTH) + 1) + ""));
    }

    private int getMonth() {
        // Zero-based, matching Date.getMonth in the adapter's comparison.
        return calendar.get(Calendar.MONTH);
    }


    /**
     * 渲染日历控件
     */
    private void renderCalendar() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        dateTv.setText(sdf.format(calendar.getTime()));
        year_txt.setText(calendar.get(Calendar.YEAR) + " " + getContext().getResources().getString(R.string.year));
        month_txt.setText((calendar.get(Calendar.MONTH) + 1) + " " + getContext().getResources().getString(R.string.month));
        ArrayList<Date> cells = new ArrayList<>();
        // A clone lets the cell walk move freely without changing the displayed month.
        Calendar calendar = (Calendar) this.calendar.clone();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        // determine the cell for current month's beginning
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // 星期天为起始点
        int monthBeginningCell = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        // Steps back to the Sunday on or before the 1st: a month starting on Wednesday has
        // DAY_OF_WEEK 4, so it moves back 3 days.
        calendar.add(Calendar.DAY_OF_MONTH, -monthBeginningCell);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (calendar.get(Calendar.MONTH) == this.calendar.get(Calendar.MONTH) && day > 1) {
            calendar.add(Calendar.DAY_OF_MONTH, -7);
        }
        // fill cells
        int maxSize = 7 * this.calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
        while (cells.size() < maxSize) {
            // Cells are consecutive days from the starting Sunday, so trailing cells run into the
            // next month.
            cells.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // update grid
        calendarAdapter = new CalendarAdapter(getContext(), cells);
        // Each new adapter starts with selDate null, so a selection does not carry over after
        // navigation.
        calendarGv.setAdapter(calendarAdapter);

        // 日期点击事件
        calendarGv.setOnItemClickListener((arg0, arg1, arg2, arg3) -> {
            if (listener != null) {
                Date date = (Date) arg0.getItemAtPosition(arg2);
                listener.onItemClick(date);
                calendarAdapter.selectDate(date);
            }
        });
    }
    /**
     * 监听
     */
    public interface NewCalendarListener {
        void onItemClick(Date date);
        /**
         * month is 1-based.
         */
        void onChange(int year, int month);
    }
    public void setListener(NewCalendarListener listener) {
        this.listener = listener;
    }
    /**
     * 绑定控件
     */
    private void bindControl(Context context) {
        inflate(context, R.layout.calendar_layout, this);
        lastTv = findViewById(R.id.lastTv);
        nextTv = findViewById(R.id.nextTv);
        dateTv = (TextView) findViewById(R.id.dateTv);
        year_txt = (TextView) findViewById(R.id.year_txt);
        month_txt = (TextView) findViewById(R.id.month_txt);
        calendarGv = (GridView) findViewById(R.id.calendarGv);
    }

    /**
     * 显示列表有数据的地方
     */
    public void showListData(List<PlanBean> data) {
        // Earlier data is dropped. When two beans share a date, the later one wins.
        mapList.clear();
        for (PlanBean planBean : data) {
            LogUtil.d("zzz", planBean.getDate());
            mapList.put(planBean.getDate(), planBean);
        }
        // Needs a rendered adapter, which exists once a constructor has run.
        calendarAdapter.notifyDataSetChanged();

    }

    /**
     * 获取指定日期的数据
     */
    public PlanBean getPostionBean(Date data) {
        // Formats the date the same way as the keys, so time of day is ignored in the lookup.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dataDate = sdf.format(data);
        return mapList.get(dataDate);
    }

    /**
     * 设置选中
     */
    public void setSelect() {
        // Passes the current moment, which marks today on the grid now shown.
        calendarAdapter.selectDate(new Date());
    }

    private class CalendarAdapter extends ArrayAdapter<Date> {
        LayoutInflater layoutInflater;
        Date selDate = null;
        public CalendarAdapter(Context context, ArrayList<Date> days) {
            super(context, R.layout.item_layout, days);
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Recycled cell views keep their ViewHolder in the tag, so findViewById runs only when
            // a cell is first inflated.
            Date date = getItem(position);
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_layout, parent, false);

                ViewHolder viewHolder = new ViewHolder();
                viewHolder.itemTv = (TextView) view.findViewById(R.id.itemTv);
                viewHolder.itemState = view.findViewById(R.id.itemState);
                viewHolder.layView = view.findViewById(R.id.lay);
                view.setTag(viewHolder);
            }

            ViewHolder viewHolder = (ViewHolder) view.getTag();
            // Date.getDate returns the day of the month.
            int day = date.getDate();
            viewHolder.itemTv.setText(String.valueOf(day));
            // 本月日期深色显示，其他月份浅色显示
            Date nowDate = new Date();
            // Cells from the displayed month are dark and the neighbouring months' cells are
            // light. The comparison uses month numbers only.
            if (date.getMonth() == getMonth()) {
                viewHolder.itemTv.setTextColor(Color.parseColor("#333333"));
            } else {
                viewHolder.itemTv.setTextColor(Color.parseColor("#999999"));
            }
            // 有数据的日期显示标记
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String dataDate = sdf.format(date);
            // The marker is explicitly set to GONE as well, because a recycled view may still show
            // it from an earlier cell.
            if (mapList.containsKey(dataDate)) {
                viewHolder.itemState.setVisibility(VISIBLE);
            } else {
                viewHolder.itemState.setVisibility(GONE);
            }

            return view;
        }
        public void selectDate(Date date) {
            selDate = date;
            this.notifyDataSetChanged();
        }

        class ViewHolder {
            TextView itemTv;
            View itemState;
            View layView;

        }
    }
    private CalendarYearMonthDialog yearDialog;
    private CalendarYearMonthDialog monthDialog;
    ///////////////////////////////////////////////////////////////////////////
    // 年和月切换
    ///////////////////////////////////////////////////////////////////////////
    private void initYearMonth() {
        // The lists are cleared first, so repeated calls do not add duplicate entries.
        yearStr.clear();
        monthStr.clear();

        // Eleven consecutive year labels for the year picker, parsed to numbers when clicked.
        yearStr.add("2023");
        yearStr.add("2024");
        yearStr.add("2025");
        yearStr.add("2026");
        yearStr.add("2027");
        yearStr.add("2028");
        yearStr.add("2029");
        yearStr.add("2030");
        yearStr.add("2031");
        yearStr.add("2032");
        yearStr.add("2033");

        // Month labels "1" to "12", converted to zero-based months in the click handler.
        monthStr.add("1");
        monthStr.add("2");
        monthStr.add("3");
        monthStr.add("4");
        monthStr.add("5");
        monthStr.add("6");
        monthStr.add("7");
        monthStr.add("8");
        monthStr.add("9");
        monthStr.add("10");
        monthStr.add("11");
        monthStr.add("12");
    }
}

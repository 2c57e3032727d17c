/*
 * Shows a month calendar of sign-in days and lets the user sign in. Calendar month changes and the
 * first load both go through loadData to SignViewModel.getSign, whose reply replaces ls and
 * redraws the calendar. The sign button checks ls before calling doSign, and a successful sign-in
 * appends a local entry for now instead of reloading the month.
 */
package com.shop.app.mall.sign;

import android.view.View;

import androidx.lifecycle.Observer;

import com.shop.app.databinding.FragmentSignBinding;
import com.shop.app.mall.bean.SignBean;
import com.shop.app.mall.bean.SignListBean;

import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseFragment;
import common.app.my.abstracts.LazyFragmentPagerAdapter;
import common.app.pojo.PlanBean;
import common.app.ui.view.NewCalendarView;
import common.app.utils.AllUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SignFragment extends BaseFragment<SignViewModel, FragmentSignBinding> implements LazyFragmentPagerAdapter.Laziable {

    /**
     * Days drawn on the calendar; a local entry added after signing in lasts only until the next
     * month load replaces the list.
     */
    private List<PlanBean> ls = new ArrayList<>();

    @Override
    public void initView(View view) {
        super.initView(view);
        mBinding.calenderView.setListener(new NewCalendarView.NewCalendarListener() {
            @Override
            public void onItemClick(Date date) {
            }

            @Override
            public void onChange(int year, int month) {
                loadData(year + "", month + "");
            }
        });

        mBinding.signBtn.setOnClickListener(v -> {
            // Only the last entry is compared with today's date string, so the list is expected to
            // end with the newest day; an empty list always sends a sign-in.
            if (ls.size() > 0 && ls.get(ls.size() - 1).getDate().equals(AllUtils.getTimeN_Y_R())) {
                //已签
                ToastUtil.showToast("已签到");
            } else {
                //签到
                viewModel.doSign();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.observe(viewModel.getSign, new Observer<SignListBean>() {
            @Override
            public void onChanged(SignListBean signListBean) {
                ls = signListBean.getListnew();
                mBinding.calenderView.showListData(ls);
            }
        });

        viewModel.observe(viewModel.doSign, new Observer<SignBean>() {
            @Override
            public void onChanged(SignBean signBean) {
                PlanBean signDay = new PlanBean();
                signDay.setDate(new BigDecimal(AllUtils.getTime()));
                ls.add(signDay);
                mBinding.calenderView.showListData(ls);
            }
        });


        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so March gives 2 and is sent as "3".
        loadData(String.valueOf(calendar.get(Calendar.YEAR)), String.valueOf(calendar.get(Calendar.MONTH) + 1));
    }

    private void loadData(String year, String month) {
        Map<String, Object> map = new TreeMap<>();
        map.put("month", month);
        map.put("year", year);
        viewModel.getSign(map);
    }
}

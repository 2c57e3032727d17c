/*
 * Shows a group's members, each with a mute switch, and sends mute or unmute requests through the
 * view model. initParam reads the group and owner ids from the intent and works out whether the
 * signed-in account owns the group. initView builds the adapter over the shared memberList,
 * requests the full member list, and wires up the switches and the search box. initData subscribes
 * to the view model's results: full-list and search replies both go through showList, which
 * refills memberList in place. Mute and unmute replies are matched back to members through two
 * FIFO queues that are filled when a switch is flipped.
 */
package messager.app.im.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import common.app.AppApplication;
import common.app.im.model.entity.GroupMember;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.ActivitySingleJinyanBinding;
import messager.app.im.jinyan.JinyanViewModle;
import messager.app.im.ui.adapter.GroupMemberJinYanAdapter;

public class SingleJinYanActivity extends BaseActivity<JinyanViewModle, ActivitySingleJinyanBinding> {
    private GroupMemberJinYanAdapter adapter;
    /**
     * The adapter holds this same list object, so it is only ever cleared and refilled, never
     * reassigned; otherwise the adapter would keep drawing the old list.
     */
    private List<GroupMember> memberList = new ArrayList<>();
    /**
     * Scratch list that showList reuses to collect the rows it hides.
     */
    private List<GroupMember> delList = new ArrayList<>();
    /**
     * Stays false when there is no intent, no account, or an empty innerAccount.
     */
    private boolean isOwner;
    private String groupOwer;
    private String gid;
    /**
     * Members whose mute requests still await a reply. Each setGroupMemberJinYan result takes the
     * head, so the pairing is right only if replies arrive in the order the requests were sent.
     */
    private final ArrayDeque<GroupMember> pendingJinYan = new ArrayDeque<>();
    /**
     * The same queue for unmute requests, consumed by the cancelGroupMemberJinYan observer.
     */
    private final ArrayDeque<GroupMember> pendingCancel = new ArrayDeque<>();

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            groupOwer = getIntent().getStringExtra("owerId");
            gid = getIntent().getStringExtra("gid");
            AppApplication appApplication = AppApplication.getInstance();
            if (appApplication.getAccount() != null && !TextUtils.isEmpty(appApplication.getAccount().innerAccount)) {
                // A null owner id simply gives false, because equals(null) returns false.
                isOwner = appApplication.getAccount().innerAccount.equals(groupOwer);
            }
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // The adapter gets the owner id rather than isOwner and works out its own owner flag.
        adapter = new GroupMemberJinYanAdapter(SingleJinYanActivity.this, memberList, groupOwer);
        mBinding.listview.setAdapter(adapter);
        // The reply arrives through the getAllGroupNumber observer registered in initData and is
        // shown by showList.
        viewModel.getAllGroupNumber(gid);

        adapter.setOnJinYanClickListener(new GroupMemberJinYanAdapter.OnJinYanClickListener() {
            @Override
            public void onclick(boolean isJinYan, GroupMember mGroupMember, int position) {
                // The loading dialog is dismissed by whichever observer receives the reply.
                showLoadingDialog();
                // Each pending toggle is queued with its member, so each reply updates the member
                // it was sent for.
                if (isJinYan) {
                    pendingJinYan.add(mGroupMember);
                    viewModel.setGroupMemberJinYan(gid, mGroupMember.account, mGroupMember.nickName, "3110400000");
                } else {
                    pendingCancel.add(mGroupMember);
                    viewModel.cancelGroupMemberJinYan(gid, mGroupMember.account, mGroupMember.nickName);
                }
            }
        });

        mBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a whitespace-only query count as empty, which reloads the full
                // list instead of searching.
                String key = mBinding.search.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    viewModel.getAllGroupNumber(gid);
                } else {
                    viewModel.searchGroupNumber(key, gid);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // Both list observers call showList, so whichever reply arrives last decides what is
        // displayed.
        viewModel.observe(viewModel.getAllGroupNumber, new Observer<List<GroupMember>>() {
            @Override
            public void onChanged(List<GroupMember> gMember) {
                showList(gMember);
            }
        });

        viewModel.observe(viewModel.searchGroupNumber, new Observer<List<GroupMember>>() {
            @Override
            public void onChanged(List<GroupMember> gMember) {
                showList(gMember);
            }
        });

        viewModel.observe(viewModel.setGroupMemberJinYan, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                dismissDialog();
                // Only the member the oldest pending mute request was sent for is updated.
                GroupMember member = pendingJinYan.poll();
                if (member != null) {
                    // "1" is the value the adapter reads as the switch being on. A failed mute
                    // writes "0", so the redrawn switch slides back to off.
                    member.setChat_group_id(aBoolean ? "1" : "0");
                }
                adapter.notifyDataSetChanged();
                if (aBoolean) {
                    ToastUtil.showToast(getString(R.string.jinyan_chenggong));
                } else {
                    ToastUtil.showToast(getString(R.string.jinyan_shibai));
                }
            }
        });

        viewModel.observe(viewModel.cancelGroupMemberJinYan, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                dismissDialog();
                // Unmute mirrors mute: success writes "0" and failure writes "1", restoring the
                // member's muted state.
                GroupMember member = pendingCancel.poll();
                if (member != null) {
                    member.setChat_group_id(aBoolean ? "0" : "1");
                }
                adapter.notifyDataSetChanged();
                if (aBoolean) {
                    ToastUtil.showToast(getString(R.string.cancle_jinyan_success));
                } else {
                    ToastUtil.showToast(getString(R.string.cancel_jinyan_fail));
                }
            }
        });
    }

    /**
     * Refills the shared list from a reply and hides rows by role before redrawing.
     */
    private void showList(List<GroupMember> gMember) {
        dismissDialog();
        memberList.clear();
        memberList.addAll(gMember);

        //删除群主或管理员
        delList.clear();
        if (memberList != null) {
            for (int i = 0; i < memberList.size(); i++) {
                // The owner hides only role "0". Everyone else also hides role "2". For example,
                // with roles [0, 1, 2] the owner sees the 1 and 2 rows, and anyone else sees only
                // the 1 row.
                if (isOwner) {//群主
                    if (memberList.get(i).role.equals("0")) {
                        delList.add(memberList.get(i));
                    }
                } else {
                    if (memberList.get(i).role.equals("0") || memberList.get(i).role.equals("2")) {
                        delList.add(memberList.get(i));
                    }
                }
            }
            // Rows are removed after the index loop, so the loop never walks a list that is
            // shrinking under it.
            memberList.removeAll(delList);
        }

        adapter.notifyDataSetChanged();
    }
}

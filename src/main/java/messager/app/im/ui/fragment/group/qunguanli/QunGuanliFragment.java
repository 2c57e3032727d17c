/*
 * Group management screen with two entries, ownership transfer and the manager list, and each
 * opens its own fragment with the group id. The group id comes from a String parameter. Each
 * onResume asks the presenter for the group's details. When they arrive, the screen closes unless
 * the current account is the group owner.
 */
package messager.app.im.ui.fragment.group.qunguanli;

import android.view.View;

import common.app.AppApplication;
import common.app.base.base.BaseFragment;
import common.app.im.model.entity.ImGroup;
import common.app.ui.view.TitleBarView;

import messager.app.databinding.FragmentQunguanliBinding;
import messager.app.im.ui.fragment.group.changeowner.ChangeGroupOwnerFragment;
import messager.app.im.ui.fragment.group.manager.QunManagerFragment;

/**
 * @description 群管理
 */
public class QunGuanliFragment extends BaseFragment<QunGuanliContract.Presenter, FragmentQunguanliBinding>
        implements QunGuanliContract.View {

    private static final String TAG = "QunGongGaoFragment";
    /**
     * 群ID
     */
    private String groupId;
    private boolean isOwner;
    private ImGroup mGroup;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a sub-screen fetches the group again. If the
        // fetched owner no longer matches the account, showGroupInfo closes this screen.
        mPresenter.getGroupInfo(groupId);
    }

    @Override
    protected void initView(View view) {
        getBundleData(true);

        mBinding.topQunguanli.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                mActivity.finish();
            }

            @Override
            public void rightClick() {

            }
        });


        mBinding.qzzr.setOnClickListener(v -> {
            // The group id is passed as a single String, the same shape this fragment's
            // getBundleData accepts.
            targetFragment4S(ChangeGroupOwnerFragment.class.getName(), groupId);
        });

        mBinding.qgliyuan.setOnClickListener(v -> {
            targetFragment4S(QunManagerFragment.class.getName(), groupId);
        });


    }

    @Override
    protected void initData() {
        new QunGuanliPresenter(this);
    }

    @Override
    protected void getBundleData(boolean needInit) {
        super.getBundleData(true);
        // Only a String parameter sets groupId; anything else leaves it null.
        if (mParamData instanceof String) {
            groupId = (String) mParamData;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showGroupInfo(ImGroup group) {
        this.mGroup = group;
        // A non-owner never stays on this screen.
        if (!isOwner()) {
            mActivity.finish();
        }
    }

    private boolean isOwner() {
        // With a null group the earlier value is returned, and it starts as false.
        if (mGroup != null) {
            // Ownership means the account's innerAccount equals the group's groupOwner.
            isOwner = AppApplication.getInstance().getAccount().innerAccount.equals(mGroup.groupOwner);
        }
        return isOwner;
    }


}

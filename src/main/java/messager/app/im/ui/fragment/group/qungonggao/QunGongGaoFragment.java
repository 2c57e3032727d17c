/*
 * Shows a group's announcement in a text field that only the group owner may edit and save. The
 * owner flag and group id come from the fragment's parameter list in getBundleData. initView fills
 * the field with an empty string and sets edit rights from the flag. initData then builds the
 * presenter and requests the group, and showGroupInfo replaces the text with the stored
 * announcement. Saving sends the trimmed text to the presenter, and updateSuccess shows a toast
 * and closes the screen only on success.
 */
package messager.app.im.ui.fragment.group.qungonggao;

import android.view.View;

import common.app.base.base.BaseFragment;
import common.app.im.model.entity.ImGroupUnDao;
import common.app.mall.util.ToastUtil;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;

import messager.app.R;
import messager.app.databinding.FragmentQungonggaoBinding;

/**
 * @description 群公告
 */
public class QunGongGaoFragment extends BaseFragment<QunGongGaoContract.Presenter, FragmentQungonggaoBinding>
        implements QunGongGaoContract.View {

    private static final String TAG = "QunGongGaoFragment";
    /**
     * 群ID
     */
    private String groupId;
    /**
     * Kept as a string and compared with "true", taken from index 0 of the parameter list.
     */
    private String isOwner;
    /**
     * Empty, so the field is blank until showGroupInfo delivers the stored announcement.
     */
    private String content = "";

    @Override
    protected void initView(View view) {
        // Must run first so that isOwner and groupId are set before the checks below.
        getBundleData(true);
        mBinding.editQungonggao.setText(content);

        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                mActivity.finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Only the exact string "true" enables editing; a null or any other value leaves the field
        // read-only and hides the save control.
        if ("true".equals(isOwner)) {
            mBinding.editable.setVisibility(View.VISIBLE);
            mBinding.editQungonggao.setEnabled(true);
            mBinding.editQungonggao.setFocusable(true);
        } else {
            mBinding.editable.setVisibility(View.GONE);
            mBinding.editQungonggao.setEnabled(false);
            mBinding.editQungonggao.setFocusable(false);
        }
        /**
         * 保存
         */
        mBinding.editable.setOnClickListener(view1 -> mPresenter.updateGroupInfo(groupId, mBinding.editQungonggao.getText().toString().trim()));

    }

    @Override
    protected void initData() {
        // The presenter's constructor calls setPresenter on this view, which has to happen before
        // mPresenter is used on the next line.
        new QunGongGaoPresenter(this);

        mPresenter.getGroupInfo(groupId);
    }

    @Override
    protected void getBundleData(boolean needInit) {
        super.getBundleData(true);
        // Expects a list shaped like [ownerFlag, groupId]; any other parameter type leaves both
        // fields null.
        if (mParamData instanceof ArrayList) {
            isOwner = ((ArrayList<String>) mParamData).get(0);
            groupId = ((ArrayList<String>) mParamData).get(1);
        }
    }


    @Override
    public void showGroupInfo(ImGroupUnDao group) {
        mBinding.editQungonggao.setText(group.announcement);
    }

    @Override
    public void updateSuccess(Boolean flag) {
        if (flag) {
            ToastUtil.showToast(getString(R.string.qungonggao_update));
            getActivity().finish();
        } else {
            ToastUtil.showToast(getString(R.string.qungonggao_update_fail));
        }
    }
}

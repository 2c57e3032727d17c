/*
 * Screen for a single chat's extra options. It takes a Friends object from the fragment arguments
 * and shows its current remark name. It opens an edit dialog for a new one and hands a non-empty
 * value to DetailMorePresenter. When the save succeeds, the presenter updates the same Friends
 * object and calls setReMarketName, which redraws the label from it.
 */
package messager.app.im.ui.fragment.detial.single.more;

import android.text.TextUtils;
import android.view.View;

import common.app.base.base.BaseFragment;
import common.app.im.model.entity.Friends;

import messager.app.R;
import messager.app.databinding.FragmentDetialMoreBinding;
import messager.app.im.ui.dialog.edit.EditDialogFragment;

/**
 * 单聊的更多功能
 */
public class DetailMoreFragment extends BaseFragment<DetailMoreContract.Presenter, FragmentDetialMoreBinding> implements DetailMoreContract.View{
    private static final String TAG=DetailMoreFragment.class.getSimpleName();
    /**
     * 备注名称
     */
    private String mRemarkName;
    /**
     * 好友传值
     */
    private Friends mFriends;
    /**
     * 备注Dialog
     */
    private EditDialogFragment mDialogFragment;
    /**
     * Keeps the argument only when it is a Friends instance; any other value leaves mFriends null,
     * and initView then dereferences it.
     */
    @Override
    protected void getBundleData(boolean islazy) {
        super.getBundleData(true);
        if (mParamData instanceof Friends){
            mFriends= (Friends) mParamData;
        }
    }

    @Override
    protected void initView(View mainView) {
        super.initView(mainView);
        // The result is not stored here: the presenter's constructor calls setPresenter on this
        // view, which is what makes mPresenter usable in the dialog callback below.
        new DetailMorePresenter(this);
        // Leaves the layout's default text in place when the friend has no remark yet, whether it
        // is null or empty.
        if (!TextUtils.isEmpty(mFriends.remarkName)) {
            mBinding.detialMoreRemarkName.setText(mFriends.remarkName);
        }
        // Both the left button and the right "finish" button simply close the hosting activity;
        // the remark is saved from the dialog, not from these buttons.
        mBinding.detialMoreTopbar.setLeftTv(v -> mActivity.finish())
                .setMiddleTv(R.string.detial_title, R.color.default_titlebar_title_color)
                .setRighterTvTextOnclick(R.string.finish, R.color.default_titlebar_right_color, v -> mActivity.finish());
        mBinding.detialMorePremark.setOnClickListener(v -> {
            // A fresh dialog is built on every tap, so the OK listener below is attached to the
            // instance that is actually shown.
            mDialogFragment=EditDialogFragment.getInstance(getString(R.string.input_remarks_name),getString(R.string.input_remarks_name_hint));
            mDialogFragment.show(getChildFragmentManager(),mDialogFragment.getClass().getSimpleName());
            mDialogFragment.setOkOnclick((v1, remarkName) -> {
                mRemarkName=remarkName;
                // Empty input only shows a message and returns, so the presenter is never asked to
                // store a blank remark.
                if (TextUtils.isEmpty(remarkName)) {
                    showMsg(R.string.market_name_not_empty);
                    return;
                }
                mPresenter.saveRearkName(mFriends,mRemarkName);
                mRemarkName="";
            });
        });
    }

    /**
     * Reads from mFriends because the presenter has already written the new name into that same
     * object before calling this.
     */
    @Override
    public void setReMarketName() {
        mBinding.detialMoreRemarkName.setText(mFriends.remarkName);
    }
}

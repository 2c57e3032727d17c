/*
 * Runs the transfer screen, where the recipient account arrives as the fragment's parameter and
 * the presenter loads that user's profile. The send button asks the presenter to create an order
 * for the typed amount and the current note. When the order comes back, showBack opens the payment
 * options activity. On a successful result the fragment asks the presenter to complete the
 * transfer with the amount, note and order id, then closes. The note starts as a default string
 * and can be replaced through a dialog.
 */
package messager.app.im.ui.fragment.transfer;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import common.app.ActivityRouter;
import common.app.base.base.BaseFragment;
import common.app.base.them.Eyes;
import common.app.im.model.entity.Friends;
import common.app.im.utils.ShowImageUtils;
import common.app.utils.LogUtil;
import common.app.utils.SpanString;

import messager.app.R;
import messager.app.databinding.FragmentTransferSnedBinding;
import messager.app.im.pojo.redpacket.RedPaketSBack;
import messager.app.im.ui.dialog.transfer.TranferDialogFragment;
import messager.app.im.utils.CommonUtil;

public class TransferSnedFragment extends BaseFragment<TransferSnedContract.Presenter, FragmentTransferSnedBinding> implements TransferSnedContract.View{
    private static final String TAG = "TransferSnedFragment";
    private String mAccount;
    /**
     * Request code that matches the payment activity's result in onActivityResult.
     */
    private static final int PAY_REQUESTCODE = 4097;
    /**
     * Set by showFriends; the send button does nothing while this is still null.
     */
    private Friends mFriends;
    /**
     * Note sent with the order; initView sets it to a default string, and it is replaced only by
     * non-empty text from the dialog.
     */
    private String mTips = "";
    /**
     * Order returned after sendTransfer; its id is reused once payment succeeds.
     */
    private RedPaketSBack mRedPaketSBack;
    private TranferDialogFragment mDialogFragment;

    @Override
    protected void getBundleData(boolean isRecreate) {
        // Passes true to the base call whatever isRecreate holds.
        super.getBundleData(true);
        // The account is taken only when the parameter is a String; otherwise mAccount stays null,
        // and that null is what getFriends receives.
        if (mParamData instanceof String) {
            mAccount = (String) mParamData;
        }
    }
    @Override
    protected void initView(View view) {
        super.initView(view);
        Eyes.setStatusBarLightMode(getActivity(), 0xFFD24F44);
        mTips = getString(R.string.transfer_tips_const);
        mBinding.transferSnedTopbar.setLeftDrawableListener(R.string.transfer,
                R.color.white,
                R.drawable.redpacket_left_normal,
                R.drawable.redpacket_left_press,
                view1 -> mActivity.finish()).setBackground(R.color.rp_top_red_color);
        // A single dialog instance serves both tip links, and its callback rebuilds the tip text.
        mDialogFragment = new TranferDialogFragment();
        // 转账说明更改弹窗显示
        mDialogFragment.setShowContent(new TranferDialogFragment.ShowContent() {
            @Override
            public void setTipsContent(String content) {
                // Empty content is ignored, keeping the previous note and tip text.
                if(!TextUtils.isEmpty(content)) {
                    mTips = content;
                    String controlText = mActivity.getString(R.string.transfer_change_tips);
                    LogUtil.i(TAG,mTips+controlText);
                    // Only the appended control text is touchable: the span runs from the end of
                    // the note to the end of the combined string. For example, a 5-character note
                    // followed by 4 characters of control text makes the span cover indices 5 up
                    // to 9.
                    mBinding.transferSnedTips.setText(SpanString.getTouchableSpanString(mTips+controlText,
                            mTips.length(),
                            (mTips+controlText).length(),
                            R.color.default_button_color,
                            R.color.default_button_color, new SpanString.OnCliceViewListener() {
                                @Override
                                public void onClice(View view) {
                                    mDialogFragment.show(getChildFragmentManager(),mDialogFragment.getClass().getSimpleName());
                                }
                            }));
                }
            }
        });
        // 转账说明弹窗显示
        mBinding.transferSnedTips.setText(SpanString.getTouchableSpanString(getActivity(),R.string.transfer_tips,
                R.color.default_button_color,
                R.color.default_button_color,
                new SpanString.OnCliceViewListener() {
                    @Override
                    public void onClice(View view) {
                        mDialogFragment.show(getChildFragmentManager(),mDialogFragment.getClass().getSimpleName());
                    }
                }));
        setTouchableSpan(mBinding.transferSnedTips);
        // Constructing the presenter registers it through setPresenter, which is what makes
        // mPresenter usable on the next line.
        new TransferSnedPresenter(this);
        mPresenter.getFriends(mAccount);
        mBinding.transferSnedBt.setOnClickListener(v -> {
            if(mFriends == null) {
                return;
            }
            String mBanlace = mBinding.transferSnedBalance.getText().toString().trim();
            // An empty field or an amount of zero or below sends nothing.
            if(!TextUtils.isEmpty(mBanlace)&&Float.parseFloat(mBanlace)>0){
                mPresenter.sendTransfer(mFriends.account,mBanlace,mTips);
            }
        });
        mBinding.transferSnedBalance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Only text that contains a decimal point is adjusted; whole numbers pass
                    // through untouched.
                    String string = charSequence.toString();
                    if (string.contains(".")) {
                        //最多保留两位小数
                        if (string.length() - 1 - string.indexOf(".") > 2) {
                            // Example: '12.345' has its point at index 2 and a length of 6, so
                            // 6-1-2 = 3 digits follow it. substring(0,5) then gives '12.34', which
                            // is formatted and written back into the field.
                            string = string.substring(0,string.indexOf(".") + 3);
                            mBinding.transferSnedBalance.setText(CommonUtil.formatBalance(Float.valueOf(string)));
                        }
                        //如果“.”在起始位置,则起始位置自动补0
                        if (string.trim().length() == 1){
                            // A lone '.' becomes '0.'. Setting the text fires this watcher again,
                            // but the length is then 2, so this branch does not repeat.
                            mBinding.transferSnedBalance.setText("0"+string);
                        }
                        //设置新的光标所在的位置
                         Editable mEditable = mBinding.transferSnedBalance.getText();
                         // This runs for every text with a point, not just after a rewrite, so the
                         // cursor always ends up after the last character.
                         mBinding.transferSnedBalance.setSelection(mEditable.length());
                    }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void showBack(RedPaketSBack back) {
        this.mRedPaketSBack = back;
        Intent intent = ActivityRouter.getIntent(mActivity, "common.app.mall.PaymentOptions");
        intent.putExtra("id", back.mId);
        intent.putExtra("orderType", back.mTname);
        intent.putExtra("fromPage", "ordersPage");
        startActivityForResult(intent, PAY_REQUESTCODE);
    }

    @Override
    public void showFriends(Friends friends) {
        this.mFriends = friends;
        // Storing the profile before drawing it is what enables the send button.
        ShowImageUtils.loadAvatar(mActivity, mFriends.avatar, mBinding.transferSnedIco);
        mBinding.transferSnedName.setText(mFriends.nickName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the payment request completes the transfer. The amount is
        // re-read from the field at that moment, and the activity is finished right after
        // sendEaseTransfer returns.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == PAY_REQUESTCODE) {
                mPresenter.sendEaseTransfer(mFriends.account,mBinding.transferSnedBalance.getText().toString().trim(),mTips,mRedPaketSBack.mId);
                mActivity.finish();
            }
        }
    }
}

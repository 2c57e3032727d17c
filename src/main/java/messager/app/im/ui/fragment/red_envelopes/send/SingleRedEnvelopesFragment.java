/*
 * Screen for sending a red packet to a single account taken from the fragment's parameter. Amounts
 * are typed on a custom grid keyboard that replaces the system input method on the amount field. A
 * text watcher trims the amount to two decimals, updates the big amount label and enables the send
 * button only above zero. Sending asks the presenter to create the packet, toPay opens the payment
 * activity, and an OK payment result makes the presenter post the packet id before the activity
 * finishes.
 */
package messager.app.im.ui.fragment.red_envelopes.send;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import common.app.ActivityRouter;
import common.app.base.base.BaseFragment;
import common.app.base.them.Eyes;
import common.app.mall.PaymentOptions;
import common.app.utils.SpanString;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import messager.app.R;
import messager.app.databinding.FragmentSingleRedEnvelopesBinding;
import messager.app.im.pojo.redpacket.RedPaketSBack;
import messager.app.im.ui.fragment.red_envelopes.all.YearRedPacketFragment;
import messager.app.im.utils.CommonUtil;

public class SingleRedEnvelopesFragment extends BaseFragment<SingleRedEnvelopesContract.Presenter, FragmentSingleRedEnvelopesBinding> implements SingleRedEnvelopesContract.View {
    private SingleRedEnvelopesContract.Presenter mPresenter;
    private String mAccount;
    private ArrayList<Map<String, String>> mValueList;
    private Animation enterAnim;//进入动画
    private Animation exitAnim;//消失动画
    private GridView mGridView;
    private static final int PAY_REQUESTCODE = 0x1001;//支付请求码
    private RedPaketSBack mRedPaketSBack;//红包返回实体

    @Override
    protected void getBundleData(boolean savedInstanceState) {
        // The mode flag is ignored and true is always passed up. Then mAccount is kept only if the
        // parameter is a String, and otherwise it stays null.
        super.getBundleData(true);
        if (mParamData instanceof String) {
            mAccount = (String) mParamData;
        }
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        Eyes.setStatusBarLightMode(getActivity(), -2994364);
        // The presenter constructor calls setPresenter on this fragment, which is how mPresenter
        // gets filled.
        new SingleRedEnvelopesPresenter(this);
        // Keyboard labels are read by grid position, and the "name" entry of each map is the text
        // a key appends.
        mValueList = mBinding.singleRedEnvelopesKeyboard.getValueList();
        initAnim();
        mBinding.singleReadEnvelopBar
                .setLeftDrawableListener(R.string.close, R.color.white, R.drawable.redpacket_left_normal, R.drawable.redpacket_left_press, v -> mActivity.finish())
                .setMiddleTv(R.string.s_red_envelops, R.color.white).setRighterTvTextOnclick(R.string.s_red_envelops_record, R.color.white, v -> {
            targetFragment(YearRedPacketFragment.class.getName());
        }).setBackground(R.color.rp_top_red_color);
        String txContent = getString(R.string.default_money);
        mBinding.singleRedEnvelopesTvMoney.setText(SpanString.getIMSpannString(txContent, R.color.redpacket_top_bg, 1, getDimension(R.dimen.red_send_env_prefix), getDimension(R.dimen.red_send_env_money)));
        // Hides the window's soft input and then turns off setShowSoftInputOnFocus by reflection,
        // so that focusing the amount field does not open the system keyboard. If the lookup or
        // the call throws, the trace is printed and setup continues.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            Class<EditText> cls = EditText.class;
            Method method;
            method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(mBinding.singleReadEnvelopEtMoneyAmount, false);
            method.invoke(mBinding.singleReadEnvelopEtMoneyAmount, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mGridView = mBinding.singleRedEnvelopesKeyboard.getGridView();
        mGridView.setOnItemClickListener((AdapterView<?> parent, View v, int postion, long id) -> {
            // Positions below 11 other than 9 append their label. Position 9 is added only while
            // the text has no '.', and position 11 deletes one character. Higher positions do
            // nothing.
            if (postion < 11 && postion != 9) {
                String amountStr = this.mBinding.singleReadEnvelopEtMoneyAmount.getText().toString().trim();
                amountStr += mValueList.get(postion).get("name");
                this.mBinding.singleReadEnvelopEtMoneyAmount.setText(amountStr);
                Editable ea = this.mBinding.singleReadEnvelopEtMoneyAmount.getText();
                this.mBinding.singleReadEnvelopEtMoneyAmount.setSelection(ea.length());
            } else {//点击其他按钮
                if (postion == 9) {
                    String amountStr = this.mBinding.singleReadEnvelopEtMoneyAmount.getText().toString().trim();
                    if (!amountStr.contains("."))
                        amountStr += mValueList.get(postion).get("name");
                    else
                        return;
                    // If the text was empty, the key's label is then the only character, so a '0'
                    // is put in front of it.
                    if (amountStr.trim().length() == 1) {
                        this.mBinding.singleReadEnvelopEtMoneyAmount.setText("0" + amountStr);
                    } else {
                        this.mBinding.singleReadEnvelopEtMoneyAmount.setText(amountStr);
                    }
                    // Moves the cursor to the end after each replacement, so the next key press
                    // keeps appending at the right.
                    Editable ea = this.mBinding.singleReadEnvelopEtMoneyAmount.getText();
                    this.mBinding.singleReadEnvelopEtMoneyAmount.setSelection(ea.length());
                }
                if (postion == 11) {
                    String amountStr = this.mBinding.singleReadEnvelopEtMoneyAmount.getText().toString().trim();
                    if (amountStr.length() > 0) {
                        // Drops the last character. On empty text nothing happens.
                        CharSequence cs = amountStr.subSequence(0, amountStr.length() - 1);
                        this.mBinding.singleReadEnvelopEtMoneyAmount.setText(cs);
                        Editable ea = this.mBinding.singleReadEnvelopEtMoneyAmount.getText();
                        this.mBinding.singleReadEnvelopEtMoneyAmount.setSelection(ea.length());
                    }
                }
            }
        });
        //点击返回时隐藏键盘
        mBinding.singleRedEnvelopesKeyboard.getLayoutBack().setOnClickListener(v -> {
            // The exit animation starts before the view is set GONE, the same order used in
            // onBackPressed and on the greeting touch.
            mBinding.singleRedEnvelopesKeyboard.startAnimation(exitAnim);
            this.mBinding.singleRedEnvelopesKeyboard.setVisibility(View.GONE);
        });
        mBinding.singleReadEnvelopEtMoneyAmount.setOnTouchListener((View v, MotionEvent event) -> {
            showKeyboard(v);
            // Returning false leaves the touch unconsumed, so the field still takes focus and
            // places its cursor after the custom keyboard appears.
            return false;
        });
        mBinding.singleReadEnvelopEdGreeting.setOnTouchListener((View v, MotionEvent event) -> {
            // Touching the greeting field closes the custom keyboard if it is open. Both branches
            // return false, so the greeting field handles the touch normally.
            boolean flag = this.mBinding.singleRedEnvelopesKeyboard.getVisibility() == View.VISIBLE;
            if (flag) {//键盘为显示
                mBinding.singleRedEnvelopesKeyboard.startAnimation(exitAnim);
                this.mBinding.singleRedEnvelopesKeyboard.setVisibility(View.GONE);
                return false;
            }
            return false;
        });

        mBinding.singleReadEnvelopEtMoneyAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String temp = charSequence.toString();
                //小数点后两位
                if (temp.contains(".")) {
                    // Counts the digits after the point. For "12.345", indexOf is 2 and the length
                    // is 6, so 6 - 1 - 2 = 3, which is over 2, and the text is cut to "12.34"
                    // before formatBalance rewrites the field.
                    int islast = temp.length() - 1 - temp.indexOf(".");
                    if (islast > 2) {
                        String cutString = temp.substring(0, temp.indexOf(".") + 3);
                        // Calling setText inside the watcher runs it again on the shortened text,
                        // which then has at most two decimals.
                        mBinding.singleReadEnvelopEtMoneyAmount.setText(CommonUtil.formatBalance(Float.parseFloat(cutString)));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String amountStr = mBinding.singleReadEnvelopEtMoneyAmount.getText().toString().trim();
                if (amountStr.length() > 0) {
                    // The text is compared with zero as a BigDecimal. "0.00" gives 0, so the label
                    // shows the zero balance and the button is disabled, while "0.01" shows that
                    // amount and enables it.
                    if (new BigDecimal(amountStr).subtract(new BigDecimal("0.0")).floatValue() > 0) {
                        String txContent = String.format(getString(R.string.count_money), amountStr);
                        mBinding.singleRedEnvelopesTvMoney.setText(SpanString.getIMSpannString(txContent, R.color.redpacket_top_bg, 1, getDimension(R.dimen.red_send_env_prefix), getDimension(R.dimen.red_send_env_money)));
                        mBinding.singleBtnGroupPutMoney.setEnabled(true);
                    } else {
                        String txContent = String.format(getString(R.string.count_money), CommonUtil.formatBalance(0.0F));
                        mBinding.singleRedEnvelopesTvMoney.setText(SpanString.getIMSpannString(txContent, R.color.redpacket_top_bg, 1, getDimension(R.dimen.red_send_env_prefix), getDimension(R.dimen.red_send_env_money)));
                        mBinding.singleBtnGroupPutMoney.setEnabled(false);
                    }
                } else {
                    String txContent = String.format(getString(R.string.count_money), CommonUtil.formatBalance(0.0F));
                    mBinding.singleRedEnvelopesTvMoney.setText(SpanString.getIMSpannString(txContent, R.color.redpacket_top_bg, 1, getDimension(R.dimen.red_send_env_prefix), getDimension(R.dimen.red_send_env_money)));
                    mBinding.singleBtnGroupPutMoney.setEnabled(false);
                }
            }
        });
        // The watcher disables this button whenever the amount is empty or not above zero. An
        // empty greeting is replaced by the default tip text.
        mBinding.singleBtnGroupPutMoney.setOnClickListener(v -> {
            String amountStr = this.mBinding.singleReadEnvelopEtMoneyAmount.getText().toString().trim();
            String signStr = this.mBinding.singleReadEnvelopEdGreeting.getText().toString().trim();
            if (signStr.length() == 0) {
                signStr = getString(R.string.read_packet_tips);
            }
            // The presenter's reply arrives in toPay, which moves on to payment.
            mPresenter.sendSingeReadPacket(mAccount, signStr, Float.parseFloat(amountStr));
        });
    }

    private void initAnim() {
        // Both animations are loaded once here and reused by every show and hide of the custom
        // keyboard.
        enterAnim = AnimationUtils.loadAnimation(mActivity, R.anim.push_bottom_in);
        exitAnim = AnimationUtils.loadAnimation(mActivity, R.anim.push_bottom_out);
    }

    private void showKeyboard(View v) {
        // Does nothing when the custom keyboard is already visible. Otherwise it hides the system
        // input method for this view and slides the custom keyboard in.
        boolean isShow = this.mBinding.singleRedEnvelopesKeyboard.getVisibility() == View.VISIBLE;
        if (!isShow) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            this.mBinding.singleRedEnvelopesKeyboard.setFocusable(true);
            this.mBinding.singleRedEnvelopesKeyboard.setFocusableInTouchMode(true);
            this.mBinding.singleRedEnvelopesKeyboard.startAnimation(enterAnim);
            this.mBinding.singleRedEnvelopesKeyboard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(SingleRedEnvelopesContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void toPay(RedPaketSBack data) {
        // The result is kept because onActivityResult later needs its mId to post the packet after
        // payment.
        mRedPaketSBack = data;
        // The payment screen is found by class name through ActivityRouter and gets the packet id,
        // the order type and the red packet origin flag.
        Intent intent = ActivityRouter.getIntent(mActivity, "common.app.mall.PaymentOptions");
        intent.putExtra("id", data.mId);
        intent.putExtra("orderType", data.mTname);
        intent.putExtra("fromPage", PaymentOptions.FROM_PAGE_RED);
        // PAY_REQUESTCODE is how onActivityResult tells this payment result apart from other
        // requests.
        startActivityForResult(intent, PAY_REQUESTCODE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open custom keyboard. Only when the keyboard is hidden, or the
        // binding field is null, does back go to the default handling.
        boolean isShow = this.mBinding.singleRedEnvelopesKeyboard != null && this.mBinding.singleRedEnvelopesKeyboard.getVisibility() == View.VISIBLE;
        if (isShow) {
            this.mBinding.singleRedEnvelopesKeyboard.startAnimation(exitAnim);
            this.mBinding.singleRedEnvelopesKeyboard.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so a cancelled payment leaves the screen open
        // with its input.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case PAY_REQUESTCODE:
                    String amountStr = this.mBinding.singleReadEnvelopEtMoneyAmount.getText().toString().trim();
                    String signStr = this.mBinding.singleReadEnvelopEdGreeting.getText().toString().trim();
                    if (signStr != null && signStr.length() == 0) {
                        signStr = getString(R.string.read_packet_tips);
                    }
                    // Posts the packet id saved in toPay to the same account, with the default tip
                    // if the greeting is empty, and then closes the activity.
                    mPresenter.sendEaseReadPacket(mAccount, signStr, mRedPaketSBack.mId);
                    mActivity.finish();
                    break;
                default:
                    break;
            }
        }
    }
}

/*
 * Lets the user build a group red packet: an amount and a count typed on a custom on-screen
 * keyboard, a greeting, and a choice between random and average split. Text watchers on both
 * fields feed canSend and showMoney, which refresh the total and enable the send button. Sending
 * asks the presenter to create the packet, and the presenter answers through toPay, which opens
 * the payment screen. A successful payment result comes back in onActivityResult, which sends the
 * chat message for the stored packet id and closes the activity. The group fetched through
 * showGroupInfo limits the count to its member number.
 */
package messager.app.im.ui.fragment.red_envelopes.send;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;

import common.app.ActivityRouter;
import common.app.base.base.BaseFragment;
import common.app.base.them.Eyes;
import common.app.im.model.entity.ImGroup;
import common.app.mall.PaymentOptions;
import common.app.utils.SpanString;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import messager.app.R;
import messager.app.databinding.FragmentSredEnvelopesBinding;
import messager.app.im.pojo.redpacket.RedPaketSBack;
import messager.app.im.ui.fragment.red_envelopes.all.YearRedPacketFragment;
import messager.app.im.ui.view.keyboard.adapter.KeyBoardAdapter;
import messager.app.im.utils.CommonUtil;

public class SRedEnvelopesFragment extends BaseFragment<SRedEnvelopesContract.Presenter, FragmentSredEnvelopesBinding> implements SRedEnvelopesContract.View {
    private static final String TAG = "SRedEnvelopesFragment";
    private static final int PAY_REQUESTCODE = 0x1001;
    /**
     * Decides both how the total is shown and which presenter call is made; it is flipped by the
     * change-type button.
     */
    private boolean isRandom = true;// 默认是随机红包
    private Animation enterAnim;// 进入动画
    private Animation exitAnim;// 退出动画
    private GridView mGridView;
    private ArrayList<Map<String, String>> mValueList;
    /**
     * Two-step flag read by canSend: a call made while it is false only records whether its text
     * was non-empty, and the next call then refreshes the total and enables the button.
     */
    private boolean mCansend = false;
    private String mAccount;
    /**
     * Kept from toPay so that onActivityResult can send the message with the packet id after
     * payment.
     */
    private RedPaketSBack mRedPaketSBack;
    private SRedEnvelopesContract.Presenter mPresenter;
    /**
     * Stays null until showGroupInfo runs, and until then the member-count checks are skipped.
     */
    private ImGroup mImGroup;

    @Override
    public void onBackPressed() {
        // 自定义键盘显示时先收起键盘
        if (mBinding.redEnvelopesKeyboard != null && mBinding.redEnvelopesKeyboard.getVisibility() == View.VISIBLE) {
            // While the custom keyboard is showing, back only hides it; a second back press
            // reaches the default handling.
            mBinding.redEnvelopesKeyboard.startAnimation(exitAnim);
            mBinding.redEnvelopesKeyboard.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void getBundleData(boolean isHasSaveInstance) {
        // Always passes true to the parent, whatever the argument; mParamData then supplies the
        // group account when it is a String.
        super.getBundleData(true);
        if (mParamData instanceof String) {
            mAccount = (String) mParamData;
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        Eyes.setStatusBarLightMode(getActivity(), -2994364);
        initAnim();// 初始化动画
        // mPresenter is only assigned in setPresenter, so the next line relies on this
        // construction having called it.
        new SRedEnvelopesPresenter(this);
        // The account is used as the group id here and in every send call.
        mPresenter.getGroupInfo(mAccount);
        // --------------初始化View-------------
        mValueList = mBinding.redEnvelopesKeyboard.getValueList();

        mBinding.readEnvelopBar.setLeftDrawableListener(R.string.close, R.color.white, R.drawable.redpacket_left_normal, R.drawable.redpacket_left_press, v -> mActivity.finish());
        // 发红包
        mBinding.readEnvelopBar.setMiddleTv(R.string.s_red_envelops, R.color.white);
        mBinding.readEnvelopBar.setRighterTvTextOnclick(R.string.s_red_envelops_record, R.color.white, v -> targetFragment(YearRedPacketFragment.class.getName()));
        mBinding.readEnvelopBar.setBackground(R.color.rp_top_red_color);

        // 切换红包类型
        mBinding.readEnvelopTvChangeType.setOnClickListener(v -> {
            // After the flip the labels switch between the random and the average texts, and
            // showMoney recomputes the total under the new mode.
            isRandom = !isRandom;
            if (isRandom) {
                mBinding.readEnvelopTvTotalMoney.setText(R.string.group_money_total);
                mBinding.readEnvelopTvChangeType.setText(R.string.group_change_normal);
                mBinding.readEnvelopTvTypeInfo.setText(R.string.group_rule_tips_random);
                mBinding.readEnvelopIvRandomIcon.setVisibility(View.VISIBLE);
            } else {
                mBinding.readEnvelopIvRandomIcon.setVisibility(View.GONE);
                mBinding.readEnvelopTvTotalMoney.setText(R.string.group_money_total_1);
                mBinding.readEnvelopTvChangeType.setText(R.string.group_change_normal_1);
                mBinding.readEnvelopTvTypeInfo.setText(R.string.group_rule_tips_random_1);
            }
            showMoney();
        });

        String default_money = getString(R.string.default_money);
        mBinding.redEnvelopesTvMoney.setText(SpanString.getIMSpannString(default_money, R.color.redpacket_top_bg, 1, getDimension(R.dimen.red_send_env_prefix), getDimension(R.dimen.red_send_env_money)));
        // The system keyboard is kept hidden for this window, and the reflective calls below stop
        // it from opening when either money field gets focus, leaving the custom keyboard as the
        // only input. If the method lookup or call fails, the error is only printed and the fields
        // keep their default behaviour.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(mBinding.readEnvelopEtMoneyAmount, false);
            setShowSoftInputOnFocus.invoke(mBinding.etMoneyCount, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 初始化数字和删除按钮
        mGridView = mBinding.redEnvelopesKeyboard.getGridView();
        // Key presses go to whichever field has focus, and the count field is the fallback when
        // the amount field does not.
        mGridView.setOnItemClickListener((parent, view1, position, id) -> {
            EditText mCurrentEditText;
            // 获得当前获取焦点的EditText
            if (mBinding.readEnvelopEtMoneyAmount.isFocused()) {
                mCurrentEditText = mBinding.readEnvelopEtMoneyAmount;
            } else {
                mCurrentEditText = mBinding.etMoneyCount;
            }
            // Keys 0–8 and 10 append their "name" value to the trimmed text, and the cursor is
            // then moved to the end.
            if (position < 11 && position != 9) { // 数字键0-9
                mCurrentEditText.setText(mCurrentEditText.getText().toString().trim() + mValueList.get(position).get("name"));
                mCurrentEditText.setSelection(mCurrentEditText.getText().length());
            } else {
                // Key 9 does nothing in the count field, and in the amount field it appends its
                // value only while the text has no "." yet.
                if (position == 9) {
                    if (mCurrentEditText == mBinding.etMoneyCount) return;
                    String string = mCurrentEditText.getText().toString().trim();
                    if (!string.contains(".")) {
                        mCurrentEditText.setText(string + mValueList.get(position).get("name"));
                        mCurrentEditText.setSelection(mCurrentEditText.getText().length());
                    }
                }
                // Key 11 removes the last character; on empty text it does nothing.
                if (position == 11) {// 删除button
                    String inpString = mCurrentEditText.getText().toString().trim();
                    if (inpString.length() > 0) {
                        mCurrentEditText.setText(inpString.substring(0, inpString.length() - 1));
                        mCurrentEditText.setSelection(mCurrentEditText.getText().length());
                    }
                }
            }
        });

        // Touching the greeting field hides the custom keyboard. Returning false lets the field
        // take the touch and show the normal system input.
        mBinding.readEnvelopEdGreeting.setOnTouchListener((v, event) -> {
            if (mBinding.redEnvelopesKeyboard.getVisibility() == View.VISIBLE) {
                mBinding.redEnvelopesKeyboard.startAnimation(exitAnim);
                mBinding.redEnvelopesKeyboard.setVisibility(View.GONE);
            }
            return false;
        });

        mBinding.readEnvelopEtMoneyAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s = charSequence.toString();
                if (s.contains(".")) {
                    // Keeps at most two decimals. For example, with "12.345" the dot is at index 2
                    // and 5−1−2 = 3 > 2, so the text is cut to "12.34" and reset through
                    // formatBalance. Each setText call here runs this watcher again, this time on
                    // the shortened text.
                    if (s.length() - 1 - s.indexOf(".") > 2) {
                        s = s.substring(0, s.indexOf(".") + 3);
                        mBinding.readEnvelopEtMoneyAmount.setText(CommonUtil.formatBalance(Float.valueOf(s).floatValue()));
                    }
                    // A lone "." becomes "0.", so the text always parses as a number.
                    if (s.trim().length() == 1) {
                        s = "0" + s;
                        mBinding.readEnvelopEtMoneyAmount.setText(s);
                    }
                    Editable editable2 = mBinding.readEnvelopEtMoneyAmount.getText();
                    // The cursor is moved back to the end, because setText would otherwise leave
                    // it at the start.
                    mBinding.readEnvelopEtMoneyAmount.setSelection(editable2.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String singleMoney = mBinding.readEnvelopEtMoneyAmount.getText().toString().trim();
                // Clearing the amount resets the flag and then checks the count instead, so the
                // button state then depends on whether a count is present.
                if (TextUtils.isEmpty(singleMoney)) {
                    mCansend = false;

                    String quantity = mBinding.etMoneyCount.getText().toString().trim();
                    canSend(quantity);
                } else {
                    canSend(singleMoney);
                }
            }
        });

        mBinding.etMoneyCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String quantity = mBinding.etMoneyCount.getText().toString().trim();
                int temp = 0;
                if (!TextUtils.isEmpty(quantity)) {
                    // Only digit keys reach this field, so the text parses as a whole number; an
                    // empty field counts as 0.
                    temp = Integer.parseInt(quantity);
                }
                // A count above the group's member number shows an error and leaves the button
                // state unchanged.
                if (mImGroup != null && temp > mImGroup.mMemberCount) {
                    showMsg(R.string.red_packet_group_count_err);
                } else {
                    if (temp == 0) {
                        mCansend = false;
                        String singleMoney = mBinding.readEnvelopEtMoneyAmount.getText().toString().trim();
                        canSend(singleMoney);
                    } else {
                        canSend(quantity);
                    }
                }
            }
        });


        mBinding.redEnvelopesKeyboard.getLayoutBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.redEnvelopesKeyboard.startAnimation(exitAnim);
                mBinding.redEnvelopesKeyboard.setVisibility(View.GONE);
            }
        });

        // The amount field and the count field each load their own key list before the keyboard is
        // shown. Returning false lets the field still take focus, and the key handler above uses
        // that focus to choose the target.
        mBinding.readEnvelopEtMoneyAmount.setOnTouchListener((v, event) -> {
            KeyBoardAdapter mKeyBoardAdapter = mBinding.redEnvelopesKeyboard.getKeyBoardAdapter();
            mKeyBoardAdapter.setValueList(mBinding.redEnvelopesKeyboard.initValueList_1());
            mKeyBoardAdapter.notifyDataSetChanged();
            showKeyboard(v);
            return false;
        });

        mBinding.etMoneyCount.setOnTouchListener((v, event) -> {
            KeyBoardAdapter mKeyBoardAdapter = mBinding.redEnvelopesKeyboard.getKeyBoardAdapter();
            mKeyBoardAdapter.setValueList(mBinding.redEnvelopesKeyboard.initValueList_2());
            mKeyBoardAdapter.notifyDataSetChanged();
            showKeyboard(v);
            return false;
        });

        mBinding.btnGroupPutMoney.setOnClickListener(v -> {
            String singleMoney = mBinding.readEnvelopEtMoneyAmount.getText().toString().trim();// 单个红包总金额
            String quantity = mBinding.etMoneyCount.getText().toString().trim();// 红包个数
            if (TextUtils.isEmpty(singleMoney)) {
                showMsg(R.string.send_redpacket_sigle_err);
                return;
            }

            if (TextUtils.isEmpty(quantity)) {
                showMsg(R.string.send_redpacket_sigle_count_err);
                return;
            }

            // Computed from the two strings as BigDecimal values, so decimal input is multiplied
            // exactly before the conversion to float. For example, "2.50" × "4" = 10.00 gives
            // 10.0.
            float amountMoney = new BigDecimal(singleMoney).multiply(new BigDecimal(quantity)).floatValue();

            String greeting = mBinding.readEnvelopEdGreeting.getText().toString().trim();
            // An empty greeting falls back to the read_packet_tips resource text.
            if (TextUtils.isEmpty(greeting)) {
                greeting = getString(R.string.read_packet_tips);
            }

            // This repeats the member-count check, because the count may have been typed before
            // the group info arrived.
            if (mImGroup != null && Integer.parseInt(quantity) > mImGroup.mMemberCount) {
                showMsg(R.string.red_packet_group_count_err);
            } else {
                // A random packet sends the entered amount as the total, and an average packet
                // sends the amount times the count.
                if (isRandom) {
                    mPresenter.sendRandomReadPacket(mAccount, greeting, new BigDecimal(singleMoney).floatValue(), quantity);
                } else {
                    mPresenter.sendAvageReadPacket(mAccount, greeting, amountMoney, quantity);
                }
            }
        });
    }

    /**
     * 初始化动画
     */
    private void initAnim() {
        enterAnim = AnimationUtils.loadAnimation(mActivity, R.anim.push_bottom_in);
        exitAnim = AnimationUtils.loadAnimation(mActivity, R.anim.push_bottom_out);
    }

    @Override
    public boolean needAutoHide() {
        return super.needAutoHide();
    }

    /**
     * 显示自定义键盘
     */
    private void showKeyboard(View v) {
        // Does nothing if the keyboard is already visible, so the enter animation does not play
        // again while moving between fields.
        int visibility = mBinding.redEnvelopesKeyboard.getVisibility();
        if (visibility != View.VISIBLE) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            /** 保证底部自定义布局获取到焦点 */
            mBinding.redEnvelopesKeyboard.setFocusable(true);
            mBinding.redEnvelopesKeyboard.setFocusableInTouchMode(true);

            mBinding.redEnvelopesKeyboard.startAnimation(enterAnim);
            mBinding.redEnvelopesKeyboard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Never disables the button. With the flag set, non-empty text refreshes the total, while
     * empty text puts back the default money label; the button is enabled in both cases.
     */
    private void canSend(String singleMoney) {
        if (mCansend) {
            if (singleMoney.length() > 0) {
                showMoney();
                mBinding.btnGroupPutMoney.setEnabled(true);
            } else {
                String default_money = getString(R.string.default_money);
                mBinding.redEnvelopesTvMoney.setText(SpanString.getIMSpannString(default_money, R.color.redpacket_top_bg, 1, getDimension(R.dimen.red_send_env_prefix), getDimension(R.dimen.red_send_env_money)));
                mBinding.btnGroupPutMoney.setEnabled(true);
            }
        } else {
            if (singleMoney.length() > 0) {
                mCansend = true;
            } else {
                mCansend = false;
            }
        }
    }

    // 显示总金额
    private void showMoney() {
        String singleMoney = mBinding.readEnvelopEtMoneyAmount.getText().toString().trim();
        String quantity = mBinding.etMoneyCount.getText().toString().trim();
        // When either field is empty, the label keeps its previous text.
        if (!TextUtils.isEmpty(singleMoney) && !TextUtils.isEmpty(quantity)) {
            String result;
            // In random mode the entered amount is already the total. In average mode it is
            // multiplied by the count; for example, 1.5 × 3 gives 4.5, which is then passed
            // through formatBalance.
            if (isRandom) {
                result = mBinding.readEnvelopEtMoneyAmount.getText().toString().trim();
            } else {
                float money = Float.valueOf(singleMoney);
                int countMoney = Integer.valueOf(quantity);
                result = new BigDecimal(money).multiply(new BigDecimal(countMoney)).toString();
            }
            String string = String.format(getString(R.string.count_money), CommonUtil.formatBalance(Float.parseFloat(result)));
            mBinding.redEnvelopesTvMoney.setText(SpanString.getIMSpannString(string, R.color.redpacket_top_bg, 1, getDimension(R.dimen.red_send_env_prefix), getDimension(R.dimen.red_send_env_money)));
        }
    }

    @Override
    public void setPresenter(SRedEnvelopesContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void toPay(RedPaketSBack redPaketSBack) {
        mRedPaketSBack = redPaketSBack;
        // 发送成功，去支付
        Intent intent = ActivityRouter.getIntent(mActivity, "common.app.mall.PaymentOptions");
        intent.putExtra("id", redPaketSBack.mId);
        intent.putExtra("orderType", redPaketSBack.mTname);
        intent.putExtra("fromPage", PaymentOptions.FROM_PAGE_RED);
        startActivityForResult(intent, PAY_REQUESTCODE);
    }

    @Override
    public void showGroupInfo(ImGroup imGroup) {
        mImGroup = imGroup;
        // Shows the member count in the red_packet_format text; the same group object then limits
        // the packet count.
        mBinding.readEnvelopTvGroupCount.setText(String.format(getString(R.string.red_packet_format), String.valueOf(imGroup.getMemberCount())));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 支付成功发环信消息
        if (Activity.RESULT_OK == resultCode && requestCode == PAY_REQUESTCODE) {
            String greeting = mBinding.readEnvelopEdGreeting.getText().toString().trim();
            if (greeting != null && greeting.length() == 0) {
                greeting = getString(R.string.read_packet_tips);
            }
            // The current mode picks the message type. This relies on mRedPaketSBack having been
            // set by toPay before payment started.
            if (isRandom) {
                mPresenter.sendEaseRandomReadPacket(mAccount, greeting, mRedPaketSBack.mId);
            } else {
                mPresenter.sendEaseAvageReadPacket(mAccount, greeting, mRedPaketSBack.mId);
            }

            // The activity closes after the message request is made, without waiting for its
            // outcome.
            mActivity.finish();
        }
    }
}

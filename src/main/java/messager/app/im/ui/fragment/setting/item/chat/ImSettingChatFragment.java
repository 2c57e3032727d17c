/*
 * Shows the chat settings screen with two switches and a clear-messages action. Both switches
 * start from the settings provider. Each change is written into mImSetting as 1 or 0, and that
 * object is passed to the presenter to be saved. When a save fails, the presenter calls back here
 * to flip both the switch and the field.
 */
package messager.app.im.ui.fragment.setting.item.chat;

import android.content.Context;
import android.content.Intent;

import common.app.base.base.BaseFragment;
import common.app.im.model.entity.ImSetting;
import common.app.utils.LogUtil;

import messager.app.R;
import messager.app.databinding.FragmentImSettingChatBinding;
import messager.app.im.XsyInitData;

public class ImSettingChatFragment extends BaseFragment<ImSettingChatContract.Presenter, FragmentImSettingChatBinding>
        implements ImSettingChatContract.View {

    private static final String TAG = "ImSettingChatFragment";
    private ImSetting mImSetting;

    public static Intent getEmptyIntent(Context context) {
        return BaseFragment.getEmptyIntent(context, ImSettingChatFragment.class.getName());
    }

    @Override
    protected void getBundleData(boolean firstInitView) {
        super.getBundleData(firstInitView);
        mImSetting = XsyInitData.getInstance().getImSetting();
    }

    @Override
    protected void initView(android.view.View parent) {
        super.initView(parent);
        // Creating the presenter sets mPresenter through setPresenter, and the listeners below
        // depend on that.
        new ImSettingChatPresenter(this);
        mBinding.imSettingChatTopbar.setLeftTv(R.string.im_seeting_msg_chat, R.color.default_titlebar_title_color,
                v -> mActivity.finish());

        mBinding.imSettingChatVoiceSlide.setDefaultState(XsyInitData.getInstance().getSettingsProvider().isReceiver2VoiceOpen());
        mBinding.imSettingChatEnterSlide.setDefaultState(XsyInitData.getInstance().getSettingsProvider().isEnter4SendMsg());

        mBinding.imSettingChatVoiceSlide.setSlideListener((open, view) -> {
            LogUtil.i(TAG, mImSetting.toString());
            mImSetting.receiver2Voice = open ? 1 : 0;
            LogUtil.i(TAG, mImSetting.toString());
            mPresenter.receiver2Voice(mImSetting);
        });
        mBinding.imSettingChatEnterSlide.setSlideListener((open, view) -> {
            mImSetting.enter4SendMsg = open ? 1 : 0;
            mPresenter.enter4SendMsg(mImSetting);
        });

        // Clearing needs no state from this fragment; the presenter takes the context from this
        // view.
        mBinding.imSettingChatClearMsg.setOnClickListener(v -> mPresenter.clearMsg());
    }

    /** Reverts the voice switch after the setting could not be saved. */
    @Override
    public void setReceiver2Voice() {
        LogUtil.i(TAG, mImSetting.toString());
        // Takes the opposite of what the switch now shows: if it reads open, 0 is stored and the
        // switch is closed; if it reads closed, 1 is stored and the switch is opened.
        int receiver2Voice = mBinding.imSettingChatVoiceSlide.isOpen() ? 0 : 1;
        mImSetting.receiver2Voice = receiver2Voice;
        mBinding.imSettingChatVoiceSlide.setDefaultState(receiver2Voice == 1);
    }

    /** Reverts the enter-to-send switch after the setting could not be saved. */
    @Override
    public void setEnter4SendMsg() {
        // Applies the same inversion as setReceiver2Voice to the enter-to-send switch and field.
        int enter4SendMsg = mBinding.imSettingChatEnterSlide.isOpen() ? 0 : 1;
        mImSetting.enter4SendMsg = enter4SendMsg;
        mBinding.imSettingChatEnterSlide.setDefaultState(enter4SendMsg == 1);
    }
}

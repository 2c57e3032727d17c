/*
 * Shows the message-settings menu and opens a sub-screen for the notice, do-not-disturb, chat and
 * privacy rows by passing each target fragment's class name to targetFragment. The top bar's left
 * text closes the hosting activity. The common-settings row has a click listener that does
 * nothing.
 */
package messager.app.im.ui.fragment.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import common.app.base.activity.ContentActivity;
import common.app.base.base.BaseFragment;

import messager.app.R;
import messager.app.databinding.FragmentImSettingBinding;
import messager.app.im.ui.fragment.setting.item.chat.ImSettingChatFragment;
import messager.app.im.ui.fragment.setting.item.disturb.ImSettingDisturbFragment;
import messager.app.im.ui.fragment.setting.item.notice.ImSettingNoticeFragment;
import messager.app.im.ui.fragment.setting.item.privacy.ImSettingPrivacyFragment;

/**
 * 消息设置
 */
public class ImSettingFragment extends BaseFragment<ImSettingContract.Presenter, FragmentImSettingBinding>
        implements ImSettingContract.View {

    /**
     * Builds an intent for ContentActivity whose extras carry 0 under "TYPE" and this fragment's
     * class name under "CLASS".
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, ContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 0);
        bundle.putString("CLASS", ImSettingFragment.class.getName());
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // Sets the title text and colour on the left of the top bar, and makes tapping it finish
        // the activity.
        mBinding.imSeetingTopbar.setLeftTv(R.string.im_chat_setting, R.color.default_text_color,
                view -> mActivity.finish());

        mBinding.imSeetingMsgNotice.setOnClickListener(view -> targetFragment(ImSettingNoticeFragment.class.getName()));

        mBinding.imSeetingMsgNotDisturb.setOnClickListener(view -> targetFragment(ImSettingDisturbFragment.class.getName()));

        mBinding.imSeetingMsgChat.setOnClickListener(view -> targetFragment(ImSettingChatFragment.class.getName()));

        mBinding.imSeetingMsgPrivacy.setOnClickListener(view -> targetFragment(ImSettingPrivacyFragment.class.getName()));

        // The empty listener makes this row respond to taps without any effect.
        mBinding.imSeetingMsgCommon.setOnClickListener(view -> {});
    }
}

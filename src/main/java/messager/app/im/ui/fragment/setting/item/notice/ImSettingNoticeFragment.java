/*
 * Shows the message notification switches and saves changes to the receive, sound and vibrate
 * switches through the presenter. Like the do-not-disturb screen, it edits the shared ImSetting
 * from XsyInitData in place, setting one 0/1 field per switch before handing the whole object on.
 * When a save fails, the presenter calls one of the set* methods, and that method flips the switch
 * back. Each time the screen resumes, it checks that system notifications are allowed for the app;
 * if they are not, it asks the user to turn them on or leave.
 */
package messager.app.im.ui.fragment.setting.item.notice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import common.app.AppApplication;
import common.app.base.base.BaseFragment;
import common.app.im.model.entity.ImSetting;
import common.app.my.view.MyAlertDialog;
import common.app.utils.LogUtil;

import messager.app.R;
import messager.app.databinding.FragmentImSettingNoticeBinding;
import messager.app.im.XsyInitData;

/**
 * 消息通知
 */

public class ImSettingNoticeFragment extends
        BaseFragment<ImSettingNoticeContract.Presenter, FragmentImSettingNoticeBinding> implements ImSettingNoticeContract.View {
    public ImSettingNoticeFragment() {
    }

    private ImSetting mImSetting;

    public static Intent getEmptyIntent(Context context) {
        return BaseFragment.getEmptyIntent(context, ImSettingNoticeFragment.class.getName());
    }

    @Override
    protected void getBundleData(boolean isReOnCreate) {
        super.getBundleData(isReOnCreate);
        mImSetting = XsyInitData.getInstance().getImSetting();
    }

    @Override
    protected void initView(android.view.View rootView) {
        super.initView(rootView);
        new ImSettingNoticePresenter(this);
        mBinding.imSettingNoticeTopbar.setLeftTv(R.string.im_seeting_msg_notice,R.color.default_text_color,
                v -> mActivity.finish());

        //接受消息提示音
        mBinding.imSettingNoticeReceiveSilde.setDefaultState(XsyInitData.getInstance().getSettingsProvider().isRNoticeOpen());
        // The sound sub-row is shown only while sound is on, and the item under the receive switch
        // only while receive alerts are on.
        mBinding.imSettingNoticeReceiveVoiceParent.setVisibility(XsyInitData.getInstance().getSettingsProvider().isVoiceOpen() ? android.view.View.VISIBLE : android.view.View.GONE);

        mBinding.commonItemItem.setVisibility(!XsyInitData.getInstance().getSettingsProvider().isRNoticeOpen() ? android.view.View.GONE : android.view.View.VISIBLE);

        //声音
        mBinding.imSettingNoticeReceiveVoiceSlide.setDefaultState(XsyInitData.getInstance().getSettingsProvider().isVoiceOpen());

        //震动
        mBinding.imSettingNoticeReceiveShakeSlide.setDefaultState(XsyInitData.getInstance().getSettingsProvider().isVibrateOpen());

        mBinding.imSettingNoticeReceiveSilde.setSlideListener((isOpen, info) -> {

            mBinding.commonItemItem.setVisibility(isOpen ? android.view.View.VISIBLE : android.view.View.GONE);
            // On is stored as 1 and off as 0; voiceAvailable and vibrateAvailable use the same
            // mapping.
            mImSetting.rNotice = isOpen ? 1 : 0;
            mPresenter.rNotice(mImSetting);
        });
        //接受消息显示详情
        mBinding.imSettingNoticeReceiveShowSlide.setSlideListener((isOpen, info) -> {

        });
        //声音
        mBinding.imSettingNoticeReceiveVoiceSlide.setSlideListener((isOpen, info) -> {

            mBinding.imSettingNoticeReceiveVoiceParent.setVisibility(isOpen ? android.view.View.VISIBLE : android.view.View.GONE);

            mImSetting.voiceAvailable = isOpen ? 1 : 0;
            mPresenter.voiceAvailable(mImSetting);
        });
        //震动
        mBinding.imSettingNoticeReceiveShakeSlide.setSlideListener((isOpen, info) -> {

            // Vibrate has no dependent row, so only the field is set; the log prints the
            // provider's vibrate and voice flags.
            mImSetting.vibrateAvailable = isOpen ? 1 : 0;

            LogUtil.i(XsyInitData.COMMON_TAG, XsyInitData.getInstance().getSettingsProvider().isVibrateOpen() + "====\t\t\t\t\t======" + XsyInitData
                    .getInstance().getSettingsProvider().isVoiceOpen());

            mPresenter.vibrateAvailable(mImSetting);
        });

        mBinding.imSettingNoticeReceiveVoiceParent.setOnClickListener(v -> {

        });
    }

    @Override
    public void setrNotice() {
        // Rollback after a failed save: the field is set to the opposite of the switch's current
        // state, and the switch is then set to match. Example: the user turned it on and the save
        // failed, so isOpen is true, rNotice becomes 0 and the switch goes off.
        mImSetting.rNotice = !mBinding.imSettingNoticeReceiveSilde.isOpen() ? 1 : 0;
        mBinding.imSettingNoticeReceiveSilde.setDefaultState(mImSetting.rNotice == 1);
        mBinding.commonItemItem.setVisibility(mImSetting.rNotice == 0 ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void setsNotice() {
        // Only the switch is flipped; no ImSetting field backs this switch.
        mBinding.imSettingNoticeReceiveShowSlide.setDefaultState(!mBinding.imSettingNoticeReceiveShowSlide.isOpen());
    }

    @Override
    public void setvoiceAvailable() {
        // Same rollback as setrNotice, for the sound switch.
        mImSetting.voiceAvailable = !mBinding.imSettingNoticeReceiveVoiceSlide.isOpen() ? 1 : 0;
        mBinding.imSettingNoticeReceiveVoiceSlide.setDefaultState(mImSetting.voiceAvailable == 1);
    }

    @Override
    public void setvibrateAvailable() {
        // Same rollback, for the vibrate switch.
        mImSetting.vibrateAvailable = !mBinding.imSettingNoticeReceiveShakeSlide.isOpen() ? 1 : 0;
        mBinding.imSettingNoticeReceiveShakeSlide.setDefaultState(mImSetting.vibrateAvailable == 1);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Because the check runs in onResume, it repeats when the user comes back from the system
        // settings page.
        checkSysNotification();
    }

    private void checkSysNotification() {
        // 判断系统通知是否开启
        if (!NotificationManagerCompat.from(AppApplication.getInstance().getApplicationContext()).areNotificationsEnabled()) {
            MyAlertDialog alertDialog = new MyAlertDialog(getContext(), "App已被禁用了通知功能，请开启后继续使用");
            alertDialog.setonclick(new MyAlertDialog.Onclick() {
                @Override
                public void Yes() {
                    Intent intent = new Intent();
                    // Opens the system details page for this app's package, where notifications
                    // can be turned back on.
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", AppApplication.getInstance().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    alertDialog.dismiss();
                }

                @Override
                public void No() {
                    // Declining closes the whole host activity, so the screen is left while
                    // notifications stay blocked.
                    alertDialog.dismiss();
                    mActivity.finish();
                }
            });
            alertDialog.show();
        }
    }

}

/*
 * Shows the privacy settings screen. During bundle loading it takes the IM settings object from
 * the shared XsyInitData instance. In initView it sets up a top bar whose left label finishes the
 * hosting activity when tapped.
 */
package messager.app.im.ui.fragment.setting.item.privacy;

import android.view.View;

import common.app.base.base.BaseFragment;
import common.app.im.model.entity.ImSetting;

import messager.app.R;
import messager.app.databinding.FragmentImSettingPrivacyBinding;
import messager.app.im.XsyInitData;

public class ImSettingPrivacyFragment extends BaseFragment<ImSettingPrivacyContract.Presenter, FragmentImSettingPrivacyBinding> implements ImSettingPrivacyContract.View{
    private ImSetting mImSetting;
    @Override
    protected void getBundleData(boolean isRecreate) {
        super.getBundleData(isRecreate);
       // The settings come from the singleton rather than from the bundle, so isRecreate has no
       // effect on which object is held.
       mImSetting = XsyInitData.getInstance().getImSetting();

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mBinding.imSettingPrivacyTopbar
                .setLeftTv(R.string.im_seeting_msg_privacy, R.color.default_text_color,view1 -> mActivity.finish());
    }

}

package messager.app.im.ui.fragment.contact.item.new_invitation;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

/**
 * Pairs the invitation screen with a presenter that shares an invite link to WeChat or QQ.
 */
public class NewInvitationContract {

    interface Presenter extends BasePresenter {

        /**
         * scene is passed on as the WeChat scene.
         */
        void share2Wechat(IWXAPI api, int scene);

        /**
         * cflag is passed on as the QQ cflag.
         */
        void share2QQ(Tencent tencent, int cflag);

    }

    interface View extends BaseFragmentView<NewInvitationContract.Presenter> {
    }
}

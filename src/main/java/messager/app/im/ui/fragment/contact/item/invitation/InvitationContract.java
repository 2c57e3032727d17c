package messager.app.im.ui.fragment.contact.item.invitation;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.LocalContact;

/**
 * Contract between the invitation screen and its presenter.
 */
public interface InvitationContract {
    interface View extends BaseFragmentView<Presenter> {

        void showRegistData();

        void refreshData();
    }

    interface Presenter extends BasePresenter {

        void doFocus(LocalContact contact);

        /**
         * Loads the registered contacts; the view is told through showRegistData.
         */
        void getRegisterContacat();

        /**
         * cflag is the QQ share flag; the fragment passes 1 or 2.
         */
        void share2QQ(Tencent tencent, int cflag);

        /**
         * scene is the WeChat scene; the fragment passes 0 or 1.
         */
        void share2Wechat(IWXAPI api, int scene);
    }
}

/*
 * Pairs the picture viewer with its presenter, which saves an image, finds a local file path for
 * it or loads a group avatar, and reports back through the view methods.
 */
package messager.app.im.ui.fragment.pic.vp;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

public interface PicContract {
    interface View extends BaseFragmentView<Presenter> {
        void showPath(String path);

        void showGroupAvatar(String mPicUrl);
    }

    interface Presenter extends BasePresenter {
        void saveImg(String targetUrl, String saveFileName);

        void getImagPath(String url);

        void getGroupAvatar(String gid);
    }
}

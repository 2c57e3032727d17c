/*
 * Drives the new-friends screen: a search box that slides the page up before opening search, entry
 * points to the user's own QR code, a scanner and the local address book, and QQ and WeChat invite
 * buttons. The invite buttons open a ShareDialogFragment, and its choice comes back through
 * succeed as a ShareNotice. succeed turns that choice into a presenter call using the SDK handles
 * that reg creates. mHeight links the search click to onActivityResult, which slides the page back
 * by the same distance.
 */
package messager.app.im.ui.fragment.contact.item.new_invitation;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import common.app.ActivityRouter;
import common.app.base.base.BaseFragment;
import common.app.im.ui.fragment.qrcode.QRCodeFragment;
import common.app.utils.DisplayUtils;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentNewInvitationBinding;
import messager.app.im.event.Search;
import messager.app.im.event.ShareNotice;
import messager.app.im.ui.dialog.share.ShareDialogFragment;
import messager.app.im.ui.fragment.contact.item.localcontact.LocalContactFragment;
import messager.app.im.ui.fragment.search.SearchFragment;

/**
 * 新的朋友
 */

public class NewInvitationFragment extends BaseFragment<NewInvitationContract.Presenter, FragmentNewInvitationBinding>
        implements NewInvitationContract.View {
    private static final String TAG = "NewInvitationFragment";
    private IWXAPI mApi;
    private Tencent mTencent;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The presenter's constructor registers itself through setPresenter, so the new instance
        // does not need to be kept here.
        new NewInvitationPresenter(this);
        mBinding.contactInvitationTopbar.setLeftTv(v -> mActivity.finish())
                .setMiddleTv(R.string.new_invation_title, R.color.default_titlebar_title_color);

        setLeftDrawable(mBinding.search, R.drawable.common_search, getDimension(R.dimen.search_drawable_size));
        mBinding.search.setText(R.string.search);
        mBinding.search.setOnClickListener(v -> {
            LogUtil.i(TAG, "=========1========");
            int[] location = new int[2];
            mBinding.search.getLocationOnScreen(location);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mBinding.search.getLayoutParams();
            // Distance from the search box to just below the status bar, minus its top margin. For
            // a box at y=300 on screen, a status bar of 60 and a margin of 20, mHeight is 220, so
            // the page slides up 220 px.
            mHeight = location[1] - DisplayUtils.getStatusBarHeight() - lp.topMargin;
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -mHeight);
            translateAnimation.setDuration(100);
            // Keeps the page shifted after the 100 ms slide so the search screen opens over the
            // moved layout; onActivityResult undoes the shift.
            translateAnimation.setFillAfter(true);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    LogUtil.i(TAG, "=========3========");
                    // Passes mHeight to the search screen along with the contact search type.
                    Search search = new Search(0, mHeight);
                    search.mSearchType = "PARAM_SEARCH_CONTACT";
                    targetFragment4PForResult(SearchFragment.class.getName(), search);
                    mActivity.overridePendingTransition(R.anim.search_enter, R.anim.search_exit);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            LogUtil.i(TAG, "=========2========");
            mBinding.contactInvitationParent.startAnimation(translateAnimation);
        });
        // Must run before any share choice reaches succeed, because the presenter calls there use
        // mApi and mTencent.
        reg();
        mBinding.newInvitationQr.setOnClickListener(v -> ActivityRouter.startActivity(mActivity, "com.app.my.MyQR"));
        mBinding.newInvitationScan.setOnClickListener(v -> targetFragment(QRCodeFragment.class.getName()));
        mBinding.newInvitationContatc.setOnClickListener(v -> targetFragment(LocalContactFragment.class.getName()));
        mBinding.newInvitationQq.setOnClickListener(v -> {
            List<String> list = Arrays.asList(getResources().getStringArray(R.array.qq_tips));
            // The dialog is given 1 for the QQ button and 0 for the WeChat button, each with its
            // own tip strings.
            ShareDialogFragment bottomSheetDialogFragment = ShareDialogFragment.getFragment(1, new ArrayList<>(list));
            bottomSheetDialogFragment.show(getChildFragmentManager(), bottomSheetDialogFragment.getClass().getSimpleName());
        });
        mBinding.newInvitationWechat.setOnClickListener(v -> {
            List<String> list = Arrays.asList(getResources().getStringArray(R.array.weixin_tips));
            ShareDialogFragment bottomSheetDialogFragment = ShareDialogFragment.getFragment(0, new ArrayList<>(list));
            bottomSheetDialogFragment.show(getChildFragmentManager(), bottomSheetDialogFragment.getClass().getSimpleName());
        });
    }

    private void reg() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mActivity);
        mApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", false);
        mApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void succeed(Object object) {
        // Maps the dialog's choice. Type 0 picks WeChat and any other type picks QQ. Postion 0
        // sends WeChat scene 0 or QQ cflag 2, and any other postion sends WeChat scene 1 or QQ
        // cflag 1.
        if (object instanceof ShareNotice) {
            ShareNotice shareNotice = (ShareNotice) object;
            if (shareNotice.postion == 0) {
                if (shareNotice.type == 0) {
                    mPresenter.share2Wechat(mApi, 0);
                } else {
                    mPresenter.share2QQ(mTencent, 2);
                }
            } else {
                if (shareNotice.type == 0) {
                    mPresenter.share2Wechat(mApi, 1);
                } else {
                    mPresenter.share2QQ(mTencent, 1);
                }
            }
        }
    }

    int mHeight;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Undoes the slide only when one is pending. Resetting mHeight to 0 stops a later result
        // from sliding the page down a second time.
        if (requestCode == 1 && mHeight != 0) {
            TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0, -mHeight, 0);
            translateAnimation2.setDuration(100);
            translateAnimation2.setFillAfter(true);
            mBinding.contactInvitationParent.startAnimation(translateAnimation2);
            mHeight = 0;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

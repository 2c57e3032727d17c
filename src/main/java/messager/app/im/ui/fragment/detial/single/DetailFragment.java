/*
 * Shows one contact's detail screen and wires its buttons, slides and dialogs to a
 * DetailContract.Presenter. Parameter data is either a Chat or a Friends. With a Chat and no
 * Friends, the presenter is asked to load the friend, and the result comes back through
 * setFriends, which redraws the screen through showInfo. When the screen is opened from a group
 * member, the owner/manager and can-friends flags decide which rows stay visible, and the jinyan
 * row queries its state from the server. A per-account yhjf choice is stored through SpUtil and
 * picked from a bottom sheet.
 */
package messager.app.im.ui.fragment.detial.single;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.cocosw.bottomsheet.BottomSheet;

import common.app.ActivityRouter;
import common.app.RxBus;
import common.app.base.base.BaseFragment;
import common.app.im.event.Chat;
import common.app.im.event.Notice;
import common.app.im.model.entity.Friends;
import common.app.im.utils.ShowImageUtils;
import common.app.my.view.MyAlertDialog;
import common.app.utils.LogUtil;
import common.app.utils.SpUtil;

import java.util.ArrayList;

import messager.app.R;
import messager.app.databinding.FragmentDitalBinding;
import messager.app.im.ui.dialog.deleteMessage.DeleteMessage;
import messager.app.im.ui.dialog.edit.EditDialogFragment;
import messager.app.im.ui.fragment.con_search.ConversionSearchFragment;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.detial.jinyan.JinYanTimeFragment;
import messager.app.im.ui.fragment.pic.vp.PicFragment;
import messager.app.im.ui.view.NoUnderlineSpan;

import org.tigase.messenger.XsyIMClient;

public class DetailFragment extends BaseFragment<DetailContract.Presenter, FragmentDitalBinding> implements DetailContract.View {
    private static final String TAG = "DetailFragment";

    /**
     * Values held in mJinYanState: 0 until a state is reported, 1 for the state that shows the
     * im_jinyan_ing text, 2 after a successful cancel. The jinyan row's click handler branches on
     * these values.
     */
    public static int JINYAN_STATE_UNKNOW = 0;
    public static int JINYAN_STATE_ING = 1;
    public static int JINYAN_STATE_NO = 2;
    private Friends mFriends;
    private Chat mChat;
    private DeleteMessage mDeleteMessage;
    private EditDialogFragment mDialogFragment;
    MyAlertDialog alertDialog;

    /**
     * Starting at unknown means the first click on the jinyan row queries the state again rather
     * than acting on it.
     */
    private int mJinYanState = JINYAN_STATE_UNKNOW;

    /**
     * Codes for the yhjf setting. 0 means off. Codes 1 to 6 double as bottom-sheet item ids, are
     * stored unchanged by SpUtil.saveYhjfSetting, and are mapped back to labels by
     * getYhjfStatusName.
     */
    private final int STATUS_CLOSE = 0;
    private final int STATUS_NOW = 1;
    private final int STATUS_1M = 2;
    private final int STATUS_10M = 3;
    private final int STATUS_30M = 4;
    private final int STATUS_1H = 5;
    private final int STATUS_2H = 6;

    /**
     * Builds the launch intent for this fragment, carrying a new Chat made from id and gid.
     */
    public static Intent getIntent(Context activity, String id, String gid) {
        return getParIntent(activity, new Chat(0, id, gid), DetailFragment.class.getName());
    }

    @Override
    protected void getBundleData(boolean init) {
        super.getBundleData(true);
        // A Chat parameter leaves mFriends null, so initView loads it from the presenter. A
        // Friends parameter skips that load. The "from" extra defaults to 0 when absent.
        if (mParamData instanceof Chat) {
            mChat = (Chat) mParamData;
            fromView = getActivity().getIntent().getIntExtra("from", 0);
        } else if (mParamData instanceof Friends) {
            mFriends = (Friends) mParamData;
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Created before the first mPresenter call below.
        new DetailPresenter(this);
        mBinding.detialTopbar.setLeftTv(v -> {
            mActivity.finish();
        }).setMiddleTv(R.string.detial_title, R.color.default_titlebar_title_color);

        setRightDrawable(mBinding.detialContent, R.drawable.righter_arrow_selector);
        setRightDrawable(mBinding.detialClearCache, R.drawable.righter_arrow_selector);

        // Group-member path: the yhjf and shield rows are hidden. An owner/manager keeps the add
        // button. Other members see the add button only when the group allows friends, and the
        // chat button is hidden in both of those cases. Without that permission, the middle
        // section and phone row are hidden as well.
        if (mChat != null && mChat.getIsFromGroupMember() == 1) {
            mBinding.yhjfLayout.setVisibility(View.GONE);
            mBinding.detialShieldSlidePrant.setVisibility(View.GONE);//隐藏屏蔽开关
            if (mChat.getFromOwnerOrManager() == 1) {
                mBinding.detialFocus.setVisibility(View.VISIBLE);
            } else {
                if (mChat.getFromGroupCanFriends() == 1) {//可以加好友
                    mBinding.detialFocus.setVisibility(View.VISIBLE);
                    mBinding.detialChat.setVisibility(View.GONE);
                } else {
                    mBinding.detialChat.setVisibility(View.GONE);
                    mBinding.detialFocus.setVisibility(View.GONE);
                    mBinding.middleLin.setVisibility(View.GONE);
                    mBinding.detialLcoal.setVisibility(View.GONE);
                }
            }

            if (mChat.getFromOwnerOrManager() == 1) {
                // Only an owner/manager gets the jinyan row. Its state is queried immediately with
                // the group id and the chat id, and the answer arrives in showJinYanState.
                mBinding.jinyanLayout.setVisibility(View.VISIBLE);//可以禁言  ，需要先查服务器查询状态
                String fromGroupId = mChat.getFromGroupId();
                mPresenter.checkJinYanState(fromGroupId, mChat.getId());
            } else {
                mBinding.jinyanLayout.setVisibility(View.GONE);
            }
        }
        mPresenter.subscribe();

        // Example: a Chat of type 1 loads through getFriendInfo(id, gid), and any other type loads
        // through getFriendInfo(id). A Friends passed in directly needs no load.
        if (mFriends == null) {
            if (mChat.getType() == 1) {
                mPresenter.getFriendInfo(mChat.getId(), mChat.getGid());
            } else {
                mPresenter.getFriendInfo(mChat.getId());
            }
        }
        // Called now even if mFriends is still null, which only hides the phone row. setFriends
        // calls it again once data arrives.
        showInfo();

        mBinding.detialAlbum.setVisibility(View.GONE);

        mBinding.detialContent.setOnClickListener(v -> {
            // The Chat's bare JID takes precedence over the Friends one. An empty JID leaves the
            // click doing nothing.
            String bareJid = "";
            if (mChat != null) {
                bareJid = mChat.getBareJid();
            } else if (mFriends != null) {
                bareJid = mFriends.getBareJid();
            }

            if (TextUtils.isEmpty(bareJid)) {
                return;
            }
            String finalBareJid = bareJid;
            targetFragment4S(ConversionSearchFragment.class.getName(), finalBareJid);
        });

        mBinding.detialCkNickName.setOnClickListener(v -> {
            mDialogFragment = EditDialogFragment.getInstance(getString(R.string.input_remarks_name), getString(R.string.input_remarks_name_hint), true);
            mDialogFragment.show(getChildFragmentManager(), mDialogFragment.getClass().getSimpleName());
            // An empty remark is rejected with a message. Otherwise the presenter saves the remark
            // against the current mFriends.
            mDialogFragment.setOkOnclick((dialogView, text) -> {
                if (TextUtils.isEmpty(text)) {
                    showMsg(R.string.market_name_not_empty);
                } else {
                    mPresenter.saveRearkName(mFriends, text);
                }
            });
        });

        mBinding.detialIco.setOnClickListener(v -> {
            if (mFriends == null) {
                return;
            }
            // Opens the picture viewer with a single-item list built from the friend's avatar.
            targetFragment4SList(PicFragment.class.getName(), PicFragment.getSingleLogoData(mFriends.avatar));
        });

        mBinding.detialChat.setOnClickListener(v -> {
            // Without a Chat, a conversation is opened from the friend's account and nickname.
            // With a Chat, it is reopened only when its type is 1 or fromView is 0, and its type
            // is set to 0 before being handed to ConversionFragment.
            if (mChat == null) {
                if (mFriends != null) {
                    Chat chat = new Chat(0, mFriends.getAccount(), mFriends.getNickName());
                    targetFragment4P(ConversionFragment.class.getName(), chat);
                }
            } else {
                mActivity.finish();
                if (mChat.getType() == 1 || fromView == 0) {
                    mChat.setType(0);
                    targetFragment4P(ConversionFragment.class.getName(), mChat);
                }
            }
            mActivity.finish();
        });

        mBinding.detialFocus.setOnClickListener(v -> {
            if (mFriends == null) {
                return;
            }

            // The same presenter call serves both cases. A non-friend is added directly, while
            // removing a friend first goes through the confirmation in delFriend.
            if (!mFriends.isMyFriends()) {
                mPresenter.changeFoucus(mFriends);
            } else {
                delFriend();
            }
        });

        // The slide's new checked state picks between setting and cancelling the mode for
        // mFriends.
        mBinding.detialDisturbingSlide.setSlideListener((boolean checked, View slideView) -> {
            if (checked) {
                mPresenter.doDisturb(mFriends);
            } else {
                mPresenter.unDisturb(mFriends);
            }
        });

        mBinding.detialShieldSlide.setSlideListener((boolean checked, View slideView) -> {
            if (checked) {
                mPresenter.doShiled(mFriends);
            } else {
                mPresenter.unShiled(mFriends);
            }
        });

        mBinding.detialClearCache.setOnClickListener(v -> {
            // mDeleteMessage is assigned further down in initView, before any click can reach this
            // listener.
            mDeleteMessage.show();
        });

        mDeleteMessage = new DeleteMessage(mActivity, R.style.ButtomDialogStyle, v -> {
            // The success message is shown before the target is resolved. An empty bare JID then
            // returns without deleting anything or closing the screen.
            showMsg(R.string.delete_message_ok);
            String bareJid = "";
            String userId = "";
            if (mChat != null) {
                bareJid = mChat.getBareJid();
                userId = mChat.getId();
            } else if (mFriends != null) {
                bareJid = mFriends.getBareJid();
                userId = mFriends.getAccount();
            }
            if (TextUtils.isEmpty(bareJid)) {
                return;
            }
            // Removes the whole conversation for this JID through the IM client's chat manager.
            XsyIMClient.getInstance().chatManager().deleteConversation(bareJid, true);

            // userId is appended as the last path segment, so observers registered on that content
            // URI are told this user's messages were cleared before the screen closes.
            Uri uri = Uri.withAppendedPath(Uri.parse("content://com.zskj.app.notify.provider/cleanmsg/id"), userId);
            mActivity.getContentResolver().notifyChange(uri, null);
            mActivity.finish();
        });


        mBinding.detialAlbum.setOnClickListener(v -> {
            if (mFriends != null) {
                // Starts an activity resolved by class name, passing the friend's userName and
                // account as the "username" and "uid" extras.
                Intent intent = ActivityRouter.getIntent(mActivity, "com.app.my.dynamic.MyDynamic");
                intent.putExtra("username", mFriends.userName);
                intent.putExtra("uid", mFriends.account);
                startActivity(intent);
            }
        });

        mBinding.yhjfSwitch.setOnClickListener(v -> {
            if (mFriends == null) return;
            // The state is read after the click, so checked means the user just turned the switch
            // on and must pick a timing. Turning it off stores 0 and clears the label.
            if (mBinding.yhjfSwitch.isChecked()) {    //判断当前状态
                showYhjiSettingDialog();
            } else {
                SpUtil.saveYhjfSetting(mFriends.account, 0);
                mBinding.yhjfStatus.setText("");
            }
        });

        mBinding.jinyanStateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFriends == null || mChat == null) {
                    return;
                }
                String gid = mChat.getFromGroupId();
                if (TextUtils.isEmpty(gid)) {
                    return;
                }
                // Unknown state queries again. The in-progress state asks to cancel. Any other
                // state opens JinYanTimeFragment for a result, passing a list of group id, account
                // and show name in that order.
                if (mJinYanState == JINYAN_STATE_UNKNOW) {
                    mPresenter.checkJinYanState(gid, mFriends.account);

                } else if (mJinYanState == JINYAN_STATE_ING) {
                    showCancelJinYanAlert(gid, mFriends.account, mFriends.getShowName());
                } else {
                    //跳转编辑禁言时长界面
                    ArrayList<String> list = new ArrayList<>();
                    list.add(gid);
                    list.add(mFriends.account);
                    list.add(mFriends.getShowName());

                    targetFragment4SListForResult(JinYanTimeFragment.class.getName(), list);
                }
            }
        });
    }

    /**
     * Yes dismisses the dialog before asking the presenter to cancel. Success is reported back
     * through cancelJinYanSuccess.
     */
    private void showCancelJinYanAlert(String groupId, String userName, String userNick) {
        final MyAlertDialog dialog = new MyAlertDialog(getContext(), "您确定要取消禁言吗");
        dialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                dialog.dismiss();
                mPresenter.cancelJinYan(groupId, userName, userNick);
            }

            @Override
            public void No() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Built once with its listeners and cached. Each show builds a fresh sheet from the same
     * builder.
     */
    private BottomSheet.Builder mBuilder;

    private void showYhjiSettingDialog() {
        if (mBuilder == null) {
            mBuilder = new BottomSheet.Builder(mActivity, com.cocosw.bottomsheet.R.style.BottomSheet_Dialog)
                    .sheet(STATUS_NOW, R.string.xpy_yhji_now)
                    .sheet(STATUS_1M, R.string.xpy_yhji_1m)
                    .sheet(STATUS_10M, R.string.xpy_yhji_10m)
                    .sheet(STATUS_30M, R.string.xpy_yhji_30m)
                    .sheet(STATUS_1H, R.string.xpy_yhji_1h)
                    .sheet(STATUS_2H, R.string.xpy_yhji_2h)
                    .setOnDismissListener(d -> {
                        // Re-reads the stored value on every dismiss, so backing out without a
                        // choice restores the switch. Example: stored 0, user turns the switch on
                        // and cancels, 0 is read back, and the switch returns to unchecked.
                        showYhjfSetting();
                    })
                    .listener((dlg, which) -> {
                        if (mFriends != null) {
                            // which is the chosen item's id and is stored as-is. Example: picking
                            // the 10m item stores 3.
                            SpUtil.saveYhjfSetting(mFriends.account, which);
                            mBinding.yhjfStatus.setText(getYhjfStatusName(which));
                        }
                    });
        }
        mBuilder.build().show();
    }


    private void showYhjfSetting() {
        if (mFriends != null) {
            int yhjfSetting = SpUtil.getYhjfSetting(mFriends.account);
            String yhjfStatusName = getYhjfStatusName(yhjfSetting);
            // 0 unchecks the switch and clears the label. Any other stored code checks the switch
            // and shows that code's label.
            if (yhjfSetting == 0) {
                mBinding.yhjfSwitch.setChecked(false);
                mBinding.yhjfStatus.setText("");
            } else {
                mBinding.yhjfSwitch.setChecked(true);
                mBinding.yhjfStatus.setText(yhjfStatusName);
            }
        }
    }

    /**
     * Codes outside 0 to 6 fall back to the same close label as 0.
     */
    private String getYhjfStatusName(int status) {
        if (status == STATUS_CLOSE) {
            return getString(R.string.xpy_yhji_close);
        } else if (status == STATUS_NOW) {
            return getString(R.string.xpy_yhji_now);
        } else if (status == STATUS_1M) {
            return getString(R.string.xpy_yhji_1m);
        } else if (status == STATUS_10M) {
            return getString(R.string.xpy_yhji_10m);
        } else if (status == STATUS_30M) {
            return getString(R.string.xpy_yhji_30m);
        } else if (status == STATUS_1H) {
            return getString(R.string.xpy_yhji_1h);
        } else if (status == STATUS_2H) {
            return getString(R.string.xpy_yhji_2h);
        } else {
            return getString(R.string.xpy_yhji_close);
        }
    }

    @Override
    public void showJinYanState(int jinyanState) {
        mJinYanState = jinyanState;
        // Any state other than in-progress, including unknown, clears the row text.
        if (mJinYanState == JINYAN_STATE_ING) {
            mBinding.jinyanStateTv.setText(getString(R.string.im_jinyan_ing));
        } else {//已解禁，未禁言
            mBinding.jinyanStateTv.setText("");
        }
    }


    @Override
    public void cancelJinYanSuccess() {
        // Moving to the not-in-progress state means a later click opens the duration editor
        // instead of the cancel prompt.
        mJinYanState = JINYAN_STATE_NO;
        mBinding.jinyanStateTv.setVisibility(View.GONE);
        showMsg(R.string.operating_successful);
    }

    private int fromView = 0;

    private void delFriend() {
        // The dialog is built once and reused. Its Yes handler reads the mFriends field at click
        // time, so it acts on the friend currently shown.
        if (alertDialog == null) {
            alertDialog = new MyAlertDialog(mActivity, "确定删除该好友吗");
            alertDialog.setTitleGone();
            alertDialog.setonclick(new MyAlertDialog.Onclick() {
                @Override
                public void Yes() {
                    alertDialog.dismiss();
                    mPresenter.changeFoucus(mFriends);
                }

                @Override
                public void No() {
                    alertDialog.dismiss();
                }
            });
        }
        alertDialog.show();
    }

    private void showInfo() {
        if (mFriends != null) {
            ShowImageUtils.loadAvatar(mActivity, mFriends.getAvatar(), mBinding.detialIco);
            // An empty nickname falls back to userName for the displayed name.
            String nickName = mFriends.nickName;
            if (TextUtils.isEmpty(nickName)) {
                nickName = mFriends.userName;
            }
            mBinding.detialId.setText(nickName);

            if (!TextUtils.isEmpty(mFriends.remarkName)) {
                mBinding.detialNickName.setText(mFriends.remarkName);
            } else {
                mBinding.detialNickName.setText(R.string.gdetial_setting_remark);
            }
            LogUtil.i(TAG, mFriends.toString());

            // Each slide starts on only when its flag equals 1.
            mBinding.detialDisturbingSlide.setDefaultState(mFriends.isBother == 1);
            mBinding.detialShieldSlide.setDefaultState(mFriends.isShield == 1);
            LogUtil.i(TAG, mFriends.toString());

            if (!mFriends.isMyFriends()) {
                mBinding.detialFocus.setText(R.string.im_friends_add_btn);
            } else {
                mBinding.detialFocus.setText(R.string.im_friends_del_btn);
            }

            // The phone row needs both a non-empty mobile and an existing friendship. The
            // formatted text gets a NoUnderlineSpan over its full length, but only when the text
            // view holds a Spannable.
            if (!TextUtils.isEmpty(mFriends.mobile) && mFriends.isMyFriends()) {
                mBinding.detialLcoal.setVisibility(View.VISIBLE);
                mBinding.phoneTopDivider.setVisibility(View.VISIBLE);
                mBinding.detialLcoal.setText(String.format(getString(R.string.detial_show_phone), mFriends.mobile));

                NoUnderlineSpan mNoUnderLineSpan = new NoUnderlineSpan();
                if (mBinding.detialLcoal.getText() instanceof Spannable) {
                    Spannable spannable = (Spannable) mBinding.detialLcoal.getText();
                    spannable.setSpan(mNoUnderLineSpan, 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } else {
                mBinding.detialLcoal.setVisibility(View.GONE);
                mBinding.phoneTopDivider.setVisibility(View.GONE);
            }
            // Refreshes the yhjf switch now that the account used as its storage key is known.
            showYhjfSetting();
        } else {
            mBinding.detialLcoal.setVisibility(View.GONE);
            mBinding.phoneTopDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFriends(Friends friends) {
        // mFriends is assigned before showInfo so the redraw uses the new data. The yhjf switch is
        // enabled only once a friend is known, and a Notice with code 12 is posted on RxBus
        // afterward.
        mFriends = friends;
        mPresenter.setFirend(friends);
        showInfo();
        mBinding.yhjfSwitch.setEnabled(true);
        RxBus.getInstance().post(new Notice(12));
    }

    @Override
    protected boolean isNeedLogin() {
        return true;
    }

    @Override
    public void changeDisturbStatus() {
        mBinding.detialDisturbingSlide.setDefaultState(!mBinding.detialShieldSlide.isOpen());
    }

    @Override
    public void changeShildStatus(int status) {
    }

}

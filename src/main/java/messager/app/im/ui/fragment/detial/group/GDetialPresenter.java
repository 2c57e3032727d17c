/*
 * Drives a group-details screen. Each view action calls ImDataRepository or the XMPP group manager
 * reached through XsyIMClient, and the outcome returns to the view as a message, refreshed group
 * data, a state change or the screen closing. Most repository calls take a NextSubscriber whose
 * dealData or dealError decides what the view sees, and many of these subscribers are added to one
 * CompositeDisposable. unsubscribe() clears that container and sets mView to null, which is why
 * several callbacks check the view first. Block and unblock results are passed through a small Rx
 * stream that writes isShield on the given ImGroup before updating the view.
 */
package messager.app.im.ui.fragment.detial.group;

import android.text.TextUtils;

import common.app.AppApplication;
import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.GroupMember;
import common.app.im.model.entity.ImGroup;
import common.app.lg4e.entity.Account;
import common.app.utils.LogUtil;
import common.app.utils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import messager.app.R;
import messager.app.im.model.ImDataRepository;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.XsyImCallBack;
import org.tigase.messenger.utils.XsyChatUtils;

import tigase.jaxmpp.core.client.exceptions.JaxmppException;

public class GDetialPresenter implements GDetialContract.Presenter {

    private static final String TAG = "GDetialPresenter";

    /**
     * Set in the constructor and cleared by unsubscribe(); callbacks that run after that point
     * must check it for null before use.
     */
    private GDetialContract.View mView;
    private ImDataRepository mRepository;
    /**
     * Collects subscribers and Rx subscriptions so that unsubscribe() can cancel every pending one
     * with a single clear() call.
     */
    private CompositeDisposable mDisposable;
    private List<GroupMember> mGroupMembers;


    private boolean isUnBlockSuccessed = false;
    private boolean isBlockSuccessed = false;

    public GDetialPresenter(GDetialContract.View view, List<GroupMember> groupMembers) {
        mView = view;
        // setPresenter runs before mRepository and mDisposable are assigned, so any presenter
        // method the view calls from inside setPresenter would find both of them still null.
        mView.setPresenter(this);
        mGroupMembers = groupMembers;
        mRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        // clear() disposes the registered subscriptions but leaves the container usable, so the
        // presenter can still add new work afterwards.
        mDisposable.clear();
        mView = null;
    }

    @Override
    public void refershUserInfo(String newInnerAcccount,String groupId) {
        // The subscriber here is not put into mDisposable, so its result can still arrive after
        // unsubscribe(); the null check below covers that case.
        mRepository.updateMemberGroup(newInnerAcccount,groupId,new NextSubscriber<GroupMember>(){
            @Override
            public void dealData(GroupMember groupMember) {
               if (mView != null) {
                   mView.showGroupMember(groupMember);
               }
            }
        });
    }

    /**
     * 确保群主可以发送消息
     * @param groupId 群id
     */
    @Override
    public void groupInvitateOwner(String groupId) {
        String hold_on = mView.getContext().getString(R.string.hold_on);
        // The operating result only picks the message; showOnlyOwnerInvitate() runs for both true
        // and false.
        mRepository.groupInvitateOwner(groupId, new NextSubscriber<Boolean>(mView,hold_on) {
            @Override
            public void dealData(Boolean aBoolean) {
                mView.showMsg(aBoolean ? R.string.operating_successful : R.string.operating_failure);
                mView.showOnlyOwnerInvitate();
            }
        });
    }


    /**
     * 设置成员可发言
     * @param groupId 群id
     */
    @Override
    public void groupMemberInvitate(String groupId) {
        String hold_on = mView.getContext().getString(R.string.hold_on);
        mRepository.groupMemberInvitate(groupId, new NextSubscriber<Boolean>(mView,hold_on) {
            @Override
            public void dealData(Boolean aBoolean) {
                // As in the owner-only case, the mode indicator below is updated whether the
                // server returned true or false.
                mView.showMsg(aBoolean ? R.string.operating_successful : R.string.operating_failure);
                mView.showOwnerInvitate();
            }
        });
    }

    /**
     * 设置自由群
     * @param groupId 群id
     *
     */
    @Override
    public void groupfreeInvitate(String groupId) {
        String hold_on = mView.getContext().getString(R.string.hold_on);
        mRepository.groupfreeInvitate(groupId, new NextSubscriber<Boolean>(mView,hold_on) {
            @Override
            public void dealData(Boolean aBoolean) {
                mView.showMsg(aBoolean ? R.string.operating_successful : R.string.operating_failure);
                mView.showFreeInvitate();
            }
        });
    }


    /**
     * 更新群头像
     * @param imGroup 群
     * @param ico 群头像地址
     */
    @Override
    public void updateIco(final ImGroup imGroup, final String ico) {
        String text = mView.getContext().getString(R.string.update_group_loading);
        // The subscriber is built before the repository call so both handlers are in place when
        // the call starts.
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>(mView,text) {
            @Override
            public void dealData(Boolean aBoolean) {
                // On true the view redraws from imGroup. On false or on an error, the passed ico
                // value is written into imGroup.groupLogo and an upload error is shown, so the
                // same object holds ico either way.
                if(aBoolean){
                    mView.showGroupInfo(imGroup);
                }else{
                    imGroup.groupLogo = ico;
                    mView.showMsg(R.string.upload_ico_err);
                }
            }

            @Override
            protected void dealError(Throwable t) {
                imGroup.groupLogo = ico;
                mView.showMsg(R.string.upload_ico_err);
            }
        };
        mRepository.changeGroupIco(imGroup, subscriber);
        mDisposable.add(subscriber);
    }

    /**
     * 更新群背景
     * @param imGroup 群
     * @param background 群背景地址
     */
    @Override
    public void updateBackground(ImGroup imGroup, String background) {
        String text = mView.getContext().getString(R.string.update_group_loading);
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>(mView,text) {
            @Override
            public void dealData(Boolean aBoolean) {
                // Same pattern as the icon update: on a false result or an error, background is
                // stored into imGroup.background and a failure text is shown instead of a success
                // text.
                if(aBoolean){
                    mView.showMsg("背景图设置成功");
                }else{
                    imGroup.background = background;
                    mView.showMsg("背景图设置失败");
                }
            }

            @Override
            protected void dealError(Throwable t) {
                imGroup.background = background;
                mView.showMsg("背景图设置失败");
            }
        };
        mRepository.changeGroupBackGround(imGroup, subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void updateGroup(ImGroup imGroup) {
    }



    /**
     * 获取本地群信息
     *
     * @param groupId 群Id
     */
    @Override
    public void getGroupInfo(String groupId) {
        // No loading text is passed here, unlike the online lookup below; the group read from the
        // repository is logged and handed straight to the view.
        NextSubscriber<ImGroup> subscriber = new NextSubscriber<ImGroup>(){
            @Override
            public void dealData(ImGroup imGroup) {
                LogUtil.i(TAG,imGroup.toString());
                mView.showGroupInfo(imGroup);
            }
        };
        mRepository.getDetialGroupInfo(groupId,subscriber);
        mDisposable.add(subscriber);
    }


    /**
     * 从服务器获取群信息
     * @param groupId
     */
    @Override
    public void getOnlineGroupInfo(final String groupId) {
        //添加临时菊花
        String hindTetx = mView.getActivity().getString(R.string.hold_on);
        // Serves as the fallback chain. If the server lookup fails, dealError calls getGroupInfo
        // with the same groupId. For example, when a request for group "g1" fails, the locally
        // stored "g1" is shown instead of an error.
        NextSubscriber<ImGroup> subscriber = new NextSubscriber<ImGroup>(mView,hindTetx) {
            @Override
            public void dealData(ImGroup group) {
                mView.showGroupInfo(group);
            }
            @Override
            protected void dealError(Throwable t) {
                getGroupInfo(groupId);
            }
        };
        mRepository.updateOnlineGroupInfo(groupId,subscriber);
        mDisposable.add(subscriber);
    }

    /**
     * 解散群，如果服务器请求成功,删除此群
     *
     * @param groupId 群id
     */
    @Override
    public void destroyGroup(final String groupId) {
        String text = mView.getContext().getString(R.string.destory_group_loading);
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>(mView,text) {
            @Override
            public void dealData(Boolean aBoolean) {
                // Only a true result touches the XMPP side. A JaxmppException from destroying the
                // room is printed and does not stop finish(), so the screen closes once the server
                // reported success.
                if (aBoolean) {
                    mView.showMsg(R.string.destroy_group_success);
                    try {
                        XsyIMClient.getInstance().groupManager().destroyGroup(groupId);
                    } catch (JaxmppException e) {
                        e.printStackTrace();
                    }
                    mView.getActivity().finish();
                }else{
                   mView.showMsg(R.string.destory_group_failure);
                }
            }
        };
        mRepository.destoryGroup(groupId, subscriber);
        mDisposable.add(subscriber);
    }

    /**
     * 退出群
     *
     * @param groupId 群id
     */
    @Override
    public void exitGroup(final String groupId) {
        String text = mView.getContext().getString(R.string.exit_group_loading);
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>(mView,text) {
            @Override
            public void dealData(Boolean aBoolean) {
                // On a false result the failure is shown and nothing local is touched. Otherwise
                // the XMPP room is left, success is shown and the screen closes.
                if (!aBoolean) {
                    mView.showMsg(R.string.operating_failure);
                    return;
                }
                try {
                    // The room's bare JID is built from groupId; if leaving the room throws, the
                    // exception is only printed and the success message and finish() still follow.
                    String muc_barejid = XsyChatUtils.getMucBarejid(groupId);
                    XsyIMClient.getInstance().groupManager().leaveGroup(muc_barejid);
                } catch (JaxmppException e) {
                    e.printStackTrace();
                }
                mView.showMsg(R.string.exit_group_success);
                mView.getActivity().finish();
            }
        };
        mRepository.leaveGroup(groupId, subscriber);
        mDisposable.add(subscriber);
    }


    @Override
    public void unblockGroupMessage(final ImGroup group) {
        final String unblockMsg = mView.getContext().getString(R.string.unshiled_loaing_tips);
        // The title is set before showLoading() so the loading display shows the unblock text.
        mView.setTitle(unblockMsg);
        mView.showLoading();
        try {
            // The client reports through XsyImCallBack; a synchronous exception from starting the
            // call takes the same failure route as onError, so the loading display is hidden in
            // both cases.
            XsyIMClient.getInstance().groupManager().asyncUnblockGroupMessage(group.groupId, new XsyImCallBack() {
                @Override
                public void onSuccess() {
                    unblockGroup2Disposable(true,group);
                }

                @Override
                public void onError(int errorCode, String message) {
                    isUnBlockSuccessed = false;
                    unblockGroup2Disposable(false,group);
                }

                @Override
                public void onProgress(int persent, String msg) {

                }
            });
        } catch (Exception e) {
            unblockGroup2Disposable(false,group);
        }
    }


    /**
     * Turns a callback result into an Rx value composed with RxSchedulers.io_main() before it
     * reaches the view. For unblock, true stores isShield 0 and false stores 1. The field is
     * written before the mView check, so the group object is updated even after unsubscribe().
     */
    private void unblockGroup2Disposable(Boolean success,ImGroup group) {
        Disposable subscribe = Observable.just(success)
                .compose(RxSchedulers.io_main())
                .subscribe(bo -> {
                    group.isShield = bo==true?0:1;
                   if (mView == null) {
                       return;
                   }
                   mView.hindeLoading();
                   mView.showMsg(bo?R.string.operating_successful:R.string.operating_failure);
        });
        mDisposable.add(subscribe);
    }

    /**
     * 屏蔽群消息
     */
    @Override
    public void blockGroupMessage(final ImGroup group) {

        final String blockMsg = mView.getContext().getString(R.string.do_shiled_loaing_tips);
        // Mirrors unblockGroupMessage with the block text; success and failure both end in
        // blockGroup2Disposable.
        mView.setTitle(blockMsg);
        mView.showLoading();
        try {
            XsyIMClient.getInstance().groupManager().asyncBlockGroupMessage(group.groupId, new XsyImCallBack() {

                @Override
                public void onSuccess() {
                    blockGroup2Disposable(true,group);
                }

                @Override
                public void onError(int errorCode, String message) {
                    blockGroup2Disposable(false,group);
                }

                @Override
                public void onProgress(int persent, String msg) {

                }
            });
        } catch (Exception e) {
            blockGroup2Disposable(false,group);
        }
    }

    /**
     * The block counterpart of unblockGroup2Disposable with the mapping inverted: true stores
     * isShield 1 and false stores 0. For example, an onError from the client leaves isShield at 0
     * and shows the failure message.
     */
    private void blockGroup2Disposable(Boolean success,ImGroup group) {
        Disposable subscribe = Observable.just(success)
                .compose(RxSchedulers.io_main())
                .subscribe(bo -> {
                    group.isShield = bo==true?1:0;
                    if (mView == null) {
                        return;
                    }
                    mView.hindeLoading();
                    mView.showMsg(bo?R.string.operating_successful:R.string.operating_failure);
                });
        mDisposable.add(subscribe);
    }


    /**
     * 修改群名
     *
     *
     * @param content 用户修改后的群名称
     * @param group
     */
    @Override
    public void updateGrouNmae(int type, String content,final ImGroup group) {
        // The repository call below passes group.groupName, not content. content is used only in
        // the change notice sent after a true result, together with type. A false result shows an
        // error and sends no notice.
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>(){
            @Override
            public void dealData(Boolean aBoolean) {
                if(aBoolean){
                    mView.showGroupInfo(group);
                    mView.showMsg(R.string.group_update_sucss);
                    // The notice goes out only after the view has been refreshed and the success
                    // message shown, and only when the server accepted the change.
                    mRepository.sendGroupNameChange(type,group.groupId, content);
                }else{
                    mView.showMsg(R.string.group_update_err);
                }
            }
        };
        mRepository.updateGroupName(group,group.groupName,subscriber);
        mDisposable.add(subscriber);
    }

    /**
     * 设置群免打扰
     */
    @Override
    public void disturbingGroup(final ImGroup group) {
        final String disrturbsMsg = mView.getContext().getString(R.string.do_disrturbs_loaing_tips);
        // The result only selects the message text; this presenter does not change the group
        // object itself.
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>(mView,disrturbsMsg) {
            @Override
            public void dealData(Boolean aBoolean) {
                mView.showMsg(aBoolean?R.string.operating_successful:R.string.operating_failure);
            }
        };
        mRepository.doDisturb(group, subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void updateNickName4Group(String groupId, final String nickName) {
        // On a true result the new nickName goes to the view; on false only a failure message is
        // shown.
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>(mView,"正在修改群昵称，请稍后") {
            @Override
            public void dealData(Boolean aBoolean) {
                if (aBoolean) {
                    mView.showUpdateNickName4Group(nickName);
                } else {
                    mView.showMsg(R.string.operating_failure);
                }
            }
        };
        mRepository.updateNickName4Group(groupId, nickName, subscriber);
        mDisposable.add(subscriber);
    }

    /**
     * 取消群免打扰
     */
    @Override
    public void unDisturbingGroup(final ImGroup group) {
        final String undisrturbsMsg = mView.getContext().getString(R.string.undisrturbs_loaing_tips);
        // Same flow as disturbingGroup, using the cancel text and doUnDisturb.
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>(mView,undisrturbsMsg) {
            @Override
            public void dealData(Boolean aBoolean) {
                mView.showMsg(aBoolean?R.string.operating_successful:R.string.operating_failure);
            }
        };
        mRepository.doUnDisturb(group, subscriber);
        mDisposable.add(subscriber);
    }


    @Override
    public void subscribe() {
    }

    @Override
    public void isBlocked(String userid) {
        String groupMsgTip = mView.getContext().getString(R.string.group_msg_loading);
        // The title is set before showLoading() so the loading display shows the group message
        // text; hindeLoading() runs when the value reaches subscribe.
        mView.setTitle(groupMsgTip);
        mView.showLoading();
        Disposable disposable = Observable.just(userid)
                .flatMap(bareJid -> {
                    try {
                        return Observable.just(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return Observable.just(false);
                }).compose(RxSchedulers.io_main())
                .subscribe(b -> {
                    mView.hindeLoading();
                    mView.setBlocked(b);
                });
        mDisposable.add(disposable);
    }

    @Override
    public void isAdd(String groupId) {
        // Maps the QR lookup to one of three view states. mInGroup 1 gives 1 (already a member,
        // can exit). Otherwise a non-zero auth gives 2 (join request needs approval), and auth 0
        // gives 3 (direct join). For example, mInGroup 0 with auth 1 gives state 2.
        ImDataRepository.getInstance().groupQrInfo(groupId, new NextSubscriber<ImGroup>() {
            @Override
            public void dealData(ImGroup imGroup) {
                if (mView == null) {
                    return;
                }
                if (imGroup.mInGroup == 1) {
                    mView.showGroupSate(1); // 已经加入，退群
                } else {
                    //是否需要审核
                    if (imGroup.auth != 0) {
                        mView.showGroupSate(2);//申请加入
                    } else {
                        mView.showGroupSate(3);//快速加入
                    }
                }
            }
        });
    }

    @Override
    public void addGroup(String groupId, final int type) {
        String userId = XsyIMClient.getInstance().getCurrentUser();
        // A TreeMap keeps the keys in sorted order, so "id" always comes before "id_str" when the
        // map is iterated.
        Map<String,String> params = new TreeMap<>();
        params.put("id",groupId);
        // The current XMPP user is sent as id_str, so the join is made for the signed-in account.
        params.put("id_str",userId);

        String hindTetx = mView.getActivity().getString(R.string.hold_on);
        // The result type is passed through to the repository unchanged; on success the joined
        // group is handed to addSuccess.
        mRepository.addGroupMembers(params, type, new NextSubscriber<ImGroup>(mView,hindTetx) {
            @Override
            public void dealData(ImGroup imGroup) {
                mView.addSuccess(imGroup);
            }
        });
    }

    /**
     * 群圈设置可不见
     *
     * @param group
     * @param canSee
     */
    @Override
    public void setAuthSee(final ImGroup group, final int canSee) {
        String hindTetx = mView.getActivity().getString(R.string.hold_on);
        mRepository.setGroupAuthSee(group, canSee, new NextSubscriber<Boolean>(mView,hindTetx) {
            @Override
            public void dealData(Boolean aBoolean) {
                // A false result shows nothing. On true, canSee 0 reports true to
                // setAuthSeeSuccess and any other value reports false; for example, canSee 1 gives
                // false.
                if (aBoolean) {
                    mView.showMsg(R.string.g_circle_do_success);
                    if (canSee == 0) {
                        mView.setAuthSeeSuccess(true);
                    } else {
                        mView.setAuthSeeSuccess(false);
                    }
                }
            }
        });
    }


    /**
     * 群圈设置可加好友
     *
     * @param group
     * @param canSee
     */
    @Override
    public void setCanFriend(final ImGroup group, final boolean canSee) {
        String hindTetx = mView.getActivity().getString(R.string.hold_on);
        // The boolean is sent as 1 or 0. On a false result or an error the view is set back to
        // !canSee. For example, a failed request to allow friends leaves the switch showing false.
        mRepository.setCanFriend(group, canSee ? 1 : 0, new NextSubscriber<Boolean>(mView,hindTetx) {
            @Override
            public void dealData(Boolean aBoolean) {
                if (aBoolean) {
                    mView.showMsg(R.string.g_circle_do_success);
                    mView.setCanFriend(canSee);
                } else {
                    mView.setCanFriend(!canSee);
                }
            }
            @Override
            public void onError(Throwable t) {
                // super.onError runs first, so the base subscriber still does its own error
                // handling; the switch is then reverted only if the view still exists.
                super.onError(t);
                if (mView != null) {
                    mView.setCanFriend(!canSee);
                }
            }
        });
    }

    @Override
    public void setAllJinYan(ImGroup imGroup, final boolean flag) {
        // A null group or an empty groupId returns at once, with no request and no view update.
        if (imGroup == null || TextUtils.isEmpty(imGroup.groupId)) {
            return;
        }
        String tip ;
        String type;
        // flag true selects type "3" with the mute-all text; false selects "2" with the unmute
        // text. tip is reused in the silent notice after a successful request.
        if (flag) {
            tip = mView.getContext().getString(R.string.im_all_jinyan);
            type = "3";//全员禁言
        } else {
            tip = mView.getContext().getString(R.string.im_all_no_jinyan);
            type = "2";//取消全员禁言
        }
        String groupId = imGroup.groupId;
        //请求网络，如果成功发送 silent命令手动更新
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>(mView,"") {
            @Override
            public void dealData(Boolean aBoolean) {
                Account account = AppApplication.getInstance().getAccount();
                // The silent notice is sent only when the server accepted the change and a
                // logged-in account with an innerAccount exists. The view then
                // receives the real result.
                if(aBoolean&&account!=null&&!TextUtils.isEmpty(account.innerAccount)){
                    mRepository.sendSpeakText(1,groupId,"",account.innerAccount,tip,flag,true);
                }
                mView.setAllJinYan(aBoolean,flag);
            }

            @Override
            protected void dealError(Throwable t) {
                // After the base error handling, the view gets false for the same flag, so an
                // error is reported the same way as a rejected request.
                super.dealError(t);
                mView.setAllJinYan(false,flag);
            }
        };
        // The two empty strings leave the member-specific fields blank, so the type code applies
        // to the whole group.
        mRepository.memberSpeakSet(groupId, "", "", type, subscriber);
        mDisposable.add(subscriber);
    }


}

/*
 * Drives the group details screen. It starts from either a passed ImGroup or, given only a Chat,
 * that chat's id. It asks the presenter for group data and redraws the screen in showGroupInfo,
 * which refills the shared member list and sets the toggles, notice text and role-dependent rows.
 * Most buttons and switches become presenter calls, and the presenter answers through view
 * callbacks such as setBlocked, setAllJinYan, showGroupSate and the three invite-mode setters.
 * Changing the group avatar chains a picker or camera result, a crop, an upload and a final
 * presenter update.
 */
package messager.app.im.ui.fragment.detial.group;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.base.base.BaseFragment;
import common.app.base.base.PermissionListener;
import common.app.im.event.Chat;
import common.app.im.event.Notice;
import common.app.im.model.entity.GroupMember;
import common.app.im.model.entity.ImGroup;
import common.app.im.utils.ImagePicker;
import common.app.im.utils.ShowImageUtils;
import common.app.lg4e.entity.Account;
import common.app.mall.util.ToastUtil;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.BottomOperationDialog;
import common.app.utils.CropImageUtil;
import common.app.utils.FileUtils;
import common.app.utils.LogUtil;
import common.app.utils.SpUtil;
import common.app.utils.oss.FileUploadCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentGdetialBinding;
import messager.app.im.model.ImDataRepository;
import messager.app.im.pojo.GroupType;
import messager.app.im.ui.activity.SingleJinYanActivity;
import messager.app.im.ui.dialog.ButtomDialog.ButtomDialog;
import messager.app.im.ui.dialog.deleteMessage.DeleteMessage;
import messager.app.im.ui.dialog.edit.EditDialogFragment;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.detial.group.adapter.GroupMemberAdapter;
import messager.app.im.ui.fragment.detial.group.del.DelMemberFragment;
import messager.app.im.ui.fragment.detial.group.invitate_invalid.InvitateInvalidFragment;
import messager.app.im.ui.fragment.detial.group.more.GDetialMoreFragment;
import messager.app.im.ui.fragment.detial.group.qr.GroupQRFragment;
import messager.app.im.ui.fragment.detial.single.DetailFragment;
import messager.app.im.ui.fragment.group.changeowner.ChangeGroupOwnerFragment;
import messager.app.im.ui.fragment.group.circle.GroupCircleFragment;
import messager.app.im.ui.fragment.group.qungonggao.QunGongGaoFragment;
import messager.app.im.ui.fragment.group.qunguanli.QunGuanliFragment;
import messager.app.im.ui.fragment.group.select_meb.CreateGroupFragment;
import messager.app.im.ui.fragment.pic.vp.PicFragment;

import org.tigase.messenger.XsyIMClient;

/**
 * Implements the view side of GDetialContract; mPresenter and mBinding come from BaseFragment and
 * are used throughout without being assigned in this class.
 */
public class GDetialFragment extends BaseFragment<GDetialContract.Presenter, FragmentGdetialBinding>
        implements GDetialContract.View {
    private static final String TAG = "GDetialFragment";
    public static final int SHOW_MEMBER_COLUMN = 5;
    /**
     * Grid shape for the member list: 5 columns by 9 rows, so SHOW_MEMBER_SIZE below works out to
     * 5 * 9 - 2 = 43.
     */
    public static final int SHOW_MEMBER_ROW = 9;
    //要显示的群成员个数
    public static final int SHOW_MEMBER_SIZE = SHOW_MEMBER_COLUMN * SHOW_MEMBER_ROW - 2;
    /**
     * Invite-mode labels loaded from a string array and shown as the three tabs of mButtomDialog.
     */
    private String[] mButtomTips;
    /**
     * One list object is handed to the presenter and to the adapter; showGroupInfo clears and
     * refills it instead of reassigning it, so both keep pointing at current data.
     */
    private List<GroupMember> mGroupMembers = new ArrayList<>();
    private GroupMemberAdapter mMemberAdapter;
    private DeleteMessage mDeleteMessage;
    /**
     * Set when the screen is opened with a Chat; its id becomes mGroupId, and the clear-history
     * handler builds one from mGroup when this stays null.
     */
    private Chat mChat;
    private EditDialogFragment mDialogFragment;
    private EditDialogFragment mNickNameDialogFragment;
    private BottomOperationDialog mBuilder;
    private ButtomDialog mButtomDialog;
    /**
     * Group id used by nearly every presenter call; taken from mChat, or from mGroup.groupId when
     * a group was passed in.
     */
    private String mGroupId;
    /**
     * Current group snapshot; null until a group is passed in or showGroupInfo delivers one, which
     * is why most click handlers return early on null.
     */
    private ImGroup mGroup;
    /**
     * Membership state set through showGroupSate: 1 makes the bottom button leave the group and
     * any other value makes it a join request; 2 and 3 also change showInvite's non-owner layout,
     * and 3 disables the button.
     */
    private int groupAdd = 0;
    private String mPicPath;
    private File mCameraFile;
    /**
     * Cached role flags; they are refreshed only when isOwner() or isManager() runs with a
     * non-null mGroup.
     */
    private boolean isOwner = false;
    private boolean isManager = false;
    private Account mAccount;
    /**
     * Invite mode 0, 1 or 2, copied from group.auth in showInvite or set by the three
     * show*Invitate callbacks; it guards the invite dialog tabs and is forwarded to addGroup.
     */
    private int mAllowedStatused = 0;
    /**
     * Request codes for onActivityResult: album pick and camera capture; CROP_SMALL_PICTURE below
     * is the crop step's code.
     */
    private static final int CODE_FROM_LOCAL = 0x1001;
    private static final int CODE_CAMERA = 0x1002;
    private final int CROP_SMALL_PICTURE = 3;
    private final int CROP_IMG_WIDTH = 700;  //剪裁的 宽
    private final int CROP_IMG_HEIGHT = 700; //剪裁的 高
    /**
     * Crop output location returned by CropImageUtil; setImageToView reads it when the crop
     * reports back, so cropImageUri() must have run first.
     */
    private Uri cropImageUri;  //剪裁图片的路径


    /**
     * Each resume scrolls back to the top and refetches group info, so changes made on screens
     * opened from here show up on return; the fetch is skipped while mPresenter is still null.
     */
    @Override
    public void onResume() {
        if(mBinding.gdetialParent != null) {
            mBinding.gdetialParent.scrollTo(0, 0);
        }
        if (null != mPresenter) {
            mPresenter.getGroupInfo(mGroupId);
        }
        super.onResume();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mBinding.gdetialTopbar.setLeftTv(v -> {
                    mActivity.finish();
                }).
                setMiddleTv(R.string.shequnxinxi, R.color.default_text_color);
        // Current account, later compared with member accounts and used as the author name in the
        // rename message.
        mAccount = AppApplication.getInstance().getAccount();
        // A Chat argument supplies only the id; when an ImGroup was passed instead, mGroupId is
        // overwritten from it below.
        if (null != mChat) {
            mGroupId = mChat.getId();
        }

        mBinding.managerMore.setOnClickListener(v -> {
            if(mGroup == null){
                return;
            }
            targetFragment4S(ChangeGroupOwnerFragment.class.getName(),
                    this.mGroup.groupId);
            //转让群主
        });


        // The presenter receives the same mGroupMembers list that the adapter is built on below.
        new GDetialPresenter(this, mGroupMembers);
        // With a full group in hand, the adapter gets the owner and managers, the role layout is
        // applied at once and the mute slide is preset. Without one, the plain adapter is used and
        // getOnlineGroupInfo fetches the group, whose showGroupInfo callback then applies the
        // roles.
        if (mGroup != null) {
            mGroupId = mGroup.groupId;
            mPresenter.isAdd(mGroupId);
            mMemberAdapter = new GroupMemberAdapter(mActivity, mGroupMembers, mGroup.groupOwner, mGroup.managers);

            // Runs after the adapter exists because isOwner() writes its result into
            // mMemberAdapter.
            isOwner();
            mBinding.gdetialDisturbingSlide.setDefaultState(this.mGroup.isBother == 1);
            showInvite(mGroup);
        } else {
            //本地没有群对象，调用接口获取群对象
            mPresenter.isAdd(mGroupId);
            LogUtil.d("logN", "测试222");
            mMemberAdapter = new GroupMemberAdapter(mActivity, mGroupMembers);
            mPresenter.getOnlineGroupInfo(mGroupId);
        }
        //每行最多显示5个群成员
        mButtomTips = getResources().getStringArray(R.array.group_chat_invite);
        mBinding.groupPerson.setNumColumns(SHOW_MEMBER_COLUMN);
        mBinding.groupPerson.setAdapter(mMemberAdapter);
        // Each tab requests one invite mode (top 0, middle 1, bottom 2 in terms of
        // mAllowedStatused) and is refused with a status message when that mode is already active;
        // e.g. with mAllowedStatused == 1, tapping the middle tab only shows the message.
        mButtomDialog = new ButtomDialog(mActivity, mButtomTips, R.style.ButtomDialogStyle, new ButtomDialog.ButtomTabOnClick() {
            @Override
            public void topTab(View view) {
                if (mAllowedStatused != 0){
                    mPresenter.groupInvitateOwner(mGroupId);
                } else {
                    showMsg(R.string.current_staus_yes);
                }
            }

            @Override
            public void middleTab(View view) {
                if (mAllowedStatused != 1){
                    mPresenter.groupMemberInvitate(mGroupId);
                } else {
                    showMsg(R.string.current_staus_yes);
                }
            }

            @Override
            public void buttomTab(View view) {
                if (mAllowedStatused != 2){
                    mPresenter.groupfreeInvitate(mGroupId);
                } else {
                    showMsg(R.string.current_staus_yes);
                }
            }
        });
        // Avatar source chooser: option 1 picks from the album and option 2 captures with the
        // camera; both first request runtime storage permissions and report refusal through
        // showDeny.
        mBuilder = new BottomOperationDialog(mActivity, mActivity.getWindow(), getString(R.string.code_from_local), getString(R.string.code_camera));
        mBuilder.setOperation1ClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.requestRuntimePermisssions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        mBuilder.dismiss();
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, CODE_FROM_LOCAL);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        showDeny();
                    }
                });
            }
        });
        mBuilder.setOperation2ClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBuilder.dismiss();
                mActivity.requestRuntimePermisssions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // ImagePicker launches the camera with CODE_CAMERA and returns the target
                        // file; onActivityResult checks that this file exists before cropping it.
                        mCameraFile = ImagePicker.from(GDetialFragment.this).getCamerResult(CODE_CAMERA);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        showDeny();
                    }
                });
            }
        });
        // Opens an edit dialog for the user's own nickname in this group; the presenter's result
        // arrives in showUpdateNickName4Group.
        mBinding.llSelfNickname.setOnClickListener(v -> {
            if(mGroup == null){
                return ;
            }
            mNickNameDialogFragment = EditDialogFragment.getInstance(getString(R.string.my_nickname_ingroup), getString(R.string.gdetial_search));
            mNickNameDialogFragment.setOkOnclick((dialogView, text) -> {
                mPresenter.updateNickName4Group(mGroup.groupId, text);
            });
            mNickNameDialogFragment.show(getChildFragmentManager(), mNickNameDialogFragment.getClass().getSimpleName());
        });


        // Only the owner may change the avatar; isOwner() is recomputed on each tap.
        mBinding.gdetialIco.setOnClickListener(v -> {
            if (isOwner()) mBuilder.show();
        });

        mBinding.llShequnquan.setOnClickListener(v -> {
            //跳转群圈
            if(mGroup == null){
                return ;
            }
            targetFragment4S(GroupCircleFragment.class.getName(),
                    this.mGroup.groupId);
        });
        mBinding.gdetialInviteQr.setOnClickListener(v -> {
            if(mGroup == null){
                return ;
            }
            targetFragment4P(GroupQRFragment.class.getName(), mGroup);
        });

        mBinding.groupIco.setOnClickListener(v -> {
            if(mGroup == null){
                return ;
            }
            //查看群头像
            targetFragment4SList(PicFragment.class.getName(), PicFragment.getGroupLogoData(mGroup.groupId, mGroup.getMAvatarOrigin()));
        });
        // Turning the slide on calls disturbingGroup and turning it off calls unDisturbingGroup,
        // each with the whole mGroup.
        mBinding.gdetialDisturbingSlide.setSlideListener((checked, v) -> {
            if(mGroup == null){
                return ;
            }
            if (checked) {//打开
                mPresenter.disturbingGroup(mGroup);
            } else {//关闭
                mPresenter.unDisturbingGroup(mGroup);
            }
        });

        // QunGongGaoFragment gets a two-item string list: "true" or "false" for edit rights, taken
        // from the cached isOwner/isManager fields rather than recomputed, then the group id.
        mBinding.gdetialQungonggao.setOnClickListener(v -> {
            //群公告
            ArrayList<String> ll = new ArrayList<>();
            if (isOwner || isManager) {
                ll.add("true");
            } else {
                ll.add("false");
            }
            ll.add(mGroupId);
            targetFragment4SList(QunGongGaoFragment.class.getName(), ll);
        });
        //监听权限开关
        mBinding.authSeeSlide.setSlideListener((isOn, it) -> {
            if(mGroup == null){
                return ;
            }
            // The slide state is inverted when sent: on sends setAuthSee value 0 and off sends 1.
            // In the same way, showGroupInfo shows the slide on when getAuth_see() is 0.
            if (isOn) {
                //关闭鉴权
                mPresenter.setAuthSee(mGroup,0);
            } else {
                //开启鉴权
                mPresenter.setAuthSee(mGroup,1);
            }
        });
        mBinding.gdetialShieldSlide.setSlideListener((checked, v) -> {
            if(mGroup == null){
                return ;
            }
            // The owner may not block their own group, so the switch is pushed back to off with a
            // message and no presenter call is made.
            if (checked) {//打开
                if (isOwner()) {
                    showMsg(R.string.group_admin_err);
                    mBinding.gdetialShieldSlide.setDefaultState(false);
                } else {
                    mPresenter.blockGroupMessage(mGroup);
                }
            } else {//关闭
                mPresenter.unblockGroupMessage(mGroup);
            }
        });

        // One button with three meanings: the owner destroys the group, a member (groupAdd 1)
        // leaves it, and anyone else sends a join request carrying the current invite mode;
        // showInvite sets the matching label.
        mBinding.groupDismiss.setOnClickListener(v -> {
            if(mGroup == null){
                return ;
            }
            if (isOwner()) {//群主
                mPresenter.destroyGroup(mGroupId);
            } else {
                if (groupAdd == 1) {
                    mPresenter.exitGroup(mGroupId);
                } else {
                    mPresenter.addGroup(mGroupId, mAllowedStatused);
                }
            }
        });

        mBinding.gdetialInvite.setOnClickListener(v -> {
            if (isOwner()) mButtomDialog.show();
        });
        mBinding.gdetialInviteTips.setOnClickListener(v -> {
            if (isOwner()) mButtomDialog.show();
        });
        // Renaming is owner-only, and empty text is rejected before anything changes.
        mBinding.llGroupName.setOnClickListener(v -> {
            if (!isOwner()) return;
            mDialogFragment = EditDialogFragment.getInstance(getString(R.string.input_group_name), getString(R.string.input_group_name_hint));
            mDialogFragment.setOkOnclick((dialogView, text) -> {
                if(TextUtils.isEmpty(text)){
                    showMsg(R.string.group_name_not_empty);
                    return ;
                }
                // group is the same object as mGroup, not a copy, so the new name is written into
                // the cached group before the presenter call; the message text is the account
                // nickname, a fixed phrase and the trimmed name.
                ImGroup group = mGroup;
                group.groupName = text.trim();
                String msg = mAccount.nickName + getString(R.string.change_group_name) + text.trim();
                mPresenter.updateGrouNmae(1,msg, group);
            });
            mDialogFragment.show(getChildFragmentManager(), mDialogFragment.getClass().getSimpleName());
        });

        mBinding.gdetialQunguanli.setOnClickListener(v -> {
            //跳转至群管理
            targetFragment4S(QunGuanliFragment.class.getName(), mGroupId);
        });

        // mDeleteMessage is created further down in initView; this lambda runs only on tap, by
        // which time it exists.
        mBinding.gdetialClear.setOnClickListener(v -> {
            mDeleteMessage.show();
        });

        mBinding.groupInfo.setOnClickListener(v -> {
            if(mGroup == null){
                return;
            }
            targetFragment4P(GDetialMoreFragment.class.getName(), mGroup);
        });

        // The switch only opens a confirmation; the presenter is called from its Yes button.
        mBinding.slbJinYan.setSlideListener((isOpen, it) -> {
            if(mGroup == null){
                return ;
            }
            showAllJinYanAlert(isOpen);
        });


        mBinding.slbAddFriend.setSlideListener((isOpen, it) -> {
            if(mGroup == null){
                return ;
            }
            mPresenter.setCanFriend(mGroup, isOpen);
        });


        // SingleJinYanActivity receives the group id under "gid" and the owner's account under
        // "owerId".
        mBinding.LGeBieJinYan.setOnClickListener(v -> {
            if(mGroup == null){
                return ;
            }
            Intent intent = new Intent(getActivity(), SingleJinYanActivity.class);


            intent.putExtra("gid", mGroup.groupId);
            intent.putExtra("owerId", mGroup.groupOwner);

            startActivity(intent);
        });
        // Clear-history handler: it makes sure a Chat exists, deletes the local conversation,
        // notifies observers of a URI ending in the chat id, stores a clean timestamp for group
        // chats, then closes the screen.
        mDeleteMessage = new DeleteMessage(mActivity, R.style.ButtomDialogStyle, v -> {
            showMsg(R.string.delete_message_ok);
            if (null == mChat && null != mGroup) {
                // Type 3 matches the Chat built for a group in addSuccess; invitePeople falls back
                // to an empty string when null or empty.
                mChat = new Chat(mGroup.getGroupId(), mGroup.getGroupName(), TextUtils.isEmpty(mGroup.invitePeople) ? "" : mGroup.invitePeople, 3, mGroup.mInviteId, mGroup.groupOwner);
            }
            XsyIMClient.getInstance().chatManager().deleteConversation(mChat.getBareJid(), true);
            // mChat is dereferenced here. When the screen is opened with only an ImGroup, mChat
            // is built from mGroup above.
            Uri uri = Uri.withAppendedPath(
                    Uri.parse("content://com.zskj.app.notify.provider/cleanmsg/id"), mChat.getId());
            mActivity.getContentResolver().notifyChange(uri, null);
            if(mChat.isGroup()){
                SpUtil.saveImGroupClean(mChat.getId(),  "" + System.currentTimeMillis());
            }
            if (null != mActivity)
                mActivity.finish();
        });

        // The adapter's trailing slots are action cells. For owners and managers, the last
        // position deletes members and the one before it adds them; for others, only the last
        // position adds. E.g. an owner with adapterSize 10: position 9 opens DelMemberFragment for
        // a result, 8 opens the invite picker, and 0 to 7 are members.
        mBinding.groupPerson.setOnItemClickListener((parent, itemView, position, id) -> {
            int adapterSize = mMemberAdapter.getCount();
            if (isOwner() || isManager()) {
                if (position == adapterSize - 1) {//删除群成员
                    targetFragment4SForResult(DelMemberFragment.class.getName(), mGroupId);
                } else if (position == adapterSize - 2) {//添加群成员
                    // Owners and managers always invite with flag 1, and the screen opens with a
                    // vertical enter/exit animation.
                    GroupType groupType = new GroupType("GROUP_INVITE", mGroupId, 1);
                    targetFragment4P(CreateGroupFragment.class.getName(), groupType);
                    mActivity.overridePendingTransition(R.anim.up_down_enter, R.anim.up_down_exit);
                } else {
                    final GroupMember item = (GroupMember) mMemberAdapter.getItem(position);
                    // Tapping one's own cell opens personal info instead of a chat detail.
                    if(item.account != null && item.account.equals(mAccount.innerAccount)){
                        ActivityRouter.startActivity(mActivity, "com.app.my.personal_info.PersonalInfoActivity");
                    }else{
                        // The chat marks its source as a group member with owner-or-manager flag
                        // 1, plus the group's can_friend setting when the group is loaded.
                        Chat chat = new Chat(0, item.getAccount(), item.getNickName());
                        chat.setIsFromGroupMember(1);
                        chat.setFromOwnerOrManager(1);
                        chat.setFromGroupId(mGroupId);
                        if(mGroup != null){
                            chat.setFromGroupCanFriends(mGroup.can_friend);
                        }
                        targetFragment4P(DetailFragment.class.getName(), chat);
                    }
                }
            } else {
                if (position == adapterSize - 1) {//添加群成员
                    // For ordinary members, allowInvites() other than 1 blocks inviting. Otherwise
                    // the flag is 1 unless inviteNeedConfirm() returns 1, which turns it into 0.
                    // When mGroup is still null, neither check applies and the flag stays 1.
                    if (mGroup != null && mGroup.allowInvites() != 1) {
                        showMsg("仅群主可以邀请");
                    } else {
                        int flag = 1;
                        if (mGroup != null && mGroup.inviteNeedConfirm() == 1){
                            flag = 0;
                        }
                        GroupType groupType = new GroupType("GROUP_INVITE", mGroupId, flag);
                        targetFragment4P(CreateGroupFragment.class.getName(), groupType);
                    }
                } else {
                    final GroupMember item = (GroupMember) mMemberAdapter.getItem(position);
                    LogUtil.i(TAG, item.account + "\t" + mAccount.innerAccount);
                    // Here one's own cell opens the settings screen, unlike the personal info
                    // screen used in the owner/manager branch.
                    if(item.account != null && item.account.equals(mAccount.innerAccount)){
                        ActivityRouter.startActivity(mActivity, "com.app.my.setting.MySettingActivity");
                    }else{
                        // Same as the owner/manager branch except setFromOwnerOrManager(0).
                        Chat chat = new Chat(0, item.getAccount(), item.getNickName());
                        chat.setIsFromGroupMember(1);
                        chat.setFromOwnerOrManager(0);
                        chat.setFromGroupId(mGroupId);
                        if(mGroup != null){
                            chat.setFromGroupCanFriends(mGroup.can_friend);
                        }
                        targetFragment4P(DetailFragment.class.getName(), chat);
                    }
                }
            }
        });
    }

    private void showDeny() {
        showMsg(R.string.permission_deny);
    }

    /**
     * Recomputes ownership by comparing the current account's innerAccount with groupOwner and
     * pushes the result into the adapter; with mGroup null it returns the last cached value, which
     * starts as false. mMemberAdapter must already exist whenever mGroup is set.
     */
    private boolean isOwner() {
        if (mGroup != null) {
            Account ac = AppApplication.getInstance().getAccount();
            isOwner = ac.innerAccount.equals(mGroup.groupOwner);
            mMemberAdapter.setOwner(isOwner);
        }
        return isOwner;
    }

    /**
     * Applies the role layout. Owners see the invite, management and mute rows, and
     * mAllowedStatused plus the tip text follow group.auth (1, 2 or 0; any other value leaves both
     * unchanged). Non-owners lose the admin rows, managers regain individual mute and the notice,
     * and groupAdd picks the leave or join variant.
     */
    private void showInvite(ImGroup group) {
        //根据断群主控制邀请按钮展示和群主邀请状态展示与否
        if (isOwner()) {
            mBinding.gdetialInviteTips.setVisibility(View.VISIBLE);
            mBinding.gdetialInvite.setVisibility(View.VISIBLE);
            mBinding.gdetialInviteLine.setVisibility(View.VISIBLE);
            mBinding.gdetialNameTips.setVisibility(View.VISIBLE);
            mBinding.gdetialClear.setVisibility(View.VISIBLE);
            mBinding.llShequnquan.setVisibility(View.GONE);
            mBinding.llSelfNickname.setVisibility(View.VISIBLE);
            mBinding.llGroupManagerLine.setVisibility(View.VISIBLE);

            mBinding.managerMore.setVisibility(View.GONE);
            mBinding.lAllJinYan.setVisibility(View.VISIBLE);
            mBinding.LGeBieJinYan.setVisibility(View.VISIBLE);

            mBinding.gdetialQungonggao.setVisibility(View.VISIBLE);
            mBinding.addfriendLin.setVisibility(View.VISIBLE);
            mBinding.groupDismiss.setText(R.string.group_dismiss);
            if (group != null) {
                LogUtil.i(TAG, group.toString());
            }
            if (group != null && group.auth == 1) {
                mAllowedStatused = 1;
                mBinding.gdetialInviteTips.setText(getString(R.string.group_invite_group));
            } else if (group != null && group.auth == 2) {
                mAllowedStatused = 2;
                mBinding.gdetialInviteTips.setText(getString(R.string.group_invite_open));
            } else if (group != null && group.auth == 0) { // 只有群主
                mAllowedStatused = 0;
                mBinding.gdetialInviteTips.setText(getString(R.string.group_invite_only));
            }

        } else {
            mBinding.gdetialInviteTips.setVisibility(View.GONE);
            mBinding.gdetialInvite.setVisibility(View.GONE);
            mBinding.gdetialInviteLine.setVisibility(View.GONE);
            mBinding.managerMore.setVisibility(View.GONE);
            mBinding.gdetialQunguanli.setVisibility(View.GONE);
            mBinding.lAllJinYan.setVisibility(View.GONE);
            mBinding.LGeBieJinYan.setVisibility(View.GONE);


            if (isManager()) {
                mBinding.LGeBieJinYan.setVisibility(View.VISIBLE);
                mBinding.gdetialQungonggao.setVisibility(View.VISIBLE);
            } else {
                mBinding.LGeBieJinYan.setVisibility(View.GONE);
            }

            mBinding.gdetialNameTips.setVisibility(View.VISIBLE);
            // groupAdd 1 shows the member rows and a leave label; 2 and 3 show a join label, and 3
            // also makes the button unclickable with a disabled background. Other values leave
            // these rows as they were.
            if (groupAdd == 1) {
                mBinding.gdetialClear.setVisibility(View.VISIBLE);
                mBinding.llShequnquan.setVisibility(View.GONE);
                mBinding.llSelfNickname.setVisibility(View.VISIBLE);
                mBinding.llGroupManagerLine.setVisibility(View.VISIBLE);
                mBinding.groupDismiss.setText(R.string.group_leave);
            } else if (groupAdd == 2) {
                mBinding.gdetialClear.setVisibility(View.GONE);
                mBinding.llShequnquan.setVisibility(View.GONE);
                mBinding.groupDismiss.setText(R.string.art_enter_group);
            } else if (groupAdd == 3) {
                mBinding.groupDismiss.setText(R.string.art_enter_group);
                mBinding.groupDismiss.setClickable(false);
                mBinding.groupDismiss.setBackgroundResource(R.drawable.exit_button_noable_click);
                mBinding.gdetialClear.setVisibility(View.GONE);
                mBinding.llShequnquan.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Same pattern as isOwner(): checks whether the account is in mGroup.managers and pushes the
     * result into the adapter; returns the cached flag when mGroup is null.
     */
    private boolean isManager() {
        if (mGroup != null) {
            Account ac = AppApplication.getInstance().getAccount();
            isManager = mGroup.managers.contains(ac.innerAccount);
            mMemberAdapter.setManager(isManager);
        }
        return isManager;
    }

    /**
     * Builds the launch Intent that carries a Chat as this fragment's parameter.
     */
    public static final Intent getIntent(Context context, Chat chat) {
        return getParIntent(context, chat, GDetialFragment.class.getName());
    }

    /**
     * initView relies on mChat or mGroup being set here; any other parameter type leaves both
     * null.
     */
    @Override
    protected void getBundleData(boolean frombundle) {
        super.getBundleData(true);
        if (mParamData instanceof Chat) {
            mChat = (Chat) mParamData;
            LogUtil.i(TAG, mChat.toString());
        }
        if (mParamData instanceof ImGroup) {
            mGroup = (ImGroup) mParamData;
        }
    }

    /**
     * After the nickname change, the local repository entry and the presenter's user info are
     * refreshed for the current account.
     */
    @Override
    public void showUpdateNickName4Group(String nickName) {
        mBinding.gdetialSelfnicknameTips.setText(nickName);
        ImDataRepository.getInstance().refershGroupUser(mAccount.innerAccount, mGroupId);
        mPresenter.refershUserInfo(mGroupId, mAccount.innerAccount);
    }

    /**
     * Notice type 9 closes the screen, and types 12 and 13 trigger a fresh online fetch; other
     * data is ignored.
     */
    @Override
    public void succeed(Object data) {
        if (data instanceof Notice) {
            Notice notice = (Notice) data;
            if (9 == notice.mType) {
                mActivity.finish();
            } else if(12 == notice.mType || 13 == notice.mType){
                LogUtil.i(TAG, "=== succeed==getOnlineGroupInfo===========");
                mPresenter.getOnlineGroupInfo(mGroupId);
            }
        }
    }

    /**
     * 开启关闭全员禁言
     */
    private void showAllJinYanAlert(boolean jinyan) {

        // The dialog can't be dismissed by back or an outside touch, so Yes or No always runs: Yes
        // forwards the request, and No puts the slide back to its previous state.
        String text = "";
        if (jinyan) {
            text = getString(R.string.im_open_all_jinyan_alert);
        } else {
            text = getString(R.string.im_close_all_jinyan_alert);
        }
        MyAlertDialog dialog = new MyAlertDialog(getContext(), text);
        dialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                dialog.dismiss();
                mPresenter.setAllJinYan(mGroup, jinyan);
            }

            @Override
            public void No() {
                dialog.dismiss();
                mBinding.slbJinYan.setDefaultState(!jinyan);
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Refreshes the grid from the shared list, then scrolls the parent back to the top after 500
     * ms; the binding is checked again inside the delayed task.
     */
    public void showMember() {
        mMemberAdapter.notifyDataSetChanged();
        if(mBinding.gdetialParent != null) {
            mBinding.gdetialParent.postDelayed(() -> {
                if(mBinding.gdetialParent != null) {
                    mBinding.gdetialParent.scrollTo(0, 0);
                }
            }, 500);
        }
    }

    @Override
    public void setBlocked(boolean checked) {
        mBinding.gdetialShieldSlide.setDefaultState(checked);
    }

    @Override
    public void setAuthSeeSuccess(boolean checkeAuth){
        //修改权限成功
        mBinding.authSeeSlide.setDefaultState(checkeAuth);
    }

    /**
     * Replaces the first member with the same account at the same index, keeping list order; if
     * none matches, the list is unchanged but the adapter is still notified.
     */
    @Override
    public void showGroupMember(GroupMember member) {
        LogUtil.i(TAG, "=====" + member);
        if (mGroupMembers != null && mMemberAdapter != null) {
            for (int i = 0; i < mGroupMembers.size(); i++) {
                if (TextUtils.equals(mGroupMembers.get(i).account, member.account)) {
                    LogUtil.i(TAG, "=====" + member);
                    mGroupMembers.remove(i);
                    mGroupMembers.add(i, member);
                    break;
                }
            }

            mMemberAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On success, the cached group's visitor_auth mirrors the new state (1 all muted, 0 open); on
     * failure the slide is reverted, e.g. isopen true plus failure sets it back to off.
     */
    @Override
    public void setAllJinYan(boolean result, boolean isopen) {
        if (result) {
            showMsg(R.string.caozuo_success);
            if (isopen) {
                mGroup.visitor_auth = 1;
            } else {
                mGroup.visitor_auth = 0;
            }
        } else {
            mBinding.slbJinYan.setDefaultState(!isopen);
        }
    }

    /**
     * The three invite-mode callbacks set mAllowedStatused to 0, 1 and 2 and show the matching
     * tip, the same mapping that showInvite uses for group.auth.
     */
    @Override
    public void showOnlyOwnerInvitate() {
        mAllowedStatused = 0;
        mBinding.gdetialInviteTips.setText(getString(R.string.group_invite_only));
    }

    @Override
    public void showOwnerInvitate() {
        mAllowedStatused = 1;
        mBinding.gdetialInviteTips.setText(getString(R.string.group_invite_group));
    }

    @Override
    public void showFreeInvitate() {
        mAllowedStatused = 2;
        mBinding.gdetialInviteTips.setText(getString(R.string.group_invite_open));
    }

    /**
     * Replaces the cached group and redraws from it. Toggles are set with setDefaultState.
     * showInvite must run after this.mGroup is assigned because it reads the roles from it.
     */
    @Override
    public void showGroupInfo(ImGroup mGroup) {
        this.mGroup = mGroup;
        mBinding.gdetialNameTips.setText(this.mGroup.groupName);
        mBinding.gdetialTopbar.setMiddleTv(this.mGroup.groupName, R.color.default_text_color);
        mGroupMembers.clear();
        mGroupMembers.addAll(this.mGroup.mUserList);
        mBinding.gdetialDisturbingSlide.setDefaultState(this.mGroup.isBother == 1);
        if (isOwner()) {
            mBinding.authSeeLayout.setVisibility(View.GONE);
            mBinding.authSeeLine.setVisibility(View.VISIBLE);
            mBinding.authSeeSlide.setDefaultState(this.mGroup.getAuth_see() == 0);
        } else {
            mBinding.authSeeLayout.setVisibility(View.GONE);
            mBinding.authSeeLine.setVisibility(View.GONE);
        }
        showInvite(mGroup);
        // The "more" entry appears once the members exceed SHOW_MEMBER_SIZE - 2 = 41, that is,
        // from 42 members upward.
        boolean isShowMore = mGroupMembers.size() > SHOW_MEMBER_SIZE - 2;
        mBinding.groupInfo.setVisibility(isShowMore ? View.VISIBLE : View.GONE);
        ShowImageUtils.loadAvatar(mActivity, mGroup.groupLogo, mBinding.groupIco);
        // Finds the current account in the member list to show its group nickname; the first match
        // wins.
        if(mGroup != null && mGroup.mUserList != null && mGroup.mUserList.size() > 0){
            for(int i = 0; i < mGroup.mUserList.size(); i++){
                GroupMember member = mGroup.mUserList.get(i);
                if(member != null && member.account != null && member.account.equals(mAccount.innerAccount)){
                    mBinding.gdetialSelfnicknameTips.setText(member.getNickName());
                    break;
                }
            }

        }
        if (TextUtils.isEmpty(mGroup.groupNotice)) {
            mBinding.tvQungonggao.setVisibility(View.GONE);
        } else {
            mBinding.tvQungonggao.setVisibility(View.VISIBLE);
            mBinding.tvQungonggao.setText(mGroup.groupNotice);
        }

        if (this.mGroup.can_friend == 1) {
            mBinding.slbAddFriend.setDefaultState(true);
        } else {
            mBinding.slbAddFriend.setDefaultState(false);
        }

        showMember();


        if (this.mGroup.visitor_auth == 1) { //1全员禁言 0 全员开口
            mBinding.slbJinYan.setDefaultState(true);
        } else {
            mBinding.slbJinYan.setDefaultState(false);
        }
    }

    @Override
    public void setCanFriend(boolean can) {
        mBinding.slbAddFriend.setDefaultState(can);
    }

    /**
     * Only RESULT_OK results are handled: camera and album results go to cropping, the crop result
     * goes to upload, and any other request code (such as the member deletion screen opened for a
     * result) refetches the group.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_CAMERA) {
                if (null != mCameraFile && mCameraFile.exists()) {
                    // Builds a URI for the captured file; isCamera true tells CropImageUtil the
                    // source came from the camera.
                    final Uri uri = getFileUri(getActivity(), mCameraFile);
                    cropImageUri(uri, CROP_IMG_WIDTH, CROP_IMG_HEIGHT, CROP_SMALL_PICTURE, true);
                }

            } else if (requestCode == CODE_FROM_LOCAL) {
                //从相册选择图片后直接开始剪裁
                if (data != null) {
                    Uri sourceUri = data.getData();
                    cropImageUri(sourceUri, CROP_IMG_WIDTH, CROP_IMG_HEIGHT, CROP_SMALL_PICTURE,false);
                }

            } else if (requestCode == CROP_SMALL_PICTURE) {

                //剪裁完成后mPicPath是裁剪图片的绝对路径
                setImageToView(data);
            } else {
                LogUtil.i(TAG, "====onActivityResult ===getGroupInfo=============");
                mPresenter.getOnlineGroupInfo(mGroupId);
            }
        }
    }


    @Override
    public void showGroupSate(int groupAdd) {

        this.groupAdd = groupAdd;
    }

    @Override
    public void addSuccess(ImGroup group) {
        if (group.auth == 0) {
            group.mErrorInfo = getString(R.string.need_qunzhu_invitation);
            startActivity(InvitateInvalidFragment.getGroupIntent(mActivity, group));
        } else if (group.auth == 1) {
            ToastUtil.showToast(getString(R.string.shenqing_push_success));

        } else {
            group.mIsQr = true;
            Chat chat;
            XsyIMClient.getInstance().groupManager().joinRoom(group.groupId);
            chat = new Chat(group.getGroupId(), group.getGroupName(), TextUtils.isEmpty(group.invitePeople) ? "" : group.invitePeople, 3, group.mInviteId, group.groupOwner);
            targetFragment4P(ConversionFragment.class.getName(), chat);
            mActivity.finish();
        }
    }

    /**
     * Uploads mPicPath with a loading indicator. On success, mPicPath becomes the returned value,
     * which replaces groupLogo; the previous logo is saved first so the presenter receives both.
     */
    private void updateIco() {
        showLoading();
        FileUtils.fileUpload(mActivity, "avatar", mPicPath, new FileUploadCallBack() {
            @Override
            public void success(String img) {
                super.success(img);
                mPicPath = img;
                String oldLogo = mGroup.groupLogo;
                mGroup.groupLogo = mPicPath;
                mPresenter.updateIco(mGroup, oldLogo);
            }
        });

    }


    /**
     * Stores the crop output URI for setImageToView; every call here passes CROP_SMALL_PICTURE as
     * requestCode.
     */
    private void cropImageUri(Uri uri, int outputX, int outputY, int requestCode, boolean isCamera) {
        cropImageUri = CropImageUtil.cropImageUri(mActivity, uri, outputX, outputY, requestCode, isCamera);
    }


    /**
     * 获得文件Uri
     */
    public Uri getFileUri(Context context, File outImage) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, "com.zskj.app.fileprovider", outImage);
        } else {
            return Uri.fromFile(outImage);
        }
    }

    /**
     * 保存裁剪之后的图片数据
     */
    protected void setImageToView(Intent data) {
        // Older releases take the crop output path straight from the URI; from Android 10 the path
        // is resolved through FileUtils.getCropFile instead. Requires cropImageUri to have been
        // set by cropImageUri().
        mPicPath = cropImageUri.getPath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mPicPath = FileUtils.getCropFile(mActivity, cropImageUri).toString();
        }
        updateIco();

    }
}

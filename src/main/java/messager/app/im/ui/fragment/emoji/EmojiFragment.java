/*
 * Runs the input bar of a one-to-one or group chat: the text box, the voice-record toggle, and a
 * panel whose pager holds an EmojiContentFragment, an EmojiPhizFragment and an
 * EmojiFunctionFragment page. Typed text, recorded voice and picked media become calls on the
 * SendContract presenter, each followed by a delayed scroll of the bound conversation list. Taps
 * on function-panel actions arrive as bus events in succeed and open pickers or other screens.
 * Their results come back through onActivityResult. The shared fields mMore, mCurrentTab,
 * mKeyboardState and the Yhjf timer decide which send variant runs, and bindToContentView has to
 * be called before initView builds the keyboard helper.
 */
package messager.app.im.ui.fragment.emoji;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.molihuan.pathselector.entity.FileBean;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.RxBus;
import common.app.base.base.BaseFragment;
import common.app.base.base.PermissionListener;
import common.app.im.base.NextSubscriber;
import common.app.im.event.Chat;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.GroupMember;
import common.app.im.model.entity.ImCollectList;
import common.app.im.model.entity.ImGroup;
import common.app.im.utils.ImagePicker;
import common.app.lg4e.entity.Account;
import common.app.mall.ChatMapActivity;
import common.app.mall.util.ToastUtil;
import common.app.my.RxNotice;
import common.app.pojo.FileDao;
import common.app.pojo.FileInfo;
import common.app.utils.DisplayUtils;
import common.app.utils.FileChooseUtil;
import common.app.utils.FileUtil;
import common.app.utils.FileUtils;
import common.app.utils.LogUtil;
import common.app.utils.SpUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentEmojiBinding;
import messager.app.im.XsyInitData;
import messager.app.im.event.ConversionFunction;
import messager.app.im.model.ImDataRepository;
import messager.app.im.pojo.EmojiTabModel;
import messager.app.im.ui.fragment.collect.MyCollectsFragment;
import messager.app.im.ui.fragment.emoji.adapter.EmojiFragmentPagerAdapter;
import messager.app.im.ui.fragment.emoji.adapter.TabAdapter;
import messager.app.im.ui.fragment.emoji.onclick.EmojiOnItemClick;
import messager.app.im.ui.fragment.emoji.recoder.view.MediaManager;
import messager.app.im.ui.fragment.noticepeople.NoticePeopleFragment;
import messager.app.im.ui.fragment.red_envelopes.send.SRedEnvelopesFragment;
import messager.app.im.ui.fragment.red_envelopes.send.SingleRedEnvelopesFragment;
import messager.app.im.ui.fragment.transfer.TransferSnedFragment;
import messager.app.im.ui.view.EmotionKeyboard;
import messager.app.im.utils.VideoVoiceMeetingUtil;

import org.tigase.messenger.chat.XsyMessage;

/**
 * Acts as the SendContract view: it turns user input into presenter calls and receives
 * clearEditText back after sends. It also receives bus events through succeed.
 */
public class EmojiFragment extends BaseFragment<SendContract.Presenter, FragmentEmojiBinding> implements SendContract.View {

    private static final String TAG = "EmojiFragment";

    /**
     * Values for mType: 0 is a one-to-one chat, and getType and getBundleData treat any other
     * value as a group.
     */
    public static final int CHAT = 0;
    public static final int GROUP = 1;
    public static final int NORMAL = 0;//默认状态
    public static final int CLICK = 1;//点击状态
    /**
     * Built in initView. updateBlackSetting, updateSpeakSetting, record and isInterceptBackPress
     * all dereference it, so none of them may run before initView.
     */
    private EmotionKeyboard mEmotionKeyboard;
    private View contentView;//内容布局view,即除了表情布局或者软件盘布局以外的布局，用于固定bar的高度，防止跳闪

    /**
     * Optional. When the host never calls bindToListView, scrollBottom does nothing.
     */
    private ListView mConversionListView;

    private PopupWindow popupWindow;

    /**
     * Assigned only in setPresenter. initView calls subscribe on it right after constructing
     * SendPresenter, so that construction has to lead to setPresenter.
     */
    private SendContract.Presenter mPresenter;

    /**
     * Read by isOwner, isManager, the meeting action and the owner exemption in
     * updateSpeakSetting. While it is null, the owner and manager checks return false and no
     * meeting starts.
     */
    public void setImGroup(ImGroup imGroup) {
        this.mImGroup = imGroup;
    }

    private ImGroup mImGroup;

    /**
     * While this is null, the block setting, the hidden flag and the stranger check are all
     * skipped. A friend with hidden == 1 makes text sends pass isHide as true.
     */
    public void setFriends(Friends friends) {
        this.mFriends = friends;
    }

    private Friends mFriends;

    /**
     * Overrides the account parsed in getBundleData. The value is the target of every send and the
     * key for the stored mute and Yhjf settings.
     */
    public void setAccount(String account) {
        this.mAccount = account;
    }

    private String mAccount;
    /**
     * Parsed from index 0 of the argument list. It is also passed as is to the group meeting call.
     */
    private int mType;

    /**
     * Collapses mType to 0 or 1, so presenter calls only ever receive those two values. For
     * example, a stored type of 2 still reports 1.
     */
    private int getType() {
        return mType == 0 ? 0 : 1;
    }

    public void setChat(Chat chat) {
        mChat = chat;
    }

    private Chat mChat;

    /**
     * @param isShow true多选 false正常
     */
    public void showMoreSelectMenu(boolean isShow) {
        // Multi-select mode swaps the send row for the bottom bar. That bar's delete, collect and
        // forward buttons are wired in initDatas.
        if (isShow) {
            mBinding.emojiTopSend.setVisibility(View.GONE);
            mBinding.chatBottom.lShowMoreSelect.setVisibility(View.VISIBLE);
        } else {
            mBinding.emojiTopSend.setVisibility(View.VISIBLE);
            mBinding.chatBottom.lShowMoreSelect.setVisibility(View.GONE);
        }
    }

    /**
     * Arguments travel as a two-element string list under PARAM_DATA, with the type at index 0 and
     * the account at index 1, which is the layout getBundleData reads back. For example,
     * getInstance(1, "123") stores ["1", "123"].
     */
    public static EmojiFragment getInstance(int type, String account) {
        EmojiFragment emojiFragment = new EmojiFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("PARAM_DATA", getArrayData(type, account));
        emojiFragment.setArguments(bundle);
        return emojiFragment;
    }

    private static ArrayList<String> getArrayData(int type, String account) {
        ArrayList<String> data = new ArrayList<>();
        data.add(String.valueOf(type));
        data.add(account);
        return data;
    }

    private boolean mIsGroup;

    @Override
    protected void getBundleData(boolean isOnSave) {
        // mIsArrayString and mParamData come from the base class. The list is parsed only when it
        // was stored as a string array, and a type other than 0 marks the conversation as a group
        // for replaceFragment and updateYhjfSetting.
        super.getBundleData(true);
        if (mIsArrayString) {
            ArrayList<String> data = (ArrayList<String>) mParamData;
            // Integer.parseInt throws on a non-numeric first element. getInstance always writes
            // that element with String.valueOf of an int.
            mType = Integer.parseInt(data.get(0));
            mAccount = data.get(1);
            mIsGroup = mType != 0;
        }


    }

    /**
     * 是否为显示状态
     */
    private boolean mIsShow = false;

    @Override
    public void onPause() {
        super.onPause();
        // Clearing mIsShow makes succeed drop panel-action events while paused. Voice playback is
        // paused at the same time.
        mIsShow = false;
        MediaManager.pause();

    }

    @Override
    public void onResume() {
        // The Yhjf setting is re-read on every resume, so a changed stored value takes effect
        // without rebuilding the view.
        mIsShow = true;
        super.onResume();
        MediaManager.resume();
        updateYhjfSetting();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Runs before the panels and listeners exist, so mIsSetYhjf and mYhjfShowTime are ready
        // for the first send.
        updateYhjfSetting();
        new SendPresenter(this);
        mPresenter.subscribe();
        // The helper is wired to contentView, so bindToContentView must have been called before
        // this point. The emotion button and the send button get their callbacks later in
        // initEvents.
        mEmotionKeyboard = EmotionKeyboard.with(mActivity)
                .setEmotionView(mBinding.llEmotionLayout)//绑定表情面板
                .bindToContent(contentView)//绑定内容view
                .bindToEditText(mBinding.etConsContent)//判断绑定那种EditView
                .bindToEmotionButton(mBinding.ivEmojiKeyboard)//绑定表情按钮
                .bindToSend(mBinding.ivMoreSend)//
                .build();

        // initDatas creates mTabAdapter and the pager pages. initEvents, called afterwards, uses
        // both, so the two calls must stay in this order.
        initDatas();
        // Content delivered through setEmojiListen is sent at once as plain text with the friend's
        // hidden flag. The Yhjf and @-mention variants used for typed text do not apply here.
        EmojiOnItemClick emojiClick = EmojiOnItemClick.getInstance(mActivity);
        emojiClick.attachToEditText(mBinding.etConsContent);
        emojiClick.setEmojiListen(content -> {
            if (!checkSend()) return;
            boolean isHide = mFriends != null && mFriends.hidden == 1;
            mPresenter.sendText(getType(), mAccount, content, isHide);
            scrollBottom();
        });
        initEvents();
    }

    @Override
    public boolean needAutoHide() {
        LogUtil.d("shop","laallafalse");
        return false;
    }

    /**
     * Must be called before initView, because the keyboard helper captures this view when it is
     * built.
     */
    public void bindToContentView(View contentView) {
        this.contentView = contentView;
    }


    public void bindToListView(ListView mConversionListView) {
        this.mConversionListView = mConversionListView;
    }


    /**
     * Selection runs 500 ms after the call and uses the list's bottom coordinate as the position.
     * Nothing happens when no list was bound.
     */
    public void scrollBottom() {
        if (mConversionListView != null) {
            mConversionListView.postDelayed(() -> mConversionListView.setSelection(mConversionListView.getBottom()), 500);
        }
    }

    /**
     * These request codes are routed in onActivityResult. Member-selection results are matched by
     * resultCode instead, and they are checked before these codes.
     */
    protected static final int REQUEST_CODE_MAP = 1;
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    protected static final int REQUEST_CODE_FILE = 4;
    protected static final int REQUEST_CODE_COLLECT = 5;
    /**
     * 拍照
     */
    protected File mCameraFile;
    /**
     * 是否处于禁言或拉黑状态
     */
    private boolean hasJinYan;
    /**
     * 当前选中位置
     */
    private int mCurrentTab = 0;
    /**
     * fragment列表
     */
    private List<BaseFragment> mFragments = new ArrayList<>();

    /**
     * Builds the three pager pages first, then creates tab models only for indexes 0 and 1. The
     * function page at index 2 gets no tab, so mEmojiTabModels has two entries while the pager has
     * three pages. The method also wires the multi-select bar buttons to bus notices.
     */
    protected void initDatas() {
        //添加表情面板的tab
        replaceFragment();
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == 0) {
                EmojiTabModel emojiTabModel1 = new EmojiTabModel();
                emojiTabModel1.icon = ContextCompat.getDrawable(mActivity, messager.app.R.drawable.ic_emotion);
                emojiTabModel1.flag = getString(messager.app.R.string.classics_face);
                emojiTabModel1.isSelected = true;
                mEmojiTabModels.add(emojiTabModel1);

            } else if (i == 1) {
                EmojiTabModel emojiTabModel2 = new EmojiTabModel();
                emojiTabModel2.icon = ContextCompat.getDrawable(mActivity, messager.app.R.drawable.daihbiaoqing);
                // The label is the other-face string with the loop index appended, which always
                // gives the suffix "1".
                emojiTabModel2.flag = getString(messager.app.R.string.other_face) + i;
                emojiTabModel2.isSelected = false;
                mEmojiTabModels.add(emojiTabModel2);
            }

        }
        mTabAdapter = new TabAdapter(mActivity, mEmojiTabModels);
        mBinding.recyclerviewHorizontal.setHasFixedSize(true);
        mBinding.recyclerviewHorizontal.setAdapter(mTabAdapter);
        // A one-row grid laid out horizontally, which gives a single scrolling tab strip.
        mBinding.recyclerviewHorizontal.setLayoutManager(new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false));
        mTabAdapter.setOnClickItemListener(new TabAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(View view, int position, List<EmojiTabModel> data) {
                // Tapping the current tab does nothing. Otherwise the old and new models swap
                // isSelected, only those two rows are redrawn, and the pager jumps without
                // animation. For example, going from tab 0 to tab 1 deselects 0, selects 1 and
                // notifies both rows.
                int old = mCurrentTab;
                if (position != mCurrentTab) {
                    data.get(old).isSelected = false;
                    mCurrentTab = position;
                    data.get(mCurrentTab).isSelected = true;
                    mTabAdapter.notifyItemChanged(old);
                    mTabAdapter.notifyItemChanged(mCurrentTab);
                    mBinding.vpEmotionviewLayout.setCurrentItem(position, false);
                }
            }

            @Override
            public void onItemLongClick(View view, int position, List<EmojiTabModel> data) {

            }
        });
        // The multi-select actions are not performed here. Each one posts an RxNotice code to the
        // bus: 26 for delete, 27 for collect, and 280 (through zhuanfaMore) for the lMoreCheHui
        // button.
        mBinding.chatBottom.lMoreDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delMore();

            }
        });
        mBinding.chatBottom.lMoreShouCang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collectMore();
            }
        });
        mBinding.chatBottom.lMoreCheHui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhuanfaMore();
            }
        });
    }

    public void delMore() {
        RxBus.getInstance().post(new RxNotice(26));

    }

    public void collectMore() {
        RxBus.getInstance().post(new RxNotice(27));
    }

    public void chehuiMore() {
        RxBus.getInstance().post(new RxNotice(28));
    }

    public void zhuanfaMore() {
        RxBus.getInstance().post(new RxNotice(280));
    }

    /**
     * Returns the send button to its plus state: mMore goes back to 0, the text is cleared and the
     * plus background is set. Clearing the text also fires onTextChanged, which resizes the button
     * to 28x28 dp.
     */
    private void reSetSendBtn() {
        mMore = 0;
        mBinding.etConsContent.setText("");
        Drawable more = ContextCompat.getDrawable(mActivity, messager.app.R.drawable.common_chat_add);
        mBinding.ivMoreSend.setText("");
        mBinding.ivMoreSend.setBackgroundDrawable(more);
    }

    /**
     * The icon shows voice while in text mode (STATUS_CLOSE) and keyboard while in voice mode.
     */
    private void reSetTalkState() {
        if (mKeyboardState == STATUS_CLOSE) {
            Drawable more = ContextCompat.getDrawable(mActivity, messager.app.R.drawable.common_chat_voice);
            mBinding.ivTalkKeyboard.setImageDrawable(more);
        } else {
            Drawable more = ContextCompat.getDrawable(mActivity, messager.app.R.drawable.common_chat_keyboard);
            mBinding.ivTalkKeyboard.setImageDrawable(more);
        }
    }

    /**
     * Locks or unlocks the whole input row based on the stored block flag of the friend's account.
     * Locking hides the soft keyboard, empties the text with a blocked hint, resets the plus
     * button and forces text mode before disabling the voice toggle, so the record button cannot
     * stay visible. Both branches empty the text, so any draft is lost on every call.
     */
    private void updateBlackSetting() {
        if (mFriends == null) {
            return;
        }
        boolean speak = SpUtil.getBlackSetting(mFriends.account);
        if (speak) { // 禁止发言
            mEmotionKeyboard.hideSoftInput();
            mBinding.etConsContent.setVisibility(View.VISIBLE);
            mBinding.etConsContent.setClickable(false);
            mBinding.etConsContent.setEnabled(false);
            mBinding.etConsContent.setText("");
            mBinding.etConsContent.setHint("拉黑中");
            hasJinYan = true;
            reSetSendBtn();
            mBinding.ivMoreSend.setClickable(false);
            mBinding.ivMoreSend.setEnabled(false);
            mBinding.ivEmojiKeyboard.setClickable(false);
            mBinding.ivEmojiKeyboard.setEnabled(false);
            mKeyboardState = STATUS_CLOSE;
            reSetTalkState();
            mBinding.ivTalkKeyboard.setClickable(false);
            mBinding.ivTalkKeyboard.setEnabled(false);
        } else {
            //开启
            hasJinYan = false;
            mBinding.etConsContent.setClickable(true);
            mBinding.etConsContent.setEnabled(true);
            mBinding.etConsContent.setText("");
            mBinding.etConsContent.setHint("");
            mBinding.ivMoreSend.setClickable(true);
            mBinding.ivMoreSend.setEnabled(true);
            mBinding.ivEmojiKeyboard.setClickable(true);
            mBinding.ivEmojiKeyboard.setEnabled(true);
            mBinding.ivTalkKeyboard.setClickable(true);
            mBinding.ivTalkKeyboard.setEnabled(true);
        }
    }

    /**
     * Performs the same lock and unlock as updateBlackSetting, but keyed by the conversation
     * account's mute flag and with the muted hint string.
     */
    private void updateSpeakSetting() {
        boolean speak = SpUtil.getSpeakfSetting(mAccount);
        if (speak) { // 禁止发言
            mEmotionKeyboard.hideSoftInput();
            mBinding.etConsContent.setVisibility(View.VISIBLE);
            mBinding.etConsContent.setClickable(false);
            mBinding.etConsContent.setEnabled(false);
            mBinding.etConsContent.setText("");
            mBinding.etConsContent.setHint(getString(messager.app.R.string.im_jinyan_ing));
            hasJinYan = true;
            reSetSendBtn();
            mBinding.ivMoreSend.setClickable(false);
            mBinding.ivMoreSend.setEnabled(false);
            mBinding.ivEmojiKeyboard.setClickable(false);
            mBinding.ivEmojiKeyboard.setEnabled(false);
            mKeyboardState = STATUS_CLOSE;
            reSetTalkState();
            mBinding.ivTalkKeyboard.setClickable(false);
            mBinding.ivTalkKeyboard.setEnabled(false);
        } else {
            //开启
            hasJinYan = false;
            mBinding.etConsContent.setClickable(true);
            mBinding.etConsContent.setEnabled(true);
            mBinding.etConsContent.setText("");
            mBinding.etConsContent.setHint("");
            mBinding.ivMoreSend.setClickable(true);
            mBinding.ivMoreSend.setEnabled(true);
            mBinding.ivEmojiKeyboard.setClickable(true);
            mBinding.ivEmojiKeyboard.setEnabled(true);
            mBinding.ivTalkKeyboard.setClickable(true);
            mBinding.ivTalkKeyboard.setEnabled(true);
        }
        // The row is re-enabled only when the conversation is muted, the top-group mute flag is
        // off, and the signed-in innerAccount equals the group owner. For example, the owner of a
        // muted group can still type unless the top-group flag is set. A manager gets no exemption
        // here.
        boolean topGroupSpeak = SpUtil.getTopGroupSpeakfSetting(mAccount);
        if (!topGroupSpeak && speak && mImGroup != null && AppApplication.getInstance().getAccount().innerAccount.equals(mImGroup.groupOwner)) {
            hasJinYan = false;
            mBinding.etConsContent.setClickable(true);
            mBinding.etConsContent.setEnabled(true);
            mBinding.etConsContent.setText("");
            mBinding.etConsContent.setHint("");
            mBinding.ivMoreSend.setClickable(true);
            mBinding.ivMoreSend.setEnabled(true);
            mBinding.ivEmojiKeyboard.setClickable(true);
            mBinding.ivEmojiKeyboard.setEnabled(true);
            mBinding.ivTalkKeyboard.setClickable(true);
            mBinding.ivTalkKeyboard.setEnabled(true);
        }
    }

    @Override
    public void succeed(Object event) {
        // RxNotice codes are handled even while paused. Code 24 re-reads the mute flag, 29 sends
        // mData as an image path, and 241 re-reads the block flag, but only when a friend is set.
        if (event instanceof RxNotice) {
            RxNotice notice = (RxNotice) event;
            if (24 == notice.mType) {
                updateSpeakSetting();
            } else if (29 == notice.mType) {
                sendImage(notice.mData);
            } else if (241 == notice.mType) {
                if (mFriends != null) {
                    LogUtil.d("zzz", "zhixing" + mFriends.getIsShield());
                    updateBlackSetting();
                }
            }
        }
        // The function-panel actions below run only while resumed, so taps delivered while this
        // fragment is paused are dropped.
        if (!mIsShow) {
            return;
        }
        if (event instanceof ConversionFunction) {
            // Codes without a case, such as 8, are ignored. Every action except the meeting passes
            // through checkSend before doing anything.
            switch (((ConversionFunction) event).getType()) {
                case 0:// 拍照
                    cameraPic();
                    break;
                case 1:// 相册
                    localPic();
                    break;
                case 2:// 定位
                    mapGuide();
                    break;
                case 3://转账
                    transfer();
                    break;
                case 4: //红包

                    readPacket();
                    break;
                case 5://文件
                    sendFile();
                    break;
                case 6://语音聊天
                    tencentVoiceCall();
                    break;
                case 7://视频聊天
                    tencentVedioCall();
                    break;
                case 9://收藏
                    collect();
                    break;
                case 10://群会议
                    // Only the group owner or a listed manager may start a meeting. Everyone else
                    // gets a toast, and in a one-to-one chat both checks are false.
                    if (isOwner() || isManager()) {
                        metting();
                    } else {
                        ToastUtil.showToast("群主或者群管理员才能发起群会议");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Compares the signed-in innerAccount with the group owner. Returns false when no group is
     * set.
     */
    private boolean isOwner() {
        if (mImGroup != null) {
            Account account = AppApplication.getInstance().getAccount();
            return account.innerAccount.equals(mImGroup.groupOwner);
        }
        return false;
    }

    /**
     * Returns true when the signed-in innerAccount is in the group's managers. Returns false when
     * no group is set.
     */
    private boolean isManager() {
        if (mImGroup != null) {
            Account account = AppApplication.getInstance().getAccount();
            return mImGroup.managers.contains(account.innerAccount);
        }
        return false;
    }

    /**
     * Needs audio, camera and storage permissions. The room is keyed by the group id together with
     * the current user and mType. Nothing starts if mImGroup is null by the time the permission is
     * granted.
     */
    private void metting() {
        mActivity.requestRuntimePermisssions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {

                if (mImGroup != null) {
                    String currentLoginAccount = AppApplication.getInstance().getAccount().innerAccount;
                    VideoVoiceMeetingUtil.getInstance().startJoinMeetingRoomInternal(mActivity, currentLoginAccount, mImGroup.groupId, mType);

                }
            }

            @Override
            public void onDenied(List<String> deniedList) {
                showDeny();
            }
        });
    }

    /**
     * 跳转收藏界面
     */
    private void collect() {
        // Opens the collections screen in selection mode. The chosen item comes back under
        // REQUEST_CODE_COLLECT as the selectContent extra.
        if (!checkSend()) return;
        Intent intent = ActivityRouter.getStrContentIntent(getContext(), MyCollectsFragment.class.getName(), "openSelected");
        startActivityForResult(intent, REQUEST_CODE_COLLECT);
    }

    /**
     * Of these constants, only STATUS_CLOSE (text mode) and STATUS_NOW (voice mode) are ever
     * assigned to mKeyboardState in this class.
     */
    private final int STATUS_CLOSE = 0;
    private final int STATUS_NOW = 1;
    private final int STATUS_1M = 2;
    private final int STATUS_10M = 3;
    private final int STATUS_30M = 4;
    private final int STATUS_1H = 5;
    private final int STATUS_2H = 6;

    /**
     * 当前软键盘的状态
     */
    private int mKeyboardState = STATUS_CLOSE;
    /**
     * 是否为加号
     */
    private int mMore = 0;


    private boolean mIsSetYhjf = false;

    private int mYhjfShowTime = 0;

    /**
     * Yhjf applies only to one-to-one chats. A group conversation or a stored index of 0 turns it
     * off. Otherwise mYhjfShowTime takes the duration mapped from the index.
     */
    private void updateYhjfSetting() {
        if (!mIsGroup) {
            int yhjfIndex = SpUtil.getYhjfSetting(mAccount);
            if (yhjfIndex != 0) {
                mIsSetYhjf = true;
                mYhjfShowTime = getYhjfStatusTime(yhjfIndex);
            } else {
                mIsSetYhjf = false;
            }
        } else {
            mIsSetYhjf = false;
        }
    }

    /**
     * Maps stored indexes 1 to 6 to 20, 60, 600, 1800, 3600 and 7200. An index of 0 or anything
     * out of range gives 0, and the send paths treat 0 as off because they require a positive
     * time. For example, index 4 gives 30 * 60 = 1800.
     */
    private int getYhjfStatusTime(int index) {
        if (index == 0) {
            return 0;
        } else if (index == 1) {
            return 20;
        } else if (index == 2) {
            return 60;
        } else if (index == 3) {
            return 10 * 60;
        } else if (index == 4) {
            return 30 * 60;
        } else if (index == 5) {
            return 60 * 60;
        } else if (index == 6) {
            return 2 * 60 * 60;
        } else {
            return 0;
        }


    }

    /**
     * Registers callbacks on mEmotionKeyboard and uses mTabAdapter and mEmojiTabModels, so it has
     * to run after the keyboard build and initDatas.
     */
    private void initEvents() {
        mBinding.etConsContent.setOnClickListener(view -> {
            scrollBottom();
        });
        mBinding.etConsContent.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down of Enter sends, and only when the enter-to-send setting is on. In
            // that mode the key is consumed even if checkSend refuses, so Enter never inserts a
            // newline.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && XsyInitData.getInstance().getSettingsProvider().isEnter4SendMsg()) {
                if (checkSend()) {
                    boolean isHide = mFriends != null && mFriends.hidden == 1;
                    // Yhjf takes priority over an @-mention, which takes priority over plain text.
                    // The mention variant trims the text and sends the comma-separated
                    // atMemberUID. Both mention fields are then reset, so the next message goes
                    // out as plain text.
                    if (mIsSetYhjf && mYhjfShowTime > 0) {
                        mPresenter.sendYhjfText(getType(), mAccount, mBinding.etConsContent.getText().toString(), isHide, mYhjfShowTime);
                    } else if (mIsGroup && selectMember != null) {
                        mPresenter.sendSelectGroupMemberText(getType(), mAccount, mBinding.etConsContent.getText().toString().trim(), isHide, atMemberUID);
                        selectMember = null;
                        atMemberUID = "";
                    } else {
                        mPresenter.sendText(getType(), mAccount, mBinding.etConsContent.getText().toString(), isHide);
                    }
                    scrollBottom();
                }
                return true;
            }
            return false;
        });
        // When the flag is true the panel is returning to emoji: tab 0 is forced, the strip hidden
        // by the plus action is shown again, and voice mode is left. The bounds check is needed
        // because mCurrentTab can be 2, the function page, which has no tab model.
        mEmotionKeyboard.setEButtonOnClick((autoHideStatus, b) -> {
            if (b) {
                mKeyboardState = STATUS_CLOSE;
                if (mCurrentTab != 0) {
                    int oldTab = mCurrentTab;
                    if (mCurrentTab >= 0 && mCurrentTab < mEmojiTabModels.size()) {
                        mEmojiTabModels.get(mCurrentTab).isSelected = false;
                    }
                    mCurrentTab = 0;
                    mEmojiTabModels.get(mCurrentTab).isSelected = true;
                    mTabAdapter.notifyItemChanged(oldTab);
                    mTabAdapter.notifyItemChanged(mCurrentTab);
                    mBinding.vpEmotionviewLayout.setCurrentItem(0, false);
                }

                mBinding.recyclerviewHorizontal.setVisibility(View.VISIBLE);
                isTalk();

            }

        });

        // The same button acts as plus or send depending on mMore. As plus (mMore 0) it switches
        // the pager to function page 2, deselects every tab, hides the strip and returns false. As
        // send it returns true.
        mEmotionKeyboard.setESendOnClick(view -> {
            mKeyboardState = STATUS_CLOSE;
            isTalk();
            if (mMore == 0) {//加号
                mBinding.ivEmojiKeyboard.setImageResource(messager.app.R.drawable.common_chat_smile);
                if (mCurrentTab != 2) {
                    // The tab adapter has two items, so i never reaches 2 and every tab is
                    // cleared. Only rows that were selected are redrawn.
                    for (int i = 0; i < mBinding.recyclerviewHorizontal.getAdapter().getItemCount(); i++) {
                        if (i != 2) {
                            boolean b1 = mEmojiTabModels.get(i).isSelected;
                            mEmojiTabModels.get(i).isSelected = false;
                            if (b1)
                                mTabAdapter.notifyItemChanged(i);
                        }

                    }
                    mBinding.recyclerviewHorizontal.setVisibility(View.INVISIBLE);
                    mCurrentTab = 2;
                    mBinding.vpEmotionviewLayout.setCurrentItem(2, false);
                }
                return false;
            }
            //发送
            if (mCurrentTab != 1) {
                // While tab 1 is current, a tap only keeps tab 1 and sends nothing. Otherwise the
                // tab resets to 0 and the typed text is sent with the same priority order as the
                // Enter path.
                mCurrentTab = 0;
                if (checkSend()) {
                    boolean isHide = mFriends != null && mFriends.hidden == 1;
                    if (mIsSetYhjf && mYhjfShowTime > 0) {
                        mPresenter.sendYhjfText(getType(), mAccount, mBinding.etConsContent.getText().toString(), isHide, mYhjfShowTime);
                    } else if (mIsGroup && selectMember != null) {
                        mPresenter.sendSelectGroupMemberText(getType(), mAccount, mBinding.etConsContent.getText().toString().trim(), isHide, atMemberUID);
                        selectMember = null;
                        atMemberUID = "";
                    } else {
                        mPresenter.sendText(getType(), mAccount, mBinding.etConsContent.getText().toString(), isHide);
                    }
                    scrollBottom();
                }
            } else {
                mCurrentTab = 1;
            }
            return true;
        });
        // Keeps the button in step with the text. Non-empty text gives a 42x28 dp send button with
        // a label, sets mMore to 1 and resets mCurrentTab to 0. Empty text gives a 28x28 dp plus
        // icon and sets mMore to 0. In both cases the top margin is 0 and the bottom margin is 5
        // dp.
        mBinding.etConsContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The callback can fire after the binding's views are gone, and then it does
                // nothing.
                if (mBinding.ivMoreSend == null) return;
                Drawable more;
                if (charSequence != null && charSequence.length() != 0) {

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.ivMoreSend.getLayoutParams();
                    layoutParams.width = DisplayUtils.dp2px(mActivity, 42);
                    layoutParams.height = DisplayUtils.dp2px(mActivity, 28);
                    int magin = DisplayUtils.dp2px(mActivity, 5);
                    layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, magin);
                    mBinding.ivMoreSend.setLayoutParams(layoutParams);
                    mMore = 1;
                    mCurrentTab = 0;
                    mBinding.ivMoreSend.setText(getString(messager.app.R.string.sends));
                    more = ContextCompat.getDrawable(mActivity, messager.app.R.drawable.lin_blue_bg_send);
                } else {
                    mMore = 0;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.ivMoreSend.getLayoutParams();
                    layoutParams.width = DisplayUtils.dp2px(mActivity, 28);
                    layoutParams.height = DisplayUtils.dp2px(mActivity, 28);
                    int magin = DisplayUtils.dp2px(mActivity, 5);
                    layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, magin);

                    mBinding.ivMoreSend.setLayoutParams(layoutParams);
                    mBinding.ivMoreSend.setText("");

                    more = ContextCompat.getDrawable(mActivity, messager.app.R.drawable.common_chat_add);
                }

                mBinding.ivMoreSend.setBackgroundDrawable(more);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Recording needs the audio and storage permissions. The mode switches only after they are
        // granted, and a denial only shows the deny message.
        mBinding.ivTalkKeyboard.setOnClickListener(view -> mActivity.requestRuntimePermisssions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {
                record();

            }

            @Override
            public void onDenied(List<String> deniedList) {
                showDeny();
            }
        }));
        // The recorder reports a duration and a file path. The duration is narrowed to an int and
        // sent as a voice message when checkSend allows.
        mBinding.btTalk.setAudioFinishedListener((seconds, filePath) -> {
            int recodeTime = (int) seconds;
            if (checkSend()) {
                mPresenter.sendVoice(getType(), mAccount, filePath, recodeTime);
                scrollBottom();
            }
        });
    }

    /**
     * 关闭
     */
    private void hintKbTwo() {
        // Hides the keyboard only when the input method is active and the focused view has a
        // window token. Otherwise nothing happens.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && mActivity.getCurrentFocus() != null) {
            if (mActivity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Toggles between voice and text mode. From text mode it closes the emoji panel and the soft
     * keyboard, shows the keyboard icon and the smile icon, and then isTalk swaps in the record
     * button. From voice mode it restores the voice icon, reopens the soft keyboard and shows the
     * text box again.
     */
    final void record() {
        if (mKeyboardState == STATUS_CLOSE) {
            mEmotionKeyboard.hideEmotionLayout(false);
            mEmotionKeyboard.hideSoftInput();
            Drawable more = ContextCompat.getDrawable(mActivity, messager.app.R.drawable.common_chat_keyboard);
            mBinding.ivTalkKeyboard.setImageDrawable(more);
            mBinding.ivEmojiKeyboard.setImageResource(messager.app.R.drawable.common_chat_smile);
            mKeyboardState = STATUS_NOW;
            isTalk();
        } else {
            Drawable more = ContextCompat.getDrawable(mActivity, messager.app.R.drawable.common_chat_voice);
            mBinding.ivTalkKeyboard.setImageDrawable(more);
            mKeyboardState = STATUS_CLOSE;
            mEmotionKeyboard.showSoftInput();
            isTalk();
        }
    }

    /**
     * Shows either the record button or the text box, never both, based on mKeyboardState.
     */
    private void isTalk() {
        if (mKeyboardState == STATUS_CLOSE) {
            mBinding.btTalk.setVisibility(View.GONE);
            mBinding.ivTalkKeyboard.setImageResource(messager.app.R.drawable.common_chat_voice);
            mBinding.etConsContent.setVisibility(View.VISIBLE);

        } else {
            mBinding.btTalk.setVisibility(View.VISIBLE);
            mBinding.ivTalkKeyboard.setImageResource(messager.app.R.drawable.common_chat_keyboard);
            mBinding.etConsContent.setVisibility(View.GONE);
        }
    }

    /**
     * Called through the view contract. It puts the button back in its plus state and re-marks
     * only mCurrentTab's tab as selected. Because it reads the model at mCurrentTab, that index
     * has to be one of the two tabs.
     */
    @Override
    public void clearEditText() {
        mMore = 0;
        if (mBinding.etConsContent == null || mBinding.ivMoreSend == null) return;
        mBinding.etConsContent.setText("");
        Drawable more = ContextCompat.getDrawable(mActivity, messager.app.R.drawable.common_chat_add);
        mBinding.ivMoreSend.setText("");
        mBinding.ivMoreSend.setBackgroundDrawable(more);
        if (mEmojiTabModels.size() >= 0) {
            for (EmojiTabModel emojiTabModel : mEmojiTabModels) {
                emojiTabModel.isSelected = false;
            }
            mEmojiTabModels.get(mCurrentTab).isSelected = true;
            mTabAdapter.notifyDataSetChanged();
            mBinding.vpEmotionviewLayout.setCurrentItem(mCurrentTab, false);
        }
    }

    /**
     * A non-null value means at least one member has been mentioned since the last send. The Enter
     * and send paths choose the mention variant only in groups where this is set.
     */
    protected GroupMember selectMember = null;

    /**
     * Holds the comma-separated ids of the mentioned members, for example "11,22" after two
     * mentions. It is cleared together with selectMember after a mention send.
     */
    protected String atMemberUID = "";

    public void showAt(String name, String uid) {
        if (selectMember != null) {
            atMemberUID += ",";
        }
        selectMember = new GroupMember();
        selectMember.account = uid;
        selectMember.nickName = name;
        atMemberUID += selectMember.account;
        String memberName = selectMember.nickName;
        String memberName2 = selectMember.userName;
        if (TextUtils.isEmpty(memberName)) {
            memberName = memberName2;
        }
        String content = mBinding.etConsContent.getText().toString().trim() + "@" + memberName + "  ";
        mBinding.etConsContent.setText(content);
        mBinding.etConsContent.setSelection(content.length());
        mBinding.etConsContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.etConsContent.requestFocus();
                InputMethodManager imm = (InputMethodManager) ((getContext().getSystemService(Context.INPUT_METHOD_SERVICE)));
                if (imm != null) {
                    imm.showSoftInput(mBinding.etConsContent, 0);
                }
            }
        }, 500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == NoticePeopleFragment.SELECT_MEMBERS) {
            if (data != null) {
                // Mention-all: the returned memberuid replaces atMemberUID instead of being
                // appended, and the mention-all label is appended without an extra @. The blank
                // GroupMember only marks that a mention is pending.
                selectMember = new GroupMember();
                atMemberUID = data.getStringExtra("memberuid");
                String memberName = getString(messager.app.R.string.at_select_all);
                String content = mBinding.etConsContent.getText().toString().trim() + memberName + "  ";
                mBinding.etConsContent.setText(content);
                mBinding.etConsContent.setSelection(content.length());
                mBinding.etConsContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.etConsContent.requestFocus();
                        InputMethodManager imm = (InputMethodManager) ((getContext().getSystemService(Context.INPUT_METHOD_SERVICE)));
                        if (imm != null) {
                            imm.showSoftInput(mBinding.etConsContent, 0);
                        }
                    }
                }, 500);
            }
            return;
        } else if (resultCode == NoticePeopleFragment.SELECT_MEMBER) {
            // A single mention from the picker uses the same comma joining as showAt. The member's
            // nickname, or the user name when the nickname is empty, is appended without an @
            // prefix.
            if (data != null) {
                if (selectMember != null) {
                    atMemberUID += ",";
                }
                selectMember = data.getParcelableExtra("member");
                atMemberUID += selectMember.account;
                String memberName = selectMember.nickName;
                String memberName2 = selectMember.userName;
                if (TextUtils.isEmpty(memberName)) {
                    memberName = memberName2;
                }
                String content = mBinding.etConsContent.getText().toString().trim() + memberName + "  ";
                mBinding.etConsContent.setText(content);
                mBinding.etConsContent.setSelection(content.length());
                mBinding.etConsContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.etConsContent.requestFocus();
                        InputMethodManager imm = (InputMethodManager) ((getContext().getSystemService(Context.INPUT_METHOD_SERVICE)));
                        if (imm != null) {
                            imm.showSoftInput(mBinding.etConsContent, 0);
                        }
                    }
                }, 500);
            }
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // cameraPic sets mCameraFile to null, so this branch normally reads the path and mimeType
        // extras. An image is sent as an image, and a video is sent with the thumbnail from
        // thumPath and a time argument of 10. Missing extras, a missing file or any other mime
        // type send nothing.
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (mCameraFile != null && mCameraFile.exists()) {
                if (checkSend()) {
                    sendImage(mCameraFile.getAbsolutePath());
                }
            } else {
                if (!checkSend() || data == null) {
                    return;
                }

                String path = data.getStringExtra("path");
                String mimeType = data.getStringExtra("mimeType");
                if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(mimeType)) {
                    mCameraFile = new File(path);
                    if (mCameraFile != null && mCameraFile.exists()) {
                        if ("image".equals(mimeType)) {
                            sendImage(mCameraFile.getAbsolutePath());
                        } else if ("video".equals(mimeType)) {
                            String thumbPath = data.getStringExtra("thumPath");
                            sendVideo(getType(), mAccount, mCameraFile.getAbsolutePath(), thumbPath, 10);
                        }

                    }
                }

            }
        } else if (requestCode == REQUEST_CODE_LOCAL) {
            // 发送本地图片
            if (data != null) {
                // Each picked item is handled on its own. An exception for one item shows its
                // message, and the loop moves on to the next.
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                for (int i = 0; i < selectList.size(); i++) {
                    try {
                        LocalMedia localMedia = selectList.get(i);
                        //默认使用压缩后的路径，原图或未压缩时取原路径
                        String path = localMedia.getCompressPath();
                        LogUtil.d("zzz", new Gson().toJson(selectList));
                        // The compressed path is the default. Original or uncompressed picks fall
                        // back to the source path resolved by ImagePicker.
                        if (localMedia.isOriginal() || !localMedia.isCompressed()) {
                            path = ImagePicker.getPicAddress(localMedia.getPath());
                        }

                        // A wmv, rmvb, avi or mp4 suffix is treated as video: a frame from
                        // MediaMetadataRetriever is saved as the thumbnail and sent with a time
                        // argument of 100. Any other suffix goes out as an image, with Yhjf
                        // applied by sendImage.
                        if (FileUtil.checkSuffix(path, new String[]{"wmv", "rmvb", "avi", "mp4"})) {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(path);
                            String thumPath = FileUtils.saveBitmap(retriever.getFrameAtTime());
                            Log.d(TAG, "sendVideo()" + thumPath + ", " + path);
                            sendVideo(getType(), mAccount, path, thumPath, 100);
                        } else {
                            // 显示选择的图片
                            sendImage(path);
                        }
                    } catch (Exception e) {
                        showMsg(e.getMessage());
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_MAP) {
            // 地图
            double latitude = data.getDoubleExtra("latitude", 0);
            // The coordinates default to 0 when absent and are narrowed to float. A missing city
            // string counts as failure and only shows a message.
            double longitude = data.getDoubleExtra("longitude", 0);
            String locationAddress = data.getStringExtra("city");
            if (locationAddress == null) {
                showMsg(R.string.unable_to_get_loaction);
            } else {
                mPresenter.sendLocation(getType(), mAccount, (float) latitude, (float) longitude, locationAddress);
                scrollBottom();
            }

        } else if (requestCode == REQUEST_CODE_FILE) {
            // The chosen files are read back from the FileDao store rather than from the intent.
            // Nothing is sent when the store is empty.
            List<FileInfo> fileInfos = FileDao.queryAll();
            if (fileInfos != null && fileInfos.size() > 0) {
                mPresenter.sendFiles(getType(), mAccount, fileInfos);
                scrollBottom();
            }
        } else if (requestCode == REQUEST_CODE_COLLECT) {
            // The selected collection holds message ids. Those messages are loaded from the
            // repository and then forwarded one by one.
            ImCollectList imCollectList = data.getParcelableExtra("selectContent");
            if (imCollectList != null && !TextUtils.isEmpty(imCollectList.msgIds)) {
                ImDataRepository.getInstance().getMesseges(imCollectList.msgIds, new NextSubscriber<List<XsyMessage>>() {
                    @Override
                    public void dealData(List<XsyMessage> data) {
                        if (data != null && data.size() > 0) {
                            for (int index = 0; index < data.size(); index++) {
                                try {
                                    XsyMessage resultMsg = data.get(index);
                                    // A voice message ends the whole loop. Items before it have
                                    // already been sent, and items after it are skipped.
                                    if (resultMsg.getType().ordinal() == XsyMessage.Type.VOICE.ordinal()) {
                                        ToastUtil.showToast("收藏的语音消息不可以转发");
                                        return;
                                    }
                                    // Each forward is a new outgoing copy stamped with the current
                                    // time. Its chat type comes from getType and its recipient is
                                    // this conversation.
                                    XsyMessage message = XsyMessage.createNewSendMessage(resultMsg);
                                    message.setMsgTime(System.currentTimeMillis());
                                    if (getType() == 0) {
                                        message.setChatType(XsyMessage.ChatType.Chat);
                                    } else {
                                        message.setChatType(XsyMessage.ChatType.GroupChat);
                                    }
                                    message.setTo(mAccount);
                                    sendCollectMsg(message);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
            }
        }

    }


    /**
     * Ignores null and hands everything else straight to the presenter.
     */
    private void sendCollectMsg(XsyMessage message) {
        if (null == message) {
            return;
        }
        mPresenter.sendMessage(message);

    }


    /**
     * 检查能否发送信息，目前总是允许发送
     *
     * @return
     */
    private boolean checkSend() {
        // canSend starts true and is only ever reassigned when canTalkStrange is true. The
        // stranger setting is therefore looked up for relations other than 1, but it cannot change
        // the result.
        boolean canSend = true;
        if (mFriends != null && 1 != mFriends.relation) {
            boolean canTalkStrange = XsyInitData.getInstance().getSettingsProvider().canTalkStrange();
            if (canTalkStrange) {
                canSend = canTalkStrange;
            }
        }
        return canSend;
    }

    /**
     * 发送图片
     *
     * @param path file path
     */
    private void sendImage(String path) {
        // Yhjf images carry mYhjfShowTime. Both variants pass false as the hidden flag.
        if (mIsSetYhjf && mYhjfShowTime > 0) {
            mPresenter.sendYhjfImage(getType(), mAccount, path, false, mYhjfShowTime);
        } else {
            mPresenter.sendImage(getType(), mAccount, path, false);
        }
        scrollBottom();
    }

    /**
     * Used by both the camera and the local-pick branches, which pass different time arguments (10
     * and 100).
     */
    private void sendVideo(int type, String account, String fileName, String thumName, int time) {
        mPresenter.sendVideo(type, account, fileName, thumName, time);
        scrollBottom();
    }

    /**
     * 定位
     */
    private void mapGuide() {
        // Needs fine location. The map screen's result is handled in the REQUEST_CODE_MAP branch,
        // which reads latitude, longitude and city.
        if (!checkSend()) return;
        mActivity.requestRuntimePermisssions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
            @Override
            public void onGranted() {
                //打开地图
                startActivityForResult(new Intent(mActivity, ChatMapActivity.class), REQUEST_CODE_MAP);
            }

            @Override
            public void onDenied(List<String> deniedList) {
                showDeny();
            }
        });
    }

    /**
     * 本地图片
     */
    private void localPic() {

        // Needs storage permission. The result comes back under REQUEST_CODE_LOCAL and is read
        // with PictureSelector.
        if (!checkSend()) return;
        mActivity.requestRuntimePermisssions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {
                ImagePicker.from(EmojiFragment.this).getMatisseLocal(REQUEST_CODE_LOCAL, 9, true);
            }

            @Override
            public void onDenied(List<String> deniedList) {
                showDeny();
            }
        });
    }

    /**
     * 拍摄
     */
    private void cameraPic() {
        // Opens the recorder activity by class name with set_option 3. mCameraFile is cleared
        // first, so a file from an earlier capture is not resent.
        if (!checkSend()) return;
        mActivity.requestRuntimePermisssions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {
                //录制视频
                mCameraFile = null;
                Intent mIntent = ActivityRouter.getIntent(mActivity, "com.app.my.recording.RecordVideo");
                mIntent.putExtra("set_option", 3);
                startActivityForResult(mIntent, REQUEST_CODE_CAMERA);
            }

            @Override
            public void onDenied(List<String> deniedList) {
                showDeny();
            }
        });
    }

    /**
     * Shared by every permission request in this class as the response to a denial.
     */
    final void showDeny() {
        showMsg(messager.app.R.string.permission_deny);
    }


    /**
     * 文件
     */
    List<FileBean> fileBeanList = new ArrayList<>();

    /**
     * Single picks reuse fileBeanList, which is cleared each time so it holds only the new file.
     * Multi picks convert the given list directly. Both paths convert to FileInfo and send only a
     * non-empty result.
     */
    private void sendFile() {
        if (!checkSend()) return;
        mActivity.requestRuntimePermisssions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {
                FileChooseUtil.from(mActivity).chooseFile(new FileChooseUtil.FileChooseListener() {
                    @Override
                    public void singleFileChoose(FileBean fileBean) {
                        fileBeanList.clear();
                        fileBeanList.add(fileBean);
                        List<FileInfo> fileInfos = FileUtil.getFileInfosFromFileList(fileBeanList);
                        if (fileInfos != null && fileInfos.size() > 0) {
                            mPresenter.sendFiles(getType(), mAccount, fileInfos);
                            scrollBottom();
                        }
                    }

                    @Override
                    public void moreFileChoose(List<FileBean> fileBeans) {
                        List<FileInfo> fileInfos = FileUtil.getFileInfosFromFileList(fileBeans);
                        if (fileInfos != null && fileInfos.size() > 0) {
                            mPresenter.sendFiles(getType(), mAccount, fileInfos);
                            scrollBottom();
                        }
                    }
                });
            }

            @Override
            public void onDenied(List<String> deniedList) {
                showDeny();
            }
        });
    }


    /**
     * 语音电话
     */
    private void tencentVoiceCall() {
        // The account string is turned into an int room id through BigDecimal, so it has to be
        // numeric. The account itself and the code 4 are passed along as well.
        if (!checkSend()) return;
        mActivity.requestRuntimePermisssions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {
                VideoVoiceMeetingUtil.getInstance().startJoinRoomInternal(mActivity, new BigDecimal(mAccount + "").intValue(), mAccount, 4);
            }

            @Override
            public void onDenied(List<String> deniedList) {
                showDeny();
            }
        });
    }

    /**
     * 腾讯视频电话
     */
    private void tencentVedioCall() {
        // Same call as the voice call, but with the code 1 and the extra read-storage permission.
        if (!checkSend()) return;
        mActivity.requestRuntimePermisssions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {
                VideoVoiceMeetingUtil.getInstance().startJoinRoomInternal(mActivity, new BigDecimal(mAccount + "").intValue(), mAccount, 1);
            }

            @Override
            public void onDenied(List<String> deniedList) {
                showDeny();
            }
        });
    }


    /**
     * 红包
     */
    private void readPacket() {
        // getType chooses the screen: the single-chat red-envelope fragment for 0, the group one
        // otherwise. Both are opened with the conversation account.
        if (!checkSend()) return;
        if (getType() == 0) {
            targetFragment4S(SingleRedEnvelopesFragment.class.getName(), mAccount);
        } else {
            targetFragment4S(SRedEnvelopesFragment.class.getName(), mAccount);
        }
    }

    /**
     * 转账
     */
    private void transfer() {
        // Opens the same transfer screen for single and group chats, passing the conversation
        // account.
        if (!checkSend()) return;
        targetFragment4S(TransferSnedFragment.class.getName(), mAccount);
    }


    /**
     * 初始化表情面板的Fragment
     */
    private void replaceFragment() {
        // Factory keys 1, 3 and 2 fill pages 0, 1 and 2, in that order. Page 2, the
        // EmojiFunctionFragment, is the one the plus button opens. mIsGroup is passed to the
        // factory, so getBundleData must already have run.
        FragmentFactory fragmentFactory = FragmentFactory.getSingleFactoryInstance();
        EmojiContentFragment emojiContentFragment = (EmojiContentFragment) fragmentFactory.getFragment(1, mIsGroup);
        EmojiPhizFragment emojiPhizFragment = (EmojiPhizFragment) fragmentFactory.getFragment(3, mIsGroup);
        EmojiFunctionFragment functionFragment = (EmojiFunctionFragment) fragmentFactory.getFragment(2, mIsGroup);
        mFragments.add(emojiContentFragment);
        mFragments.add(emojiPhizFragment);
        mFragments.add(functionFragment);
        EmojiFragmentPagerAdapter mAdapter = new EmojiFragmentPagerAdapter(getChildFragmentManager(), mFragments);
        mBinding.vpEmotionviewLayout.setAdapter(mAdapter);
    }


    /**
     * Holds only two entries, one for each of pager pages 0 and 1. Selection is kept in isSelected
     * and mirrored by mCurrentTab.
     */
    private List<EmojiTabModel> mEmojiTabModels = new ArrayList<>();

    private TabAdapter mTabAdapter;

    /**
     * Lets the host ask whether the back press was taken by the keyboard helper. It requires
     * initView to have run.
     */
    public boolean isInterceptBackPress() {
        return mEmotionKeyboard.interceptBackPress();
    }

    @Override
    public void setPresenter(SendContract.Presenter presenter) {
        // The only place mPresenter is assigned.
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        // Releases the shared voice player that onPause and onResume pause and resume.
        super.onDestroyView();
        MediaManager.release();
    }
}

/*
 * Abstract chat-message row that the conversation adapter binds to one XsyMessage at a time. The
 * constructor lets a subclass inflate its layout, then finds the shared child views and lets the
 * subclass find its own. Each setUpView handles red-packet receipts, then draws the timestamp,
 * avatar and name, send status and multi-select box. After that it calls the subclass hook and
 * wires click listeners to the adapter's MessageItemClickListener. Send-status changes reach the
 * row through a reusable XsyImCallBack that calls the subclass's onUpdateView.
 */
package messager.app.im.ui.fragment.conversion.adapter.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import common.app.base.base.BaseFragment;
import common.app.im.utils.ShowImageUtils;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.utils.GlideUtil;
import common.app.utils.LogUtil;
import common.app.utils.TimeUtil;

import java.lang.reflect.Type;
import java.util.Date;

import messager.app.R;
import messager.app.im.model.ImDataRepository;
import messager.app.im.pojo.NameIco;
import messager.app.im.ui.fragment.conversion.ConversionContract;
import messager.app.im.ui.fragment.conversion.ConversionUtils;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;
import messager.app.im.ui.view.bubble.BubbleLayout;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.XsyImCallBack;
import org.tigase.messenger.chat.XsyMessage;

public abstract class BaseConRow extends LinearLayout {
    private static final String TAG = "BaseConRow";
    /**
     * 删除gson生成的.0
     */
    private static JsonSerializer<Number> numberJsonSerializer = new JsonSerializer<Number>() {
        @Override
        public JsonElement serialize(Number src, Type typeOfSrc, JsonSerializationContext context) {
            // Numbers are written as JSON string primitives, and text ending in ".0" is cut at the
            // first dot: Double 3.0 becomes "3", Double 3.5 stays "3.5", Integer 7 stays "7".
            String s = String.valueOf(src);
            String res = s;
            if (s!=null&&s.endsWith(".0")) {
                res = s.substring(0,s.indexOf("."));
            }
            return new JsonPrimitive(res);
        }
    };
    /**
     * Shared by every row. Integer, Long, Float and Double all go through the serializer above, so
     * they are emitted as JSON strings rather than JSON numbers.
     */
    protected static Gson mGson = new GsonBuilder()
            .registerTypeAdapter(Integer.class, numberJsonSerializer)
            .registerTypeAdapter(Long.class, numberJsonSerializer)
            .registerTypeAdapter(Float.class, numberJsonSerializer)
            .registerTypeAdapter(Double.class, numberJsonSerializer)
            .create();
    protected BaseFragment mFragment;
    protected BaseActivity mActivity;
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Adapter position of the bound message; dealTime reads the item at mPosition - 1 to decide
     * whether to show a timestamp.
     */
    protected int mPosition;
    /**
     * Replaced on every setUpView. The click lambdas read this field when clicked, so they act on
     * the latest bound message rather than the one current when they were registered.
     */
    protected XsyMessage mEMMessage;
    protected ImDataRepository mImDataRepository;
    protected TextView mTimeStamp;
    private TextView mUid;
    private ImageView mIco;
    /**
     * The send-status views are looked up only for messages that are neither received nor server
     * notices, so they stay null for other rows.
     */
    protected TextView mStatus;
    protected ImageView ivMsgStatus;
    protected ImageView mStatusFail;
    protected TextView mPercentView;
    protected ConversionAdapter mAdapter;
    protected ProgressBar mProgress;
    private ConversionContract.Presenter mPresenter;
    /**
     * Sender id to name/avatar map, taken from the adapter in group chats and read by
     * initIcoAndName.
     */
    private ArrayMap<String,NameIco> mGroupInfo;
    /**
     * Name/avatar of the other party, taken from the adapter in one-to-one chats.
     */
    private NameIco mPersonInfo;
    private ConversionAdapter.MessageItemClickListener mItemClick;
    protected BubbleLayout mBubble;

    /*营惠即赏*/
    protected ImageView mYhjfIco;/*悦即付ico*/
    /**
     * Looked up only for received messages; it is passed to the adapter when an unread Yhjf
     * message is opened.
     */
    protected TextView mYhjfTimeDown;/*悦即付逆向倒计时*/
    protected CheckBox cbChoose;
    /**
     * The fragment must be a BaseFragment and its activity a BaseActivity, or the casts throw
     * ClassCastException. initView runs inside this constructor, so subclass hooks run before the
     * subclass's own field initializers, and a field given an initializer would be reset after the
     * hook set it.
     */
    public BaseConRow(Fragment fragment, XsyMessage mEMMessage, int mPosition, ConversionAdapter mAdapter) {
        super(fragment.getContext());
        this.mFragment = (BaseFragment) fragment;
        this.mContext = fragment.getContext();
        this.mActivity = (BaseActivity) fragment.getActivity();
        this.mEMMessage = mEMMessage;
        this.mPosition = mPosition;
        this.mAdapter = mAdapter;
        this.mInflater = LayoutInflater.from(fragment.getContext());
        this.mImDataRepository = ImDataRepository.getInstance();
        initView();
    }


    /**
     * onInflateView must run first so that the ids looked up below exist in this row. Which
     * optional views are found depends on the message passed to the constructor, not on messages
     * bound later.
     */
    private void initView() {
        onInflateView();
        mTimeStamp = findViewById(R.id.con_timestamp);
        mUid = findViewById(R.id.con_userid);
        mIco = findViewById(R.id.con_userhead);
        if (!ConversionUtils.isReceive(mEMMessage)&&!ConversionUtils.isServerNoice(mEMMessage)) {
            mStatus = findViewById(R.id.send_status);
            ivMsgStatus = findViewById(R.id.iv_msg_status);
            mStatusFail = findViewById(R.id.msg_status);
            mProgress = findViewById(R.id.con_pb_sending);
        }
        mYhjfIco = (ImageView) findViewById(R.id.iv_ydjf);
        cbChoose = (CheckBox) findViewById(R.id.cbChoose);
        if (cbChoose != null) {
            cbChoose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking a box resets the adapter's all-select mode to 0 and stores the
                    // checked state on the message itself, so the choice is kept on the message
                    // when the row is rebound.
                    mAdapter.setAllSelect(0);
                    mEMMessage.setMoreSelected(cbChoose.isChecked());
                }
            });
        }
        //目前仅接收消息才拥有倒计时
        if (ConversionUtils.isReceive(mEMMessage)) {
            mYhjfTimeDown = (TextView) findViewById(R.id.tv_ydjf_time);
        }
        onFindViewById();
    }

    /**
     * 设置是否显示多选框的复选框
     */
    private void showCheckBox() {
        //如果是显示状态为显示多选，并且只要设置为不可选，那么全都可选
        if (mAdapter.isShowMoreSelect()) {
            // Multi-select on: all-select mode 0 leaves each message's own flag, 1 marks the
            // message selected, and any other value marks it unselected. With mode 1 the box ends
            // checked, with 2 unchecked, and with 0 it follows what the user clicked earlier.
            cbChoose.setVisibility(View.VISIBLE);
            cbChoose.setClickable(true);
            if (mAdapter.isAllSelect() == 0) {
                cbChoose.setChecked(false);
            } else {
                mEMMessage.setMoreSelected(mAdapter.isAllSelect() == 1 ? true : false);
            }
        } else {
            cbChoose.setClickable(true);
            cbChoose.setVisibility(View.GONE);
        }
        // The box always ends up mirroring the message flag, whichever branch ran.
        cbChoose.setChecked(mEMMessage.isMoreSelected());
    }


    /**
     * 拿到数据，设置所属view
     *
     * @param message
     * @param position
     */
    public void setUpView(XsyMessage message, int position, ConversionAdapter.MessageItemClickListener itemClickListener) {
        // Red-packet handling happens before binding: read packets go through ckeckReceive, and
        // packet-back messages go through confirmReceive only when the current user sent the
        // packet.
        if (ConversionUtils.isReadPacket(message)) {
           ConversionUtils.ckeckReceive(message);
        }

        if ((ConversionUtils.isReadPacketBack(message) && ConversionUtils.isMySendRedPacket(message, XsyIMClient.getInstance().getCurrentUser()))) {
            ConversionUtils.confirmReceive(message);
        }
        this.mEMMessage = message;
        this.mPosition = position;
        this.mItemClick = itemClickListener;
        // Presenter and either the group map or the person info are cached here, because
        // initIcoAndName needs them.
        if (mAdapter != null) {
            mPresenter = mAdapter.getPresenter();
            if (mAdapter.isGroup()) {
                mGroupInfo = mAdapter.getGroupInfo();
            } else {
                mPersonInfo = mAdapter.getPersonInfo();
            }
        }
        // Order matters: base views are set first, then the checkbox, then the subclass's own
        // views, and listeners last so they see the new message and position.
        setUpBaseView();
        if (cbChoose != null) {
            showCheckBox();
        }
        onSetUpView();
        setClickListener();
    }

    private void setClickListener() {
        if (mBubble != null) {
            // Listeners are re-registered on every bind. If the item listener returns true the
            // click is consumed. Otherwise a received Yhjf message whose first-read time is 0 is
            // opened through the adapter with the countdown view, and the subclass's onBubbleClick
            // runs in every such case.
            mBubble.setOnClickListener(v -> {
                if (mItemClick != null) {
                    if (!mItemClick.onBubbleClick(mEMMessage, mPosition)) {
                        if (ConversionUtils.isReceive(mEMMessage)) {
                            if (ConversionUtils.isYhjfMsg(mEMMessage)) {
                                //只有为阅读过的消息才发起阅读消息
                                if (ConversionUtils.getYhjfFirsReadTime(mEMMessage)==0) {
                                    mAdapter.lookYhjfMsg(mEMMessage,mYhjfTimeDown);
                                }
                            }
                        }
                        onBubbleClick();
                    }
                }
            });
            // Returns true even without a listener, so a long press never falls through to a
            // normal click.
            mBubble.setOnLongClickListener(v -> {
                if (mItemClick != null) {
                    mItemClick.onBubbleLongClick(mEMMessage, mPosition);
                }
                return true;
            });
        }
        // The fail icon doubles as the resend button.
        if (mStatusFail != null) {
            mStatusFail.setOnClickListener(v -> {
                if (mItemClick != null) {
                    mItemClick.onResendClick(mEMMessage, mPosition);
                }
            });
        }
        if (mIco != null){
            // Avatar listeners are set only for received messages; robot notice messages get none.
            if (ConversionUtils.isReceive(mEMMessage)) {
                if (ConversionUtils.isRobotNoticeMessage(mEMMessage)){
                    return;
                }
                mIco.setOnClickListener(v -> {
                    if (mItemClick != null) {

                        // Direction is checked again at click time: a SEND message reports the
                        // current user's id, any other reports the sender's id.
                        boolean isMessageFromMe = mEMMessage.direct() == XsyMessage.Direct.SEND;
                        if (isMessageFromMe) {
                            String userId = XsyIMClient.getInstance().getCurrentUser();
                            mItemClick.onUserAvatarClick(userId);
                        } else {
                            mItemClick.onUserAvatarClick(mEMMessage.getFrom());
                        }
                    }
                });
                mIco.setOnLongClickListener(v -> {
                    if (mItemClick != null) {
                        boolean isMessageFromMe = mEMMessage.direct() == XsyMessage.Direct.SEND;
                        // Sent messages ignore the long press. Others pass the sender id with the
                        // name text currently shown, and the event is consumed only when a
                        // listener exists.
                        if (!isMessageFromMe) {
                            mItemClick.onUserAvatarLongClick(mEMMessage.getFrom(),mUid.getText().toString());
                        }
                        return true;
                    }
                    return false;
                });
            }
        }
    }

    /**
     * Runs after a bubble click that the item listener did not consume.
     */
    protected abstract void onBubbleClick();

    /**
     * Must inflate this row's layout into itself; it is called from the constructor before any
     * view lookup.
     */
    protected abstract void onInflateView();

    /**
     * Called after the base views are found. Subclasses must assign mBubble here if bubble clicks
     * are wanted, since listeners are only set on a non-null bubble.
     */
    protected abstract void onFindViewById();

    /**
     * Called on each bind after the base views and checkbox are set.
     */
    protected abstract void onSetUpView();

    /**
     * Called from the send callback: directly on success, and on the UI thread after an error.
     */
    protected abstract void onUpdateView();

    private void setUpBaseView() {
        //设置time
        if (mTimeStamp != null) {
            dealTime();
        }

        //如果是紧急消息或者群助手
        if (!ConversionUtils.isNoice(mEMMessage)&&!ConversionUtils.isRobotNoticeMessage(mEMMessage)&&!ConversionUtils.isXsyProductLocal(mEMMessage)) {
            //设置ico和name
            initIcoAndName();
        }
        //设置消息方向时接受的
        if (ConversionUtils.isReceive(mEMMessage)) {
            mEMMessage.isUnread();
        }

        // Yhjf views are hidden first, so a reused row does not keep them visible from a previous
        // message.
        if (mYhjfIco != null) {
            mYhjfIco.setVisibility(View.GONE);
        }
        if (mYhjfTimeDown != null) {
            mYhjfTimeDown.setVisibility(View.GONE);
        }
        // 如果是群消息或者不是红包自动过滤
         if (!mAdapter.isGroup() && ConversionUtils.isYhjfMsg(mEMMessage)) {
                if (mYhjfIco != null) {
                    mYhjfIco.setVisibility(View.VISIBLE);
                }
            }
        //非紧急消息和群助手，才添加status和无确认无阅读
        if (!ConversionUtils.isReceive(mEMMessage)&&!ConversionUtils.isNoice(mEMMessage)&&!ConversionUtils.isServerNoice(mEMMessage)&&!ConversionUtils.isXsyProductLocal(mEMMessage)) {
            mStatus.setVisibility(View.GONE);
            mStatusFail.setVisibility(mAdapter.isGroup() ? View.GONE : View.VISIBLE);
            if (mProgress != null) {
                mProgress.setVisibility(mAdapter.isGroup() ? View.GONE : View.VISIBLE);
            }
            if (mEMMessage.direct() == XsyMessage.Direct.SEND) {
                //发送方的逻辑
                //如果是群助手，不设置
                if (!ConversionUtils.isRobotNoticeMessage(mEMMessage)) {
                    setMessageSendCallback();
                    // CREATE shows the fail/resend icon. SUCCESS shows the tick image. FAIL shows
                    // the fail icon and hides the Yhjf icon. INPROGRESS shows only the progress
                    // bar.
                    switch (mEMMessage.status()) {
                        case CREATE:
                            if (mProgress != null) {
                                mProgress.setVisibility(View.GONE);
                            }
                            mStatusFail.setVisibility(View.VISIBLE);
                            if (ivMsgStatus != null) {
                                ivMsgStatus.setVisibility(View.GONE);
                            }
                            break;
                        case SUCCESS:
                            if (mProgress != null) {
                                mProgress.setVisibility(View.GONE);
                            }

                            //设置左侧的小驼铃关闭和打开图标
                            if (ivMsgStatus != null) {
                                ivMsgStatus.setVisibility(View.VISIBLE);
                                if (mAdapter.isGroup()) {
                                    //群聊没有发送成功图标
                                    ivMsgStatus.setImageResource(R.drawable.ic_im_send);
                                } else {
                                    // In one-to-one chats an acked message shows ic_im_receive and
                                    // an unacked one shows ic_im_send; groups always show
                                    // ic_im_send.
                                    if (mEMMessage.isAcked()) {
                                        ivMsgStatus.setScaleType(ImageView.ScaleType.CENTER);
                                        ivMsgStatus.setImageResource(R.drawable.ic_im_receive);
                                    } else {
                                        ivMsgStatus.setImageResource(R.drawable.ic_im_send);
                                    }
                                }
                                ivMsgStatus.setVisibility(View.VISIBLE);
                            }
                            mStatusFail.setVisibility(View.GONE);
                            break;

                        case FAIL:
                            if (mProgress != null) {
                                mProgress.setVisibility(View.GONE);
                            }
                            if (ivMsgStatus != null) {
                                ivMsgStatus.setVisibility(View.GONE);
                            }
                            mStatusFail.setVisibility(View.VISIBLE);
                            if (ConversionUtils.isYhjfMsg(mEMMessage)) {
                                if (mYhjfIco != null) {
                                    mYhjfIco.setVisibility(View.GONE);
                                }
                            }
                            break;
                        case INPROGRESS:
                            if (mProgress != null) {
                                mProgress.setVisibility(View.VISIBLE);
                            }
                            if (ivMsgStatus != null) {
                                ivMsgStatus.setVisibility(View.GONE);
                            }
                            mStatusFail.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        }
    }

    /**
     * 发送消息监听
     */
    protected XsyImCallBack mMessageSendCallback;

    /**
     * One callback is created per row and reused across binds. It is reattached to whichever
     * message is bound, so that message's later status changes refresh this row.
     */
    protected void setMessageSendCallback() {
        if (mMessageSendCallback == null) {
            mMessageSendCallback = new XsyImCallBack() {

                @Override
                public void onSuccess() {
                    LogUtil.d("zzz", "BaseConRow" + "onSuccess");
                    // Unlike onError, this calls onUpdateView on whatever thread the client
                    // invokes the callback from.
                    onUpdateView();
                }

                @Override
                public void onProgress(final int progress, String status) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }

                @Override
                public void onError(final int code, String error) {
                    updateView(code, error);
                }
            };
        }
        mEMMessage.setMessageStatusCallback(mMessageSendCallback);
    }

    /**
     * 更新界面中自己的消息状态
     *
     * @param errorCode error code
     * @param error     error message
     */
    protected void updateView(final int errorCode, final String error) {
        // Posted to the UI thread. It branches on error code 501, 602 or any other to look up
        // strings, then refreshes through onUpdateView in every case.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (errorCode == 501) {
                    ConversionUtils.getString(R.string.send_fail);
                    ConversionUtils.getString(R.string.error_send_invalid_content);
                } else if (errorCode == 602) {
                    ConversionUtils.getString(R.string.send_fail);
                    ConversionUtils.getString(R.string.error_send_not_in_the_group);
                } else {
                    ConversionUtils.getString(R.string.send_fail);
                    ConversionUtils.getString(R.string.connect_failuer_toast);
                }
                onUpdateView();
            }
        });
    }

    //处理time，单独处理
    protected void dealTime() {
        // The first row always shows its time. Later rows hide it when TimeUtil.isCloseEnough says
        // the previous item's time is near, so a run of quick messages shows one timestamp.
        if (mPosition == 0) {
            mTimeStamp.setText(TimeUtil.getTimestampString(new Date(mEMMessage.getMsgTime())));
            mTimeStamp.setVisibility(View.VISIBLE);
        } else {
            // The previous adapter item must be an XsyMessage, or this cast throws.
            XsyMessage prevMessage = (XsyMessage) mAdapter.getItem(mPosition - 1);
            long timestamp = prevMessage.getMsgTime();
            if (TimeUtil.isCloseEnough(mEMMessage.getMsgTime(), timestamp)) {
                mTimeStamp.setVisibility(View.GONE);
            } else {
                mTimeStamp.setText(
                        TimeUtil.getTimestampString(new Date(mEMMessage.getMsgTime())));
                mTimeStamp.setVisibility(View.VISIBLE);
            }
        }
    }

    //初始化ico和name
    private void initIcoAndName() {
        //如果消息是收到的，如果是群聊，获取名称，显示名称，显示头像
        if (ConversionUtils.isReceive(mEMMessage)) {
            //如果是群聊天时，获取人名和人头
            if (mAdapter.isGroup()) {
                boolean isFind = false;
                if (mGroupInfo.containsKey(mEMMessage.getFrom())) {
                    NameIco nameIco = mGroupInfo.get(mEMMessage.getFrom());
                    loadNameIco(nameIco.ico, nameIco.name);
                    isFind = false;
                } else {
                    isFind = true;
                }
                //网络加载之前判断uid.getTag()是不是现在需要加载的uid
                if (isFind && !mEMMessage.getMsgId().equals(mUid.getTag())) {
                    mUid.setText(String.format(ConversionUtils.getString(R.string.con_chat_name), mEMMessage.getMsgId()));
                    mUid.setTag(mEMMessage.getFrom());
                    mIco.setImageResource(R.drawable.ic_head);
                    mPresenter.setNameIco(mUid, mIco, mEMMessage, mGroupInfo);
                }
                mUid.setVisibility(VISIBLE);
            } else {
                loadNameIco(mPersonInfo.ico, mPersonInfo.name);
                mUid.setVisibility(GONE);
            }
        } else {
            Account user = ConversionUtils.getAccount();
            // With no account the row keeps whatever avatar and name it showed before.
            if (user == null) return;
            loadNameIco(user.ico, user.nickName);
            mUid.setVisibility(GONE);
        }
    }

    /**
     * 加载ico和name，机器人消息采取默认头像
     *
     * @param ico
     * @param name
     */
    private void loadNameIco(String ico, String name) {
        //如果为机器人消息
        if (ConversionUtils.isRobotMessage(mEMMessage)) {
            //并且状态为接收的
            if (ConversionUtils.isReceive(mEMMessage)) {
                //采用默认头像
                GlideUtil.showImg(mContext, R.drawable.robot_notice_ico, mIco);
            } else {
                ShowImageUtils.loadAvatar(mContext, ico, mIco);
            }
        } else {
            ShowImageUtils.loadAvatar(mContext, ico, mIco);
        }
        if (mUid == null) return;
        // An empty or null name clears the label so a reused row does not show the previous
        // sender's name.
        if (TextUtils.isEmpty(name)) {
            mUid.setText("");
        } else {
            mUid.setText(name + "");
        }
    }
}

/*
 * Backs a chat screen's message list: it resolves the conversation for a Chat from the IM client
 * on an io thread, keeps a snapshot array of that conversation's messages, and maps each message
 * to one of 33 view types, each built by its own row class. All reloads go through a Handler:
 * MSG_REFRESH reads every message off the main thread, then swaps the array and notifies on the
 * main thread; MSG_TIME_TICK re-arms itself each second to update countdown TextViews for Yhjf
 * messages. The conversation field stays null until the background init finishes, so methods that
 * dereference it assume that init has already run. onDestroy removes pending handler messages,
 * which stops the tick loop.
 */
package messager.app.im.ui.fragment.conversion.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import common.app.base.base.BaseFragment;
import common.app.im.event.Chat;
import common.app.utils.DisplayUtils;
import common.app.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import messager.app.R;
import messager.app.im.model.ImDataRepository;
import messager.app.im.pojo.NameIco;
import messager.app.im.pojo.RobotNotice;
import messager.app.im.ui.fragment.conversion.ConversionContract;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.conversion.ConversionUtils;
import messager.app.im.ui.fragment.conversion.adapter.view.BaseConRow;
import messager.app.im.ui.fragment.conversion.adapter.view.ConPushAddGroup;
import messager.app.im.ui.fragment.conversion.adapter.view.ConPushType_1;
import messager.app.im.ui.fragment.conversion.adapter.view.ConPushType_2;
import messager.app.im.ui.fragment.conversion.adapter.view.ConPushType_3;
import messager.app.im.ui.fragment.conversion.adapter.view.ConRowError;
import messager.app.im.ui.fragment.conversion.adapter.view.ConRowFile;
import messager.app.im.ui.fragment.conversion.adapter.view.ConRowGoods;
import messager.app.im.ui.fragment.conversion.adapter.view.ConRowGoodsLocal;
import messager.app.im.ui.fragment.conversion.adapter.view.ConRowGroupAdv;
import messager.app.im.ui.fragment.conversion.adapter.view.ConRowImage;
import messager.app.im.ui.fragment.conversion.adapter.view.ConRowLocation;
import messager.app.im.ui.fragment.conversion.adapter.view.ConRowNotice;
import messager.app.im.ui.fragment.conversion.adapter.view.ConRowPush;
import messager.app.im.ui.fragment.conversion.adapter.view.ConRowReadPacket;
import messager.app.im.ui.fragment.conversion.adapter.view.ConRowText;
import messager.app.im.ui.fragment.conversion.adapter.view.ConRowTextShare;
import messager.app.im.ui.fragment.conversion.adapter.view.ConRowTransfer;
import messager.app.im.ui.fragment.conversion.adapter.view.ConRowVedioCall;
import messager.app.im.ui.fragment.conversion.adapter.view.ConRowVideo;
import messager.app.im.ui.fragment.conversion.adapter.view.ConRowVoice;
import messager.app.im.ui.fragment.conversion.adapter.view.ConRowVoiceCall;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.XsyImConversation;
import org.tigase.messenger.chat.XsyMessage;

import tigase.jaxmpp.core.client.exceptions.JaxmppException;

public class ConversionAdapter extends BaseAdapter {
    /**
     * View type codes 0 to 32; each must stay distinct and below getViewTypeCount (33), because
     * ListView uses the type as an index into its recycler of convert views.
     */
    private static final int MESSAGE_TYPE_RECV_TXT = 0;
    /**
     * 普通消息
     */
    private static final int MESSAGE_TYPE_SENT_TXT = 1;
    private static final int MESSAGE_TYPE_SENT_IMAGE = 2;
    private static final int MESSAGE_TYPE_SENT_LOCATION = 3;
    private static final int MESSAGE_TYPE_RECV_LOCATION = 4;
    private static final int MESSAGE_TYPE_RECV_IMAGE = 5;
    private static final int MESSAGE_TYPE_SENT_VOICE = 6;
    private static final int MESSAGE_TYPE_RECV_VOICE = 7;
    private static final int MESSAGE_TYPE_SENT_VIDEO = 8;
    private static final int MESSAGE_TYPE_RECV_VIDEO = 9;
    private static final int MESSAGE_TYPE_SENT_FILE = 10;
    private static final int MESSAGE_TYPE_RECV_FILE = 11;
    private static final int MESSAGE_TYPE_SENT_VOICE_CALL = 12;
    private static final int MESSAGE_TYPE_RECV_VOICE_CALL = 13;
    private static final int MESSAGE_TYPE_SENT_VIDEO_CALL = 14;
    private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 15;
    private static final int MESSAGE_TYPE_SENT_SHARE = 16;
    private static final int MESSAGE_TYPE_RECV_SHARE = 17;
    private static final int MESSAGE_TYPE_SENT_RED_PACKET = 18;
    private static final int MESSAGE_TYPE_RECV_RED_PACKET = 19;
    private static final int MESSAGE_TYPE_SEND_TRANSFER = 20;
    private static final int MESSAGE_TYPE_RECV_TRANSFER = 21;
    private static final int MESSAGE_TYPE_NOTICE = 22;
    private static final int MESSAGE_TYPE_SERVER_PUSH_NOTICE = 23;
    private static final int MESSAGE_TYPE_1_PUSH_NOTICE = 24;
    private static final int MESSAGE_TYPE_2_PUSH_NOTICE = 25;
    private static final int MESSAGE_TYPE_3_PUSH_NOTICE = 26;
    private static final int MESSAGE_TYPE_PRODUCT_LOCAL = 27;
    private static final int MESSAGE_TYPE_PRODUCT_RECEIVE = 28;
    private static final int MESSAGE_TYPE_PRODUCT_SEND = 29;
    private static final int MESSAGE_TYPE_ADD_GROUP = 30;
    private static final int MESSAGE_TYPE_SENT_GROUP_ADV = 31;
    private static final int MESSAGE_TYPE_RECV_GROUP_ADV = 32;

    /**
     * Handler what codes; they only need to differ from each other.
     */
    private static final int MSG_REFRESH = 2;
    private static final int MSG_TIME_TICK = 3;
    /**
     * Page size for database loads, used by both initMessage and loadMore.
     */
    private static final int PAGE_SZIE = 20;
    private static final String TAG = "ImConversionAdapter";
    /**
     * Flag only stored and exposed here, for rows and callers to read.
     */
    private boolean isCollect = false;
    private BaseFragment mFragment;
    private MessageItemClickListener mItemClickListener;
    /**
     * The tick case re-posts itself 1000 ms later, so once started it repeats about every second
     * until onDestroy removes the pending MSG_TIME_TICK.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_REFRESH: {
                    refersh();
                    break;
                }
                case MSG_TIME_TICK: {
                    pareseYhjfMsgMap();
                    handler.sendEmptyMessageDelayed(MSG_TIME_TICK, 1000);
                    break;
                }
                default:
                    break;
            }


        }
    };
    /**
     * Single-chat header data; initIcoData creates it only for non-group chats, otherwise it stays
     * null.
     */
    private NameIco mPersonInfo;
    /**
     * Group member data keyed by string; initIcoData creates it only for group chats.
     */
    private ArrayMap<String, NameIco> mGroupInfo;
    private Activity mActivity;
    /**
     * Maps a message stanza id to the countdown TextView showing it; weak references let views
     * that are dropped or recycled be collected, and the map is created lazily on first
     * registration.
     */
    private Map<String, WeakReference<TextView>> mYhjiMsgIdMap;
    /**
     * Select-all code: 1 marks all messages, -1 clears all, any other value is stored without
     * touching the messages.
     */
    private int isAllSelect = 0;
    /**
     * True until the first refresh result arrives, so toButtom fires only on that first delivery.
     */
    private boolean isCreate = true;
    /**
     * Width bounds derived from the screen width in the constructors and read by rows through the
     * getters.
     */
    private int minRecordWidth;
    private int maxRecordWidth;
    private ConversionContract.Presenter mPresenter;
    /**
     * Static, so every constructor call rewrites these for all instances through initDir.
     */
    private static String IMAGE_DIR;
    private static String VOICE_DIR;
    private static String VIDEO_DIR;
    private IToButtom mIToButtom;
    private static Gson mGson;
    private Chat mChat;
    /**
     * Snapshot of the conversation's messages; null until the first setMessages or refresh, and
     * then replaced as a whole array rather than edited, apart from selection flags.
     */
    private XsyMessage[] mMessages = null;
    private boolean isShowMoreSelect;
    private XsyImConversation mEMConversation;
    /**
     * Writes every number as a JSON string and drops a trailing ".0": 5.0 becomes "5", 12 becomes
     * "12", and 2.5 stays "2.5". As a JsonSerializer it changes only toJson output; the fromJson
     * call in getItemViewType is not affected.
     */
    private static JsonSerializer<Number> numberJsonSerializer = new JsonSerializer<Number>() {
        @Override
        public JsonElement serialize(Number src, Type typeOfSrc, JsonSerializationContext context) {
            String s = String.valueOf(src);
            if (s.endsWith(".0")) {
                s = s.substring(0, s.indexOf("."));
            }
            return new JsonPrimitive(s);
        }
    };

    static {
        // Registers the serializer for the four boxed number types, so the shared Gson applies it
        // to fields of those types.
        mGson = new GsonBuilder()
                .registerTypeAdapter(Integer.class, numberJsonSerializer)
                .registerTypeAdapter(Long.class, numberJsonSerializer)
                .registerTypeAdapter(Float.class, numberJsonSerializer)
                .registerTypeAdapter(Double.class, numberJsonSerializer)
                .create();
    }


    /**
     * Null until the background init in a constructor has resolved or created the conversation.
     */
    public XsyImConversation getEMConversation() {
        return mEMConversation;
    }

    public Chat getChat() {
        return mChat;
    }

    /**
     * This variant runs initMessage_2, which only resolves the conversation; it loads no messages,
     * queues no refresh and starts no tick.
     */
    public ConversionAdapter(BaseFragment fragment, ConversionContract.Presenter presenter, Chat chat) {
        this.mFragment = fragment;
        mChat = chat;
        mPresenter = presenter;

        initIcoData();

        mActivity = mFragment.getActivity();
        initDir(fragment.getActivity());

        // Runs the init on an io thread, so the constructor returns before mEMConversation is set.
        // Nothing is emitted, so observeOn has no effect here.
        Observable.
                create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> e) throws Exception {
                        initMessage_2();
                    }
                })
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe();

        // For a 1080 px wide screen, min is (int) 280.8 = 280 and max is 540.
        float screenWidthPixels = DisplayUtils.getScreenWidthPixels(fragment.getActivity());
        minRecordWidth = (int) (screenWidthPixels * 0.26f);
        maxRecordWidth = (int) (screenWidthPixels * 0.5f);
    }

    /**
     * Unlike the other constructor, this one loads messages, queues a refresh, may post a local
     * notice and starts the countdown tick for single chats.
     */
    public ConversionAdapter(ConversionFragment fragment, ConversionContract.Presenter presenter, Chat chat, IToButtom iToButtom) {
        this.mFragment = fragment;
        mChat = chat;
        mPresenter = presenter;
        initIcoData();

        mActivity = mFragment.getActivity();
        mIToButtom = iToButtom;
        LogUtil.d(TAG, "ConversionAdapter()");
        Observable.
                create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> e) throws Exception {
                        initMessage();

                        // The local notice is skipped for the conversation whose single id is
                        // "robot", and also when the conversation could not be resolved.
                        if (mEMConversation != null && !TextUtils.equals("robot", mEMConversation.singleConversationId())) {

                            if (mEMConversation.getAllMsgCount() <= 0) {//只有会话一条消息都没有的时候才发此消息
                                // The first argument is 1 for a group chat and 0 for a single
                                // chat.
                                mPresenter.sendLocalNotice(ConversionUtils.isGroup(mChat) ? 1 : 0
                                        , chat.getBareJid(),
                                        mActivity.getString(R.string.message_jiami));
                            }

                        }

                        // The tick runs only for single chats. Posting from the io thread is
                        // possible because the Handler queues onto the looper it was bound to when
                        // created.
                        if (handler != null && !ConversionUtils.isGroup(mChat)) {
                            handler.sendEmptyMessageDelayed(MSG_TIME_TICK, 1000);
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe();

        // initDir runs after the background task starts; that task never reads the directories.
        initDir(fragment.getActivity());

        float screenWidthPixels = DisplayUtils.getScreenWidthPixels(fragment.getActivity());
        minRecordWidth = (int) (screenWidthPixels * 0.26f);
        maxRecordWidth = (int) (screenWidthPixels * 0.5f);
    }


    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public ConversionContract.Presenter getPresenter() {
        return mPresenter;
    }

    public void setPresenter(ConversionContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Bounds that rows read when sizing; see the constructor example.
     */
    public int getMinRecordWidth() {
        return minRecordWidth;
    }

    public int getMaxRecordWidth() {
        return maxRecordWidth;
    }


    public ArrayMap<String, NameIco> getGroupInfo() {
        return mGroupInfo;
    }

    public void setGroupInfo(ArrayMap<String, NameIco> groupInfo) {
        this.mGroupInfo = groupInfo;
    }


    /**
     * Meant for single chats, since mPersonInfo exists only when the chat is not a group. If
     * either field is empty, both are refilled from the Chat's icon and title.
     */
    public NameIco getPersonInfo() {
        if (TextUtils.isEmpty(mPersonInfo.ico) || TextUtils.isEmpty(mPersonInfo.name)) {
            mPersonInfo.ico = mChat.getIco();
            mPersonInfo.name = mChat.getTitle();
        }
        return mPersonInfo;
    }

    public void setPersonInfo(NameIco personInfo) {
        this.mPersonInfo = personInfo;
    }

    public void setItemClickListener(MessageItemClickListener listener) {
        mItemClickListener = listener;
    }

    public boolean isShowMoreSelect() {
        return isShowMoreSelect;
    }

    public int isAllSelect() {
        return isAllSelect;
    }

    /**
     * Sets or clears the selection flag on every message in the current snapshot; a null snapshot
     * reads as empty, so no element is touched.
     */
    public void setAllSelect(int code) {
        this.isAllSelect = code;
        if (code == 1) {
            for (int i = 0; i < getmMessages().length; i++) {
                mMessages[i].setMoreSelected(true);
            }
        } else if (code == -1) {

            for (int i = 0; i < getmMessages().length; i++) {
                mMessages[i].setMoreSelected(false);
            }
        }
    }

    /**
     * Never returns null: a missing snapshot gives an empty array.
     */
    public XsyMessage[] getmMessages() {
        return mMessages == null ? new XsyMessage[]{} : mMessages;
    }

    /**
     * show=false clears every message's flag; show=true marks only the given position and leaves
     * the others as they were. It needs a loaded snapshot and a position inside it.
     */
    public void setSelectMore(boolean show, int position) {
        if (!show) {
            for (int i = 0; i < mMessages.length; i++) {
                mMessages[i].setMoreSelected(false);
            }

        } else {
            mMessages[position].setMoreSelected(true);
        }

        this.isShowMoreSelect = show;
    }

    /**
     * A null or empty list is ignored: the old snapshot stays and no notify happens.
     */
    public void setMessages(List<XsyMessage> messages) {
        if (messages != null && messages.size() > 0) {
            this.mMessages = messages.toArray(new XsyMessage[messages.size()]);
            notifyDataSetChanged();
        }
    }

    /**
     * Creates exactly one of group info or person info, chosen by ConversionUtils.isGroup on the
     * Chat.
     */
    public void initIcoData() {


        if (ConversionUtils.isGroup(mChat)) {
            mGroupInfo = new ArrayMap<>();
        } else {
            mPersonInfo = new NameIco();

        }
    }

    /**
     * Requires the background init to have set mEMConversation.
     */
    public String getEMConversationId() {
        return mEMConversation.conversationId();
    }

    /**
     * Paths sit under the app's internal files directory.
     */
    private void initDir(Context context) {
        IMAGE_DIR = context.getFilesDir() + "/chat/image/";
        VOICE_DIR = context.getFilesDir() + "/chat/audio/";
        VIDEO_DIR = context.getFilesDir() + "/chat/video";
    }

    /**
     * Coalesces requests: while a refresh is already queued, later calls add nothing, so a burst
     * of calls leads to one reload.
     */
    public void refershMessage() {
        if (handler != null && !handler.hasMessages(MSG_REFRESH)) {
            handler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    /**
     * Starts the one-second tick chain, as the second constructor does for single chats.
     */
    public void openAutoSendTask() {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(MSG_TIME_TICK, 1000);
        }
    }

    /**
     * Removes only queued handler messages; a reload already running on the io thread can still
     * deliver its result.
     */
    public void onDestroy() {
        if (handler != null) {
            handler.removeMessages(MSG_REFRESH);
            handler.removeMessages(MSG_TIME_TICK);
        }
    }


    /**
     * The synchronized block covers only building the subscription, since the work runs later on
     * io and main threads. If the conversation is null, nothing is emitted and the snapshot stays
     * as it is.
     */
    private synchronized void refersh() {
        LogUtil.d(TAG, "handle refersh()");

        Observable
                .create(new ObservableOnSubscribe<List<XsyMessage>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<XsyMessage>> emitter) throws Exception {
                        LogUtil.d(TAG, "handle refersh() ui thread");
                        if (mEMConversation == null) {
                            return;
                        }

                        // A null list is turned into an empty one below, so the main-thread step
                        // always gets a list.
                        List<XsyMessage> list = mEMConversation.getAllMessages();
                        emitter.onNext(list == null ? new ArrayList<>() : list);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(list -> {
                    LogUtil.d(TAG, "notify DataSetChanged ui thread");
                    if (isCreate) {
                        isCreate = false;
                        if (mIToButtom != null) {
                            mIToButtom.toButtom(mEMConversation);
                        }
                    }
                    // Every refresh replaces the snapshot, marks all messages read and notifies.
                    mMessages = list.toArray(new XsyMessage[list.size()]);
                    mEMConversation.markAllMessagesAsRead();
                    notifyDataSetChanged();
                });
    }


    /**
     * Lets the repository update its Yhjf state first, so the countdown read next uses fresh
     * values.
     */
    private synchronized void pareseYhjfMsgMap() {
        ImDataRepository.getInstance().pareseYhjfMsgMap();
        checkHasReadYhjfMsg();
    }


    /**
     * For each tracked id, a remaining value of exactly 0 drops the entry; any other value is
     * written to the view as text. An entry whose view was already collected stays in the map and
     * is skipped.
     */
    private void checkHasReadYhjfMsg() {
        if (mYhjiMsgIdMap != null && mYhjiMsgIdMap.size() > 0) {
            Iterator<String> iterator = mYhjiMsgIdMap.keySet().iterator();
            while (iterator.hasNext()) {
                String msgId = iterator.next();
                long yhjfRemaimTime = ImDataRepository.getInstance().getRemainShowTime(msgId);
                if (yhjfRemaimTime == 0) {
                    iterator.remove();
                } else {
                    TextView textView = mYhjiMsgIdMap.get(msgId).get();
                    if (textView != null) {
                        textView.setText("" + yhjfRemaimTime);
                    }
                }
            }


        }

    }

    /**
     * Acts only on received messages that ConversionUtils flags as Yhjf. The first-read time is
     * stamped once, at the first look, and then the message is registered with the repository and
     * its countdown view is tracked.
     */
    public void lookYhjfMsg(XsyMessage m, TextView textview) {
        if (m == null || !ConversionUtils.isReceive(m) ||
                !ConversionUtils.isYhjfMsg(m)) {
            return;
        }


        //首次查看时记录查看时间
        if (ConversionUtils.getYhjfFirsReadTime(m) == 0) {
            mEMConversation.updateMessage(ConversionUtils.setYhjfFirstReadTime(m, System.currentTimeMillis()));
        }

        ImDataRepository.getInstance().addYhjiMsg(m);
        recoredYhjfMsgId(m.getStanza_id(), textview);
        notifyDataSetChanged();


    }

    /**
     * An empty id or a null view is ignored. Putting the same id again replaces the tracked view,
     * which keeps the countdown on whichever view last showed the message.
     */
    private void recoredYhjfMsgId(String mid, TextView textView) {

        if (TextUtils.isEmpty(mid) ||
                textView == null) {
            return;
        }

        if (mYhjiMsgIdMap == null) {
            mYhjiMsgIdMap = new ConcurrentHashMap<>();
        }
        mYhjiMsgIdMap.put(mid, new WeakReference<TextView>(textView));


    }

    /**
     * Result is show time minus whole seconds since first read; for example, show time 10 read
     * 4500 ms ago gives 10 - 4 = 6. A null message gives 0. If no first-read time is stored (0),
     * the elapsed term is the whole epoch time, so the result falls far below zero.
     */
    public long getYhjfRemainTime(XsyMessage message) {
        long time = 0;
        if (message == null) {
            return time;
        }
        long now = System.currentTimeMillis();
        long yhjfFirsReadTime = ConversionUtils.getYhjfFirsReadTime(message);
        long flag = now - yhjfFirsReadTime;
        long yhjfShow = ConversionUtils.getYhjfShowTime(message);
        return yhjfShow - flag / 1000;
    }

    /**
     * Loads one more page from the database, keyed by the first (oldest) message's id, when the list is not
     * empty. A refresh is queued either way.
     */
    public void loadMore() {
        // getItem returns null for an empty or missing snapshot, so no database load happens then.
        XsyMessage message = (XsyMessage) getItem(0);
        if (message != null) {
            String msgId = message.getMsgId();
            mEMConversation.loadMoreMsgFromDB(msgId, PAGE_SZIE);
        }
        refershMessage();
    }

    /**
     * Fetches the conversation, or creates it with a type chosen by group membership. A
     * JaxmppException is only printed, which leaves mEMConversation null.
     */
    public void initMessage_2() {

        mEMConversation = XsyIMClient.getInstance().chatManager()
                .getConversation(mChat.getBareJid());
        if (mEMConversation == null) {
            XsyImConversation.EMConversationType type;
            if (ConversionUtils.isGroup(mChat)) {
                type = XsyImConversation.EMConversationType.GroupChat;
            } else {
                type = XsyImConversation.EMConversationType.Chat;
            }

            try {
                mEMConversation = XsyIMClient.getInstance().chatManager()
                        .getConversation(mChat.getBareJid(), type, true);
            } catch (JaxmppException e) {
                e.printStackTrace();
            }
        }

        if (mEMConversation == null) {
            return;
        }
    }

    /**
     * Same resolution as initMessage_2; it then sets the robot flag, tops up from the database,
     * and queues a refresh.
     */
    public void initMessage() {

        mEMConversation = XsyIMClient.getInstance().chatManager()
                .getConversation(mChat.getBareJid());
        if (mEMConversation == null) {
            XsyImConversation.EMConversationType type;
            if (ConversionUtils.isGroup(mChat)) {
                type = XsyImConversation.EMConversationType.GroupChat;
            } else {
                type = XsyImConversation.EMConversationType.Chat;
            }

            try {
                mEMConversation = XsyIMClient.getInstance().chatManager()
                        .getConversation(mChat.getBareJid(), type, true);
            } catch (JaxmppException e) {
                e.printStackTrace();
            }
        }

        if (mEMConversation == null) {
            return;
        }

        // The robot flag is true only when the Chat's value is exactly 1.
        mEMConversation.setRobotGroup(mChat.getIsRobotGroup() == 1);


        LogUtil.d(TAG, "toConversion " + mEMConversation.conversationId() + "," + mEMConversation.hashCode() + ",isrobot" +
                mEMConversation.isRobotGroup());
//        显示所有本地内存中消息
        List<XsyMessage> messages = mEMConversation.getAllMessages();
        int msgCount = messages != null ? messages.size() : 0;

//        内存中的消息少于本地消息总数且不足一页时，从数据库加载
        if (msgCount < mEMConversation.getAllMsgCount() && msgCount < PAGE_SZIE) {
            // The oldest in-memory message is element 0; an empty list passes null.
            String messageId = messages != null && messages.size() > 0 ? messages.get(0).getMsgId() : null;
//        id == null  则返回根据偏移量从数据库拿
            mEMConversation.loadMoreMsgFromDB(messageId, PAGE_SZIE);
        }

        // A refresh is queued even when the conversation has no messages.
        refershMessage();

    }

    /**
     * ListView hands back a convertView only for the same view type, so a recycled row already
     * matches this message's type. setUpView rebinds both new and recycled rows each time.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        XsyMessage message = (XsyMessage) getItem(position);

        if (convertView == null) {
            convertView = createChatRow(message, position);
        }
        ((BaseConRow) convertView).setUpView(message, position, mItemClickListener);

        return convertView;
    }

    /**
     * The row class is chosen by getItemViewType for the position, and each row gets this adapter
     * so it can read the shared state.
     */
    private BaseConRow createChatRow(XsyMessage message, int position) {
        BaseConRow row;

        // Every view type needs a case here. Any type without one falls to ConRowError.
        switch (getItemViewType(position)) {
            case MESSAGE_TYPE_RECV_TXT:
            case MESSAGE_TYPE_SENT_TXT: {
                row = new ConRowText(mFragment, message, position, this);
            }
            break;

            case MESSAGE_TYPE_SENT_LOCATION:
            case MESSAGE_TYPE_RECV_LOCATION: {
                row = new ConRowLocation(mFragment, message, position, this);
            }
            break;

            case MESSAGE_TYPE_RECV_IMAGE:
            case MESSAGE_TYPE_SENT_IMAGE: {
                row = new ConRowImage(mFragment, message, position, this);
            }
            break;
            case MESSAGE_TYPE_SENT_VOICE:
            case MESSAGE_TYPE_RECV_VOICE: {
                row = new ConRowVoice(mFragment, message, position, this);
            }
            break;

            case MESSAGE_TYPE_SENT_VIDEO:
            case MESSAGE_TYPE_RECV_VIDEO: {
                row = new ConRowVideo(mFragment, message, position, this);
            }
            break;
            case MESSAGE_TYPE_SENT_FILE:
            case MESSAGE_TYPE_RECV_FILE: {
                row = new ConRowFile(mFragment, message, position, this);
            }
            break;
            case MESSAGE_TYPE_SENT_VOICE_CALL:
            case MESSAGE_TYPE_RECV_VOICE_CALL: {

                row = new ConRowVoiceCall(mFragment, message, position, this);
            }
            break;
            case MESSAGE_TYPE_SENT_VIDEO_CALL:
            case MESSAGE_TYPE_RECV_VIDEO_CALL: {
                row = new ConRowVedioCall(mFragment, message, position, this);
            }
            break;
            case MESSAGE_TYPE_SENT_SHARE:
            case MESSAGE_TYPE_RECV_SHARE: {
                row = new ConRowTextShare(mFragment, message, position, this);
            }
            break;

            case MESSAGE_TYPE_SENT_RED_PACKET:
            case MESSAGE_TYPE_RECV_RED_PACKET: {
                row = new ConRowReadPacket(mFragment, message, position, this);
            }
            break;
            case MESSAGE_TYPE_SEND_TRANSFER:
            case MESSAGE_TYPE_RECV_TRANSFER: {

                row = new ConRowTransfer(mFragment, message, position, this);
            }
            break;
            case MESSAGE_TYPE_NOTICE: {
                row = new ConRowNotice(mFragment, message, position, this);
            }
            break;

            case MESSAGE_TYPE_SERVER_PUSH_NOTICE: {


                row = new ConRowPush(mFragment, message, position, this);
            }
            break;
            // Constant numbers and row class suffixes differ here: type 2 builds ConPushType_3 and
            // type 3 builds ConPushType_2. Follow the case labels, not the names.
            case MESSAGE_TYPE_1_PUSH_NOTICE:
                row = new ConPushType_1(mFragment, message, position, this);
                break;
            case MESSAGE_TYPE_2_PUSH_NOTICE:
                row = new ConPushType_3(mFragment, message, position, this);
                break;
            case MESSAGE_TYPE_3_PUSH_NOTICE:
                row = new ConPushType_2(mFragment, message, position, this);
                break;

            case MESSAGE_TYPE_PRODUCT_LOCAL: {

                row = new ConRowGoodsLocal(mFragment, message, position, this);
            }
            break;

            case MESSAGE_TYPE_PRODUCT_RECEIVE:
            case MESSAGE_TYPE_PRODUCT_SEND: {

                row = new ConRowGoods(mFragment, message, position, this);
            }
            break;

            // Both ADD_GROUP and ADD_GROUP_FAIL notices arrive here, because getItemViewType maps
            // both to this type.
            case MESSAGE_TYPE_ADD_GROUP:
                row = new ConPushAddGroup(mFragment, message, position, this);
                break;


            case MESSAGE_TYPE_SENT_GROUP_ADV:
            case MESSAGE_TYPE_RECV_GROUP_ADV:
                row = new ConRowGroupAdv(mFragment, message, position, this);
                break;


            // Also used for type codes that have no case above.
            default:
                row = new ConRowError(mFragment, message, position, this);
                break;

        }

        return row;

    }

    /**
     * Zero until the first snapshot exists.
     */
    @Override
    public int getCount() {
        return mMessages != null ? mMessages.length : 0;
    }

    /**
     * Positions at or past the end give null rather than an exception.
     */
    @Override
    public Object getItem(int position) {
        if (mMessages == null || position >= mMessages.length) {
            return null;
        }
        return mMessages[position];
    }

    /**
     * False until the conversation has been resolved.
     */
    public boolean isGroup() {
        if (mEMConversation == null) {
            return false;
        }
        return mEMConversation.isGroup();
    }

    /**
     * The id is the position, so it is not stable across refreshes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Matches the 33 codes 0 to 32 above.
     */
    @Override
    public int getViewTypeCount() {
        return 33;
    }

    /**
     * Checks run in a fixed order and the first match wins, so a message that fits several
     * predicates takes the earliest one: notice, then the TXT subtypes, then the media types.
     */
    @Override
    public int getItemViewType(int position) {
        XsyMessage message = (XsyMessage) getItem(position);

        if (ConversionUtils.isNoice(message)) {
            return MESSAGE_TYPE_NOTICE;
        }


        if (message.getType() == XsyMessage.Type.TXT) {

            // Robot notices are parsed from the body JSON into a RobotNotice and routed by their
            // type string.
            if (ConversionUtils.isRobotNoticeMessage(message)) {
//这里处理 自动邀请加入群聊的 逻辑
                try {
                    String body = message.getBody().getMessage();
                    LogUtil.i(TAG, body);
                    RobotNotice notice = mGson.fromJson(body, RobotNotice.class);
                    // An empty body parses to null and, like a syntax error, falls through.
                    if (notice == null) {
                        throw new JsonSyntaxException("empty robot notice");
                    }

                    LogUtil.i(TAG, notice.getType());
                    int returnType = -1;
                    // An unlisted type string leaves returnType at -1.
                    switch (notice.getType()) {
                        case "ADD_GROUP":
                            returnType = 0;
                            break;
                        case "ADD_GROUP_FAIL":
                            returnType = 1;
                            break;
                        case "ROBOT_NOTICE_TYPE_1":
                            returnType = 2;
                            break;
                        case "ROBOT_NOTICE_TYPE_2":
                            returnType = 3;
                            break;
                    }

                    // Example: ROBOT_NOTICE_TYPE_2 gives 3, which maps to
                    // MESSAGE_TYPE_3_PUSH_NOTICE and so to ConPushType_2. Any unlisted string
                    // gives MESSAGE_TYPE_2_PUSH_NOTICE and ConPushType_3.
                    switch (returnType) {
                        case 0:
                            return MESSAGE_TYPE_ADD_GROUP;
                        case 1:
                            return MESSAGE_TYPE_ADD_GROUP;
                        case 2:
                            return MESSAGE_TYPE_1_PUSH_NOTICE;
                        case 3:
                            return MESSAGE_TYPE_3_PUSH_NOTICE;
                        default:
                            return MESSAGE_TYPE_2_PUSH_NOTICE;

                    }
                } catch (JsonSyntaxException e) {
                    // After a parse failure the message continues through the plain TXT checks
                    // below, so it may still be drawn as a share, product or text row.
                    e.printStackTrace();
                    LogUtil.i(TAG, Log.getStackTraceString(e));

                }

            }


            // Share and group-advert checks come before product, packet and transfer checks, so a
            // message matching both kinds takes the earlier type.
            if (ConversionUtils.isShare(message)) {
                return !ConversionUtils.isReceive(message) ? MESSAGE_TYPE_SENT_SHARE : MESSAGE_TYPE_RECV_SHARE;
            }

            if (ConversionUtils.isGroupAdvtMsg(message)) {
                return ConversionUtils.isReceive(message) ? MESSAGE_TYPE_RECV_GROUP_ADV : MESSAGE_TYPE_SENT_GROUP_ADV;
            }


            if (ConversionUtils.isXsyProduct(message)) {
                return ConversionUtils.isReceive(message) ? MESSAGE_TYPE_PRODUCT_RECEIVE : MESSAGE_TYPE_PRODUCT_SEND;
            }

            if (ConversionUtils.isXsyProductLocal(message)) {

                return MESSAGE_TYPE_PRODUCT_LOCAL;
            }

            if (ConversionUtils.isReadPacket(message)) {
                return !ConversionUtils.isReceive(message) ?
                        MESSAGE_TYPE_SENT_RED_PACKET : MESSAGE_TYPE_RECV_RED_PACKET;
            }

            if (ConversionUtils.isTransfer(message)) {
                return !ConversionUtils.isReceive(message) ?
                        MESSAGE_TYPE_SEND_TRANSFER : MESSAGE_TYPE_RECV_TRANSFER;
            }
            
            // Call records are TXT messages too, and are routed by these ConversionUtils
            // predicates rather than by XsyMessage.Type.
            if (ConversionUtils.isLongVoice(message)) {
                return !ConversionUtils.isReceive(message) ?
                        MESSAGE_TYPE_SENT_VOICE_CALL : MESSAGE_TYPE_RECV_VOICE_CALL;
            }
            if (ConversionUtils.isLongVedio(message)) {
                return !ConversionUtils.isReceive(message) ?
                        MESSAGE_TYPE_SENT_VIDEO_CALL : MESSAGE_TYPE_RECV_VIDEO_CALL;
            }
            if (ConversionUtils.isServerNoice(message)) {
                return MESSAGE_TYPE_SERVER_PUSH_NOTICE;
            }


            // A TXT message that matches no subtype is plain text, split by direction.
            return ConversionUtils.isReceive(message) ? MESSAGE_TYPE_RECV_TXT : MESSAGE_TYPE_SENT_TXT;
        }
        // Non-TXT messages map straight from XsyMessage.Type, split by direction.
        if (message.getType() == XsyMessage.Type.IMAGE) {

            return ConversionUtils.isReceive(message) ? MESSAGE_TYPE_RECV_IMAGE : MESSAGE_TYPE_SENT_IMAGE;

        }
        if (message.getType() == XsyMessage.Type.LOCATION) {
            return ConversionUtils.isReceive(message) ? MESSAGE_TYPE_RECV_LOCATION : MESSAGE_TYPE_SENT_LOCATION;
        }
        if (message.getType() == XsyMessage.Type.VOICE) {
            return ConversionUtils.isReceive(message) ? MESSAGE_TYPE_RECV_VOICE : MESSAGE_TYPE_SENT_VOICE;
        }
        if (message.getType() == XsyMessage.Type.VIDEO) {
            return ConversionUtils.isReceive(message) ? MESSAGE_TYPE_RECV_VIDEO : MESSAGE_TYPE_SENT_VIDEO;
        }

        if (message.getType() == XsyMessage.Type.FILE) {
            return ConversionUtils.isReceive(message) ? MESSAGE_TYPE_RECV_FILE : MESSAGE_TYPE_SENT_FILE;
        }

        return Integer.MIN_VALUE;
    }


    /**
     * Leaves system-style messages (notices, robot notices, shares, group adverts, server notices)
     * out of bulk selection; all other messages qualify.
     */
    public boolean isCanSelectAllMsg(XsyMessage m) {
        return !ConversionUtils.isNoice(m) &&
                !ConversionUtils.isRobotNoticeMessage(m) &&
                !ConversionUtils.isShare(m) &&
                !ConversionUtils.isGroupAdvtMsg(m) &&
                !ConversionUtils.isServerNoice(m);

    }

    /**
     * Called with the conversation only on the first refresh delivery, which isCreate guards.
     */
    public interface IToButtom {

        void toButtom(XsyImConversation emConversation);
    }


    /**
     * Passed to every row on each getView through setUpView, so a listener set later reaches rows
     * on their next bind.
     */
    public interface MessageItemClickListener {

        boolean onBubbleClick(XsyMessage message, int position);

        void onBubbleLongClick(XsyMessage message, int position);

        void onResendClick(XsyMessage message, int position);

        /**
         * 单击用户的icon;
         *
         * @param userId
         */
        void onUserAvatarClick(String userId);

        /**
         * 群聊长按 @
         *
         * @param userId
         * @param ico
         */
        void onUserAvatarLongClick(String userId, String ico);
    }


}

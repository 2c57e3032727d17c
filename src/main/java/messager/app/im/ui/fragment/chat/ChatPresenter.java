package messager.app.im.ui.fragment.chat;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.res.ColorStateList;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import common.app.AppApplication;
import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.ImGroup;
import common.app.im.utils.ShowImageUtils;
import common.app.pojo.TopGroupBean;
import common.app.utils.GlideUtil;
import common.app.utils.LogUtil;
import common.app.utils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import messager.app.R;
import messager.app.im.model.ImDataRepository;
import messager.app.im.pojo.NameIco;
import messager.app.im.pojo.UnNumBean;
import messager.app.im.ui.fragment.chat.pojo.ConversionEntity;
import messager.app.im.ui.fragment.conversion.ConversionUtils;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.XsyImConversation;
import org.tigase.messenger.chat.XsyMessage;

public class ChatPresenter implements ChatContract.Presenter {
    private ChatContract.View mView;
    private Activity mActivity;
    private List<ConversionEntity> mData;


    private ImDataRepository mRepository;
    private CompositeDisposable mDisposable;
    private int type = 0;
    private static final int MSG_REFRESH = 0;
    private static final String TAG = "ChatPresenter";



    public ChatPresenter(ChatContract.View view,List<ConversionEntity> data,int type) {
        mView = view;
        mActivity = mView.getActivity();
        mView.setPresenter(this);
        this.mData = data;
        // The shared list is emptied so that the view shows nothing until the first load
        // completes.
        this.mData.clear();
        this.type = type;
        mRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void refersh() {
        // Debounce: removing any pending refresh first means a burst of change notifications
        // within one second collapses into a single reload.
        handler.removeMessages(MSG_REFRESH);
        handler.sendEmptyMessageDelayed(MSG_REFRESH, 1000);
    }

    @Override
    public void subscribe() {
        registerContentObserver();
        // The first load runs immediately rather than after the one-second debounce, dropping any
        // refresh already queued.
        handler.removeMessages(MSG_REFRESH);
        handler.sendEmptyMessage(MSG_REFRESH);
    }

    @Override
    public void unsubscribe() {
        unregisterContentObserver();
        mDisposable.clear();
        mView = null;
    }


    private void registerContentObserver() {
        final ContentResolver resolver = mActivity.getContentResolver();
        List<Uri> uris = new ArrayList<>();
        if (type == 1){
            Uri imgroup = Uri.parse("content://com.zskj.app.notify.provider/imgroup");
            uris.add(imgroup);
        }else {
            Uri friend = Uri.parse("content://com.zskj.app.notify.provider/friends");
            uris.add(friend);
        }

        Uri uri_conversion = Uri.parse("content://com.zskj.app.notify.provider/conversion");
        uris.add(uri_conversion);

        Uri uri = Uri.parse("content://com.zskj.app.notify.provider/msg/id");
        uris.add(uri);

        if (uris.size()<1){
            return;
        }

        for (int i =0;i < uris.size(); i++) {
            // Every URI is registered with descendants enabled, which is why nested URIs such as
            // those under msg/id reach onChange and need the prefix checks there.
            resolver.registerContentObserver(uris.get(i), true, mContentObserver);
        }
    }

    private void unregisterContentObserver(){
        final ContentResolver resolver = mActivity.getContentResolver();
        // One call removes the observer from all URIs it was registered on.
        resolver.unregisterContentObserver(mContentObserver);
    }



    protected Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_REFRESH://刷新消息
                    // Without a logged-in account there is nothing to load, so the refresh is
                    // silently dropped.
                    if (AppApplication.getInstance().getAccount() == null) {
                        return;
                    }
                    getData(type);
                    break;
                default:
                    break;
            }
        }
    };


    private ContentObserver mContentObserver = new ContentObserver(new Handler()) {
        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // Notifications can arrive after unsubscribe has cleared the view, or while the
            // activity is gone; both cases are ignored.
            if (mView == null || mView.getActivity() == null){
                return;
            }
            switch (uri.toString()) {
                case "content://com.zskj.app.notify.provider/friends":
                    // Friend or group profile changes only redraw the existing list; the
                    // conversation data is not reloaded.
                    mView.refershListData();
                    break;
                case "content://com.zskj.app.notify.provider/imgroup":
                    mView.refershListData();
                    break;
                case "content://com.zskj.app.notify.provider/imgroup/del":
                    refersh();
                    break;
                case "content://com.zskj.app.notify.provider/conversion":
                    refersh();
                    break;
                default:
                    final String uriString = uri.toString();
                    if (uriString != null &&
                            (uriString.startsWith("content://com.zskj.app.notify.provider/msg/id") ||
                                    uriString.startsWith("content://com.zskj.app.notify.provider/imgroup/del") ||
                                    uriString.startsWith("content://com.zskj.app.notify.provider/imgroup") ||
                                    uriString.startsWith("content://com.zskj.app.notify.provider/conversion"))) {
                        refersh();
                    }
                    break;
            }
        }
    };




    private Gson mGson = new Gson();
    @Override
    public void getData(int type) {
        this.type = type;
        ChatPresenter presenter = this;
        Observable.create(new ObservableOnSubscribe<List<ConversionEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ConversionEntity>> emitter) throws Exception {
                // Runs on the io scheduler and emits the list once; the result is delivered on the
                // main thread.
                emitter.onNext(loadConversations(type));
            }
        })
                .compose(RxSchedulers.io_main())
                .subscribe(list -> presenter.succeed(list), e -> presenter.failure(e));

    }

    /**
     * 加载有消息的会话，按类型过滤（0 单聊，1 群聊，机器人会话总是保留），按最后消息时间排序
     */
    private List<ConversionEntity> loadConversations(int type) {
        Map<String, XsyImConversation> map = XsyIMClient.getInstance().chatManager().getAllConversations();
        List<ConversionEntity> data = new ArrayList<>();
        if (map == null) {
            return new ArrayList<>();
        }
        // The map is shared with the IM client, so iteration is guarded by its own monitor to
        // avoid concurrent modification while messages arrive.
        synchronized (map) {
            for (Map.Entry<String, XsyImConversation> item : map.entrySet()) {
                XsyImConversation conversation = item.getValue();


                if (XsyIMClient.getInstance().isSpliteChatGroup()) {

                    // Robot conversations are flagged according to the requested tab so that they
                    // can appear under both the single and the group list.
                    if (XsyIMClient.getInstance().isRobotCon(conversation.singleConversationId())){
                        if (type == 1){
                            conversation.setRobotGroup(true);
                        }else {
                            conversation.setRobotGroup(false);
                        }

                    }
                    // Only conversations that contain at least one message are listed.
                    if (conversation.getAllMsgCount() != 0) {
                        ConversionEntity conversionEntity = new ConversionEntity();
                        conversionEntity.mConversation = conversation;

                        if (XsyIMClient.getInstance().isRobotCon(conversation.singleConversationId())){
                            // Robot conversations are always kept; other conversations are kept
                            // only when their group flag matches the type (1 keeps groups, 0 keeps
                            // single chats), and any other type value keeps only robots.
                            data.add(conversionEntity);
                        }else if (type == 1 && conversionEntity.mConversation.isGroup()) {
                            data.add(conversionEntity);
                        }
                        else if (type == 0 && !conversionEntity.mConversation.isGroup()) {
                            data.add(conversionEntity);
                        }
                    }
                } else {
                    // When chats and groups are not split, the type is ignored and every non-empty
                    // conversation is listed.
                    if (conversation.getAllMessages().size() != 0) {
                        ConversionEntity conversionEntity = new ConversionEntity();
                        conversionEntity.mConversation = conversation;
                        data.add(conversionEntity);
                    }
                }
            }
        }


        // Sorted by last message time before being handed to the UI thread.
        ConversionEntity.sortConByLastTime(data);
        return data;
    }

    private void succeed(List<ConversionEntity> list) {
        // The list is replaced in place because the view's adapter holds the same List instance
        // passed to the constructor.
        mData.clear();
        mData.addAll(list);
        if (mView!=null){
            mView.showData();
        }
    }

    private void failure(Throwable e) {
        LogUtil.e("ChatPresenter",Log.getStackTraceString(e));
    }

    public void loadName(final String account, final TextView nameTV, final ArrayMap<String, NameIco> map) {
        mRepository.getUserInfo(account, new NextSubscriber<Friends>() {
            @Override
            public void dealData(Friends friends) {
                Object tag = nameTV.getTag();
                // The TextView may have been recycled for another row while the request was
                // pending; the result is applied only if its tag still holds this account.
                if (account.equals(tag)) {
                    if (friends != null) {
                        NameIco nameIco = new NameIco();
                        nameIco.ico = friends.avatar;
                        nameIco.tag = false;
                        if (!TextUtils.isEmpty(friends.remarkName)) {
                            nameIco.name = friends.remarkName;
                        }else if (!TextUtils.isEmpty(friends.nickName)){
                            nameIco.name =friends.nickName;
                        } else {
                            nameIco.name = friends.userName;
                        }
                        String str = nameTV.getContext().getString(R.string.revoke_group_msg);
                        String name = nameIco.name;
                          // The resolved name is inserted into the revoke-message template, with
                          // remark name taking priority over nickname and then user name.
                          nameTV.setText(String.format(str, name));
                        map.put(account, nameIco);
                    }
                }
            }
        });
    }

    /**
     * 获取群聊/好友信息，缓存到Map中，并显示名称、群人数、头像
     */
    public void loadName(final ConversionEntity model, final TextView nameTV,final ImageView icoIV,final TextView countTV, final ArrayMap<String, NameIco> map) {
        String account = model.mConversation.singleConversationId();
        // If the view is already tagged with this conversation, loading is skipped to avoid
        // duplicate requests on rebind.
        if (account.equals(nameTV.getTag())) {
            return;
        }
        // The tag is set before the async request so that late responses for a recycled row can be
        // detected and discarded.
        nameTV.setTag(account);
        if (model.mConversation.isGroup()) {
            ImDataRepository.getInstance().getSingleGroupInfo(account, new NextSubscriber<ImGroup>() {
                @Override
                protected void dealError(Throwable e) {
                    if (account.equals(nameTV.getTag())) {
                        nameTV.setTag(null);
                    }
                }
                @Override
                public void dealData(ImGroup group) {
                    Object tag = nameTV.getTag();
                    String groupId = group.getGroupId();
                    // The group response is applied only if the row still shows the same group id.
                    if (TextUtils.equals(groupId,String.valueOf(tag))){
                        model.mName = group.groupName;
                        model.mIco = group.groupLogo;
                        model.mCount = group.mMemberCount;
                        showNameIcoCount(model,nameTV,icoIV,countTV);

                        NameIco nameIco = new NameIco();
                        nameIco.ico = group.groupLogo;
                        nameIco.name = group.groupName;
                        nameIco.memberCount = group.mMemberCount;
                        map.put(group.getGroupId(), nameIco);
                    }
                }

            });
        } else {
            ImDataRepository.getInstance().getUserInfo(account, new NextSubscriber<Friends>() {
                @Override
                protected void dealError(Throwable e) {
                    if (account.equals(nameTV.getTag())) {
                        nameTV.setTag(null);
                    }
                }
                @Override
                public void dealData(Friends friends) {
                    Object tag = nameTV.getTag();
                    // The friend response is applied only if the row still shows this account.
                    if (TextUtils.equals(account,String.valueOf(tag))){
                        model.mName = ConversionUtils.getFriendsShowName(friends);
                        model.mIco = friends.avatar;
                        showNameIcoCount(model,nameTV,icoIV,countTV);

                        NameIco nameIco = new NameIco();
                        nameIco.ico = friends.avatar;
                        nameIco.name = ConversionUtils.getFriendsShowName(friends);
                        map.put(friends.account, nameIco);
                    }
                }
            });
        }
    }


    /**
     * 更新显示名称、头像、群人数(有则显示)
     */
    private void showNameIcoCount(ConversionEntity model,final TextView nameTV,final ImageView icoIV,final TextView countTV) {
        String account = model.mConversation.singleConversationId();
        nameTV.setTag(model.mConversation.singleConversationId());
        setName(model, nameTV);
        // The conversation id "robot" uses a bundled icon instead of loading a remote avatar.
        if (TextUtils.equals(account,"robot")){
            GlideUtil.showImg(mActivity,R.drawable.robot_notice_ico,icoIV);
        }else {
            ShowImageUtils.loadAvatar(mActivity, model.mIco, icoIV);
        }
        // The member count is shown only when a count view is supplied, which is the case for
        // group rows.
        if (countTV != null) {
            countTV.setVisibility(View.VISIBLE);
            countTV.setText(String.format(ConversionUtils.getString(R.string.member_count), String.valueOf(model.mCount)));
        }
    }


    public void setName(ConversionEntity model, TextView nameTV) {
        XsyMessage lastMsg = model.mConversation.getLastMessage();
        if (lastMsg != null && lastMsg.status() == XsyMessage.Status.FAIL) {
            //当前最后一条消息发送失败，在该会话名称上显示失败图标
            String displayName = "[smile] " + model.mName;
            SpannableString spannable = new SpannableString(displayName);
            Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.con_msg_err);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            // The span covers characters 0 to 7, which is exactly the seven-character prefix
            // "[smile] ", so the icon replaces the placeholder text and the name itself stays
            // readable. Changing the prefix length requires changing both 7s.
            spannable.setSpan(imageSpan, 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.default_error_color));
            TextAppearanceSpan textSpan = new TextAppearanceSpan("default", 0, (int) nameTV.getTextSize(), colorStateList, null);
            // The error color and the current text size apply from index 7 to the end, that is
            // only to the conversation name after the icon prefix.
            spannable.setSpan(textSpan, 7, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameTV.setText(spannable);
        } else {
            nameTV.setText(model.mName);
        }
    }

    public void getUnNum(){
        ImDataRepository.getInstance().getUnNum(new NextSubscriber<UnNumBean>() {
            @Override
            public void dealData(UnNumBean unNumBean) {
                // A response arriving after unsubscribe is ignored.
                if (mView != null) {
                    mView.showUnNum(unNumBean);
                }
            }

            @Override
            protected void dealError(Throwable e) {
                if (mView != null) {
                    mView.showUnNum(new UnNumBean());
                }
            }
        });
    }

    private Gson gson = new Gson();
    List<TopGroupBean> topGroupBeanList;
    private String getLastString(XsyMessage msg) {
        String last = "";
        // The type is matched by the lowercase enum name; types other than these four return an
        // empty string.
        if ("txt".equals(msg.getType().name().toLowerCase())) {
            String type = msg.getStringAttribute("MSG_TYPE", "");
            // The MSG_TYPE attribute marks special text messages that are shown with a fixed label
            // instead of their body.
            if (type != null && ConversionUtils.isReadPacket(type)) {
                last = ConversionUtils.getString(R.string.read_packet);
            } else if (type != null && ConversionUtils.isTransfer(type)) {
                last = ConversionUtils.getString(R.string.chat_list_transfer);
            } else if (type != null && type.equals("REVOKE_ACTION")) {
                last = ConversionUtils.getString(R.string.revoke_msg);
            } else if (type != null && type.equals("MESSAGE_BURN_AFTER_READING")) {
                last = ConversionUtils.getString(R.string.xpy_yhjf_msg);
            } else {
                last = msg.getBody().getMessage();
            }
        } else if ("voice".equals(msg.getType().name().toLowerCase())) {
            last = AppApplication.getInstance().getString(R.string.yinpin_msg);
        } else if ("video".equals(msg.getType().name().toLowerCase())) {
            last = AppApplication.getInstance().getString(R.string.shipin_msg);
        } else if ("image".equals(msg.getType().name().toLowerCase())) {
            last = AppApplication.getContext().getString(R.string.picture);
        }
        return last;
    }


}

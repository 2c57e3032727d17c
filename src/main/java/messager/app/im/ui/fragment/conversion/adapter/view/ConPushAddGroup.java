/*
 * Renders a group-join request notice in a conversation and lets the user approve or refuse it in
 * place. onSetUpView parses the message body into a RobotNotice and uses its status to show either
 * the approve/refuse buttons or a result label. A button tap writes the new status into the parsed
 * notice, and then shenpi sends the audit request. When the request succeeds, shenpi updates the
 * row, and for an approval it also adds the invited users to the group and sends a join message.
 * updateJieGuo then rewrites the matching stored messages with the new status on an IO thread and
 * refreshes the adapter on the main thread.
 */
package messager.app.im.ui.fragment.conversion.adapter.view;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import common.app.AppApplication;
import common.app.base.view.RoundImageView;
import common.app.im.base.NextSubscriber;
import common.app.im.event.Chat;
import common.app.im.model.entity.ImGroup;
import common.app.im.utils.ShowImageUtils;
import common.app.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.im.model.net.ImNetContract;
import messager.app.im.model.net.im_chat.ImChatDaoImpl;
import messager.app.im.pojo.RobotNotice;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.XsyMessage;

/**
 * 自定义消息row
 * 通知类消息类型
 */
public class ConPushAddGroup extends BaseConRow {

    private static final String TAG = "ConPushType_1";

    TextView mChangeRemarket;
    RoundImageView mConUserhead;
    TextView mNoticeTitle1;
    /**
     * Data-access object used to send the join message to the group after an approval.
     */
    ImNetContract.ImChatDao mChatDao = new ImChatDaoImpl();
    /**
     * Container holding the approve and refuse buttons; it is made visible only while the notice
     * status is 0.
     */
    private LinearLayout shenpi;
    /**
     * Result label that shows the refused or approved string once a decision exists.
     */
    private TextView jieguo;
    TextView mTongyi;
    TextView mJujue;

    public ConPushAddGroup(Fragment fragment, XsyMessage emMessage, int position, ConversionAdapter mAdapter) {
        super(fragment, emMessage, position, mAdapter);
    }

    @Override
    protected void onInflateView() {
        mInflater.inflate(R.layout.row_addgroup, this);
    }

    @Override
    protected void onFindViewById() {
        // Each view is looked up once here, and both onSetUpView and the request callback write
        // into these fields afterwards.
        mConUserhead = (RoundImageView) findViewById(R.id.con_userhead);
        mNoticeTitle1 = (TextView) findViewById(R.id.notice_title_1);
        mChangeRemarket = (TextView) findViewById(R.id.change_remarket);
        jieguo = (TextView) findViewById(R.id.jieguo);
        shenpi = findViewById(R.id.shenpi);
        mTongyi = (TextView) findViewById(R.id.addgroup_tongyi);
        mJujue = (TextView) findViewById(R.id.addgroup_jujue);
    }

    private View findRowView(int viewId) {
        return findViewById(viewId);
    }

    @Override
    protected void onSetUpView() {
        // The message body is JSON that Gson maps onto a RobotNotice; if the parse gives null,
        // both the buttons and the result label are hidden and nothing else is bound.
        String msg = mEMMessage.getBody().getMessage();
        RobotNotice mRobotNotice = mGson.fromJson(msg, RobotNotice.class);
        if (mRobotNotice == null) {
            shenpi.setVisibility(View.GONE);
            jieguo.setVisibility(View.GONE);
            return;
        }
        // The header shows the sender icon, the type title, and the notice title as the remark
        // line.
        ShowImageUtils.loadAvatar(mContext, mRobotNotice.mIco, mConUserhead);
        mNoticeTitle1.setText(mRobotNotice.mUrlTitleType);
        mChangeRemarket.setText(mRobotNotice.mTitle);
// The null checks in this log line run before the guard below; a body that parses to null has
// already returned above before reaching here.
LogUtil.d("logN",msg+(shenpi==null)+(jieguo==null)+(mRobotNotice.mExts==null));
        // Status codes as handled here: 0 means undecided and shows the buttons, 1 shows the
        // refused text, and any other value shows the approved text. A notice without mExts shows
        // neither the buttons nor the label.
        if (mRobotNotice!=null && mRobotNotice.mExts!=null){
            if (mRobotNotice.mExts.getStatus() == 0 ){
                shenpi.setVisibility(View.VISIBLE);
                jieguo.setVisibility(View.GONE);
            }else {
                jieguo.setVisibility(View.VISIBLE);
                shenpi.setVisibility(View.GONE);
                if (mRobotNotice.mExts.getStatus() == 1) {
                    jieguo.setText(AppApplication.getContext().getString(R.string.refused));
                }else {
                    jieguo.setText(AppApplication.getContext().getString(R.string.is_angreey));
                }
            }
        }else {
            shenpi.setVisibility(View.GONE);
            jieguo.setVisibility(View.GONE);
        }
        LogUtil.d("logN",msg);
        // Approve writes status 2 into the parsed notice before the request is sent, so the later
        // call to updateJieGuo persists 2; the audit type sent to the server for approval is 1.
        mTongyi.setOnClickListener(v -> {
            mRobotNotice.mExts.setStatus(2);
            shenpi(mRobotNotice,1);
        });
        // Refuse writes local status 1 but sends audit type 0, so the stored status and the audit
        // type use different codes.
        mJujue.setOnClickListener(v -> {
            mRobotNotice.mExts.setStatus(1);
            shenpi(mRobotNotice,0);
        });
    }
    /**
     * Sends the group audit for the notice's invite id with type 1 (approve) or 0 (refuse). The
     * NextSubscriber receives the host fragment cast to ConversionFragment plus a wait message, so
     * a different fragment type throws ClassCastException here.
     */
    private void shenpi(RobotNotice body,int type) {

        String lodString = mFragment.getString(R.string.hold_on);
        mImDataRepository.groupAudit(body.mExts.getInvite_id(), type,new NextSubscriber<ImGroup>((ConversionFragment) mFragment,lodString){
            @Override
            public void dealData(ImGroup imGroup) {
                // Runs when the request delivers data and replaces the buttons with the result
                // label.
                shenpi.setVisibility(View.GONE);
                jieguo.setVisibility(View.VISIBLE);
                if (type == 1 ){
                    jieguo.setText(AppApplication.getContext().getString(R.string.is_angreey));
                    // For an approval, members are added only if the server returned a group that
                    // has an id.
                    if (imGroup != null && imGroup.getGroupId() != null) {
                        LogUtil.d("logN",body.mExts.getUid_str());
                        // uid_str is a comma-separated id list; for example, "u1,u2" splits into
                        // two ids that are passed to the group manager together.
                        String [] uidStr = body.mExts.getUid_str().split(",");

                        if (uidStr != null && uidStr.length > 0) {

                            LogUtil.d("logN","");
                            XsyIMClient.getInstance().groupManager().addUsersToGroup(imGroup.getGroupId(), uidStr);
                            // Builds a Chat for the returned group, using an empty inviter name
                            // when invitePeople is empty; here it is used to obtain the bare JID
                            // the join message goes to.
                            Chat entity = new Chat(imGroup.getGroupId(),
                                    imGroup.getGroupName(),
                                    !TextUtils.isEmpty(imGroup.invitePeople) ? imGroup.invitePeople : "",
                                    0,
                                    imGroup.mInviteId,
                                    imGroup.groupOwner);
                            // The join text is the invited nicknames followed by the localized
                            // entered-group phrase.
                            String content = body.mExts.getNick_str() + AppApplication.getContext().getString(R.string.art_enter_group);
                            mChatDao.sendCreateGroup(1, entity.getBareJid(), content);
                        } else {
                            LogUtil.d("logN","同意了222");
                        }
                    }else {
                        LogUtil.d("logN","返回数据为空");
                    }
                }else {
                    jieguo.setText(AppApplication.getContext().getString(R.string.refused));
                }
                // Runs for both decisions. The three fields identify the stored notice, and
                // newStatus reads back the value the click handler wrote (2 or 1).
                String groupId = body.mExts.getGroup_id();
                String inviteIds = body.mExts.getUid_str();
                String linkapp = body.mAppLinkUrl;
                int newStatus = body.mExts.getStatus();
                updateJieGuo(groupId, inviteIds, linkapp, newStatus);
            }
        });
    }

    /**
     * Persists the decision into each stored copy of this notice in the conversation. The scan
     * runs on the IO scheduler, and the adapter refresh runs on the main thread.
     */
    private void updateJieGuo(String groupId, String inviteIds, String linkapp, int newStatus) {
        Log.d(TAG, "updateJieGuo()" + groupId + ", " + inviteIds + ", " + linkapp + ", " + newStatus);
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {

                
                // The paged list and the unpaged list of the adapter's conversation are merged
                // below into one scan list.
                List<XsyMessage> allMessages = mAdapter.getEMConversation().getAllMessages();
                List<XsyMessage> allMessagesNoPage = mAdapter.getEMConversation().getAllMessagesNoPage();
                // If either list is null or empty, nothing is emitted, so the refresh does not
                // run.
                if (allMessages != null && allMessages.size() != 0
                        && allMessagesNoPage != null && allMessagesNoPage.size() != 0) {

                    List<XsyMessage> msgList = new ArrayList();
                    msgList.addAll(allMessages);

                    // 补上当前页之后、尚未分页加载的消息
                    if (allMessages.size() < allMessagesNoPage.size()) {
                        // Appends the unpaged entries past the paged count; for example, with 20
                        // paged and 50 unpaged messages, indices 20 to 49 are added, giving 50 in
                        // total.
                        msgList.addAll(allMessagesNoPage.subList(allMessages.size(), allMessagesNoPage.size()));
                    }

                    Log.d(TAG, "setMsgList = " + msgList.size());

                    if (msgList.size() > 0) {
                        for (int i = 0; i < msgList.size(); i++) {
                            XsyMessage message = msgList.get(i);
                            String body = message.getBody().getBody();
                            // A cheap substring filter runs before parsing. A body can contain all
                            // three values without matching them field by field, so the exact
                            // comparison below decides.
                            if (body.contains(groupId) && body.contains(inviteIds) && body.contains(linkapp)) {
                                try {
                                    // A body that is not valid JSON, or that parses without mExts,
                                    // throws here; the catch skips it and the loop moves on to the
                                    // next message.
                                    RobotNotice extData = mGson.fromJson(body, RobotNotice.class);
                                    Log.d(TAG, "invitedId:" + extData.mExts.getInvite_id());
                                    String group_id = extData.mExts.getGroup_id();
                                    String uid_str = extData.mExts.getUid_str();
                                    String appLinkUrl = extData.mAppLinkUrl;
                                    if (TextUtils.equals(group_id, groupId)
                                            && TextUtils.equals(uid_str, inviteIds)
                                            && TextUtils.equals(appLinkUrl, linkapp)) {
                                        // Only the status changes; the notice is serialized back
                                        // into the message body and saved through the chat
                                        // manager.
                                        extData.mExts.setStatus(newStatus);
                                        message.getBody().setBody(mGson.toJson(extData));
                                        XsyIMClient.getInstance().chatManager().updateMessage(message);
                                    }
                                } catch (Exception err) {
                                    err.printStackTrace();
                                }
                            }
                        }
                    }

                    // A single true is emitted once the scan finishes, which triggers the refresh
                    // subscriber.
                    e.onNext(true);
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // Asks the adapter to refresh, on the main thread, after the stored bodies were
                // rewritten.
                mAdapter.refershMessage();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * Notifies observers of the given content URI through the activity's content resolver, passing
     * no specific observer.
     */
    private void notifyChange(Uri updateUri) {
        mActivity.getContentResolver().notifyChange(updateUri, null);
    }

    /**
     * Tapping the bubble does nothing; the decision goes through the two buttons.
     */
    @Override
    protected void onBubbleClick() {

    }

    /**
     * Nothing extra happens on update; the row is bound in onSetUpView.
     */
    @Override
    protected void onUpdateView() {

    }


}

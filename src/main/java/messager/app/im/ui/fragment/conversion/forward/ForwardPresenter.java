/*
 * Backs the forward screen. getChatData loads conversations inside an Observable composed with
 * RxSchedulers.io_main, and succeed refills the view's list in place and calls showData. After
 * emitting, the same source builds the search index by calling saveSearch, then getIdsData, then
 * getFriends, then saveSearData. searchEntity refills the shared search list from the repository.
 * setNameIco resolves row names and avatars asynchronously and uses the TextView tag to skip rows
 * that have been reused. unsubscribe sets mView to null so that later callbacks leave the view
 * alone.
 */
package messager.app.im.ui.fragment.conversion.forward;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.ImGroup;
import common.app.im.model.entity.SearchEntity;
import common.app.im.pojo.Share2Con;
import common.app.im.utils.ShowImageUtils;
import common.app.utils.LogUtil;
import common.app.utils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import messager.app.R;
import messager.app.im.model.ImDataRepository;
import messager.app.im.pojo.NameIco;
import messager.app.im.ui.fragment.conversion.ConversionUtils;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.XsyImConversation;
import org.tigase.messenger.chat.XsyMessage;

public class ForwardPresenter implements ForwardContract.Presenter {
    private static final String TAG = "ForwardPresenter";
    private ForwardContract.View mView;
    private List<XsyImConversation> mData;
    private List<SearchEntity> mSearchEntities;
    private ImDataRepository mRepository;
    private CompositeDisposable mDisposable;

    /**
     * Both lists belong to the fragment and its adapters. This class only clears and refills them
     * and never replaces them.
     */
    public ForwardPresenter(ForwardContract.View view, List<XsyImConversation> datas, List<SearchEntity> data) {
        mView = view;
        mView.setPresenter(this);
        mData = datas;
        this.mSearchEntities = data;
        mRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void searchEntity(String str) {
        mRepository.searchEntity(str, new NextSubscriber<List<SearchEntity>>() {
            @Override
            public void dealData(List<SearchEntity> searchEntities) {
                // After unsubscribe, incoming search results are dropped.
                if (mView == null) {
                    return;
                }
                mSearchEntities.clear();
                LogUtil.i(TAG, searchEntities.toString());
                mSearchEntities.addAll(searchEntities);
                mView.showData();
            }
        });
    }

    @Override
    public void getChatData() {
        Observable.create(new ObservableOnSubscribe<List<XsyImConversation>>() {
            @Override
            public void subscribe(ObservableEmitter<List<XsyImConversation>> emitter) throws Exception {
                List<XsyImConversation> ltCon = loadConversations();
                // The list is emitted before saveSearch runs, so the view can show it without
                // waiting for the index lookups.
                emitter.onNext(ltCon);
                saveSearch(ltCon);
            }

        })
                .compose(RxSchedulers.io_main())
                .subscribe(ltCon -> succeed(ltCon), throwable -> failure(throwable));
    }

    private List<XsyImConversation> loadConversations() {
        Map<String, XsyImConversation> allConversations = XsyIMClient.getInstance().chatManager().getAllConversations();
        List<XsyImConversation> conList = new ArrayList<>();
        for (XsyImConversation conversation : allConversations.values()) {
            // Skips conversations with no messages and the one whose single id is "robot".
            if (conversation.getAllMsgCount() != 0 && !"robot".equals(conversation.singleConversationId())) {
                conList.add(conversation);
            }
        }
        sortConByLastTime(conList);
        return conList;
    }

    /**
     * 根据最后一条消息的时间排序
     *
     * @param conversationList 会话列表
     */
    private void sortConByLastTime(List<XsyImConversation> conversationList) {
        // The comparator compares the second argument's time with the first's, which puts the
        // newest last message first. For example, compare(a at 100, b at 200) returns 1, so b
        // comes before a.
        Collections.sort(conversationList, new Comparator<XsyImConversation>() {
            @Override
            public int compare(XsyImConversation conversation, XsyImConversation conversation1) {
                XsyMessage lastmsg1 = conversation1.getLastMessage();
                XsyMessage lastmsg2 = conversation.getLastMessage();
                if (lastmsg1.getMsgTime() == lastmsg2.getMsgTime()) {
                    return 0;
                } else if (lastmsg1.getMsgTime() > lastmsg2.getMsgTime()) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    private void succeed(List<XsyImConversation> ltCon) {
        if (mView == null) {
            return;
        }
        // Clears and then adds in place so the adapter's reference stays valid.
        mData.clear();
        mData.addAll(ltCon);
        mView.showData();
    }

    private void failure(Throwable throwable) {
        LogUtil.e(TAG, Log.getStackTraceString(throwable));
    }


    @Override
    public void setNameIco(TextView conversationName, ImageView conversationPhoto, XsyImConversation conversation, ArrayMap<String, NameIco> nameIcoArrayMap) {
        if (conversation.isGroup())
            setGroupInfo(conversationName, conversationPhoto, conversation, nameIcoArrayMap);
        else
            setUserInfo(conversationName, conversationPhoto, conversation, nameIcoArrayMap);
    }

    /**
     * 获取单聊人的信息
     *
     * @param conversationName
     * @param conversationPhoto
     * @param conversation
     */
    private void setUserInfo(TextView conversationName, ImageView conversationPhoto, XsyImConversation conversation, ArrayMap<String, NameIco> nameIcoArrayMap) {
        mRepository.getUserInfo(conversation.singleConversationId(), new NextSubscriber<Friends>() {
            @Override
            public void dealData(Friends userInfo) {
                // If the row's TextView tag no longer matches this conversation's id, the view has
                // been reused for another row and the result is dropped.
                if (!conversation.singleConversationId().equals(conversationName.getTag())) {
                    return;
                }
                if (userInfo == null) {
                    return;
                }
                //如果备注名不为空 优先备注名
                String nickName = userInfo.nickName;
                // A non-empty remark name wins over the nickname; getShowName then derives the
                // final name from that and the account.
                String contacterName = !TextUtils.isEmpty(userInfo.remarkName) ? userInfo.remarkName : nickName;
                String contacterHead = userInfo.getAvatar();
                NameIco nameIco = new NameIco();
                nameIco.name = ConversionUtils.getShowName(userInfo.account, contacterName);
                nameIco.ico = contacterHead;
                // The cache is updated before the row, and ForwardFragment reads this map when an
                // item is clicked.
                nameIcoArrayMap.put(conversation.singleConversationId(), nameIco);
                // Falls back to the raw conversation id when the resolved name is null or empty.
                if (nameIco.name == null || "".equals(nameIco.name)) {
                    setName(conversationName, conversation.singleConversationId(), conversation);
                } else {
                    setName(conversationName, nameIco.name, conversation);
                }
                if (nameIco.ico == null || "".equals(nameIco.ico)) {
                    conversationPhoto.setImageResource(R.drawable.ic_head);
                    return;
                }
                // Loading the avatar needs the activity, so after unsubscribe no image is loaded.
                if (mView != null) {
                    ShowImageUtils.loadAvatar(mView.getActivity(), nameIco.ico, conversationPhoto);
                }
            }
        });
    }

    /**
     * 获取群聊信息
     *
     * @param conversationName
     * @param conversationPhoto
     * @param conversation
     */
    private void setGroupInfo(TextView conversationName, ImageView conversationPhoto, XsyImConversation conversation, ArrayMap<String, NameIco> nameIcoArrayMap) {
        String conversationId = conversation.singleConversationId();
        mRepository.getSingleGroupInfo(conversationId, new NextSubscriber<ImGroup>() {
            @Override
            public void dealData(ImGroup imGroup) {
                //当控件滚动对应上tag不一致时,不执行
                if (!conversation.singleConversationId().equals(conversationName.getTag())) {
                    return;
                }
                NameIco nameIco = new NameIco();
                // The group name is used as it is, with no fallback when it is empty.
                nameIco.name = imGroup.groupName;
                nameIco.ico = imGroup.groupLogo;
                nameIcoArrayMap.put(conversation.singleConversationId(), nameIco);
                setName(conversationName, nameIco.name, conversation);
                if (nameIco.ico == null || "".equals(nameIco.ico)) {
                    conversationPhoto.setImageResource(R.drawable.ic_head);
                    return;
                }
                if (mView != null) {
                    ShowImageUtils.loadAvatar(mView.getActivity(), nameIco.ico, conversationPhoto);
                }
            }
        });
    }


    private void setName(TextView conversationName, String name, XsyImConversation conversation) {
        conversationName.setText(name);
    }


    @Override
    public void sendText(int chatType, String username, String chatId) {
        mRepository.sendText(chatType, username, chatId);
    }

    @Override
    public void sendShare(int chatType, String toUid, Share2Con share2Con) {
        mRepository.sendShare( chatType, toUid, share2Con);
    }

    @Override
    public void sendImage(int chatType, String toUid, String path) {
        LogUtil.i(TAG, toUid + "\t" + path);
        mRepository.sendImage(chatType, toUid, path, true);
    }


    @Override
    public void subscribe() {
        getChatData();
    }

    @Override
    public void unsubscribe() {
        mView = null;
    }

    /**
     * Builds two id lists for the lookups. For example, groups g1 and g2 with friend u1 give
     * "(g1,g2)" and "(u1)". A kind that has no ids becomes "". Nothing happens for an empty
     * conversation list.
     */
    private void saveSearch(List<XsyImConversation> conVersations) {
        if (conVersations.size() == 0) {
            return;
        }
        List<SearchEntity> searchEntities = new ArrayList<>();
        StringBuilder msgFriend = new StringBuilder();
        msgFriend.append("(");
        StringBuilder msgGroup = new StringBuilder();
        msgGroup.append("(");

        for (int i = 0; i < conVersations.size(); i++) {
            XsyImConversation conversation = conVersations.get(i);
            String id = ConversionUtils.getAccount(conversation.singleConversationId());
            if (conversation.isGroup()) {
                msgGroup.append(id).append(",");
            } else {
                msgFriend.append(id).append(",");
            }
        }
        LogUtil.i("Error", msgGroup.toString() + "\t" + msgFriend.toString());
        // A length of 1 means only "(" was appended, so there are no ids of that kind. Emptying
        // the builder lets getIdsData test it with isEmpty.
        if (1 == msgGroup.length()) {
            msgGroup.setLength(0);
        } else {
            // Drops the trailing comma and closes the parenthesis.
            msgGroup = new StringBuilder(msgGroup.substring(0, msgGroup.length() - 1)).append(")");
        }
        if (1 == msgFriend.length()) {
            msgFriend.setLength(0);
        } else {
            msgFriend = new StringBuilder(msgFriend.substring(0, msgFriend.length() - 1)).append(")");
        }
        LogUtil.i("Error", msgGroup.toString() + "\t" + msgFriend.toString());
        getIdsData(searchEntities, msgGroup.toString(), msgFriend.toString());
    }

    private void getIdsData(List<SearchEntity> searchEntities, String groupIds, String IdsFriends) {
        // Groups are looked up first and friends inside the group callback, so every entity
        // gathers in one list before saveSearData. With only groups, saving happens straight after
        // the group callback.
        if (TextUtils.isEmpty(groupIds)) {
            getFriends(searchEntities, IdsFriends);
        } else {
            mRepository.getGroups(groupIds, new NextSubscriber<List<ImGroup>>() {
                @Override
                public void dealData(List<ImGroup> list) {
                    List<SearchEntity> searchEntityList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ImGroup group = list.get(i);
                        // Groups are stored as type 1, which ForwardFragment treats as a group
                        // because it is non-zero.
                        searchEntityList.add(new SearchEntity(group.groupId, group.groupLogo, 1, group.groupName));
                    }
                    searchEntities.addAll(searchEntityList);
                    if (TextUtils.isEmpty(IdsFriends)) {
                        saveSearData(searchEntities);
                    } else {
                        getFriends(searchEntities, IdsFriends);
                    }

                }
            });
        }
    }

    private void getFriends(List<SearchEntity> searchEntities, String IdsFriends) {
        // With no friend ids there is nothing to fetch or save here.
        if (TextUtils.isEmpty(IdsFriends)) {
            return;
        }
        mRepository.getFriends(IdsFriends, new NextSubscriber<List<Friends>>() {
            @Override
            public void dealData(List<Friends> list) {
                List<SearchEntity> searchEntityList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    Friends friends = list.get(i);
                    // Friends are stored as type 0 under their nickname, not their remark name.
                    searchEntityList.add(new SearchEntity(friends.account, friends.avatar, 0, friends.nickName));
                }
                searchEntities.addAll(searchEntityList);
                saveSearData(searchEntities);
            }
        });
    }

    private void saveSearData(List<SearchEntity> searchEntities) {
        // The save result is ignored.
        mRepository.saveSearchEntity(searchEntities, new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean aBoolean) {
            }
        });
    }
}

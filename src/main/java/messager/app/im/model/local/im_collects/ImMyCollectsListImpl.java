/*
 * Keeps the user's list of collect entries. Each row summarizes one collect action of one or more
 * chat messages: previews of the first two messages, a tag derived from the count and type,
 * caller-supplied title and chat info, a timestamp, and the stanza ids joined with commas. That
 * joined form is what getMesseges in the collected-message class splits to fetch the full
 * messages. Reads filter by owner: getMyCollects lists newest first, and searchMyCollects matches
 * preview text, matches the tag exactly, or falls back to the full list. Every operation returns a
 * cold Observable that does its database work on subscription.
 */
package messager.app.im.model.local.im_collects;

import android.text.TextUtils;

import common.app.im.exception.db.ImFriendsException;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.DaoSession;
import common.app.im.model.db.dao.ImCollectListDao;
import common.app.im.model.entity.ImCollectList;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messager.app.im.model.local.ImLocalContract;

import org.greenrobot.greendao.database.Database;
import org.tigase.messenger.chat.XsyMessage;

/**
 * 聊天消息收藏列表
 */

public class ImMyCollectsListImpl implements ImLocalContract.IMyCollectList {
    private static final String TAG = "ImFriendsImpl";

    private DaoSession mDaoSession;
    private Database mDatabase;
    /**
     * The DAO for the collect-list table, used for all inserts, queries and deletes here.
     */
    private ImCollectListDao mImCollectListDao;

    public ImMyCollectsListImpl() {
        mDaoSession = DBHelper.getInstance();
        mDatabase = DBHelper.getDatabase();
        mImCollectListDao = mDaoSession.getImCollectListDao();
    }


    /**
     * 消息收藏数据库中插入数据
     *
     * @param xsyMessageList 消息数组
     * @param owner 数据所属人
     */
    @Override
    public Observable<Boolean> insertMyCollects(List<XsyMessage> xsyMessageList,
                                                final String owner,String bareJid, String groupSubject, String touxiang) {
        // Only the message list is checked. owner, bareJid, groupSubject and touxiang go into the
        // row unvalidated.
        if (xsyMessageList == null || xsyMessageList.size() == 0) {
            return Observable.error(new IllegalArgumentException("getMyCollects error ,dataOwner should not be null"));
        }

        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                try {
                    // The insert is wrapped in a transaction that endTransaction rolls back unless
                    // setTransactionSuccessful is reached.
                    mDatabase.beginTransaction();
                    // Second-message fields start as empty strings and type 0, so a one-message
                    // collect stores "" and 0 in the second-message columns.
                    String stanzaIds = "";
                    String msg1 = ""; // 标头
                    int msgType1 = 0;  //消息类型
                    String msgSender1 = ""; //发送人
                    String msg1Img = ""; //网络地址
                    String msg1ImgLocal = ""; //本地地址
                    String msg2 = ""; //第二行
                    int msgType2 = 0; //消息类型
                    String msgSender2 = ""; //发送人
                    String msg2Img = ""; //网络地址
                    String msg2ImgLocal = ""; //本地地址
                    String tag; // 标签
                    for (int i = 0; i < xsyMessageList.size(); i++) {
                        XsyMessage xsyMessage = xsyMessageList.get(i);
                        // Only the first two messages feed the preview columns; any later message
                        // contributes only its stanza id.
                        if (i == 0) {
                            msgSender1 = xsyMessage.getSenderNickName(); // 发送人赋值
                            //通过消息类型分类取值，如果是图片、视频，取url地址
                            Map<String , String> imgUlr = getMsgInfo(xsyMessage);
                            if(imgUlr != null){
                                msg1 = imgUlr.get(INFO_CONTENT);
                                msg1Img = imgUlr.get(INFO_IMG);
                                msg1ImgLocal = imgUlr.get(INFO_IMG_LOCAL);
                                // Every branch of getMsgInfo puts a numeric type string, so the
                                // parse here always has a value to read.
                                msgType1 = Integer.valueOf(imgUlr.get(INFO_TYPE)) ;
                            }
                        } else if (i == 1) {
                            msgSender2 = xsyMessage.getSenderNickName();
                            //通过消息类型分类取值，如果是图片、视频，取url地址
                            Map<String , String> imgUlr = getMsgInfo(xsyMessage);
                            if(imgUlr != null) {
                                msg2 = imgUlr.get(INFO_CONTENT);
                                msg2Img = imgUlr.get(INFO_IMG);
                                msg2ImgLocal = imgUlr.get(INFO_IMG_LOCAL);
                                msgType2 = Integer.valueOf(imgUlr.get(INFO_TYPE)) ;
                            }
                        }
                        // 拼接messageid
                        if (i != xsyMessageList.size() - 1 ) {
                            stanzaIds = stanzaIds +xsyMessage.getStanza_id()+ ",";
                        }else{
                            stanzaIds = stanzaIds+xsyMessage.getStanza_id();
                        }

                    }
                    // 根据数量判断标签的内容
                    tag = getTag(xsyMessageList);

                    ImCollectList imCollectList = new ImCollectList();
                    imCollectList.setOwner(owner);
                    imCollectList.setBareJid(bareJid); //bareJID
                    // The touxiang argument is stored in the ChatInfo column, and groupSubject
                    // becomes the collect title.
                    imCollectList.setChatInfo(touxiang);
                    // The collect time is wall-clock milliseconds at insert; getMyCollects sorts
                    // by it, newest first.
                    imCollectList.setCollcetTime(System.currentTimeMillis());
                    imCollectList.setCollectTag(tag);
                    imCollectList.setCollectTitle(groupSubject);
                    imCollectList.setMsg1Content(msg1);
                    imCollectList.setMsg1Type(msgType1);
                    imCollectList.setMsg1Sender(msgSender1);
                    imCollectList.setMsg1Img(msg1Img); //网络地址
                    imCollectList.setMsg1ImgLocal(msg1ImgLocal); //本地地址
                    imCollectList.setMsg2Content(msg2);
                    imCollectList.setMsg2Sender(msgSender2);
                    imCollectList.setMsg2Type(msgType2);
                    imCollectList.setMsg2Img(msg2Img);
                    imCollectList.setMsg2ImgLocal(msg2ImgLocal);
                    imCollectList.setMsgIds(stanzaIds);

                    mImCollectListDao.insert(imCollectList);
                    e.onNext(true);
                    mDatabase.setTransactionSuccessful();
                } catch (Exception e1) {
                    e.onError(new ImFriendsException(String.format("insertMyCollects  error ,  account: %s owner: %s ", bareJid, owner) + e1.getMessage()));
                } finally {
                    mDatabase.endTransaction();
                    e.onComplete();
                }

            }
        });
    }

    /**
     * 查询我的消息收藏列表
     *
     * @param owner 数据所属人
     */
    @Override
    public Observable<List<ImCollectList>> getMyCollects(final String owner) {
        // A null or empty owner is rejected before any query is built.
        if (TextUtils.isEmpty(owner) ) {
            return Observable.error(new IllegalArgumentException("getMyCollects error ,dataOwner should not be null"));
        }

        return Observable.create(new ObservableOnSubscribe<List<ImCollectList>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ImCollectList>> e) throws Exception {

                try {
                    // Rows are filtered by owner only and ordered by CollcetTime descending. An
                    // owner with no collects gets an empty list.
                    List<ImCollectList> collects = mImCollectListDao.queryBuilder()
                            .where(ImCollectListDao.Properties.Owner.eq(owner))
                            .orderDesc(ImCollectListDao.Properties.CollcetTime)
                            .build()
                            .forCurrentThread()
                            .list();
                    e.onNext(collects);
                } catch (Exception e1) {
                    e.onError(new ImFriendsException(String.format("getMyCollects  error ,  msg: %s ", e1.getMessage())));
                } finally {
                    e.onComplete();
                }
            }
        });
    }

    /**
     * 消息收藏模糊或者精确查询功能
     * @param searchConternt 模糊内容搜索
     * @param tag 根据标签搜索
     * @param owner 数据所属人
     */
    @Override
    public Observable<List<ImCollectList>> searchMyCollects(String searchConternt, String tag, final String owner) {
        if (TextUtils.isEmpty(owner)) {
            return Observable.error(new IllegalArgumentException("getMyCollects error ,dataOwner should not be null"));
        }
        // With neither search text nor tag, this delegates to getMyCollects, so the result keeps
        // its newest-first order.
        if(TextUtils.isEmpty(searchConternt)  && TextUtils.isEmpty(tag)){
            // 无搜索条件时返回全部
            return  getMyCollects(owner);
        }

        // Search text takes priority: when both text and tag are given, the tag is ignored.
        if (!TextUtils.isEmpty(searchConternt) ) {
            return Observable.create(new ObservableOnSubscribe<List<ImCollectList>>() {
                @Override
                public void subscribe(ObservableEmitter<List<ImCollectList>> e) throws Exception {

                    try {
                        // greenDAO ANDs the owner condition with the OR of the two LIKE
                        // conditions. Only the two preview texts are searched, not later messages
                        // in the collect. Placeholder texts stored for non-text messages can also
                        // match. A % or _ in the search text acts as a wildcard, and no ordering
                        // is applied here.
                        List<ImCollectList> collects = mImCollectListDao.queryBuilder()
                                .where(
                                        ImCollectListDao.Properties.Owner.eq(owner))
                                .whereOr(ImCollectListDao.Properties.Msg1Content.like("%" + searchConternt + "%"),
                                        ImCollectListDao.Properties.Msg2Content.like("%" + searchConternt + "%"))
                                .build()
                                .forCurrentThread()
                                .list();


                        e.onNext(collects);
                    } catch (Exception e1) {
                        e.onError(new ImFriendsException(String.format("getMyCollects  error ,  msg: %s ", e1.getMessage())));
                    } finally {
                        e.onComplete();
                    }
                }
            });
        }else if (!TextUtils.isEmpty(tag) ) {
            return Observable.create(new ObservableOnSubscribe<List<ImCollectList>>() {
                @Override
                public void subscribe(ObservableEmitter<List<ImCollectList>> e) throws Exception {

                    try {
                        // Exact match on the stored tag, whose values come from getTag, for
                        // example "chats" or "img".
                        List<ImCollectList> collects = mImCollectListDao.queryBuilder()
                                .where(
                                        ImCollectListDao.Properties.Owner.eq(owner),
                                        ImCollectListDao.Properties.CollectTag.eq(tag))
                                .build()
                                .forCurrentThread()
                                .list();


                        e.onNext(collects);
                    } catch (Exception e1) {
                        e.onError(new ImFriendsException(String.format("getMyCollects  error ,  msg: %s ", e1.getMessage())));
                    } finally {
                        e.onComplete();
                    }
                }
            });
        }

        return Observable.error(new IllegalArgumentException("getMyCollects searchConternt ,tag ,dataOwner may invalida value"));
    }

    /**
     * 删除数据库中的单条数据
     * @param collect 删除的数据
     * @param owner 数据所属人
     */
    @Override
    public Observable<Boolean> deleteMyCollects(final ImCollectList collect, final String owner) {
        // Both the entry and a non-empty owner are required.
        if (collect == null || TextUtils.isEmpty(owner) ) {
            return Observable.error(new IllegalArgumentException("deleteMyCollects error ,dataOwner or collect should not be null"));
        }

        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {

                try {
                    // Deletes by both id and owner, so an id belonging to another owner removes
                    // nothing. Matching no row still emits true. Only the list row is removed; the
                    // message rows saved through ImCollectMsgsImpl stay.
                    mImCollectListDao.queryBuilder()
                            .where(ImCollectListDao.Properties.Owner.eq(owner),
                                    ImCollectListDao.Properties.Id.eq(collect.getId()))
                            .buildDelete()
                           .executeDeleteWithoutDetachingEntities();

                    e.onNext(true);
                } catch (Exception e1) {
                    e.onError(new ImFriendsException(String.format("deleteMyCollects  error ,  msg: %s ", e1.getMessage())));
                } finally {
                    e.onComplete();
                }
            }
        });
    }

    /**
     * These are the keys of the map that getMsgInfo returns and insertMyCollects reads.
     */
    private final String INFO_CONTENT = "content";
    private final String INFO_TYPE = "type";
    private final String INFO_IMG = "image";
    private final String INFO_IMG_LOCAL = "local_image";
    /**
     * Builds the preview for one message: display content, a type code as a string, and image URLs
     * for image and video. Type codes match convertByXsyMsg, except that CMD and any other
     * unlisted type fall to the default branch with code 0 and the body text.
     */
    private Map<String , String> getMsgInfo(XsyMessage xsyMessage){
        if(xsyMessage == null) return null;
        Map<String ,String> urls =  new HashMap<String, String>();
        switch (xsyMessage.getType()) {
            case TXT:
                urls.put(INFO_CONTENT ,xsyMessage.getBody().getBody());
                urls.put(INFO_TYPE,"0");
                break;
            case LOCATION:

                urls.put(INFO_TYPE,"1" );
                urls.put(INFO_CONTENT ,"[位置]");
                break;
            case FILE:
                urls.put(INFO_TYPE,"2" );
                // File previews are a placeholder prefix followed by the file name.
                urls.put(INFO_CONTENT ,"[文件]" + xsyMessage.getBody().getFileName());
                break;
            case IMAGE:
                urls.put(INFO_CONTENT ,"[图片]");
                urls.put(INFO_TYPE,"3" );
                // Images store the remote and local full-image URLs. Videos, below, store the
                // remote thumbnail and local thumbnail instead.
                urls.put(INFO_IMG,xsyMessage.getBody().getRemoteUrl());
                urls.put(INFO_IMG_LOCAL,xsyMessage.getBody().getLocalUrl());
                break;
            case VIDEO:
                urls.put(INFO_CONTENT ,"[视频]");
                urls.put(INFO_TYPE,"4" );
                urls.put(INFO_IMG,xsyMessage.getBody().getThumbnailUrl());
                urls.put(INFO_IMG_LOCAL,xsyMessage.getBody().getLocalThumb());
                break;
            case VOICE:
                urls.put(INFO_CONTENT ,"[语音]");
                urls.put(INFO_TYPE,"6" );
                break;
            default:
                urls.put(INFO_TYPE,"0" );
                urls.put(INFO_CONTENT ,xsyMessage.getBody().getBody());
        }
        return urls;
    }

    /**
     * Returns null only for a null or empty list, which insertMyCollects never passes. CMD and any
     * unlisted type are tagged "text".
     */
    private String getTag(List<XsyMessage> xsyMessages){

        if(xsyMessages ==null || xsyMessages.size() == 0) {
            return null;
        }
        if(xsyMessages.size() > 1){
            return "chats";
        }else{
            XsyMessage xsyMessage = xsyMessages.get(0);
            switch (xsyMessage.getType()) {
                case TXT:
                    return "text";
                case LOCATION:
                    return "location";
                case IMAGE:
                    return "img";
                case FILE:
                    return "file";
                case VIDEO:
                    return "video";
                case VOICE:
                    return "voice";
                default:
                    return "text";
            }
        }
    }
}

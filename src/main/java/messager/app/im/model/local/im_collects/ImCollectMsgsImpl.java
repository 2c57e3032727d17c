/*
 * Stores chat messages that a user has collected in a local greenDAO table, and reads them back,
 * converting between XsyMessage objects and ImCollectMsgs rows. saveMessages replaces any rows
 * with the same stanza id and owner inside one transaction, then inserts converted copies.
 * getMesseges loads the rows for one owner whose stanza ids appear in a comma-separated list, then
 * converts each back. Both return cold Observables, so the database work runs only on
 * subscription, on the subscribing thread. The two converters use the same integer codes for type,
 * chat type, status and direction, and share one Gson for the attribute JSON.
 */
package messager.app.im.model.local.im_collects;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import common.app.im.exception.db.ImFriendsException;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.DaoSession;
import common.app.im.model.db.dao.ImCollectMsgsDao;
import common.app.im.model.entity.ImCollectMsgs;
import common.app.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import messager.app.im.model.local.ImLocalContract;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.WhereCondition;
import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyMessage;

/**
 * Each instance takes the shared DaoSession and Database from DBHelper when it is constructed and
 * keeps them for its lifetime.
 */
public class ImCollectMsgsImpl implements ImLocalContract.ICollectMsgs {
    private static final String TAG = "ImCollectMsgsImpl";
	    
	    private DaoSession mDaoSession;
	    private Database mDatabase;
	    /**
	     * The DAO for the collected-message table, used for every query, delete and insert in this
	     * class.
	     */
	    private ImCollectMsgsDao mImCollectMsgsDao;
	    /**
	     * HTML escaping is disabled, so characters such as < > & in attribute values are written
	     * to ext_data as-is rather than as unicode escapes.
	     */
	    private Gson gson;
	    
	    public ImCollectMsgsImpl() {
	        mDaoSession = DBHelper.getInstance();
	        // The raw Database is kept apart from the session because saveMessages needs manual
	        // begin/commit/end transaction control.
	        mDatabase = DBHelper.getDatabase();
	        gson = new GsonBuilder().disableHtmlEscaping().create();
	        mImCollectMsgsDao = mDaoSession.getImCollectMsgsDao();
	    }


	    /**
	     * 通过消息Id,查询收藏的聊天消息记录
	     * @param ids 消息id,逗号隔开
	     * @param owner 数据所属人
	     * @return 返回聊天消息实体
	     */
	    @Override
        public Observable<List<XsyMessage>> getMesseges(final String ids, final String owner) {

	        // Validation runs at call time, so bad arguments produce an error Observable without
	        // touching the database. Here owner may be an empty string, but not null.
	        if (TextUtils.isEmpty(ids) || owner == null) {
	            return Observable.error(new IllegalArgumentException("getMesseges error ,ids or dataOwner or bareJid should not be null"));
	        }

            LogUtil.i(TAG, ids);
            return Observable
	                    .create(new ObservableOnSubscribe<List<XsyMessage>>() {
	                        @Override
	                        public void subscribe(ObservableEmitter<List<XsyMessage>> e) {
	                            try {
	                                String finalIds = ids;
	                                // Because of the early return, this check is always true, so
	                                // finalIds is always replaced by the quoted list.
	                                if (!TextUtils.isEmpty(ids)) {
	                                    // Example: ids "a,b'c" splits into [a, b'c] and becomes
	                                    // 'a','b''c'. Each quote inside an id is doubled so it
	                                    // stays inside its SQL string literal. String.split drops
	                                    // trailing empty pieces ("a,b," gives two ids) but keeps
	                                    // inner ones ("a,,b" adds '').
	                                    String[] id=ids.split(",");
	                                    // 拼接成 SQL IN 子句使用的带引号列表
	                                    StringBuilder builder = new StringBuilder();
	                                    for(int i=0;i<id.length;i++){
	                                        // Only the last id gets no trailing comma; the two
	                                        // branches otherwise append the same text.
	                                        if(i==id.length-1) {
	                                            builder.append("'");
	                                            builder.append(id[i].replace("'", "''"));
	                                            builder.append("'");
	                                        }else{
	                                            builder.append("'");
	                                            builder.append(id[i].replace("'", "''"));
	                                            builder.append("'");
	                                            builder.append(",");
	                                        }
	                                    }
	                                    finalIds =  builder.toString();

	                                }

	                                // The IN list is raw SQL appended to the column name and ANDed
	                                // with a bound owner equality. forCurrentThread is needed
	                                // because the query runs on whichever thread subscribes. Rows
	                                // come back in database order, not in the order of the ids.
	                                List<ImCollectMsgs> imMessageEntities = mImCollectMsgsDao.queryBuilder()
	                                        .where(new WhereCondition.StringCondition(ImCollectMsgsDao.Properties.Stanza_id.columnName +
	                                                        "  IN (" + finalIds + ")"),
	                                                ImCollectMsgsDao.Properties.Owner.eq(owner))
	                                        .build()
	                                        .forCurrentThread()
	                                        .list();

	                                List<XsyMessage> xsyMessages = new ArrayList<>();
	                                // No matching rows emits an empty list rather than an error.
	                                if (imMessageEntities != null && imMessageEntities.size() > 0) {
	                                    for (int i = 0; i < imMessageEntities.size(); i++) {
	                                        xsyMessages.add(convertByCollectMsg(imMessageEntities.get(i), owner));
	                                    }
	                                }
	                                e.onNext(xsyMessages);

	                            } catch (Exception e1) {
	                                // Only the message text of the original exception is kept in
	                                // the wrapped ImFriendsException.
	                                e.onError(new ImFriendsException(String.format("getMesseges  error ,  msg: %s ", e1.getMessage())));
	                            } finally {
	                                e.onComplete();
	                            }

	                        }
	                    });

	    }

	    /**
	     *   保存消息记录
	     * @param xsyMessage 消息实体
	     * @param owner 数据所属人
	     * @return 插入操作成功或失败
	     */
	    @Override
        public Observable<Boolean> saveMessages(final List<XsyMessage> xsyMessage, final String owner) {
	        // Unlike getMesseges, an empty owner is rejected here as well as a null one.
	        if (xsyMessage == null || xsyMessage.size() == 0 || TextUtils.isEmpty(owner)){
	            return Observable.error(new IllegalArgumentException("saveFriend error ,friends 、 dataOwner or friends.account should not be null"));
	        }
	        return Observable.create(new ObservableOnSubscribe<Boolean>() {

	            @Override
	            public void subscribe(ObservableEmitter<Boolean> e) {
	                try {

	                    // All deletes and inserts share one transaction. If
	                    // setTransactionSuccessful is not reached, endTransaction in the finally
	                    // block rolls everything back.
	                    mDatabase.beginTransaction();
	                    // Clears the DAO's cached entities, because the deletes below skip
	                    // detaching, and stale cached objects for removed rows could otherwise be
	                    // returned later.
	                    mImCollectMsgsDao.detachAll();

	                    for (int i = 0; i < xsyMessage.size(); i++) {
	                        XsyMessage messageEntity = xsyMessage.get(i);

	                        // Removing existing rows with the same stanza id and owner makes
	                        // saving an already-collected message a replace rather than a
	                        // duplicate. Every delete runs before any insert, so two input
	                        // messages with the same stanza id both end up stored.
	                        mImCollectMsgsDao.queryBuilder()
	                                .where(ImCollectMsgsDao.Properties.Stanza_id.eq(messageEntity.getStanza_id()),
	                                        ImCollectMsgsDao.Properties.Owner.eq(owner))
	                                .buildDelete()
	                                .forCurrentThread()
	                                .executeDeleteWithoutDetachingEntities();
	                    }
	                    for (int i = 0; i < xsyMessage.size(); i++) {
	                        // Each message is converted with this owner stamped on it.
	                        ImCollectMsgs imMessageEntity = convertByXsyMsg(xsyMessage.get(i), owner);
	                        mImCollectMsgsDao.insert(imMessageEntity);
	                    }
	                    e.onNext(true);
	                    mDatabase.setTransactionSuccessful();
	                } catch (Exception e1) {
	                    e.onError(new ImFriendsException(e1.getMessage()));
	                } finally {
	                    mDatabase.endTransaction();
	                    e.onComplete();
	                }

	            }
	        });

	    }


	    /**
	     * 聊天消息转换为收藏消息实体
	     */
	    private ImCollectMsgs convertByXsyMsg(XsyMessage xsyMessage, String owner) {

	        if (xsyMessage == null) return null;

	        ImCollectMsgs imMessageEntity = new ImCollectMsgs();
	        imMessageEntity.setOwner(owner);

	        imMessageEntity.setTo(xsyMessage.getTo());
	        imMessageEntity.setFrom(xsyMessage.getFrom());
	        imMessageEntity.setOffline(xsyMessage.isOffline());
	        // Type codes: TXT 0, LOCATION 1, FILE 2, IMAGE 3, VIDEO 4, VOICE 6, CMD 0x41 (65). Any
	        // other type is stored as 0 and reads back as TXT.
	        switch (xsyMessage.getType()) {
	            case TXT:
	                imMessageEntity.setType(0x00);
	                break;
	            case LOCATION:
	                imMessageEntity.setType(0x01);
	                break;
	            case FILE:
	                imMessageEntity.setType(0x02);
	                break;
	            case IMAGE:
	                imMessageEntity.setType(0x03);
	                break;
	            case VIDEO:
	                imMessageEntity.setType(0x04);
	                break;
	            case VOICE:
	                imMessageEntity.setType(0x06);
	                break;
	            case CMD:
	                imMessageEntity.setType(0x41);
	                break;
	            default:
	                imMessageEntity.setType(0x00);
	        }

	        // Only Chat maps to 0. Every other chat type is stored as 1 and reads back as
	        // GroupChat.
	        if (xsyMessage.getChatType() == XsyMessage.ChatType.Chat) {
	            imMessageEntity.setChatType(0x00);
	        } else {
	            imMessageEntity.setChatType(0x01);
	        }

	        // FAIL is stored as 3, INPROGRESS as 5, and every other status as 0. Code 0 reads back
	        // as SUCCESS, so any other status becomes SUCCESS after a round trip.
	        if (xsyMessage.status() == XsyMessage.Status.FAIL) {
	            imMessageEntity.setStatus(0x03);
	        } else if (xsyMessage.status() == XsyMessage.Status.INPROGRESS) {
	            imMessageEntity.setStatus(0x05);
	        } else {
	            imMessageEntity.setStatus(0x00);
	        }

	        // SEND maps to 0 and anything else to 1, which reads back as RECEIVE.
	        if (xsyMessage.direct() == XsyMessage.Direct.SEND) {
	            imMessageEntity.setDirect(0x00);
	        } else {
	            imMessageEntity.setDirect(0x01);
	        }
	        imMessageEntity.setConversionId(xsyMessage.conversationId());
	        imMessageEntity.setMsgId(xsyMessage.getMsgId());
	        imMessageEntity.setStanza_id(xsyMessage.getStanza_id());
	        imMessageEntity.setThread_id(xsyMessage.getThread_id());
	        imMessageEntity.setMsgTime(xsyMessage.getMsgTime());
	        // Attributes are written as JSON only when present and non-empty; otherwise ext_data
	        // is left unset, and the reverse converter then skips it.
	        if (xsyMessage.getAttributes() != null && !xsyMessage.getAttributes().isEmpty()) {
	            imMessageEntity.setExt_data(gson.toJson(xsyMessage.getAttributes()));
	        }

	        // Body fields are copied only when a body exists. Without one, the file, media and
	        // location columns keep the entity's defaults.
	        if (xsyMessage.getBody() != null) {
	            imMessageEntity.setBody(xsyMessage.getBody().getBody());
	            imMessageEntity.setFilePath(xsyMessage.getBody().getFilePath());
	            imMessageEntity.setFileName(xsyMessage.getBody().getFileName());
	            imMessageEntity.setFileSize(xsyMessage.getBody().getFileSize());
	            imMessageEntity.setRemoteUrl(xsyMessage.getBody().getRemoteUrl());
	            imMessageEntity.setThumUrl(xsyMessage.getBody().getThumUrl());
	            imMessageEntity.setLocalThumUrl(xsyMessage.getBody().getLocalThumb());
	            imMessageEntity.setLocalUrl(xsyMessage.getBody().getLocalUrl());
	            imMessageEntity.setLength(xsyMessage.getBody().getLength());
	            imMessageEntity.setVideoFileLength(xsyMessage.getBody().getVideoFileLength());
	            imMessageEntity.setLatitude(xsyMessage.getBody().getLatitude());
	            imMessageEntity.setLongitude(xsyMessage.getBody().getLongitude());
	            imMessageEntity.setLocationAddress(xsyMessage.getBody().getLocationAddress());

	        }

	        return imMessageEntity;
	    }



	    private XsyMessage convertByCollectMsg(ImCollectMsgs imMessageEntity, String owner) {
	        if (imMessageEntity == null) return null;

	        XsyMessage xsyMessage = new XsyMessage();
	        xsyMessage.setTo(imMessageEntity.getTo());
	        xsyMessage.setFrom(imMessageEntity.getFrom());
	        xsyMessage.setOffline(imMessageEntity.isOffline());


	        // This reverses the codes used in convertByXsyMsg. Any unknown code, including values
	        // no shown code writes, becomes TXT.
	        switch (imMessageEntity.getType()) {
	            case 0x00:
	                xsyMessage.setType(XsyMessage.Type.TXT);
	                break;
	            case 0x01:
	                xsyMessage.setType(XsyMessage.Type.LOCATION);
	                break;
	            case 0x02:
	                xsyMessage.setType(XsyMessage.Type.FILE);
	                break;
	            case 0x03:
	                xsyMessage.setType(XsyMessage.Type.IMAGE);
	                break;
	            case 0x04:
	                xsyMessage.setType(XsyMessage.Type.VIDEO);
	                break;
	            case 0x06:
	                xsyMessage.setType(XsyMessage.Type.VOICE);
	                break;
	            case 0x41:
	                xsyMessage.setType(XsyMessage.Type.CMD);
	                break;
	            default:
	                xsyMessage.setType(XsyMessage.Type.TXT);
	        }

	        // Any non-zero chat type code becomes GroupChat.
	        if (imMessageEntity.getChatType() == 0x00) {
	            xsyMessage.setChatType(XsyMessage.ChatType.Chat);
	        } else {
	            xsyMessage.setChatType(XsyMessage.ChatType.GroupChat);
	        }


	        // Only 3 and 5 map to FAIL and INPROGRESS; every other code becomes SUCCESS.
	        if (imMessageEntity.getStatus() == 0x03) {
	            xsyMessage.setStatus(XsyMessage.Status.FAIL);
	        } else if (imMessageEntity.getStatus() == 0x05) {
	            xsyMessage.setStatus(XsyMessage.Status.INPROGRESS);
	        } else {
	            xsyMessage.setStatus(XsyMessage.Status.SUCCESS);
	        }


	        if (imMessageEntity.getDirect() == 0x00) {
	            xsyMessage.setDirect(XsyMessage.Direct.SEND);
	        } else {
	            xsyMessage.setDirect(XsyMessage.Direct.RECEIVE);
	        }
	        xsyMessage.setConversationId(imMessageEntity.getConversionId());
	        xsyMessage.setMsgId(imMessageEntity.getMsgId());
	        xsyMessage.setStanza_id(imMessageEntity.getStanza_id());
	        xsyMessage.setThread_id(imMessageEntity.getThread_id());
	        xsyMessage.setMsgTime(imMessageEntity.getMsgTime());


	        // Gson parses the JSON into an untyped Map. By Gson's default handling, JSON numbers
	        // come back as Double, not as their original type.
	        if (!TextUtils.isEmpty(imMessageEntity.getExt_data())) {
	            xsyMessage.setAttributes(gson.fromJson(imMessageEntity.getExt_data(), Map.class));
	        }



	        // A body is always attached, even for rows saved without one. Its fields are then
	        // whatever the entity getters return for unset columns.
	        MessageBody xsyMessageBody = new MessageBody();
	        xsyMessageBody.setBody(imMessageEntity.getBody());
	        xsyMessageBody.setFilePath(imMessageEntity.getFilePath());
	        xsyMessageBody.setFileName(imMessageEntity.getFileName());
	        xsyMessageBody.setFileSize(imMessageEntity.getFileSize());
	        xsyMessageBody.setRemoteUrl(imMessageEntity.getRemoteUrl());
	        xsyMessageBody.setThumUrl(imMessageEntity.getThumUrl());
	        xsyMessageBody.setLocalThumUrl(imMessageEntity.getLocalThumUrl());
	        xsyMessageBody.setLocalUrl(imMessageEntity.getLocalUrl());
	        xsyMessageBody.setLength(imMessageEntity.getLength());
	        xsyMessageBody.setVideoFileLength(imMessageEntity.getVideoFileLength());
	        xsyMessageBody.setLatitude(imMessageEntity.getLatitude());
	        xsyMessageBody.setLongitude(imMessageEntity.getLongitude());
	        xsyMessageBody.setLocationAddress(imMessageEntity.getLocationAddress());
	        xsyMessage.addBody(xsyMessageBody);

	        return xsyMessage;
	    }






	}

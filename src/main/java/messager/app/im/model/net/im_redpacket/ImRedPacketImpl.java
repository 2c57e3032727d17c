/*
 * Turns each red packet, transfer and video signature operation into one call to RequstData,
 * passing a path from IRedPacketConstant, optional arrays of parameter names and string values,
 * and the type to read the reply as. Each method hands back the Observable without subscribing, so
 * the caller decides when the request runs and handles its errors. No fields are kept, so calls
 * share no state and need no particular order.
 */
package messager.app.im.model.net.im_redpacket;

import com.google.gson.reflect.TypeToken;

import common.app.im.model.base.RequstData;

import io.reactivex.Observable;

import java.util.List;

import messager.app.im.model.entity.TencentSignBean;
import messager.app.im.model.net.ImNetContract;
import messager.app.im.pojo.redpacket.PacketLost;
import messager.app.im.pojo.redpacket.RedPacketInfo;
import messager.app.im.pojo.redpacket.RedPactetRList;
import messager.app.im.pojo.redpacket.RedPactetSList;
import messager.app.im.pojo.redpacket.RedPaketSBack;
import messager.app.im.pojo.redpacket.TransferInfo;

/**
 * Implementing IRedPacketConstant lets the methods name paths directly without an interface
 * prefix.
 */
public class ImRedPacketImpl implements ImNetContract.IRedPacket, IRedPacketConstant {
    @Override
    public Observable<List<PacketLost>> getLostList() {
        // The anonymous TypeToken subclass keeps the generic List<PacketLost> type, which a plain
        // class literal would lose to erasure.
        return RequstData.getResponseBody(PACKET_LOST, new TypeToken<List<PacketLost>>() {
        });
    }

    @Override
    public Observable<Boolean> letBalance2Wallet() {
        return RequstData.getResponseBody(RP_RECEIVE_2_PACKET, Boolean.class);
    }

    @Override
    public Observable<TransferInfo> getTransferInfo(String id) {
        // The name and value arrays are written in the same order, so keep them aligned when
        // adding a parameter.
        return RequstData.getResponseBody(T_INFO, new String[]{"id"}, new String[]{id}, TransferInfo.class);
    }

    @Override
    public Observable<Boolean> transferReject(String id) {
        return RequstData.getResponseBody(T_REJECT, new String[]{"id"}, new String[]{id}, boolean.class);
    }

    @Override
    public Observable<Boolean> packet(String rid, String uid) {
        // Sends both the red packet id as rid and the user id as uid to the receive-confirmation
        // path.
        return RequstData.getResponseBody(RP_RECEIVE_CONFIRM, new String[]{"rid", "uid"}, new String[]{rid, uid}, boolean.class);
    }

    @Override
    public Observable<RedPaketSBack> sendTransfer(String targetId, String money, String remark) {
        // Money travels as the caller's string unchanged, so any formatting has to happen before
        // this call.
        return RequstData.getResponseBody(T_SEND, new String[]{"target_id", "money", "remark"}, new String[]{targetId, money, remark}, RedPaketSBack.class);
    }

    @Override
    public Observable<Boolean> receiveConfirm(String rid) {
        return RequstData.getResponseBody(RP_SEND_CONFIRM, new String[]{"rid"}, new String[]{rid}, boolean.class);
    }

    /**
     * A one-to-one packet always goes out with target 1, type 1 and count 1; money 8.5f becomes
     * the string 8.5 via String.valueOf.
     */
    @Override
    public Observable<RedPaketSBack> sendSingelRedPacket(String targetId, float money, String remark) {

        // target  对象 1会员，2 群组
        // type 红包 1 普通 2拼手气
        return RequstData
                .getResponseBody(RP_SEND,
                        new String[]{"target", "target_id", "type", "count", "money", "remark"},
                        new String[]{"1", targetId, "1", "1", String.valueOf(money), remark},
                        RedPaketSBack.class);
    }

    /**
     * Group random packets fix target and type at 2 and pass count through as given, e.g. count 5
     * with money 20.0f sends 5 and 20.0.
     */
    @Override
    public Observable<RedPaketSBack> sendGroupRandomRedPacket(String targetId, float money, String remark, String count) {

        // target  对象 1会员，2 群组
        // type 红包 1 普通 2拼手气
        return RequstData
                .getResponseBody(RP_SEND,
                        new String[]{"target", "target_id", "type", "count", "money", "remark"},
                        new String[]{"2", targetId, "2", String.valueOf(count), String.valueOf(money), remark},
                        RedPaketSBack.class);
    }

    /**
     * Differs from the random variant only in sending type 1, so this group packet is the ordinary
     * kind.
     */
    @Override
    public Observable<RedPaketSBack> sendGroupRedPacket(String targetId, float money, String remark, String count) {
        return RequstData
                .getResponseBody(RP_SEND,
                        new String[]{"target", "target_id", "type", "count", "money", "remark"},
                        new String[]{"2", targetId, "1", String.valueOf(count), String.valueOf(money), remark},
                        RedPaketSBack.class);
    }

    @Override
    public Observable<RedPacketInfo> getRedPacketInfo(String id) {
        return RequstData.getResponseBody(RP_INFO, new String[]{"id"}, new String[]{id}, RedPacketInfo.class);
    }

    @Override
    public Observable<RedPactetSList> getSendRedPacketList(String year, int page) {
        // page goes through String.valueOf, so page 2 is sent as 2 under the key page, alongside
        // the year string under timestamp_year.
        return RequstData.getResponseBody(RP_LIST_SEND, new String[]{"timestamp_year", "page"}, new String[]{year, String.valueOf(page)}, RedPactetSList.class);
    }

    @Override
    public Observable<RedPactetRList> getReceiveRedPacketList(String year, int page) {
        return RequstData.getResponseBody(RP_LIST_RECEIVE, new String[]{"timestamp_year", "page"}, new String[]{year, String.valueOf(page)}, RedPactetRList.class);
    }

    @Override
    public Observable<Boolean> drawRedPacket(String id) {
        // Uses the quick-receive path, while drawSingleRedPacket below sends the same id to the
        // single-chat receive path.
        return RequstData.getResponseBody(RP_RECEIVE, new String[]{"id"}, new String[]{id}, Boolean.class);
    }

    @Override
    public Observable<Boolean> drawSingleRedPacket(String id) {
        return RequstData.getResponseBody(RP_SINGLE_RECEIVE, new String[]{"id"}, new String[]{id}, Boolean.class);
    }

    @Override
    public Observable<TencentSignBean>getTenVideoSign(String userId){
        return RequstData.getResponseBody(TENVIDEOSIGN,new String[]{"user_id"},new String[]{userId},TencentSignBean.class);
    }
}

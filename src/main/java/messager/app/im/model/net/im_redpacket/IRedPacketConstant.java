/*
 * Holds the relative server paths used by the red packet and transfer requests, plus one path for
 * fetching a Tencent video signature; the implementing class reads them as inherited constants
 * when building each request.
 */
package messager.app.im.model.net.im_redpacket;

/**
 * Every field is implicitly public static final, so implementers use the bare names such as
 * RP_SEND.
 */
public interface IRedPacketConstant {

    //腾讯videoSign获取
    String TENVIDEOSIGN = "user/im/getTencentSign";

    //红包是否丢失
    String PACKET_LOST = "user/redpacket/ConfirmList";

    //收到转账红包时的状态确认
    String RP_RECEIVE_CONFIRM = "user/redpacket/ConfirmReceive";

    //发送转账红包
    String T_SEND = "user/redpacket/Transfer";

    //获取转账信息
    String T_INFO = "user/redpacket/GetInfoTransfer";

    //退回转账
    String T_REJECT = "user/redpacket/TransferReturn";

    //发送单聊红包或群组红包或群组拼手气红包
    String RP_SEND = "user/redpacket/Send";

    //红包发送确认
    String RP_SEND_CONFIRM = "user/redpacket/ConfirmSend";

    //红包详情信息
    String RP_INFO = "user/redpacket/GetInfo";

    //红包领取列表(发出的)
    String RP_LIST_SEND = "user/redpacket/GetSendList";

    //红包领取列表(收到的)
    String RP_LIST_RECEIVE = "user/redpacket/GetReceiveList";

    //领取单聊红包
    String RP_SINGLE_RECEIVE = "user/redpacket/Receive";

    //快速领取红包
    String RP_RECEIVE = "user/redpacket/QuickReceive";

    //领取红包到余额
    String RP_RECEIVE_2_PACKET = "user/redpacket/UpdateWallet";

}

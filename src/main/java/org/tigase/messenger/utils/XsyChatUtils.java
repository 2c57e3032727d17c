/*
 * Converts between message type names, the integer codes stored for messages and the
 * XsyMessage.Type enum, and builds MessageBody values for text, file and location content. It also
 * completes bare user or room ids with the domains from the XsyIMClient configuration, takes the
 * local part of a JID, and turns message attributes into JSON text and back with Gson. Every
 * method is static and no state is kept. The code tables must stay consistent with one another:
 * getDbMsgType, getDbTypeByMsgStr and getSendOobType all use 0 txt, 1 location, 2 file, 3 image, 4
 * video, 6 voice and 65 cmd.
 */
package org.tigase.messenger.utils;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyMessage;

import tigase.jaxmpp.core.client.BareJID;

public class XsyChatUtils {


    /**
     *
     * @param url remote url in server
     * @param filePath local file path
     * @param length length stored in the message body
     */
    public static MessageBody getFileMessageBody(String url,String filePath,int length
    ){
        MessageBody body=new MessageBody();
        // The one url fills both body and remoteUrl, and filePath fills both filePath and
        // localUrl.
        body.setBody(url);
        body.setRemoteUrl(url);
        body.setLength(length);
        body.setFilePath(filePath);
        body.setLocalUrl(filePath);
        return body;
    }

    public static MessageBody getLocationMessageBody(String address,double latitude,double longitude){
        MessageBody body=new MessageBody();
        // The address also serves as the plain body text.
        body.setBody(address);
        body.setLocationAddress(address);
        body.setLongitude(longitude);
        body.setLatitude(latitude);
        return body;
    }

    public static MessageBody getTxtMessgeBody(String txt){
        MessageBody body=new MessageBody();
        body.setBody(txt);
        return body;
    }

    /**
     * Maps a stored type code to its wire name; any unlisted code becomes
     * "txt".
     */
    public static String getSendOobType(int dbType){
        // For example, 65 gives "cmd". Code 5 has no entry here, so it reaches the fallback.
        if(dbType==0)   return XsyMessage.Type.TXT.name().toLowerCase();
        else if(dbType==1)  return XsyMessage.Type.LOCATION.name().toLowerCase();
        else if(dbType==3)  return XsyMessage.Type.IMAGE.name().toLowerCase();
        else if(dbType==65)  return XsyMessage.Type.CMD.name().toLowerCase();
        else if(dbType==2)  return XsyMessage.Type.FILE.name().toLowerCase();
        else if(dbType==4)  return XsyMessage.Type.VIDEO.name().toLowerCase();
        else if(dbType==6)  return XsyMessage.Type.VOICE.name().toLowerCase();
        return XsyMessage.Type.TXT.name().toLowerCase();
    }

    //type of xsymessage see XsyMessage.type(String)
    public static XsyMessage.Type getXsyMessageTypeByRecive(String type)  {
        XsyMessage.Type xsyMessageType=XsyMessage.Type.TXT;
        try {
            // Matching ignores case through toUpperCase, so "Image" gives IMAGE. A name with no
            // enum constant makes valueOf throw and yields TXT. The type must not be null.
            switch (XsyMessage.Type.valueOf(type.toUpperCase())) {
                case TXT:
                    xsyMessageType=XsyMessage.Type.TXT;
                    break;
                case CMD:
                    xsyMessageType=XsyMessage.Type.CMD;
                    break;
                case LOCATION:
                    xsyMessageType=XsyMessage.Type.LOCATION;
                    break;
                case FILE:
                    xsyMessageType=XsyMessage.Type.FILE;
                    break;
                case IMAGE:
                    xsyMessageType=XsyMessage.Type.IMAGE;
                    break;
                case VOICE:
                    xsyMessageType=XsyMessage.Type.VOICE;
                    break;
                case VIDEO:
                    xsyMessageType=XsyMessage.Type.VIDEO;
                    break;
                default:
                    break;
            }
        }catch (IllegalArgumentException e){
            return XsyMessage.Type.TXT;
        }
        return  xsyMessageType;
    }

    public static int getDbTypeByMsgStr(String msgStr){
        int type=0;
        try {
            // Uses the same lookup as getXsyMessageTypeByRecive, so "video" gives 4. A name with
            // no enum constant returns 0, and so does any constant not listed here.
            switch (XsyMessage.Type.valueOf(msgStr.toUpperCase())) {
                case TXT:
                    type=0;
                    break;
                case IMAGE:
                    type=3;
                    break;
                case CMD:
                    type=65;
                    break;
                case LOCATION:
                    type=1;
                    break;
                case FILE:
                    type=2;
                    break;
                case VIDEO:
                    type=4;
                    break;
                case VOICE:
                    type=6;
                    break;
            }
        }catch (IllegalArgumentException e){
            return 0;
        }
        return type;
    }

    public static String getChatBarejid(String bareJid){
        if(TextUtils.isEmpty(bareJid)) return bareJid;
        if (XsyIMClient.getInstance().getmConfig() == null) return bareJid;
        String jid;
        // Only an id without @ is completed: "u1" becomes "u1@" plus the configured server domain.
        // A full JID, or a missing configuration, passes through unchanged.
        if (!bareJid.contains("@")) {
            jid = bareJid + "@" + XsyIMClient.getInstance().getmConfig().getServerDomain();
        } else {
            jid = bareJid;
        }

        return jid;
    }

    public static String getMucBarejid(String bareJid){
        if(TextUtils.isEmpty(bareJid)) return bareJid;
        if (XsyIMClient.getInstance().getmConfig() == null) return bareJid;
        String jid;
        // Same rule as getChatBarejid but with the MUC domain, so a bare room id gets the room
        // domain.
        if (!bareJid.contains("@")) {
            jid = bareJid + "@" + XsyIMClient.getInstance().getmConfig().getMucDomain();
        } else {
            jid = bareJid;
        }
        return jid;
    }

    public static String getUid(String bareJid){
        if(TextUtils.isEmpty(bareJid)) return bareJid;
        if (!bareJid.contains("@")) {
            return bareJid;
        } else {
            // Parses the JID and keeps the part before @, so "u1@d" gives "u1". An id without @ is
            // returned as is.
            return BareJID.bareJIDInstance(bareJid).getLocalpart();
        }
    }

    public static Map<String,String> getMessageAttributes(String extData){
        Map<String,String> objectMap=null;
        try{
            if(TextUtils.isEmpty(extData)) return new HashMap<>();
            // HTML-escaped quotes are undone first, so attribute text stored with &quot; still
            // parses as JSON. Empty input or any parse failure gives an empty map, never null.
            if(extData.contains("&quot;"))
                extData=extData.replaceAll("&quot;", "\"");
            objectMap=new GsonBuilder().disableHtmlEscaping().create().fromJson(extData, Map.class);
            if(objectMap==null) objectMap=new HashMap<>();
        }catch(Exception e){
            objectMap=new HashMap<>();
        }

        return objectMap;
    }

    public static String getExtDataFromAtrributes(Map<String,String> attrribute){
        String extData="";
        try{
            extData=new GsonBuilder().disableHtmlEscaping().create().toJson(attrribute,Map.class);
            if(extData==null) extData="";
        }catch (Exception e){
            extData="";
        }
        return extData;
    }

    public static int getDbMsgType(XsyMessage.Type type){
        int dbType;
        // This is the inverse of getXsyMessageTypeByDbType for every listed type. The switch needs
        // a non-null type.
        switch (type){
            case IMAGE:
                dbType=3;
                break;
            case FILE:
                dbType=2;
                break;
            case VIDEO:
                dbType=4;
                break;
            case VOICE:
                dbType=6;
                break;
            case CMD:
                dbType=65;
                break;
            case LOCATION:
                dbType=1;
                break;
            case TXT:
                dbType=0;
                break;

            default:
                dbType=0;
        }
        return dbType;
    }

    public static XsyMessage.Type getXsyMessageTypeByDbType(int dbType){
        XsyMessage.Type xsyMessageType;
        switch (dbType){
            case 0:
                xsyMessageType=XsyMessage.Type.TXT;
                break;
            case 1:
                xsyMessageType=XsyMessage.Type.LOCATION;
                break;
            case 2:
                xsyMessageType=XsyMessage.Type.FILE;
                break;
            case 3:
                xsyMessageType=XsyMessage.Type.IMAGE;
                break;
            case 4:
                xsyMessageType=XsyMessage.Type.VIDEO;
                break;
            case 65:
                xsyMessageType=XsyMessage.Type.CMD;
                break;
            // Code 5 reads back as TXT, as do unlisted codes, so converting back with getDbMsgType
            // gives 0, not 5.
            case 5:
                xsyMessageType=XsyMessage.Type.TXT;
                break;
            case 6:
                xsyMessageType=XsyMessage.Type.VOICE;
                break;
            default:
                xsyMessageType=XsyMessage.Type.TXT;
        }

        return xsyMessageType;
    }
    //direction of xsymessage
    public static XsyMessage.Direct getXsyMessageDirectByDb(int isReceived){
        XsyMessage.Direct direction=null;
        // Codes 1, 3, 4, 5 and 6 map to SEND, and 0 and 2 map to RECEIVE. Any other value returns
        // null, so callers must handle a missing direction.
        switch (isReceived){
            case 1:
            case 4:
            case 3:
            case 6:
            case 5:
                direction= XsyMessage.Direct.SEND;
                break;
            case 0:
            case 2:
                direction= XsyMessage.Direct.RECEIVE;
                break;
        }
        return  direction;
    }

    public static boolean isGroupByBareJid(BareJID jid){
        if(jid==null) return false;
        // A bare JID counts as a group chat when its domain contains "muc."; a null JID counts as
        // not a group.
        return jid.getDomain().contains("muc."); //todo: direct muc domain look at jaxmpp config
    }

}

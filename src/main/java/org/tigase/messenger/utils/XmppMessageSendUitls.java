/*
 * Builds outgoing chat content in two parallel forms for each message kind. The stanza builders
 * attach a jabber:x:oob child to a given Message and set its body; the child carries a type
 * element, fields specific to the kind and an optional ext element. They change and return the
 * same instance, and a null message gives null back. The group builders encode the same fields as
 * a JSON string that serves as the whole body of a group message. getGroupBody reads an
 * XsyMessage, turns its attributes into ext JSON through XsyChatUtils, and picks the matching
 * group builder by the message type.
 */
package org.tigase.messenger.utils;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyMessage;

import tigase.jaxmpp.core.client.xml.Element;
import tigase.jaxmpp.core.client.xml.ElementBuilder;
import tigase.jaxmpp.core.client.xml.XMLException;
import tigase.jaxmpp.core.client.xmpp.stanzas.Message;

public class XmppMessageSendUitls {
    /**
     * The body key is written only when body is non-empty. For example, "hi" gives
     * {"type":"txt","body":"hi"}, and an empty body gives just {"type":"txt"}.
     */
    public static String getGroupTxtMessage(String body) throws JSONException {
        JSONObject object=new JSONObject();
        object.put("type",XsyMessage.Type.TXT.name().toLowerCase());
        if(!TextUtils.isEmpty(body)) object.put("body",body);
        return object.toString();
    }

    /**
     * Type and ext are optional. Body is always put, but org.json drops the key when the value is
     * null.
     */
    public static String getGroupExtDataMessage(String extData,String type,String body) throws JSONException {
        JSONObject object=new JSONObject();
        if(!TextUtils.isEmpty(type))  object.put("type",type);
        if(!TextUtils.isEmpty(extData))  object.put("ext",extData);
        object.put("body",body);
        return object.toString();
    }

    public static Message getExtDataMessage(Message message,String extData,String type,String body) throws XMLException {
        if(message==null) return message;
        // All custom fields go into this one x element under the jabber:x:oob namespace, while the
        // text goes into the ordinary stanza body.
        Element xElement = ElementBuilder.create("x", "jabber:x:oob").getElement();
        if(!TextUtils.isEmpty(type)) {
            Element typeElement= ElementBuilder.create("type").getElement();
            typeElement.setValue(type);
            xElement.addChild(typeElement);
        }
        if(!TextUtils.isEmpty(extData)){
            Element extElement= ElementBuilder.create("ext").getElement();
            extElement.setValue(extData);
            xElement.addChild(extElement);
        }
        message.addChild(xElement);
        message.setBody(body);
        return message;
    }

    /**
     * Voice stanza: the x element holds type "voice", the duration as text in a time element and
     * the url in voiceContent. For example, length 12 becomes the text "12".
     */
    public static Message getVoiceMessage(Message message,String body,int length,String  url,String extData) throws XMLException {
        if(message==null) return message;
        Element xElement = ElementBuilder.create("x", "jabber:x:oob").getElement();
        Element typeElement= ElementBuilder.create("type").getElement();
        typeElement.setValue(XsyMessage.Type.VOICE.name().toLowerCase());
        Element voiceTime= ElementBuilder.create("time").getElement();
        voiceTime.setValue(length+"");
        Element voicecontentElement= ElementBuilder.create("voiceContent").getElement();
        voicecontentElement.setValue(url);
        xElement.addChild(typeElement);
        xElement.addChild(voiceTime);
        xElement.addChild(voicecontentElement);

        if(!TextUtils.isEmpty(extData)){
            Element extElement= ElementBuilder.create("ext").getElement();
            extElement.setValue(extData);
            xElement.addChild(extElement);
        }

        message.addChild(xElement);
        message.setBody(body);
        return message;
    }

    /**
     * JSON voice form. Here the duration key is strVoiceTime and holds an int, while the stanza
     * uses time; the url goes under voiceContent.
     */
    public static String getGroupVoiceMessage(String body,int length,String url,String extData) throws JSONException {
        JSONObject object=new JSONObject();
        object.put("type",XsyMessage.Type.VOICE.name().toLowerCase());
        object.put("strVoiceTime",length);
        object.put("body",body);
        object.put("voiceContent",url);
        if(!TextUtils.isEmpty(extData))  object.put("ext",extData);
        return object.toString();
    }

    /**
     * The image stanza carries only the type and an optional ext; the image reference travels in
     * the body.
     */
    public static Message getImageMessage(Message message,String body,String extData) throws XMLException {
        if(message==null) return message;
        Element xElement = ElementBuilder.create("x", "jabber:x:oob").getElement();
        Element typeElement= ElementBuilder.create("type").getElement();
        typeElement.setValue(XsyMessage.Type.IMAGE.name().toLowerCase());
        xElement.addChild(typeElement);
        if(!TextUtils.isEmpty(extData)) {
            Element extElement= ElementBuilder.create("ext").getElement();
            extElement.setValue(extData);
            xElement.addChild(extElement);
        }
        message.addChild(xElement);
        message.setBody(body);
        return message;
    }

    /**
     * Body is always put; ext is added only when it is non-empty.
     */
    public static String getGroupImageMessage(String body,String extData) throws JSONException {
        JSONObject object=new JSONObject();
        object.put("type",XsyMessage.Type.IMAGE.name().toLowerCase());
        object.put("body",body);
        if(!TextUtils.isEmpty(extData))  object.put("ext",extData);
        return object.toString();
    }

    /**
     * Coordinates are written with Java's double-to-text conversion, so 31.5 becomes "31.5". The
     * address, not a coordinate, becomes the body.
     */
    public static Message getLocationMessage(Message message,String address,double latitude,double longitude,String extData) throws XMLException {
        if(message==null) return message;
        Element xElement = ElementBuilder.create("x", "jabber:x:oob").getElement();
        Element typeElement= ElementBuilder.create("type").getElement();
        typeElement.setValue(XsyMessage.Type.LOCATION.name().toLowerCase());
        Element latitudeElement= ElementBuilder.create("latitude").getElement();
        latitudeElement.setValue(latitude+"");
        Element longitudeElement= ElementBuilder.create("longitude").getElement();
        longitudeElement.setValue(longitude+"");
        xElement.addChild(typeElement);
        xElement.addChild(latitudeElement);
        xElement.addChild(longitudeElement);

        if(!TextUtils.isEmpty(extData)){
            Element extElement= ElementBuilder.create("ext").getElement();
            extElement.setValue(extData);
            xElement.addChild(extElement);
        }

        message.addChild(xElement);
        message.setBody(address);
        return message;
    }

    /**
     * Coordinates stay JSON numbers here. org.json's put throws JSONException for a NaN or
     * infinite value, so such a coordinate fails the whole call.
     */
    public static String getGroupLocationMessage(String address,double latitude, double longitude,String extData) throws JSONException {
        JSONObject object=new JSONObject();
        object.put("type",XsyMessage.Type.LOCATION.name().toLowerCase());
        object.put("latitude",latitude);
        object.put("longitude",longitude);
        object.put("body",address);
        if(!TextUtils.isEmpty(extData))  object.put("ext",extData);
        return object.toString();
    }

    /**
     * The file stanza adds displayName and fileSize. The size arrives as text and is written as
     * given.
     */
    public static Message getFileMessage(Message message,String body,String fileName,String fileLength,String extData) throws XMLException {
        if(message==null) return message;
        Element xElement = ElementBuilder.create("x", "jabber:x:oob").getElement();
        Element typeElement= ElementBuilder.create("type").getElement();
        typeElement.setValue(XsyMessage.Type.FILE.name().toLowerCase());
        Element displayNameElement= ElementBuilder.create("displayName").getElement();
        displayNameElement.setValue(fileName);
        Element fileSize= ElementBuilder.create("fileSize").getElement();
        fileSize.setValue(fileLength+"");
        xElement.addChild(typeElement);
        xElement.addChild(displayNameElement);
        xElement.addChild(fileSize);

        if(!TextUtils.isEmpty(extData)){
            Element extElement= ElementBuilder.create("ext").getElement();
            extElement.setValue(extData);
            xElement.addChild(extElement);
        }

        message.addChild(xElement);
        message.setBody(body);
        return message;
    }

    /**
     * Video stanza children go in a fixed order: type, displayName, fileSize, time, thumbPath,
     * then ext when present.
     */
    public static Message getVideoMessage(Message message,String body,String thumbPath,String fileName,String fileLength,int videoTime,String extData) throws XMLException {
        if(message==null) return message;
        Element xElement = ElementBuilder.create("x", "jabber:x:oob").getElement();
        Element typeElement= ElementBuilder.create("type").getElement();
        typeElement.setValue(XsyMessage.Type.VIDEO.name().toLowerCase());
        Element displayNameElement= ElementBuilder.create("displayName").getElement();
        displayNameElement.setValue(fileName);
        Element fileSize= ElementBuilder.create("fileSize").getElement();
        fileSize.setValue(fileLength+"");
        Element videotimeElement= ElementBuilder.create("time").getElement();
        videotimeElement.setValue(videoTime+"");

        Element thumUrlElement= ElementBuilder.create("thumbPath").getElement();
        thumUrlElement.setValue(thumbPath);

        xElement.addChild(typeElement);
        xElement.addChild(displayNameElement);
        xElement.addChild(fileSize);
        xElement.addChild(videotimeElement);
        xElement.addChild(thumUrlElement);

        if(!TextUtils.isEmpty(extData)){
            Element extElement= ElementBuilder.create("ext").getElement();
            extElement.setValue(extData);
            xElement.addChild(extElement);
        }

        message.addChild(xElement);
        message.setBody(body);
        return message;
    }

    /**
     * Uses the same field names as the file stanza, and fileSize stays the given string rather
     * than a number.
     */
    public static String getGroupFileMessage(String body,String fileName,String fileLength,String extData) throws JSONException {
        JSONObject object=new JSONObject();
        object.put("type",XsyMessage.Type.FILE.name().toLowerCase());
        object.put("displayName",fileName);
        object.put("fileSize",fileLength);
        object.put("body",body);
        if(!TextUtils.isEmpty(extData))  object.put("ext",extData);
        return object.toString();
    }

    /**
     * Unlike the voice JSON, the video duration uses the key time, which matches the stanza.
     */
    public static String getGroupVideoMessage(String body,String thumbPath,String fileName,String fileLength,int videoTime,String extData) throws JSONException {
        JSONObject object=new JSONObject();
        object.put("type",XsyMessage.Type.VIDEO.name().toLowerCase());
        object.put("displayName",fileName);
        object.put("fileSize",fileLength);
        object.put("time",videoTime);
        object.put("thumbPath",thumbPath);
        object.put("body",body);

        if(!TextUtils.isEmpty(extData))  object.put("ext",extData);
        return object.toString();
    }

    /**
     * Adds an empty request element in the urn:xmpp:receipts namespace, which asks the recipient
     * to send back a delivery receipt. A null message gives null back.
     */
    public static Message addRequestRecieved(Message msg) throws XMLException {
        if(msg==null) return msg;
        msg.addChild(ElementBuilder.create("request", "urn:xmpp:receipts").getElement());
        return msg;
    }

    public static String getGroupBody(XsyMessage message) throws JSONException {
        // Returns an empty string, not JSON, for a null message or a message without a body.
        if(message==null) return "";
        MessageBody xsyBody=message.getBody();
        if(xsyBody==null) return "";
        String body=xsyBody.getBody();
        String extbody=xsyBody.getExtBody();
        // The lowercased enum name, so Type.IMAGE gives "image". Only the text branch and the
        // fallback branch use it.
        String type=message.getType().name().toLowerCase();

        Map<String,String> map=message.getAttributes();
        String extData="";
        // Attributes become the ext JSON only when the map is present and non-empty. Otherwise
        // extData stays empty and the builders write no ext key.
        if(map!=null&&!map.isEmpty()){
            extData=XsyChatUtils.getExtDataFromAtrributes(map);
        }
        XsyMessage.Type xsyType= message.getType();
        // Text keeps the body from getBody(). The media kinds take their text from getMessage()
        // instead, and location uses the address.
        if(xsyType==XsyMessage.Type.TXT) {
            return getGroupExtDataMessage(extData,type,body);
        }else if(xsyType==XsyMessage.Type.IMAGE) {
            return getGroupImageMessage(xsyBody.getMessage(),extData);
        }else if(xsyType==XsyMessage.Type.LOCATION) {
            return getGroupLocationMessage(xsyBody.getAddress(),xsyBody.getLatitude(),xsyBody.getLongitude(),extData);
        }else if(xsyType==XsyMessage.Type.FILE){
            return getGroupFileMessage(xsyBody.getMessage(),xsyBody.getFileName(),xsyBody.getFileSize(),extData);
        }else  if(xsyType==XsyMessage.Type.VOICE){
            // For voice, getExtBody() supplies the voiceContent url, and the cast narrows the
            // length to int.
            return getGroupVoiceMessage(xsyBody.getMessage(), (int) xsyBody.getLength(),extbody,extData);
        }else  if(xsyType==XsyMessage.Type.VIDEO){
            return getGroupVideoMessage(xsyBody.getMessage(),xsyBody.getThumUrl(),xsyBody.getFileName(),xsyBody.getFileSize(), (int) xsyBody.getLength(),extData);
        }
        // Any other type, such as CMD, falls back to the generic form with the type name, ext and
        // body.
        return getGroupExtDataMessage(extData,type,body);
    }
}

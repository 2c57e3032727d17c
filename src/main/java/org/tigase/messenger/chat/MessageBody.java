/*
 * Holds the content of one chat message. It covers plain text, an extra body, an attached file
 * with its remote, local and thumbnail locations, a media length, a map location with address, and
 * an action string. It is Parcelable, so it can pass between Android components. writeToParcel
 * writes every field in a fixed order and the Parcel constructor reads them back in that same
 * order, and any change must keep the two matched. Some getters turn null into an empty string,
 * while the others return the field as stored.
 */
package org.tigase.messenger.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class MessageBody
        implements Parcelable, Cloneable {

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, and it hands each Parcel to the
     * protected constructor below.
     */
    public static final Creator<MessageBody> CREATOR = new Creator<MessageBody>() {
        @Override
        public MessageBody createFromParcel(Parcel in) {
            return new MessageBody(in);
        }

        @Override
        public MessageBody[] newArray(int size) {
            return new MessageBody[size];
        }
    };
    private String body;
    private String extBody;
    private String filePath;
    private String fileName;
    private String fileSize;
    private String remoteUrl;
    private String thumUrl;
    private String localThumUrl;
    private String localUrl;
    private long length;
    private int videoFileLength;
    private boolean sendSrc;
    /**
     * Starts as FAILED and has no setter here. It can only become null through a parcel carrying
     * the -1 marker.
     */
    private EMDownloadStatus fileDoloadStatus = EMDownloadStatus.FAILED;
    private double latitude;
    private double longitude;
    private String locationAddress;
    private String action;

    public MessageBody() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or moving
     * a field on one side only would shift every later read onto the wrong value.
     */
    protected MessageBody(Parcel in) {
        body = in.readString();
        extBody = in.readString();
        filePath = in.readString();
        fileName = in.readString();
        fileSize = in.readString();
        remoteUrl = in.readString();
        thumUrl = in.readString();
        localThumUrl = in.readString();
        localUrl = in.readString();
        length = in.readLong();
        videoFileLength = in.readInt();
        sendSrc = in.readByte() != 0;
        int tmpFileDoloadStatus = in.readInt();
        // The status travels as its ordinal, with -1 meaning null. For example, FAILED is written
        // as 2 and read back as values()[2].
        fileDoloadStatus = tmpFileDoloadStatus == -1 ? null : EMDownloadStatus.values()[tmpFileDoloadStatus];
        latitude = in.readDouble();
        longitude = in.readDouble();
        locationAddress = in.readString();
        action = in.readString();
    }

    public MessageBody(String body) {
        setMessage(body);
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;

    }

    /**
     * Unlike getBody, this never returns null: a missing body becomes the empty string.
     */
    public String getMessage() {
        if (body == null) {
            return "";
        }
        return body;
    }

    public String getExtBody() {
        if (extBody == null) {
            return "";
        }
        return extBody;
    }

    public void setExtBody(String extBody) {
        this.extBody = extBody;
    }

    public void setMessage(String message) {
        this.body = message;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public boolean isSendSrc() {
        return sendSrc;
    }

    public void setSendSrc(boolean sendSrc) {
        this.sendSrc = sendSrc;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    /**
     * Returns the same field as getLocationAddress.
     */
    public String getAddress() {
        return locationAddress;
    }

    public void setThumUrl(String thumbUrl) {
        this.thumUrl = thumbUrl;
    }

    public String getThumUrl() {
        return thumUrl;
    }

    /**
     * Prefers the local thumbnail when it is non-empty. An empty or null local path falls back to
     * thumUrl, which may itself be null.
     */
    public String getThumbnailUrl() {

        if (!TextUtils.isEmpty(localThumUrl)) {
            return localThumUrl;
        }

        return thumUrl;
    }

    public String getLocalThumb() {
        return localThumUrl;
    }

    /**
     * Same value as getLocalThumb. Unlike getThumbnailUrl, it does not fall back to the remote
     * URL.
     */
    public String thumbnailLocalPath() {
        return localThumUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public void setLocalThumUrl(String localThumUrl) {
        this.localThumUrl = localThumUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Duration and getLength read the single length field, so setLength sets both.
     */
    public long getDuration() {
        return length;
    }

    public int getVideoFileLength() {
        return videoFileLength;
    }

    public void setVideoFileLength(int videoFileLength) {
        this.videoFileLength = videoFileLength;
    }

    /**
     * This is the only accessor for fileDoloadStatus, so on an object built in code it always
     * reports FAILED.
     */
    public EMDownloadStatus thumbnailDownloadStatus() {

        return fileDoloadStatus;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    /**
     * Returns an empty string instead of null, as getMessage and getExtBody do.
     */
    public String getLocalUrl() {

        if (localUrl == null) {
            return "";
        }
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String action() {

        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Object.clone makes a shallow field-by-field copy. It works only because the class implements
     * Cloneable; without that it would throw.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(body);
        dest.writeString(extBody);
        dest.writeString(filePath);
        dest.writeString(fileName);
        dest.writeString(fileSize);
        dest.writeString(remoteUrl);
        dest.writeString(thumUrl);
        dest.writeString(localThumUrl);
        dest.writeString(localUrl);
        dest.writeLong(length);
        dest.writeInt(videoFileLength);
        // The boolean is stored as one byte, 1 or 0, which the constructor turns back with a != 0
        // test.
        dest.writeByte((byte) (sendSrc ? 1 : 0));
        // Null is written as -1, because no enum ordinal is negative.
        dest.writeInt(fileDoloadStatus == null ? -1 : fileDoloadStatus.ordinal());
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(locationAddress);
        dest.writeString(action);
    }

    @Override
    public String toString() {
        return "MessageBody{" +
                "body='" + body + '\'' +
                ", extBody='" + extBody + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", remoteUrl='" + remoteUrl + '\'' +
                ", thumUrl='" + thumUrl + '\'' +
                ", localThumUrl='" + localThumUrl + '\'' +
                ", localUrl='" + localUrl + '\'' +
                ", length=" + length +
                ", videoFileLength=" + videoFileLength +
                ", sendSrc=" + sendSrc +
                ", fileDoloadStatus=" + fileDoloadStatus +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", locationAddress='" + locationAddress + '\'' +
                ", action='" + action + '\'' +
                '}';
    }

    /**
     * The ordinals of these constants are what goes into a Parcel, so reordering them changes what
     * a written number decodes to.
     */
    public enum EMDownloadStatus {
        /**
         * downloading
         */
        DOWNLOADING,
        /**
         * download succeeded
         */
        SUCCESSED,
        /**
         * download failed
         */
        FAILED,
        /**
         * waiting download
         */
        PENDING;
    }
}

/*
 * Holds a temporary credential set (key id, secret, security token, bucket, endpoint, region)
 * along with status fields and an expiration timestamp. Two checks compare that expiration with
 * the device clock: isTimeOut reports an expired credential, and isNeedUpdate also reports one
 * that has less than a minute left.
 */
package common.app.pojo;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class AliOssInfo {

    /**
     * StatusCode : 200
     * AccessKeyId : <ACCESS_KEY_ID>
     * AccessKeySecret : <ACCESS_KEY_SECRET>
     * Expiration : 2022-04-06T13:38:53Z
     * SecurityToken : <SECURITY_TOKEN>
     * Bucket : <BUCKET>
     * EndPoint : oss-cn-hangzhou.aliyuncs.com
     * RegionId : cn-hangzhou
     * ErrorCode : 0
     * ErrorMessage : 查询成功
     */

    private int StatusCode;
    private String AccessKeyId;
    private String AccessKeySecret;
    private String Expiration;
    private String SecurityToken;
    private String Bucket;
    private String EndPoint;
    private String RegionId;
    private String ErrorCode;
    private String ErrorMessage;

    /**
     * A missing expiration counts as timed out. An unparseable one is logged and counts as not
     * timed out, which is the opposite of what isNeedUpdate returns in that case.
     */
    public boolean isTimeOut() {
        String time = getExpiration();
        if (TextUtils.isEmpty(time)) {
            return true;
        }
        // The pattern needs a literal trailing Z, and the zone is forced to UTC so the comparison
        // does not depend on the device time zone.
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        try {
            sdf3.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sdf3.parse(time);
            Date now = new Date(System.currentTimeMillis());
            long l = date.getTime() - now.getTime();
            return l <= 0;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true when the expiration is missing, unparseable, already past, or less than 60
     * whole seconds away.
     */
    public boolean isNeedUpdate() {
        String time = getExpiration();
        if (TextUtils.isEmpty(time)) {
            return true;
        }
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        try {
            sdf3.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sdf3.parse(time);
            Date now = new Date(System.currentTimeMillis());
            long l = date.getTime() - now.getTime();
            if (l <= 0) {
                return true;
            }
            // Integer division truncates: 59,999 ms left gives 59 and asks for a refresh, while
            // 60,000 ms gives 60 and does not. With 30 s left, isTimeOut is false but this returns
            // true.
            long ss = l/ 1000;
            return ss < 60;     // 不足1分钟,需要更新令牌
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }


    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    public String getBucket() {
        return Bucket;
    }

    public void setBucket(String Bucket) {
        this.Bucket = Bucket;
    }

    public String getEndPoint() {
        return EndPoint;
    }

    public void setEndPoint(String EndPoint) {
        this.EndPoint = EndPoint;
    }

    public String getRegionId() {
        return RegionId;
    }

    public void setRegionId(String RegionId) {
        this.RegionId = RegionId;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }
}

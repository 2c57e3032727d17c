/*
 * Static helpers for formatting numbers and dates, filling a string resource with one argument,
 * checking do-not-disturb against the settings provider, and choosing a message's image address.
 * Time arguments are seconds since the epoch; they are multiplied by 1000 and formatted in the
 * device's default time zone.
 */
package messager.app.im.utils;

import android.net.Uri;
import android.text.TextUtils;

import common.app.Injection;
import common.app.utils.LogUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import messager.app.im.XsyInitData;

import org.tigase.messenger.chat.XsyMessage;

public class CommonUtil {
    private static final String TAG = "CommonUtil";

    /**
     * 格式化金额
     * @param balance
     * @return
     */
    public static String formatBalance(float balance){
        // For example, 1234.5f gives "1234.50" and 0.5f gives "0.50", with no grouping separator.
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        return decimalFormat.format(balance);//format 返回的是字符串
    }

    /**
     * 格式化红包时间
     * @param date
     * @return
     */
    public static String formatRedPacket(long date){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The argument is in seconds, and SimpleDateFormat formats the resulting millisecond Long
        // as a date.
        return  format.format(date * 1000);
    }

    /**
     * 格式化时间
     * @param date
     * @return
     */
    public static String formatHourMinus(long date){
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return  format.format(date * 1000);
    }

    /**
     * 时间格式为：年月日 时分
     * @param date
     * @return
     */
    public static String formatTime(long date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date * 1000);
    }
    /**
     * 时间格式为：年月日
     * @param date
     * @return
     */
    public static String formatDay(long date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date * 1000);
    }

    /**
     * 格式化为两位数字，不足补0
     */
    public static String doubleInt(int i){
        // For example, 7 gives "07", while 123 keeps all three digits.
        DecimalFormat df=new DecimalFormat("00");
        return df.format(i);
    }

    /**
     * 小时格式为：时
     * @param date
     * @return
     */
    public static String formatHour(long date) {
        SimpleDateFormat format = new SimpleDateFormat("HH");
        return format.format(date * 1000);
    }

    /**
     * 格式化字符串格式
     * @return
     */
    public static String formatStr(int resId,Object object){
        // The resource string may reference only this one argument, or String.format throws.
        return  String.format( Injection.provideContext().getString(resId),object);
    }

    /**
     * 是否是免打扰时间
     * @return
     */
    public static boolean isDisturbTime(){
        // Returns false at once when do-not-disturb is off; start and end are offsets in seconds
        // added to the start of today.
        if (!XsyInitData.getInstance().getSettingsProvider().isDisturbPattern()) return false;
        long disturbTimeStart = XsyInitData.getInstance().getSettingsProvider().getDisturbPatternTime()[0];
        long disturbTimeEnd = XsyInitData.getInstance().getSettingsProvider().getDisturbPatternTime()[1];
        long milliTime = System.currentTimeMillis()/1000;
        long defaultDate  =System.currentTimeMillis()/1000;
        long dSecond = 8*60*60 ;
        //86400是一天
        long oneDate = defaultDate - (defaultDate + dSecond)%86400;//今天的开始
        long time = oneDate + disturbTimeStart;
        LogUtil.i(XsyInitData.COMMON_TAG,time+"\t"+disturbTimeEnd+"\t"+milliTime+"\t"+(milliTime >= time && milliTime <= disturbTimeEnd));
        // For a same-day window with start 32400 (09:00) and end 64800 (18:00), local 12:00 is
        // inside, and both bounds count as inside.
        if (disturbTimeStart < disturbTimeEnd){
            time = disturbTimeStart + oneDate;
            disturbTimeEnd = disturbTimeEnd + oneDate;
            LogUtil.i(XsyInitData.COMMON_TAG,time+"\t"+disturbTimeEnd+"\t"+milliTime+"\t"+(milliTime >= time && milliTime <= disturbTimeEnd));
            return milliTime >= time && milliTime <= disturbTimeEnd;
        }else {
            // Window crosses midnight: true from start to the end of today, or before today's end
            // time.
            if (milliTime > time && milliTime < oneDate + 86400){
                return true;
            }else if (milliTime < oneDate + disturbTimeEnd){
                return  true;
            }else{
                return  false;
            }
        }
    }

    /**
     * 获取图片url
     * @param message
     * @return
     */
    public static String getImgUrl(XsyMessage message) {
        String remoteUrl = "";
        // Returns an empty string when the message or its body is null, or when both addresses are
        // empty.
        if (message != null && message.getBody() != null) {
            String localUrl = message.getBody().getLocalUrl();
            String _remoteUrl = message.getBody().getRemoteUrl();
            if (!TextUtils.isEmpty(localUrl)) {
                try {
                    String pathString = Uri.parse(localUrl).getPath();
                    // The local address is used only when its parsed path names an existing
                    // regular file. Any exception from parsing is caught, and the method falls
                    // back to the remote value, which may itself be empty or null.
                    if (new File(pathString).isFile()) {
                        if (new File(pathString).exists())
                            return localUrl;
                    }
                } catch (Exception e) {

                }
                // 本地文件不可用时使用远程地址
                remoteUrl = _remoteUrl;
            } else if (!TextUtils.isEmpty(_remoteUrl)) {
                remoteUrl = _remoteUrl;
            }
        }
        return remoteUrl;
    }
}

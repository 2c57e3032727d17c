/*
 * Gathers unrelated static helpers with no shared state. Unit conversions scale by display
 * density. The timestamp formatters all go through TimeUtil.parseSeconds and hand the input back
 * unchanged when it does not parse. The ping helper runs an external process and reports
 * everything, failures included, in a returned map instead of throwing.
 */
package common.app.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 杂项工具：尺寸、时间、MD5、价格显示等。
 */
public class AllUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 28 px at density 2.75 gives 10.18 + 0.5, which truncates to
        // 10.
        return (int) (pxValue / scale + 0.5f);
    }

    /** 弹窗时把窗口调暗，1 为恢复 */
    public static void backgroundAlpha(float bgAlpha, Window window) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        // Exactly 1 removes the dim flag. Any other value, such as 0.5, keeps the dim flag on,
        // while lp.alpha makes the window itself translucent.
        if (bgAlpha == 1) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(lp);
    }

    public static int getDisplayMetricsWidth(WindowManager wm) {
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    private static String formatSeconds(String pattern, String seconds) {
        long s = TimeUtil.parseSeconds(seconds);
        // A negative result is treated as unparsable, and the input is returned as it is, or ""
        // for null.
        if (s < 0) {
            return seconds == null ? "" : seconds;
        }
        // Seconds are multiplied by 1000 for Date and formatted in the default time zone with a
        // new formatter on each call.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(s * 1000L));
    }

    /** 秒级时间戳 -> yyyy-MM-dd HH:mm:ss */
    public static String times(String seconds) {
        return formatSeconds("yyyy-MM-dd HH:mm:ss", seconds);
    }

    /** 秒级时间戳 -> yyyy-MM-dd */
    public static String getTimeNYR(String seconds) {
        return formatSeconds("yyyy-MM-dd", seconds);
    }

    /** 秒级时间戳 -> yyyy-MM-dd HH:mm */
    public static String getTimeNYRSF(String seconds) {
        return formatSeconds("yyyy-MM-dd HH:mm", seconds);
    }

    /** 今天 yyyy-MM-dd */
    public static String getTimeN_Y_R() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /** 秒级时间戳 -> 刚刚、N分钟前…… */
    public static String getTimeFormatText(String seconds) {
        return TimeUtil.getTimeFormatText(seconds);
    }

    /** 秒级时间戳 -> 今天 HH:mm、昨天 HH:mm…… */
    public static String formatDisplayTime(String seconds) {
        long s = TimeUtil.parseSeconds(seconds);
        if (s < 0) {
            return seconds == null ? "" : seconds;
        }
        // Same fallback as formatSeconds; TimeUtil then chooses the wording for the date.
        return TimeUtil.getTimestampString(new Date(s * 1000L));
    }

    /** 当前秒级时间戳 */
    public static String getTime() {
        // Integer division drops the milliseconds rather than rounding.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** 当前毫秒时间戳 */
    public static String getTimeJava() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** 32 位小写 MD5 */
    public static String getMD5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null text throws NullPointerException; only NoSuchAlgorithmException is caught.
            byte[] digest = md.digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 treats the digest as positive. toString(16) drops leading zero digits, so
            // the loop pads back to 32; a digest starting with byte 0x0f yields 31 characters and
            // gets one "0".
            String hex = new BigInteger(1, digest).toString(16);
            while (hex.length() < 32) {
                hex = "0" + hex;
            }
            return hex;
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** 去掉 html 标签 */
    public static String delHTMLTag(String html) {
        if (html == null) {
            return "";
        }
        // Script and style blocks are removed first, together with their contents,
        // case-insensitively and across lines. The match is lazy, so text between two blocks
        // survives. Then every remaining tag is dropped and &nbsp; becomes a space; other entities
        // are kept as they are.
        String s = html.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ");
        return s.trim();
    }

    /** 外部存储剩余空间（字节） */
    public static long getFreeSpace() {
        try {
            StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Any failure reports 0 bytes free.
            return fs.getAvailableBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 价格显示：货币符号和小数部分缩小，如 "¥12.50" 中 "¥" 和 ".50" 为 0.7 倍。
     */
    public static SpannableString detalParcel(String price) {
        if (price == null) {
            price = "";
        }
        SpannableString ss = new SpannableString(price);
        Matcher m = Pattern.compile("\\d").matcher(price);
        // With no digit, firstDigit becomes the length: the whole string is shrunk, and indexOf
        // from the end finds no dot.
        int firstDigit = m.find() ? m.start() : price.length();
        if (firstDigit > 0) {
            ss.setSpan(new RelativeSizeSpan(0.7f), 0, firstDigit, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The dot is searched only after the first digit. In "¥12.50", firstDigit is 1, so span
        // 0–1 covers "¥", and dot 3 gives span 3–6 over ".50".
        int dot = price.indexOf('.', firstDigit);
        if (dot != -1) {
            ss.setSpan(new RelativeSizeSpan(0.7f), dot, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /** 只读图片宽高（outWidth、outHeight），不解码像素 */
    public static BitmapFactory.Options getImageWH(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, no pixels are decoded; callers read outWidth and outHeight
        // from the returned options.
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    /**
     * ping 主机 30 次，返回 host、丢包率 loss、平均延时 avg（毫秒）和原始输出 result；失败时有 error。
     */
    public static Map<String, Object> ping30IpAddress(String host) {
        Map<String, Object> map = new HashMap<>();
        map.put("host", host);
        if (TextUtils.isEmpty(host)) {
            map.put("error", "empty host");
            return map;
        }
        Process p = null;
        try {
            // Passing an array means no shell is involved and host stays a single argument. It
            // sends 30 packets 0.2 s apart with a 1 s wait for each reply.
            p = Runtime.getRuntime().exec(new String[]{"ping", "-c", "30", "-i", "0.2", "-W", "1", host});
            StringBuilder out = new StringBuilder();
            // Output is read to the end before waitFor, so the process never stalls on a full
            // output pipe.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line).append('\n');
                }
            }
            int code = p.waitFor();
            String result = out.toString();
            map.put("result", result);
            map.put("code", code);
            // Loss comes from the "x% packet loss" summary; avg is the middle field after "=
            // min/avg/max".
            Matcher loss = Pattern.compile("([\\d.]+)% packet loss").matcher(result);
            if (loss.find()) {
                map.put("loss", loss.group(1));
            }
            Matcher avg = Pattern.compile("= [\\d.]+/([\\d.]+)/").matcher(result);
            if (avg.find()) {
                map.put("avg", avg.group(1));
            }
            // find(0) resets the matcher and searches from the start, so a non-zero exit counts as
            // an error only when no loss summary was printed. Exit 1 with "100% packet loss" gives
            // loss "100" and no error.
            if (code != 0 && !loss.find(0)) {
                map.put("error", "ping exit " + code);
            }
        } catch (Exception e) {
            map.put("error", e.toString());
        } finally {
            if (p != null) {
                // Running destroy in finally also ends the process when reading or waiting throws.
                p.destroy();
            }
        }
        return map;
    }
}

/*
 * Builds SpannableStrings for chat text. One method puts ImageSpans over emoticon keys found in
 * the text; the other applies a size and colour span to a clamped range. Both return an empty
 * SpannableString for null text.
 */
package messager.app.im.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import common.app.AppApplication;

/**
 * 聊天文字：把表情文字换成表情图片，局部变色变大小。
 */
public class SpanString {

    /**
     * 把 content 中的表情文字（EmotionUtils 里 type 对应的表情）替换成和文字一样高的图片。
     */
    public static SpannableString getEmotionContent(int type, Context context, float textSize, String content) {
        SpannableString ss = new SpannableString(content == null ? "" : content);
        if (TextUtils.isEmpty(content)) {
            return ss;
        }
        Map<String, Integer> map = EmotionUtils.getEmojiMap(type);
        if (map.isEmpty()) {
            // The fallback copies the classic map and then adds the DM map, so a key found in both
            // takes the DM image. Copying keeps the shared maps unchanged.
            map = new LinkedHashMap<>(EmotionUtils.EMOTION_CLASSIC_MAP);
            map.putAll(EmotionUtils.EMOTION_DM_MAP);
        }
        // Images are 1.3 times the text size; 40px text gives 52px squares.
        int size = (int) (textSize * 1.3f);
        // Marks characters already covered by an image so a later key cannot place a second span
        // over them. Keys earlier in the map's iteration order win.
        boolean[] used = new boolean[content.length()];
        for (Map.Entry<String, Integer> e : map.entrySet()) {
            String key = e.getKey();
            // Skips empty keys, which would match everywhere, and missing or negative drawable
            // ids.
            if (TextUtils.isEmpty(key) || e.getValue() == null || e.getValue() < 0) continue;
            int from = content.indexOf(key);
            while (from != -1) {
                int to = from + key.length();
                if (!overlaps(used, from, to)) {
                    Drawable d = ContextCompat.getDrawable(context, e.getValue());
                    if (d != null) {
                        d.setBounds(0, 0, size, size);
                        ss.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Characters are marked only when a drawable loaded, so a later key may
                        // still claim text whose image was missing.
                        for (int i = from; i < to; i++) used[i] = true;
                    }
                }
                // Searching again from the end of the match means one key's matches never overlap:
                // "[a][a]" gives spans 0-3 and 3-6.
                from = content.indexOf(key, to);
            }
        }
        return ss;
    }

    private static boolean overlaps(boolean[] used, int from, int to) {
        for (int i = from; i < to; i++) {
            if (used[i]) return true;
        }
        return false;
    }

    /** text 的 [start, end) 设为 textSize（像素）和 colorRes 颜色 */
    public static SpannableString getSpannableString(String text, int start, int end, int textSize, int colorRes) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        start = Math.max(0, start);
        // Indexes are clamped, so "abc" with start -2 and end 10 becomes 0..3. An empty or
        // reversed range adds no spans.
        end = Math.min(ss.length(), end);
        if (start < end) {
            // AbsoluteSizeSpan(int) takes pixels.
            ss.setSpan(new AbsoluteSizeSpan(textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour resource is resolved through the application context, so no Context
            // parameter is needed.
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppApplication.getContext(), colorRes)), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}

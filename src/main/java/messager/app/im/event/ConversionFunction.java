/*
 * Wraps one function code from the int constants below in a small object that carries it and
 * prints it.
 */
package messager.app.im.event;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 会话消息类型
 */
public class ConversionFunction {
    public static final int FUNCTION_CPICTURE = 0;//拍照
    public static final int FUNCTION_PIC_PICTURE = 1;//图片
    public static final int FUNCTION_LOCALCTION = 2;//位置
    public static final int FUNCTION_TRANSFER = 3;//转账
    public static final int FUNCTION_ENVELOPES = 4;//红包
    public static final int FUNCTION_FILE = 5;//文件
    public static final int FUNCTION_VOICE = 6;//语音
    public static final int FUNCTION_VEDIO = 7;//视频
    /**
     * The codes skip 8, so they cannot serve as dense array indexes without leaving a gap.
     */
    public static final int FUNCTION_COLLECT = 9;//收藏
    public static final int FUNCTION_METTING = 10;//会议

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FUNCTION_CPICTURE, FUNCTION_PIC_PICTURE, FUNCTION_LOCALCTION, FUNCTION_TRANSFER,
            FUNCTION_ENVELOPES, FUNCTION_FILE, FUNCTION_VOICE, FUNCTION_VEDIO, FUNCTION_COLLECT,
            FUNCTION_METTING})
    public @interface Function {
    }

    private int type;

    public ConversionFunction(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ConversionFunction{" +
                "type=" + type +
                '}';
    }
}

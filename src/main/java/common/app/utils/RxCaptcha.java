/*
 * Builds an image captcha. The builder setters fill the fields, then into() draws a random code
 * with coloured, jittered characters and random lines. It shows the image on the ImageView and
 * stores the code as the view's tag. Each into() call makes a new code and bitmap and overwrites
 * mCode. mWidth and mHeight must be positive, because createBitmap and nextInt reject zero.
 */
package common.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import java.security.SecureRandom;

/**
 * 本地图形验证码：生成随机码画到 ImageView 上，码值放在 ImageView 的 tag 里。
 */
public class RxCaptcha {
    public enum TYPE {
        NUMBER, LETTER, CHARS
    }

    private static final String NUMBERS = "0123456789";
    /**
     * I, O, i, l and o are absent, so they never appear in a code.
     */
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz";

    /**
     * Supplies the characters, colours, bold flags, jitter and line ends.
     */
    private final SecureRandom mRandom = new SecureRandom();
    private int mBackColor = Color.WHITE;
    private int mCodeLength = 4;
    private int mFontSize = 60;
    private int mLineNumber = 2;
    private int mWidth = 200;
    private int mHeight = 70;
    private TYPE mType = TYPE.CHARS;
    private String mCode;

    public static RxCaptcha build() {
        return new RxCaptcha();
    }

    public RxCaptcha backColor(int color) {
        mBackColor = color;
        return this;
    }

    public RxCaptcha codeLength(int length) {
        mCodeLength = length;
        return this;
    }

    public RxCaptcha fontSize(int size) {
        mFontSize = size;
        return this;
    }

    public RxCaptcha lineNumber(int number) {
        mLineNumber = number;
        return this;
    }

    public RxCaptcha size(int width, int height) {
        mWidth = width;
        mHeight = height;
        return this;
    }

    public RxCaptcha type(TYPE type) {
        mType = type;
        return this;
    }

    /** 生成新码画到 view 上，返回码值 */
    public String into(ImageView view) {
        // CHARS draws from digits and letters together.
        String chars = mType == TYPE.NUMBER ? NUMBERS : mType == TYPE.LETTER ? LETTERS : NUMBERS + LETTERS;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mCodeLength; i++) {
            sb.append(chars.charAt(mRandom.nextInt(chars.length())));
        }
        mCode = sb.toString();
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Rebuilding the colour from its red, green and blue parts drops alpha, so the background
        // is always opaque.
        canvas.drawColor(Color.rgb(Color.red(mBackColor), Color.green(mBackColor), Color.blue(mBackColor)));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(mFontSize);
        // Characters sit in mCodeLength + 1 equal slots. With the defaults, step is 40 and the x
        // positions are 20, 60, 100 and 140, which leaves room on the right.
        float step = mWidth / (float) (mCodeLength + 1);
        for (int i = 0; i < mCode.length(); i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(mRandom.nextBoolean());
            // The baseline sits near the middle and shifts by -5 to 5 pixels; with the defaults, y
            // runs from 50 to 60.
            float y = mHeight / 2f + mFontSize / 3f + (mRandom.nextInt(11) - 5);
            canvas.drawText(String.valueOf(mCode.charAt(i)), step * (i + 0.5f), y, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < mLineNumber; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(mRandom.nextInt(mWidth), mRandom.nextInt(mHeight), mRandom.nextInt(mWidth), mRandom.nextInt(mHeight), paint);
        }
        if (view != null) {
            view.setImageBitmap(bitmap);
            // The tag holds the code in the same case it was drawn.
            view.setTag(mCode);
        }
        return mCode;
    }


    private int randomColor() {
        // Each channel stays below 180, so colours never come near white.
        return Color.rgb(mRandom.nextInt(180), mRandom.nextInt(180), mRandom.nextInt(180));
    }
}

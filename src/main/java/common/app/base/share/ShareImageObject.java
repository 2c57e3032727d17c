/*
 * Holds an image to share as either a Bitmap or a path or URL; each constructor sets one, and the
 * other stays null until its setter is called.
 */
package common.app.base.share;

import android.graphics.Bitmap;

/**
 * 类名 ShareImageObject
 */

public class ShareImageObject {
    private Bitmap mBitmap;
    private String mPathOrUrl;

    public ShareImageObject(Bitmap bitmap){
        this.mBitmap = bitmap;
    }

    public ShareImageObject(String pathOrUrl){
        this.mPathOrUrl = pathOrUrl;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    public String getPathOrUrl() {
        return mPathOrUrl;
    }

    public void setPathOrUrl(String mPathOrUrl) {
        this.mPathOrUrl = mPathOrUrl;
    }
}

/*
 * Defines four ways to share (text, image, media with a link, and web page), each taking a share
 * type, the content, a Context and a ShareListener for the outcome.
 */
package common.app.base.share;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 类名 ShareInstance
 */

public interface ShareInstance {
    void shareText(int shareType, String text,
                   Context context,
                   ShareListener shareListener);

    /**
     * The image is given as a ShareImageObject, so it can be a Bitmap or a path or URL.
     */
    void shareImage(int shareType, ShareImageObject mShareImageObject,
                    Context context,
                    ShareListener shareListener);

    void shareMedia(int shareType, String title,
                    String description,
                    String targetUrl,
                    ShareImageObject mShareImageObject,
                    Context context,
                    ShareListener shareListener);

    /**
     * Unlike shareMedia, this takes the image directly as a Bitmap.
     */
    void shareWeb(int shareType, String title,
                  String description,
                  String targetUrl,
                  Bitmap bitmap,
                  Context context,
                  ShareListener shareListener);

}

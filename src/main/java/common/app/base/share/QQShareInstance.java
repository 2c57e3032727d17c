/*
 * Shares web links and local images to QQ through the Tencent SDK. One Tencent object is created
 * from the given app id and reused by both methods. Each method fills a Bundle with QQShare keys
 * and calls shareToQQ, which reports the result through the ShareListener passed in.
 */
package common.app.base.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;

/**
 * QQ分享
 */
public class QQShareInstance {
	private Tencent mTencent;

	/**
	 * The Tencent object is made once here, so every share from this instance uses the same app
	 * id.
	 */
	public QQShareInstance(Context context,String appid){
		mTencent=Tencent.createInstance(appid,context);
	}


	/**
	 * 分享网页消息
	 * @param scence
	 * @param title
	 * @param description
	 * @param pathOrUrl
	 * @param bitmap
	 * @param context
	 * @param shareListener
	 */

	public void shareWeb(int scence,String title,String description,String pathOrUrl,String bitmap,Context context,ShareListener shareListener) {
		final Bundle params = new Bundle();
		params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
		params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
		params.putString(QQShare.SHARE_TO_QQ_SUMMARY, description);
		//这条分享消息被好友点击后的跳转URL
		params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, pathOrUrl);
		//分享图片url
		params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, bitmap);
		// An empty app name is always sent for web shares.
		params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "");
		// A scene of 1 sets the extra flag to 2; any other scene sets it to 1. Both branches then
		// share the same way.
		if(scence==1){
			params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 2);
			// The context must be an Activity, or the cast throws ClassCastException.
			mTencent.shareToQQ((Activity) context, params, shareListener);
		}else{
			params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 1);
			mTencent.shareToQQ((Activity) context, params, shareListener);
		}
	}

	/**
	 * 分享本地图片
	 * @param scence
	 * @param filepath
	 * @param title
	 * @param description
	 * @param targetUrl
	 * @param context
	 * @param shareListener
	 */

	public void shareImg(int scence,String filepath,String title,String description,String targetUrl,Context context,ShareListener shareListener){


		final Bundle params = new Bundle();
		params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, filepath);
		// For image shares the title argument is sent as the app name.
		params.putString(QQShare.SHARE_TO_QQ_APP_NAME, title);
		params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);

		if(scence==1){
			params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 2);
			mTencent.shareToQQ((Activity) context, params, shareListener);
		}else{
			params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 1);
			mTencent.shareToQQ((Activity) context, params, shareListener);
		}

	}


}

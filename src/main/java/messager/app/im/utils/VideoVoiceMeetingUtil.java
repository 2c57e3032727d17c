/*
 * Opens the video/voice room screen after getting a signature from the server. Both entry points
 * ask ImDataRepository.getTenVideoSign for a signature for a user id. In the success callback they
 * launch the room activity with app id, signature, room, user and room-type extras, so the launch
 * is asynchronous and happens only if the request succeeds. The single instance is created lazily
 * under the class lock and holds no state.
 */
package messager.app.im.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import common.app.AppApplication;
import common.app.im.base.NextSubscriber;

import java.math.BigDecimal;

import messager.app.im.model.ImDataRepository;
import messager.app.im.model.entity.TencentSignBean;
import messager.app.im.ui.trtcvideo.TRTCMainActivity;
import messager.app.im.ui.trtcvideo.debug.GenerateTestUserSig;

public class VideoVoiceMeetingUtil {
	
	private static VideoVoiceMeetingUtil sInstance;
	
	/**
	 * Synchronized so concurrent first calls create only one instance.
	 */
	public static synchronized VideoVoiceMeetingUtil getInstance() {
		if (sInstance == null) {
			sInstance = new VideoVoiceMeetingUtil();
		}
		return sInstance;
	}
	
	public void startJoinMeetingRoomInternal(Context mContext, String roomId, String groupId, int type) {
		Log.i("zzz", roomId + "----" + groupId);
		// The logged-in account's innerAccount is used both to request the signature and as the
		// user_id extra.
		final String id = AppApplication.getInstance().getAccount().innerAccount;
		ImDataRepository.getInstance().getTenVideoSign(id, new NextSubscriber<TencentSignBean>() {
			@Override
			public void dealData(TencentSignBean bean) {
				Intent intent = new Intent(mContext, TRTCMainActivity.class);
				int sdkAppId = GenerateTestUserSig.SDKAPPID;
				String userSig = bean.getSign();
				intent.putExtra("sdk_app_id", sdkAppId);
				intent.putExtra("user_sig", userSig);
				
				// roomId arrives as a decimal string; BigDecimal then intValue turns "1234.9" into
				// 1234, while a non-numeric string throws NumberFormatException inside the
				// callback.
				intent.putExtra("room_id", new BigDecimal(roomId).intValue());
				intent.putExtra("user_id", id);
				intent.putExtra("group_id", groupId);
				intent.putExtra("app_scene", 0);
				intent.putExtra("romtype", type);
				// FLAG_ACTIVITY_NEW_TASK lets the launch work when mContext is not an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				mContext.startActivity(intent);
				
				
			}
			
			@Override
			public void onError(Throwable t) {
				// A failed request is only logged, and no activity is started.
				Log.i("xxxxxx", t.toString());
			}
		});
		
	}
	
	public void startJoinRoomInternal(final Context mContext, final int roomId, String uiq, final int mType) {
		// Unlike the meeting variant, the signature is requested for uiq, user_id comes from the
		// response and no group id is passed; there is no onError override here.
		ImDataRepository.getInstance().getTenVideoSign(uiq, new NextSubscriber<TencentSignBean>() {
			@Override
			public void dealData(TencentSignBean bean) {
				Intent intent = new Intent(mContext, TRTCMainActivity.class);
				int sdkAppId = GenerateTestUserSig.SDKAPPID;
				String userSig = bean.getSign();
				intent.putExtra("sdk_app_id", sdkAppId);
				intent.putExtra("user_sig", userSig);
				intent.putExtra("room_id", roomId);
				intent.putExtra("user_id", bean.getUid());
				intent.putExtra("app_scene", 0);
				intent.putExtra("romtype", mType);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				mContext.startActivity(intent);
				
				
			}
		});
		
	}
	
	
}

package org.tigase.messenger;

/**
 * 功能操作回调
 */
public interface XsyImCallBack {
	
	/**
	 * success callback
	 */
	public void onSuccess();

	/**
	 * error callback
	 */
	public void onError(int code, String message);
	
	/**
	 * update progress
	 */
	public void onProgress(int code, String message);

}

package org.tigase.messenger;

/**
 *连接回调
 * 
 */
public interface XsyImConnectionListener {
	/**
	 * onConnected run in IO Thread
	 */
	public void onConnected();
	
	/**
	 * onDisconnected run in IO Thread
	 */
	public void onDisconnected(int state);
}

/*
 * Callback that receives the id of a message whose state changed.
 */
package org.tigase.messenger.chat;

public interface XsyMessageStateListener {
    void onMessageStateUpdate(String messageId);
}

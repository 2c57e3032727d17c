/*
 * Callback fired when conversation data changes; it takes no arguments.
 */
package org.tigase.messenger.chat;

public interface XsyConversationListener {

    void onCoversationUpdate();
}

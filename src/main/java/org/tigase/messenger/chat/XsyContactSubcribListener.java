/*
 * Callbacks for incoming, granted and rejected contact subscriptions, each given a JID string.
 */
package org.tigase.messenger.chat;

public interface XsyContactSubcribListener {

    void onReceiveSubscribe(String jid);

    void onReceiveSubscribed(String jid);

    void onSubscribeReject(String jid);
}

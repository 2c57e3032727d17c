/*
 * Callback that receives a Jaxmpp client once one has been obtained.
 */
package org.tigase.messenger.service;

import tigase.jaxmpp.android.Jaxmpp;

public interface JaxmppGetCallBack {

    public void onGet(Jaxmpp jaxmpp);

}

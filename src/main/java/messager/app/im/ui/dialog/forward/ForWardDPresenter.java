/*
 * Relays every send request from the forward dialog to the shared ImDataRepository. Each method
 * passes its arguments through unchanged, except that sendImage adds a fixed true flag. The
 * constructor registers the presenter on the view, so constructing it is enough to wire the two
 * together.
 */
package messager.app.im.ui.dialog.forward;

import common.app.im.pojo.Share2Con;

import messager.app.im.model.ImDataRepository;

import org.tigase.messenger.chat.XsyMessage;

public class ForWardDPresenter implements ForWardDContract.Presenter {

    private ForWardDContract.View mView;
    private ImDataRepository mRepository;

    public ForWardDPresenter(ForWardDContract.View view) {
        mView = view;
        // Registering here means the caller does not have to keep the new presenter instance.
        mView.setPresenter(this);
        mRepository = ImDataRepository.getInstance();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Releases the view reference. subscribe does nothing, so there is no other state to
        // clear.
        mView = null;
    }

    @Override
    public void sendText(int chatType, String chatId, String s) {
        mRepository.sendText(chatType, chatId, s);
    }

    @Override
    public void sendVideo(int chatType, String chatId, String url, String url1, int duration) {
        mRepository.sendVideo(chatType, chatId, url, url1, duration);
    }

    @Override
    public void sendLocation(int chatType, String chatId, long lat, long lng, String address) {
        mRepository.sendLocation(chatType, chatId, lat, lng, address);
    }

    @Override
    public void sendFile(int chatType, String chatId, String s) {
        mRepository.sendFile(chatType, chatId, s);
    }

    @Override
    public void sendShare(int chatType, String chatId, Share2Con share2Con) {
        mRepository.sendShare(chatType, chatId, share2Con);
    }

    @Override
    public void sendImage(int chatType, String chatId, String imgUrl) {
        mRepository.sendImage(chatType, chatId, imgUrl,true);
    }

    @Override
    public void sendMessage(XsyMessage xsyMessage) {
        mRepository.sendMessage(xsyMessage);
    }
}

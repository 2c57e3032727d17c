/*
 * Empty presenter: subscribe and unsubscribe do nothing, and it keeps no state.
 */
package messager.app.im.ui.fragment.new_chat;

public class NewChatPresenter implements NewChatContract.Presenter{

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}

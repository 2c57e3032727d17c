/*
 * Implements the contact presenter with empty subscribe and unsubscribe, holding no state.
 */
package messager.app.im.ui.fragment.contact;

public class ContactPresenter implements ContactContract.Presenter {
    public ContactPresenter() {
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}

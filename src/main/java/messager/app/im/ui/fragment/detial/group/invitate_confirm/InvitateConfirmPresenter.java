/*
 * Joins the current user to a group. enterGroup sends the group id and the current user's id to
 * the repository's addGroupMembers and shows a wait message while the request runs. On a result it
 * passes the ImGroup to the view if the view is still attached, and then joins the group's room on
 * the IM client.
 */
package messager.app.im.ui.fragment.detial.group.invitate_confirm;

import android.util.Log;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.ImGroup;

import java.util.Map;
import java.util.TreeMap;

import messager.app.R;
import messager.app.im.model.ImDataRepository;

import org.tigase.messenger.XsyIMClient;

public class InvitateConfirmPresenter  implements InvitateConfirmContract.Presenter {
    private static final String TAG = "ImChatGroupImpl";
    private InvitateConfirmContract.View mView;
    private ImDataRepository mImDataRepository;

    public InvitateConfirmPresenter(InvitateConfirmContract.View view) {
        mView = view;
        // Registering here is what fills the fragment's mPresenter, so creating this object is
        // enough to wire it up.
        view.setPresenter(this);
        mImDataRepository = ImDataRepository.getInstance();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // After this, a late callback from enterGroup skips the view update.
        mView = null;
    }

    @Override
    public void enterGroup(String gid) {
        String  id = XsyIMClient.getInstance().getCurrentUser();
        // TreeMap keeps the keys sorted, so the parameters iterate as "id" then "id_str".
        Map<String, String> params = new TreeMap<>();
        params.put("id", gid);
        params.put("id_str", id);


        // The wait text comes from the view's activity, so this call expects the view to still be
        // attached.
        String msg = mView.getActivity().getString(R.string.hold_on);
        mImDataRepository.addGroupMembers(params, 2,
                new NextSubscriber<ImGroup>(mView, msg) {
                    @Override
                    public void dealData(ImGroup s) {
                        if (mView != null) {
                            mView.addSuccess(s);
                        }
                        Log.d("logXsyGroupManager", "addGroupMembers()"+gid+", id=" +id );
                        // This sits outside the null check, so the room join still runs after the
                        // view has been detached.
                        XsyIMClient.getInstance().groupManager().joinRoom(gid);

                    }
                });

    }
}

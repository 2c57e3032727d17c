/*
 * Creates a group on the server through ImDataRepository. On success it notifies listeners over
 * RxBus, hands the group to the view and registers it with the XsyIMClient group manager. The
 * constructor attaches this presenter to the view via setPresenter. unsubscribe() cancels pending
 * requests and drops the view; createGroup must not be called after that, because it reads mView
 * directly.
 */
package messager.app.im.ui.fragment.group;

import android.util.Log;

import common.app.RxBus;
import common.app.im.base.NextSubscriber;
import common.app.im.event.Notice;
import common.app.im.model.entity.ImGroup;
import common.app.im.pojo.Share2Con;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.TreeMap;

import messager.app.R;
import messager.app.im.model.ImDataRepository;

import org.tigase.messenger.XsyIMClient;

public class GroupNamePresenter implements GroupNameContract.Presenter {
    private static final String TAG = "GroupNamePresenter";
    private GroupNameContract.View mView;
    private CompositeDisposable mDisposable;
    private ImDataRepository mRepository;

    public GroupNamePresenter(GroupNameContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }
    @Override
    public void subscribe() {
     
    }

    @Override
    public void unsubscribe() {
        mDisposable.clear();
        mView = null;
    }


    @Override
    public void createGroup(String name,String memberIds,String chatId,String portrait) {
        String loading = mView.getContext().getString(R.string.create_art_group_loading);
        // TreeMap keeps the keys sorted as auth, avatar, name; the chatId argument is not put into
        // the request.
        Map<String,String> params = new TreeMap<>();
        params.put("name",name);
        params.put("auth",memberIds);
        params.put("avatar",portrait);
        NextSubscriber subscriber = new NextSubscriber<ImGroup>(mView, loading) {
            @Override
            public void dealData(ImGroup imGroup) {
                // Posted before the null check, so listeners receive Notice 9 whether or not a
                // group came back.
                RxBus.getInstance().post(new Notice(9));
                // Without a group there is no chat to open: the view shows an error instead.
                if (imGroup == null) {
                    GroupNamePresenter.this.mView.showMsg(R.string.operating_failure);
                    return;
                }
                GroupNamePresenter.this.mView.toGroupConversion(imGroup);
                if (imGroup!=null){
                    Log.d("logXsyGroupManager",imGroup.toString());
                    String groupId = imGroup.groupId;
                    String[] userName = "".split(",");
                    Log.d("logXsyGroupManager","to Create group");
                    // Registers the new group id with the IM client after the view has already
                    // been handed the group.
                    XsyIMClient.getInstance().groupManager().createGroup(groupId,"",userName,"",null);
                }
            }
        };
        mRepository.createGroup(params,subscriber);
        // Tracked so unsubscribe() can dispose the request if the screen goes away first.
        mDisposable.add(subscriber);
    }

    @Override
    public void sendText(String chatId, String content) {
        // Each send method forwards to the repository with the same leading argument 1 and the
        // chat id unchanged.
        mRepository.sendText(1,chatId,content);
    }
    @Override
    public void sendImage(String chatId, String imgPath) {
        mRepository.sendImage(1,chatId,imgPath,false);
    }
    @Override
    public void sendShare(String chatId, Share2Con share2Con) {
        mRepository.sendShare(1,chatId,share2Con);
    }

}

/*
 * Lists friend requests from the local store and keeps mList as the single list the adapter shows,
 * changed in place and then refreshed. Loading also marks every shown request as read and writes
 * those rows back. Agreeing asks the repository first and updates the row only after it reports
 * true. All outstanding subscribers are kept in mDisposable and disposed in onDestroy.
 */
package messager.app.im.ui.fragment.addfriends;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import common.app.base.base.BaseFragment;
import common.app.base.base.BasePresenter;
import common.app.im.base.NextSubscriber;
import common.app.im.event.Chat;
import common.app.im.model.entity.AddNewFriends;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.AddFriendsHeaderBinding;
import messager.app.databinding.FragmentAddFriendsBinding;
import messager.app.im.model.ImDataRepository;
import messager.app.im.ui.fragment.addfriends.adapter.AddFriendsAdapter;
import messager.app.im.ui.fragment.contact.item.new_invitation.NewInvitationFragment;
import messager.app.im.ui.fragment.detial.single.DetailFragment;

/**
 * 新的朋友：收到的好友请求列表（本地库，XsyChatService 收到请求时写入）。进入即把请求标为已读；
 * 同意后成为好友，查看打开对方资料；头部“添加朋友”打开邀请页。
 */
public class AddFriendsFragment extends BaseFragment<BasePresenter, FragmentAddFriendsBinding> {

    /**
     * Shared with mAdapter by reference, so it is cleared and refilled rather than replaced.
     */
    private final ArrayList<AddNewFriends> mList = new ArrayList<>();
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private AddFriendsAdapter mAdapter;
    private ImDataRepository mRepository;

    public static Intent getIntent(Context context) {
        return BaseFragment.getEmptyIntent(context, AddFriendsFragment.class.getName());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mRepository = ImDataRepository.getInstance();
        mBinding.contactAddTopBar.setLeftTv(v -> mActivity.finish())
                .setMiddleTv(R.string.im_add_friends_title, R.color.default_titlebar_title_color);
        AddFriendsHeaderBinding header = AddFriendsHeaderBinding.inflate(LayoutInflater.from(getContext()), mBinding.listview, false);
        header.addContackLayout.setOnClickListener(v -> targetFragment(NewInvitationFragment.class.getName()));
        // The header is added with isSelectable false and null data, so it takes no item clicks of
        // its own.
        mBinding.listview.addHeaderView(header.getRoot(), null, false);
        mAdapter = new AddFriendsAdapter(getContext(), mList);
        mAdapter.setOperateBtnClickListener(new AddFriendsAdapter.OperateBtnClickListener() {
            @Override
            public void onAgree(AddNewFriends newFriends) {
                agree(newFriends);
            }

            @Override
            public void onLook(AddNewFriends newFriends) {
                look(newFriends);
            }
        });
        mBinding.listview.setAdapter(mAdapter);
        mBinding.listview.setOnItemClickListener((parent, v, position, id) -> {
            // With a header present, ListView wraps the adapter and position counts the header
            // too, so the item is read through parent's adapter. The instanceof check skips the
            // header, whose data is null.
            Object item = parent.getAdapter().getItem(position);
            if (item instanceof AddNewFriends) {
                look((AddNewFriends) item);
            }
        });
    }

    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        NextSubscriber<List<AddNewFriends>> subscriber = new NextSubscriber<List<AddNewFriends>>() {
            @Override
            public void dealData(List<AddNewFriends> list) {
                // A null result leaves the list empty rather than keeping stale rows.
                mList.clear();
                if (list != null) {
                    mList.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
                // Runs only after the list is filled, since it reads mList.
                markRead();
            }
        };
        mRepository.getNewRequestFriends(subscriber);
        mDisposable.add(subscriber);
    }

    /**
     * 看过即为已读（好友页的新朋友角标随之消失）
     */
    private void markRead() {
        List<AddNewFriends> unread = new ArrayList<>();
        for (AddNewFriends friends : mList) {
            // Any value other than "1", null included, counts as unread. Items are flagged in
            // memory first, so the adapter shows them as read.
            if (!"1".equals(friends.isRead)) {
                friends.isRead = "1";
                unread.add(friends);
            }
        }
        // Nothing changed, so no write is made.
        if (unread.isEmpty()) {
            return;
        }
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean aBoolean) {
            }

            // A failed read-mark write is ignored; the items stay marked in memory until the next
            // load.
            @Override
            protected void dealError(Throwable e) {
            }
        };
        mRepository.updateNewFriendList(unread, subscriber);
        mDisposable.add(subscriber);
    }

    private void agree(AddNewFriends newFriends) {
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean ok) {
                // Only an explicit TRUE counts; null or false leaves the row unchanged.
                if (Boolean.TRUE.equals(ok)) {
                    // The new relation is written back to the local store and then redrawn;
                    // newFriends is the same object held in mList, so the adapter sees it.
                    newFriends.relation = 1;
                    List<AddNewFriends> changed = new ArrayList<>();
                    changed.add(newFriends);
                    mRepository.updateNewFriendList(changed, new NextSubscriber<Boolean>() {
                        @Override
                        public void dealData(Boolean aBoolean) {
                        }

                        @Override
                        protected void dealError(Throwable e) {
                        }
                    });
                    mAdapter.notifyDataSetChanged();
                }
            }
        };
        mRepository.agreeAddFriends(newFriends.account, subscriber);
        mDisposable.add(subscriber);
    }

    private void look(AddNewFriends newFriends) {
        // Opens the requester's profile as a single-chat target, using the request's account and
        // nickname.
        targetFragment4P(DetailFragment.class.getName(), new Chat(Chat.CHATTYPE_SINGLE, newFriends.account, newFriends.getNickName()));
    }

    @Override
    public void onDestroy() {
        // Disposes pending subscribers so that their callbacks do not touch views after the
        // fragment is gone.
        mDisposable.clear();
        super.onDestroy();
    }
}

/*
 * Binds the shared conversation list to ListView rows, choosing GroupChatRow or SingleChatRow by
 * whether each conversation is a group, and letting the row's setUpView fill it in.
 * notifyDataSetChanged is gated by the static isOnResume flags of ChatFragment and
 * GroupChatFragment. A change that arrives while GroupChatFragment is paused sets both needNotify
 * flags, and each fragment's onResume uses its flag to refresh. Rows reach the presenter and the
 * name cache through the getters.
 */
package messager.app.im.ui.fragment.chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.collection.ArrayMap;

import common.app.AppApplication;
import common.app.base.base.BaseFragment;
import common.app.lg4e.entity.Account;

import java.util.List;

import messager.app.im.pojo.NameIco;
import messager.app.im.ui.fragment.chat.ChatContract;
import messager.app.im.ui.fragment.chat.ChatFragment;
import messager.app.im.ui.fragment.chat.GroupChatFragment;
import messager.app.im.ui.fragment.chat.adapter.view.BaseChatRow;
import messager.app.im.ui.fragment.chat.adapter.view.GroupChatRow;
import messager.app.im.ui.fragment.chat.adapter.view.SingleChatRow;
import messager.app.im.ui.fragment.chat.pojo.ConversionEntity;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.XsyChatManager;

public class EMChatAdapter extends BaseAdapter {
    private static final String TAG = "EMChatAdapter";

    public static final int CHAT_TYPE_GROUP = 0;
    public static final int CHAT_TYPE_SINGLE = 1;

    private List<ConversionEntity> mData;
    private BaseFragment mFragment;
    private ChatContract.Presenter mPresenter;

    /**
     * Starts empty and is exposed to the rows through getNameIco.
     */
    private ArrayMap<String, NameIco> mNameIco;
    private XsyChatManager mEMChatManager;

    /**
     * Stored from the constructor; GroupChatFragment passes 0, which is the CHAT_TYPE_GROUP value.
     */
    private int type = CHAT_TYPE_GROUP; //群组聊天还是单聊

    public ChatContract.Presenter getPresenter() {
        return mPresenter;
    }

    public ArrayMap<String, NameIco> getNameIco() {
        return mNameIco;
    }

    public EMChatAdapter(BaseFragment fragment, List<ConversionEntity> mConversions, ChatContract.Presenter presenter, int type) {
        mData = mConversions;
        this.mFragment = fragment;
        this.mPresenter = presenter;
        this.mNameIco = new ArrayMap<>();
        this.mEMChatManager = XsyIMClient.getInstance().chatManager();
        this.type = type;
    }


    @Override
    public void notifyDataSetChanged() {
        // Each fragment's flag is cleared only when its own list was actually notified.
        if (ChatFragment.isOnResume) {
            super.notifyDataSetChanged();
            ChatFragment.needNotify = false;
        }
        if (GroupChatFragment.isOnResume) {
            super.notifyDataSetChanged();
            GroupChatFragment.needNotify = false;
        } else {
            ChatFragment.needNotify = true;
            GroupChatFragment.needNotify = true;
        }
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // An index at or past the end returns the last entry, e.g. with size 5, position 6 gives
        // item 4.
        return position >= mData.size() ? mData.get(mData.size() - 1) : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter reports 1, so this gives 3, which covers the two type values 0 and 1.
        return super.getViewTypeCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        ConversionEntity conversion = (ConversionEntity) getItem(position);
        // The returned value must stay within 0 to getViewTypeCount() minus 1, and both constants
        // do.
        return conversion.mConversation.isGroup() ? CHAT_TYPE_GROUP : CHAT_TYPE_SINGLE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When no user is logged in, a recycled row is returned unchanged, without binding the new
        // position.
        if (!isLogin() && convertView != null)
            return convertView;
        ConversionEntity conversion = (ConversionEntity) getItem(position);
        // A row is created only when there is nothing to recycle; ListView recycles by the view
        // type above, so the cast to BaseChatRow fits either row class.
        if (convertView == null) {
            convertView = createChatRow(conversion, position);
        }
        ((BaseChatRow) convertView).setUpView(conversion, position);
        return convertView;
    }

    private View createChatRow(ConversionEntity conversion, int position) {
        return getItemViewType(position) == CHAT_TYPE_GROUP ? new GroupChatRow(mFragment, conversion, position, this) : new SingleChatRow(mFragment, conversion, position, this);
    }

    public boolean isLogin() {
        Account mAccount = AppApplication.getInstance().getAccount();
        // Logged in means that an account exists with both a non-empty user name and a non-empty
        // access token.
        return mAccount != null && !TextUtils.isEmpty(mAccount.userName) && !TextUtils.isEmpty(mAccount.accessToken);
    }
}

/*
 * Lists the conversations a message can be forwarded to, showing a display name and avatar for
 * each one. Names and avatars are cached in an ArrayMap keyed by singleConversationId. On a cache
 * hit getView fills the row itself. On a miss it passes the row's views, the conversation and the
 * map to the presenter's setNameIco. getNameIcoArrayMap returns that same map to callers.
 */
package messager.app.im.ui.fragment.conversion.forward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import common.app.base.view.RoundImageView;
import common.app.im.utils.ShowImageUtils;
import common.app.utils.LogUtil;

import java.util.List;

import messager.app.R;
import messager.app.im.pojo.NameIco;
import messager.app.im.ui.fragment.conversion.forward.ForwardContract;

import org.tigase.messenger.chat.XsyImConversation;

public class ForwardAdapter extends BaseAdapter {


    private static final String TAG = "ForwardAdapter";
    /**
     * 会话的信息
     */
    List<XsyImConversation> mEMConversations;

    /**
     * Resolved name and avatar for each conversation id. The constructor creates it empty, and it
     * is handed to the presenter on every cache miss.
     */
    ArrayMap<String, NameIco> mNameIcoArrayMap;


    private Context mContext;

    private ForwardContract.Presenter mPresenter;

    public ArrayMap<String, NameIco> getNameIcoArrayMap() {
        return mNameIcoArrayMap;
    }

    /**
     * Inflater used to inflate the layout of each item in the list.
     */
    private LayoutInflater mInflater;

    /**
     * emConversations must not be null, because its size is logged here.
     */
    public ForwardAdapter(Context context, List<XsyImConversation> emConversations, ForwardContract.Presenter presener) {
        mContext = context;
        // Get an instance of the LayoutInflater service for later inflating the item layouts.
        mInflater = LayoutInflater.from(context);
        this.mEMConversations = emConversations;
        this.mPresenter = presener;
        mNameIcoArrayMap = new ArrayMap<>();
        LogUtil.i(TAG, "--------" + this.mEMConversations.size());

    }

    @Override
    public int getCount() {
        return mEMConversations != null ? mEMConversations.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mEMConversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        //使用viewholder重用ListView中的view。
        ViewHolder itemHolder;
        View view = v;

        if (v == null) {
            itemHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.forward_list_item, null);
            itemHolder.mIco = view.findViewById(R.id.riv_forward_list_item_ico);
            itemHolder.mName = view.findViewById(R.id.tv_forward_list_item_name);
            view.setTag(itemHolder);
        } else {
            itemHolder = (ViewHolder) v.getTag();
        }
        XsyImConversation conversation = (XsyImConversation) getItem(position);

        // The name view's tag records which conversation id the row last showed. A row recycled
        // for the same conversation therefore keeps its content and skips both the cache and the
        // presenter.
        if (!conversation.singleConversationId().equals(itemHolder.mName.getTag())) {
            // The raw id is shown first so the row never keeps an earlier conversation's name
            // while it waits for a name from the cache or the presenter.
            itemHolder.mName.setText(conversation.singleConversationId());
            itemHolder.mName.setTag(conversation.singleConversationId());
            if (mNameIcoArrayMap.containsKey(conversation.singleConversationId())) {
                //如果存在
                NameIco nameIco = mNameIcoArrayMap.get(conversation.singleConversationId());
                itemHolder.mName.setText(nameIco.name);
                //显示ico
                ShowImageUtils.loadAvatar(mContext, nameIco.ico, itemHolder.mIco);
            } else {
                //重新查询好友，并且获取昵称和ico
                mPresenter.setNameIco(itemHolder.mName, itemHolder.mIco, conversation, mNameIcoArrayMap);
            }

        }


        return view;
    }


    /**
     * Holder stored as each row view's tag, so a recycled row skips findViewById.
     */
    public static class ViewHolder {
        /**
         * 名称
         */
        public TextView mName;

        /**
         * ico
         */
        public RoundImageView mIco;

    }
}

/*
 * Turns a list of AddNewFriends entries into rows for a list widget, each row showing an avatar, a
 * nickname, a fixed subtitle and one action button. getView inflates a data-binding row only when
 * no recycled view is passed in, and keeps the holder in the view's tag. It then restyles the
 * button for each item: a grey "look" button for entries already marked as friends, and a themed
 * "agree" button for the rest. Button clicks go to an optional OperateBtnClickListener that can be
 * set after construction.
 */
package messager.app.im.ui.fragment.addfriends.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import common.app.base.base.BaseViewHolderList;
import common.app.im.model.entity.AddNewFriends;
import common.app.utils.GlideUtil;

import java.util.ArrayList;

import messager.app.R;
import messager.app.databinding.AddNewFriendsItemBinding;

public class AddFriendsAdapter extends BaseAdapter {
    private final static String TAG = AddFriendsAdapter.class.getSimpleName();
    private Context mContext;
    /**
     * The caller's list itself, not a copy; getCount and getView read it on every call, so it must
     * not be null.
     */
    private ArrayList<AddNewFriends> mList;


    public interface OperateBtnClickListener {
        void onAgree(AddNewFriends newFriends);

        void onLook(AddNewFriends newFriends);
    }

    private OperateBtnClickListener mClickListener;


    /**
     * Click lambdas read this field only when a click happens, so a listener set after rows are
     * drawn still gets clicks, and a null listener makes clicks do nothing.
     */
    public void setOperateBtnClickListener(OperateBtnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public AddFriendsAdapter(Context context, ArrayList<AddNewFriends> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ViewHolder viewHolder;
        View convertView = contentView;
        // A new binding is made only when no recycled row is passed in; the holder stored in the
        // tag lets the else branch get it back without looking up views again.
        if (convertView == null) {
            AddNewFriendsItemBinding mBinding = AddNewFriendsItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            viewHolder = new ViewHolder(mBinding);
            convertView = viewHolder.mBinding.getRoot();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AddNewFriends newFriends = mList.get(position);
        // Null entries skip all binding.
        if (newFriends != null) {
            GlideUtil.showImg(mContext, newFriends.getAvatar(), viewHolder.mBinding.logo);
            viewHolder.mBinding.title.setText(newFriends.getNickName());
            viewHolder.mBinding.subTitle.setText(R.string.im_add_friends_sub_title);
            // Both branches set the background, text, colour and listener, because a recycled row
            // may still carry the other state; for example, a row reused from a friend entry for a
            // non-friend gets the themed button and onAgree.
            if (newFriends.isMyFriends()) {
                viewHolder.mBinding.operateBtn.setBackgroundResource(R.drawable.add_new_friends_gray_btn);
                viewHolder.mBinding.operateBtn.setText(R.string.im_add_friends_look_btn);
                viewHolder.mBinding.operateBtn.setTextColor(ContextCompat.getColor(mContext, R.color.default_text_three_color));
                // The listener is replaced on every bind, so a click always reports the item
                // currently shown in the row.
                viewHolder.mBinding.operateBtn.setOnClickListener(v -> {
                    if (mClickListener != null){
                        mClickListener.onLook(newFriends);
                    }
                });
            } else {
                viewHolder.mBinding.operateBtn.setBackgroundResource(R.drawable.add_new_friends_theme_btn);
                viewHolder.mBinding.operateBtn.setText(R.string.im_add_friends_ok);
                viewHolder.mBinding.operateBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                viewHolder.mBinding.operateBtn.setOnClickListener(v -> {
                    if (mClickListener != null){
                        mClickListener.onAgree(newFriends);
                    }
                });
            }
        }
        return convertView;
    }


    static class ViewHolder extends BaseViewHolderList<AddNewFriendsItemBinding> {
        ViewHolder(AddNewFriendsItemBinding mBinding) {
            super(mBinding);
        }
    }


}

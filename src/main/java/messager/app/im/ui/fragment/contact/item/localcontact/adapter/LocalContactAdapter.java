/*
 * Binds a list of LocalContact entries to address-book rows, inflating one row layout per holder
 * and filling it in onBindViewHolder. Rows are grouped under letter headers by comparing each
 * contact's firstPinyin with the previous entry. Each row shows an add button, an already-added
 * label or an invitation label, chosen by isRegister and isFocus. Row taps go to
 * OnItemClickListener and add-button taps go to IFocus; both listeners are optional and are set
 * after construction.
 */
package messager.app.im.ui.fragment.contact.item.localcontact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import common.app.im.model.entity.LocalContact;
import common.app.utils.GlideUtil;
import common.app.utils.LogUtil;

import java.util.ArrayList;

import messager.app.R;

/**
 * 通信录Adapter
 */

public class LocalContactAdapter extends RecyclerView.Adapter<LocalContactAdapter.ContactViewHolder> {

    private static final String TAG = "ContactAdapter";
    /**
     * Kept by reference, not copied; binding reads the previous entry from it, so headers group
     * correctly only when entries with the same firstPinyin sit next to each other.
     */
    private ArrayList<LocalContact> list;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private IFocus mIFocus;
    /**
     * Stored as the row view's tag: SHOW_HEADER_VIEW when a row starts a new letter group,
     * DISMISS_HEADER_VIEW when it shares the previous row's letter.
     */
    public static final int SHOW_HEADER_VIEW = 1;
    public static final int DISMISS_HEADER_VIEW = 2;
    /**
     * Joins firstPinyin and isRegister in each row's content description, so "B" and 0 give "B=0".
     */
    public static final String splitStr = "=";

    public LocalContactAdapter(ArrayList<LocalContact> list, Context context) {
        mContext = context;
        this.list = list;
    }

    public interface IFocus{
        void onClick(View view,LocalContact contact);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_lcoal_contact_item, parent, false);
        return new ContactViewHolder(contactView);
    }

    /** 存放当前position */
    int mPosition = 0;

    /**
     * Holders are recycled, so every branch sets each visible property again instead of relying on
     * what the last contact left. Nothing is bound for a null or empty list, which matches
     * getItemCount returning 0.
     */
    @Override
    public void onBindViewHolder(ContactViewHolder holder, final int position) {
        if (list != null && list.size() > 0) {
            mPosition = position;
            final LocalContact contact = list.get(position);
            holder.tvHeader.setText(contact.firstPinyin);
            holder.tvName.setText(contact.name);
            holder.mOfflineName.setText(contact.nickName);
            if (!TextUtils.isEmpty(contact.avater)) {
                GlideUtil.showImg(mContext, contact.avater, holder.mIvHeader);
            } else {
                GlideUtil.showImg(mContext, R.drawable.ic_head, holder.mIvHeader);
            }
            // The position is read from the holder at tap time rather than captured here, so a row
            // that has moved since binding reports where it now sits.
            holder.mLayout.setOnClickListener(v -> {
                //选中数据
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getLayoutPosition(), contact);
                }
            });
            // The first row always starts a group: its header shows for unregistered contacts, and
            // setTopHeader then hides it unless the letter is A to Z or '#'.
            if (position == 0) {
                holder.tvHeader.setText(contact.firstPinyin);
                holder.tvHeader.setVisibility(View.VISIBLE);
                if (1 == contact.isRegister) {
                    holder.tvHeader.setVisibility(View.GONE);
                } else {
                    holder.tvHeader.setVisibility(View.VISIBLE);
                }
                setTopHeader(holder, contact);
            } else {
                // A header shows only where the letter changes; for firstPinyin A, A, B it shows
                // on rows 0 and 2 and is hidden on row 1.
                if (!TextUtils.equals(contact.firstPinyin, list.get(position - 1).firstPinyin)) {
                    holder.tvHeader.setVisibility(View.VISIBLE);
                    holder.tvHeader.setText(contact.firstPinyin);
                    holder.itemView.setTag(SHOW_HEADER_VIEW);
                } else {
                    holder.tvHeader.setVisibility(View.GONE);
                    holder.itemView.setTag(DISMISS_HEADER_VIEW);
                }
            }
            // A registered contact that is already followed (isFocus 1) gets a grey label with its
            // listener removed. Any other registered contact gets a highlighted button that
            // forwards to IFocus. Unregistered contacts get a grey invitation label with clicking
            // turned off.
            if (1 == contact.isRegister) {
                if (contact.isFocus == 1) {
                    holder.mFocus.setClickable(true);
                    holder.mFocus.setTextColor(ContextCompat.getColor(mContext, R.color.default_text_two_color));
                    holder.mFocus.setBackgroundResource(R.color.transparent);
                    holder.mFocus.setText(R.string.add_friends_already);
                    holder.mFocus.setOnClickListener(null);
                } else {
                    holder.mFocus.setClickable(true);
                    holder.mFocus.setText(R.string.add_friends2);
                    holder.mFocus.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    holder.mFocus.setBackgroundResource(R.drawable.retrieve_bt_bg_selector);
                    holder.mFocus.setOnClickListener(v -> {
                        if (null != mIFocus) {
                            mIFocus.onClick(v,contact);
                        }
                    });
                }

                LogUtil.i(TAG, contact.toString());
            } else {
                holder.mFocus.setClickable(false);
                holder.mFocus.setTextColor(ContextCompat.getColor(mContext, R.color.default_text_two_color));
                holder.mFocus.setBackgroundResource(R.color.transparent);
                holder.mFocus.setText(R.string.invitation_sms);
                LogUtil.i(TAG, contact.toString());
            }
            // Must run after tvName's text is set above, because the unregistered form copies that
            // text into mDesc.
            isLocal(holder,contact.isRegister==0);
            holder.itemView.setContentDescription(contact.firstPinyin + splitStr + contact.isRegister);
        }
    }

    /**
     * A true flag switches the row to its single-line form: the name moves into mDesc, and the
     * name and nickname views are hidden. A false flag shows the name, avatar and nickname and
     * hides mDesc.
     */
    public void isLocal(ContactViewHolder holder,boolean flag){

        if(flag) {
            holder.tvName.setVisibility(View.GONE);

            holder.mDesc.setVisibility(View.VISIBLE);
            holder.mOfflineName.setVisibility(View.GONE);
            holder.mDesc.setText(holder.tvName.getText());
        }else{
            holder.tvName.setVisibility(View.VISIBLE);

            holder.mIvHeader.setVisibility(View.VISIBLE);
            holder.mDesc.setVisibility(View.GONE);
            holder.mOfflineName.setVisibility(View.VISIBLE);
        }
    }

    /** 设置头部显示 */
    private void setTopHeader(ContactViewHolder holder, LocalContact contact) {
        // Only the first character after trimming is checked, so " K" counts as K. A registered
        // contact's header is still hidden here even when the letter qualifies.
        char c0 = contact.firstPinyin.trim().charAt(0);
        if ((c0 >= 'A' && c0 <= 'Z') || (c0 == '#')) {
            holder.tvHeader.setVisibility(View.VISIBLE);
            LogUtil.i(TAG, "============VISIBLE============");
            if (1 == contact.isRegister) {
                holder.tvHeader.setVisibility(View.GONE);
            }
        } else {
            holder.tvHeader.setVisibility(View.GONE);
            LogUtil.i(TAG, "============GONE============");
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, LocalContact data);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout mLayout;
        public ImageView mIvHeader;
        public TextView tvHeader;
        public TextView tvName;
        public TextView mDesc;
        public TextView mFocus;
        public TextView mOfflineName;

        public ContactViewHolder(View itemView) {
            super(itemView);
            mLayout = itemView.findViewById(R.id.local_contact_parent);
            mIvHeader = itemView.findViewById(R.id.iv_list_lcoal_contact_header);
            tvHeader = itemView.findViewById(R.id.list_lcoal_contact_header);
            tvName = itemView.findViewById(R.id.tv_list_lcoal_contact_name);
            mDesc = itemView.findViewById(R.id.tv_lcoal_contact_desc);
            mFocus = itemView.findViewById(R.id.lcoal_contact_focus);
            mOfflineName = itemView.findViewById(R.id.local_contact_offline_name);
        }
    }

    public void setIFocus(IFocus IFocus) {
        mIFocus = IFocus;
    }

    /**
     * Returns the position of the row bound most recently, which follows scrolling and is not
     * necessarily the row that was tapped.
     */
    public int getPosition() {
        return mPosition;
    }
}

/*
 * Binds LocalContact rows for the invitation list in a RecyclerView and shows a letter header
 * above the first row of each pinyin group. Rows with isRegister 1 get an active follow button
 * that forwards clicks to the IFocus callback; other rows show a passive SMS invitation label. Row
 * clicks go to OnItemClickListener with the row's current layout position. The list is held by
 * reference, so changes made elsewhere appear after updateData or another notify call.
 */
package messager.app.im.ui.fragment.contact.item.invitation.adapter;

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
import common.app.utils.LogUtil;

import java.util.ArrayList;

import messager.app.R;
import messager.app.im.ui.fragment.contact.item.localcontact.LocalContactContract;

public class InvitationAdapter extends RecyclerView.Adapter<InvitationAdapter.ContactViewHolder> {
    private ArrayList<LocalContact> list = new ArrayList<LocalContact>();
    private Context mContext;
    /**
     * Values written as the itemView tag of rows after the first, recording whether that row shows
     * a group header.
     */
    public static final int SHOW_HEADER_VIEW = 1;
    public static final int DISMISS_HEADER_VIEW = 2;
    private OnItemClickListener onItemClickListener;
    private IFocus mIFocus;
    private   LocalContactContract.Presenter mPresenter;
    private static final String TAG = "ContactAdapter";

    public InvitationAdapter(ArrayList<LocalContact> mList, Context context){
        this.mContext = context;
        this.list = mList;
    }

    public void updateData(ArrayList<LocalContact> mList) {
        // Swaps the list reference rather than copying it, then redraws all rows.
        this.list = mList;
        notifyDataSetChanged();
    }


     public interface OnItemClickListener {
         void onItemClick(int position,LocalContact contact);

     }

     public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
     }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView tvHeader;
        public TextView tvName;
        public ImageView mIvHeader;
        public TextView mDesc;
        public TextView mFocus;
        public RelativeLayout mLayout;
        public TextView mOfflineName;
        public ContactViewHolder(View view) {
            super(view);
            mLayout = (RelativeLayout) view.findViewById(R.id.local_contact_parent);
            mIvHeader = (ImageView) view.findViewById(R.id.iv_list_lcoal_contact_header);
            tvHeader = (TextView) view.findViewById(R.id.list_lcoal_contact_header);
            tvName = (TextView) view.findViewById(R.id.tv_list_lcoal_contact_name);
            mDesc = (TextView)view.findViewById(R.id.tv_lcoal_contact_desc);
            mFocus = view.findViewById(R.id.lcoal_contact_focus);
            mOfflineName = view.findViewById(R.id.local_contact_offline_name);
        }
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_lcoal_contact_item, parent, false);
        return new ContactViewHolder(view);
    }

     /**
      * Holds the last position bound, not the clicked one; it changes on every bind as the user
      * scrolls.
      */
     int  mPosition = 0 ;
    public int getPosition() {
        return mPosition;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        // With a null or empty list the holder is left untouched; getItemCount returns 0 in that
        // case anyway.
        if (list != null && list.size() >0) {
            mPosition = position;
            final LocalContact contact = list.get(position);
            holder.tvHeader.setText(contact.firstPinyin);
            holder.tvName.setText(contact.name);
            holder.mOfflineName.setText(contact.nickName);
            holder.mLayout.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    // Reads the layout position at click time rather than the bound position,
                    // since the row may have moved after binding.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(pos,contact);
                }

            });

            // The first row always gets header text, and setTopHeader then hides it unless the
            // initial is A to Z or #.
            if (position == 0) {
                holder.tvHeader.setText(contact.firstPinyin);
                holder.tvHeader.setVisibility(View.VISIBLE);
                setTopHeader(holder,contact);
            } else {
                // A header shows only when this row's initial differs from the previous row's. For
                // example, rows A, A, B show headers on rows 0 and 2. This relies on the list
                // being grouped by initial, as sortData produces.
                String lastHeaderChar = list.get(position - 1).firstPinyin;
                String currentHeaderChar = contact.firstPinyin;
                if (!TextUtils.equals(lastHeaderChar, currentHeaderChar)) {
                    holder.tvHeader.setVisibility(View.VISIBLE);
                    holder.tvHeader.setText(contact.firstPinyin);
                    holder.itemView.setTag(SHOW_HEADER_VIEW);
                } else {
                    holder.tvHeader.setVisibility(View.GONE);
                    holder.itemView.setTag(DISMISS_HEADER_VIEW);
                }
            }
            // Both branches set text, color, background and clickability, so a recycled holder
            // shows this contact's state.
            if (1 == contact.isRegister) {
                holder.mFocus.setClickable(true);
                holder.mFocus.setText(R.string.focus);
                holder.mFocus.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                holder.mFocus.setBackgroundResource(R.drawable.retrieve_bt_bg_selector);
                holder.mFocus.setOnClickListener(view -> {
                    if (mIFocus != null) {
                        mIFocus.onClick(view, contact);
                    }
                });

            } else {
                //需要短信邀请
                holder.mFocus.setClickable(false);
                holder.mFocus.setTextColor(ContextCompat.getColor(mContext,R.color.default_text_two_color));
                holder.mFocus.setBackgroundResource(R.color.transparent);
                holder.mFocus.setText(R.string.invitation_sms);
            }
  //0不在线显示离线联系人；1在线显示注册通讯录
            isLocal(holder,contact.isRegister == 0);
            // The initial doubles as the row's content description, which is what accessibility
            // services read for it.
            holder.itemView.setContentDescription(contact.firstPinyin);
        }

    }

    /**
     * Switches a row between the offline layout and the registered layout. The offline layout
     * shows only the name, in mDesc; the registered layout shows avatar, name and nickname. mDesc
     * copies tvName's current text, so the caller must set tvName first, as onBindViewHolder does.
     * Only isRegister 0 gets the offline layout.
     */
    public void isLocal(ContactViewHolder holder, boolean isLocal) {

        if (isLocal) {
            //离线联系人
            holder.mIvHeader.setVisibility(View.GONE);
            holder.tvName.setVisibility(View.GONE);
            holder.mDesc.setVisibility(View.VISIBLE);
            holder.mDesc.setText(holder.tvName.getText());
            holder.mOfflineName.setVisibility(View.GONE);
        } else {
            //已注册联系人
            holder.mIvHeader.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.mDesc.setVisibility(View.GONE);
            holder.mDesc.setText(holder.tvName.getText());
            holder.mOfflineName.setVisibility(View.VISIBLE);
        }
    }

    private void setTopHeader(ContactViewHolder holder,LocalContact contact) {
        // trim() followed by charAt(0) needs firstPinyin to be non-null and not blank. A lowercase
        // initial hides the header.
        String header =contact.firstPinyin.trim();
        char c = header.charAt(0);
        if ((c >= 'A' && c <= 'Z') || c == '#') {
            holder.tvHeader.setVisibility(View.VISIBLE);
            LogUtil.i(TAG,"============VISIBLE============");
        } else {
            holder.tvHeader.setVisibility(View.GONE);
            LogUtil.i(TAG,"============GONE============");
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list as well as an empty one.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * Callback for the follow button, which is wired only on rows of registered contacts.
     */
    public interface IFocus{
         void onClick(View v,LocalContact contact);
    }
    public void setIFocus(IFocus iFocus){
        this.mIFocus = iFocus;
    }


 }

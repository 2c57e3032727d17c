/*
 * Shows MeMenuBean entries as RecyclerView list rows, each inflated from MeMenuListItemBinding and
 * filled with the entry's logo image and its title string resource. bind only replaces the list
 * reference and does not notify the adapter, so the caller must refresh afterwards. A tap on a
 * row's menuBody passes that entry to the listener set through setOnItemClickListener, if one is
 * set.
 */
package com.app.base.fragment.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.databinding.MeMenuListItemBinding;
import com.app.my.beans.MeMenuBean;

import common.app.base.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-菜单列表Adapter
 */
public class MeMenuListAdapter extends RecyclerView.Adapter<MeMenuListAdapter.ViewHolder> {

    private Context mActivity;
    /**
     * Empty until bind runs, so getItemCount starts at zero. Passing null to bind would make
     * size() throw.
     */
    private List<MeMenuBean> mData = new ArrayList<>();

    public MeMenuListAdapter(Context context) {
        mActivity = context;
    }

    public void bind(List<MeMenuBean> data) {
        this.mData = data;
    }

    public interface OnItemClickListener {
        void onItemClick(MeMenuBean data);
    }

    private OnItemClickListener mListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(MeMenuListItemBinding.inflate(LayoutInflater.from(mActivity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MeMenuBean mEntity = mData.get(position);
        holder.mBinding.menuLogo.setImageResource(mEntity.getLogo());
        // getTitle returns a string resource id, which is looked up through the stored context.
        holder.mBinding.menuName.setText(mActivity.getString(mEntity.getTitle()));
        // Rebinding a recycled row replaces its click listener, so the listener always reports the
        // entry currently shown. mListener is read when the click happens, not when the row is
        // bound.
        holder.mBinding.menuBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(mEntity);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends BaseViewHolder<MeMenuListItemBinding> {

        public ViewHolder(MeMenuListItemBinding binding) {
            super(binding);
        }
    }

}

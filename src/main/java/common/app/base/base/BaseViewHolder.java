/*
 * RecyclerView holder that keeps a row binding and the Activity behind the row's context.
 */
package common.app.base.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * RecyclerView 的 ViewHolder，持有一行的 ViewBinding
 */
public class BaseViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    public VB mBinding;
    public Activity mActivity;

    public BaseViewHolder(VB binding) {
        super(binding.getRoot());
        mBinding = binding;
        Context context = binding.getRoot().getContext();
        // Unwraps ContextWrapper layers, such as a themed wrapper, until an Activity is found.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // mActivity is null when the chain ends without an Activity.
        mActivity = context instanceof Activity ? (Activity) context : null;
    }
}

/*
 * Shared base for list and grid adapters. It holds a context and a list used as given, not copied.
 * Subclasses build rows in getView and can reuse row bindings through rowBinding.
 */
package common.app.base.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * ListView / GridView 适配器的共同部分：持有 context 与数据列表（列表为 null 时没有行），
 * 一行的 ViewBinding 存在该行的 tag 里复用；子类实现 getView
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected List<T> mList;

    public BaseListAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be created before data arrives.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Only reached for positions below getCount, which is zero when the list is null.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when items are inserted or removed.
        return position;
    }

    /**
     * convertView 为空时用 inflater 新建一行并把 binding 存进它的 tag，否则取回 tag 里的 binding
     */
    @SuppressWarnings("unchecked")
    protected <VB extends ViewBinding> VB rowBinding(View convertView, ViewGroup parent, RowInflater<VB> inflater) {
        if (convertView == null) {
            VB binding = inflater.inflate(LayoutInflater.from(mContext), parent, false);
            // The binding is stored in the root's tag so a recycled convertView can recover it
            // without finding views again.
            binding.getRoot().setTag(binding);
            return binding;
        }
        // Assumes convertView was produced by this method with the same binding type; any other
        // tag fails with ClassCastException at the caller.
        return (VB) convertView.getTag();
    }

    /** XxxBinding::inflate */
    public interface RowInflater<VB extends ViewBinding> {
        VB inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent);
    }
}

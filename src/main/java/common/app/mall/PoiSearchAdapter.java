package common.app.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

import common.app.databinding.PoisearchItemBinding;

/**
 * 地点搜索结果：名称、地址、城市。
 */
public class PoiSearchAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<PoiInfo> mList;

    public PoiSearchAdapter(Context context, List<PoiInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        PoisearchItemBinding binding;
        if (convertView == null) {
            binding = PoisearchItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (PoisearchItemBinding) convertView.getTag();
        }
        PoiInfo info = mList.get(position);
        binding.poisearchName.setText(info.name);
        binding.poisearchAddress.setText(info.address);
        binding.poisearchDistance.setText(info.city);
        return convertView;
    }
}

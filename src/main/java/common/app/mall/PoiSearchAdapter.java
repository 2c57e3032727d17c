package common.app.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

import common.app.base.base.BaseListAdapter;
import common.app.databinding.PoisearchItemBinding;

/**
 * 地点搜索结果：名称、地址、城市。
 */
public class PoiSearchAdapter extends BaseListAdapter<PoiInfo> {

    public PoiSearchAdapter(Context context, List<PoiInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoisearchItemBinding binding = rowBinding(convertView, parent, PoisearchItemBinding::inflate);
        PoiInfo info = mList.get(position);
        binding.poisearchName.setText(info.name);
        binding.poisearchAddress.setText(info.address);
        binding.poisearchDistance.setText(info.city);
        return binding.getRoot();
    }
}

package common.app.mall;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

import common.app.base.base.BaseListAdapter;
import common.app.databinding.LocationpoisItemBinding;

/**
 * 地图选点页的周边地点列表：名称和地址。
 */
public class PoiAdapter extends BaseListAdapter<PoiInfo> {

    public PoiAdapter(Context context, List<PoiInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationpoisItemBinding binding = rowBinding(convertView, parent, LocationpoisItemBinding::inflate);
        PoiInfo info = mList.get(position);
        binding.locationpoisName.setText(info.name);
        binding.locationpoisAddress.setText(info.address);
        binding.locationpoisAddress.setVisibility(TextUtils.isEmpty(info.address) ? View.GONE : View.VISIBLE);
        binding.locationpoisDis.setText(info.city);
        return binding.getRoot();
    }
}

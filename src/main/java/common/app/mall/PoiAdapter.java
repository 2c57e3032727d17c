package common.app.mall;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

import common.app.databinding.LocationpoisItemBinding;

/**
 * 地图选点页的周边地点列表：名称和地址。
 */
public class PoiAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<PoiInfo> mList;

    public PoiAdapter(Context context, List<PoiInfo> list) {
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
        LocationpoisItemBinding binding;
        if (convertView == null) {
            binding = LocationpoisItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (LocationpoisItemBinding) convertView.getTag();
        }
        PoiInfo info = mList.get(position);
        binding.locationpoisName.setText(info.name);
        binding.locationpoisAddress.setText(info.address);
        binding.locationpoisAddress.setVisibility(TextUtils.isEmpty(info.address) ? View.GONE : View.VISIBLE);
        binding.locationpoisDis.setText(info.city);
        return convertView;
    }
}

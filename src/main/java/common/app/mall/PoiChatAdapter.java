package common.app.mall;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

import common.app.R;
import common.app.databinding.ChatlocationpoisItemBinding;

/**
 * 聊天发位置的周边地点列表，选中的一项名称用主题色并打勾。
 */
public class PoiChatAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<PoiInfo> mList;
    private int mChoose = 0;

    public PoiChatAdapter(Context context, List<PoiInfo> list) {
        mContext = context;
        mList = list;
    }

    public void setChoose(int choose) {
        mChoose = choose;
        notifyDataSetChanged();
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
        ChatlocationpoisItemBinding binding;
        if (convertView == null) {
            binding = ChatlocationpoisItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ChatlocationpoisItemBinding) convertView.getTag();
        }
        PoiInfo info = mList.get(position);
        boolean chosen = position == mChoose;
        binding.locationpoisName.setText(info.name);
        binding.locationpoisName.setTextColor(ContextCompat.getColor(mContext,
                chosen ? R.color.default_theme_color : R.color.default_text_color));
        binding.locationpoisAddress.setText(info.address);
        binding.locationpoisAddress.setVisibility(TextUtils.isEmpty(info.address) ? View.GONE : View.VISIBLE);
        binding.locationpoisDis.setText(chosen ? "✓" : "");
        return convertView;
    }
}

package common.app.mall;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

import common.app.R;
import common.app.base.base.BaseListAdapter;
import common.app.databinding.ChatlocationpoisItemBinding;

/**
 * 聊天发位置的周边地点列表，选中的一项名称用主题色并打勾。
 */
public class PoiChatAdapter extends BaseListAdapter<PoiInfo> {
    private int mChoose = 0;

    public PoiChatAdapter(Context context, List<PoiInfo> list) {
        super(context, list);
    }

    public void setChoose(int choose) {
        mChoose = choose;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatlocationpoisItemBinding binding = rowBinding(convertView, parent, ChatlocationpoisItemBinding::inflate);
        PoiInfo info = mList.get(position);
        boolean chosen = position == mChoose;
        binding.locationpoisName.setText(info.name);
        binding.locationpoisName.setTextColor(ContextCompat.getColor(mContext,
                chosen ? R.color.default_theme_color : R.color.default_text_color));
        binding.locationpoisAddress.setText(info.address);
        binding.locationpoisAddress.setVisibility(TextUtils.isEmpty(info.address) ? View.GONE : View.VISIBLE);
        binding.locationpoisDis.setText(chosen ? "✓" : "");
        return binding.getRoot();
    }
}

/*
 * Binds a row holding a horizontal list of videos. bind copies the bean's list into mDatas, which
 * is passed to VideosRecyleViewAdapter. On the first bind it builds that adapter, and on later
 * binds it notifies it. The more button only shows a toast.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;
import com.shop.app.base.fragment.mall.adapter.bean.HotActiveVideoBean;
import com.shop.app.base.fragment.mall.adapter.videos.VideosRecyleViewAdapter;

import common.app.mall.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class VideosViewHold extends BaseViewHolder<HotActiveVideoBean.VideosBean> {

    private RecyclerView mVideosRecycle;
    private TextView mMore;

    private VideosRecyleViewAdapter mAdapter;

    /**
     * The same list object is passed to the adapter on the first bind and is then cleared and
     * refilled on every bind, so the reference never changes.
     */
    private List<HotActiveVideoBean.VideosBean.ListBeanXX> mDatas = new ArrayList<>();

    public VideosViewHold(View itemView) {
        super(itemView);

        mVideosRecycle = itemView.findViewById(R.id.videos_rv);
        mMore = itemView.findViewById(R.id.more_videos);

    }

    public static VideosViewHold createInstance(Context context, ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.videos_view_item, parent, false);
        return new VideosViewHold(itemView);
    }

    @Override
    public void bind(Context context, HotActiveVideoBean.VideosBean mEntity) {
        if (mEntity == null) {
            return;
        }
        List<HotActiveVideoBean.VideosBean.ListBeanXX> list = mEntity.getList();
        mDatas.clear();
        mDatas.addAll(list);
        // On the first bind only, the adapter and the context it gets are fixed, and the layout
        // manager is set to scroll sideways. Later binds just call notifyDataSetChanged.
        if (mAdapter == null) {
            mAdapter = new VideosRecyleViewAdapter(context, mDatas);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            mVideosRecycle.setLayoutManager(manager);
            mVideosRecycle.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mMore.setOnClickListener(v -> ToastUtil.showToast(context.getString(R.string.shop_string_35)));

    }


}

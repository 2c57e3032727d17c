/*
 * Binds an article block into a non-scrolling list inside a home-page row. Article beans are
 * copied into a holder-owned list that feeds one reused ArticleListAdapter. An optional advert
 * header is inflated on the first bind that carries an advert. That header shows the advert's
 * image and name, opens the advert on tap, and can be dismissed with its close button.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.article.ArticleListAdapter;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;
import com.shop.app.base.fragment.mall.adapter.bean.FdArticleBean;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.ui.view.NoScrollListView;
import common.app.utils.AdClickUtil;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ArticlesViewHold extends BaseViewHolder<FdArticleBean> {

    private static final String TAG = "LikeProductsViewHold";

    private List<FdArticleBean.ArticleBean> mDatas = new ArrayList<>();

    private ArticleListAdapter mAdapter;

    private NoScrollListView articlsList;

    private View headView;

    private String link;

    public ArticlesViewHold(View view) {
        super(view);
        articlsList = (NoScrollListView) view.findViewById(R.id.article_lists);
    }

    public static ArticlesViewHold createInstance(Context context, ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.articles_view_item, parent, false);

        return new ArticlesViewHold(view);
    }

    @Override
    public void bind(Context mContext, FdArticleBean datas) {
        Log.d(TAG, "bind()" + datas);
        // A null bean or an empty article list returns early, so the rows from the previous bind
        // stay on screen.
        if(datas == null || datas.getArticleBeanList().size() == 0) {
            return;
        }

        Log.d(TAG, "to bind()" +
                datas.getArticleBeanList().size());

        // The bean's articles are copied into the holder's own list, so the bean's own list is
        // never emptied.
        mDatas.clear();
        mDatas.addAll(datas.getArticleBeanList());
        // The adapter is made only on the first bind with mDatas; later lists are copied into
        // mDatas, so the notify call shows them in that adapter.
        if (mAdapter == null) {
            mAdapter = new ArticleListAdapter(mContext, mDatas);
            articlsList.setAdapter(mAdapter);
        }
        mAdapter.notifyDataSetChanged();

        AdvertEntity mEntity = datas.getAdvBean();
        // The header is built once per holder. After the close button removes it, headView stays
        // non-null, so later binds never add it back. If the first bind has no advert, a later
        // bind that carries one still creates the header.
        if (headView == null) {
            if (mEntity != null) {
                headView = LayoutInflater.from(mContext).inflate(R.layout.fd_article_head, null);
                ImageView advImage = headView.findViewById(R.id.article_adv);
                TextView mTitle = headView.findViewById(R.id.adv_title);
                ImageView colse = headView.findViewById(R.id.close_adv);
                String title = mEntity.getName();
                // The link is taken only while it is empty, so the first advert's URL is kept
                // across binds.
                if (TextUtils.isEmpty(link))
                    link = mEntity.getUrl();

                adverJumpType(mContext, advImage, mEntity);
                mTitle.setText(title);

                // This only detaches the header from the list; the image and click setup remain on
                // headView.
                colse.setOnClickListener((view) -> {
                    articlsList.removeHeaderView(headView);
                });

                articlsList.addHeaderView(headView);

            }
        }
    }

    /**
     * A null advert leaves the ImageView untouched with no click listener. Otherwise the image
     * loads through Glide, and a tap passes the same advert to AdClickUtil.
     */
    private void adverJumpType(Context mcontext, ImageView view, AdvertEntity mEntity) {
        if (mEntity == null)
            return;

        GlideUtil.showImg(mcontext, mEntity.getImage(), view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdClickUtil.adclick(mcontext, mEntity);
            }
        });
    }
}

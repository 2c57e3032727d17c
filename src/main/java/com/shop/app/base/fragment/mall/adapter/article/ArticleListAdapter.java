/*
 * Fills a ListView with article rows and reuses recycled rows through a binding holder kept in the
 * row tag. Each row shows an image, publish date, read count and title. A tap opens the article's
 * web page in the Web activity, passing the user's access token as the device parameter when one
 * exists and "app" otherwise.
 */
package com.shop.app.base.fragment.mall.adapter.article;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.bean.FdArticleBean;
import com.shop.app.databinding.ArticleItemBinding;

import common.app.AppApplication;
import common.app.base.base.BaseViewHolderList;
import common.app.base.model.http.config.HttpMethods;
import common.app.lg4e.entity.Account;
import common.app.my.Web;
import common.app.utils.GlideUtil;
import common.app.utils.TimeUtil;

import java.util.List;

public class ArticleListAdapter extends BaseAdapter {

    private Context mContext;
    private List<FdArticleBean.ArticleBean> mDatas;
    /**
     * Query value sent with the article link. It starts as "app" and is replaced by the access
     * token on any tap while a non-empty token exists, and the replaced value stays in this
     * adapter for later taps.
     */
    private String device = "app";

    public ArticleListAdapter(Context context, List<FdArticleBean.ArticleBean> data) {
        this.mContext = context;
        this.mDatas = data;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View root;
        // A new row is inflated without attaching it to parent, and its holder is stored in the
        // tag so recycled rows skip inflation.
        if (convertView == null) {
            holder = new ViewHolder(ArticleItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
            root = holder.mBinding.getRoot();
            root.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            root = convertView;
        }
        FdArticleBean.ArticleBean bean = mDatas.get(position);
        // A null image becomes an empty string before it reaches GlideUtil.
        final String image = bean.getImage() == null ? "" : bean.getImage();
        if(bean!=null) {
            if (image != null) {
                GlideUtil.showImg(mContext, image, holder.mBinding.image);
            }
            // u_time is multiplied by 1000 before formatting; for example 86400 becomes 86400000.
            holder.mBinding.publishTime.setText(TimeUtil.getYYYYMMdd(bean.getU_time() * 1000));
            holder.mBinding.readCount.setText(bean.getLook_num()+mContext.getString(R.string.shop_string_0));
            holder.mBinding.title.setText(bean.getTitle());
        }
        // The listener is set again on every call, so a recycled row opens the article for its
        // current position rather than an earlier one.
        holder.mBinding.rtlayoutArticle.setOnClickListener(view -> {
            Account account = AppApplication.getInstance().getAccount();
            if (account != null && !TextUtils.isEmpty(account.getAccessToken())) {
                device = account.getAccessToken();
            }
            Intent intent = new Intent(mContext, Web.class);
            // NEW_TASK lets the activity start even when mContext is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title", mContext.getString(R.string.shop_string_1));
            intent.putExtra("url", HttpMethods.BASE_SITE + "/wap/#/crowdfund/article/detail/" + bean.getArticle_id() + "?device=" + device);
            mContext.startActivity(intent);
        });
        return root;
    }

    static class ViewHolder extends BaseViewHolderList<ArticleItemBinding> {
        ViewHolder(ArticleItemBinding binding) {
            super(binding);
        }
    }
}

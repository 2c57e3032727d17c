/*
 * Feeds a list of the user's articles. Each row shows the title, the body text with HTML tags
 * stripped, the publish and update times, and the audit status. Rows are reused through a view
 * holder kept in the row's tag. Data comes in through bindData, and each row's edit and delete
 * buttons report to the one listener set with setOnclick.
 */
package common.app.article.postarticle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import common.app.R;
import common.app.base.base.BaseViewHolderList;
import common.app.databinding.ItemPostArticalBinding;
import common.app.pojo.PostArticleListBean;
import common.app.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

public class PostArticleAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 until bindData is called.
     */
    private List<PostArticleListBean> list;
    private Context context;
    private OnClickListen onclick;

    public PostArticleAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
    }

    /**
     * Replaces the list with the given one and does not refresh the view, so the caller must
     * notify the adapter.
     */
    public void bindData(List<PostArticleListBean> cls) {
        this.list = cls;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position also serves as its id.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row inflates its binding and stores the holder in its tag; a recycled row gets the
        // holder back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder(ItemPostArticalBinding.inflate(LayoutInflater.from(context),
                    parent, false));
            convertView = viewHolder.mBinding.getRoot();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PostArticleListBean postArticleListBean = list.get(position);
        viewHolder.mBinding.articleTitle.setText(postArticleListBean.getTitle());
        viewHolder.mBinding.articleContent.setText(AllUtils.delHTMLTag(postArticleListBean.getRemark()));
        viewHolder.mBinding.creatTime.setText(context.getString(R.string.release) + ": "
                + AllUtils.getTimeNYRSF(postArticleListBean.getW_time() + ""));
        viewHolder.mBinding.editTime.setText(context.getString(R.string.pdate) + ": "
                + AllUtils.getTimeNYRSF(postArticleListBean.getU_time() + ""));
        //0：待审核   1：审核通过   2：已驳回
        if (postArticleListBean.getAudit() == 1) {
            viewHolder.mBinding.status.setText(context.getString(R.string.audited));

        } else if (postArticleListBean.getAudit() == 0) {
            viewHolder.mBinding.status.setText(context.getString(R.string.under_review));

        } else if (postArticleListBean.getAudit() == 2) {
            viewHolder.mBinding.status.setText(context.getString(R.string.rejected));

        }
        // Type 0 means edit and type 1 means delete. setOnclick must have been called before a
        // tap.
        viewHolder.mBinding.changeArticle.setOnClickListener(view -> onclick.onClick(position, 0));
        viewHolder.mBinding.delArticle.setOnClickListener(view -> onclick.onClick(position, 1));
        return convertView;
    }


    /**
     * Receives the row position and the action type from the row buttons.
     */
    public interface OnClickListen {
        void onClick(int position, int type);
    }

    public void setOnclick(OnClickListen onclick) {
        this.onclick = onclick;
    }

    class ViewHolder extends BaseViewHolderList<ItemPostArticalBinding> {
        ViewHolder(ItemPostArticalBinding binding) {
            super(binding);
        }
    }


}

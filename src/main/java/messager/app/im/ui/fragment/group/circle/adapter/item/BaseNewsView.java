/*
 * Abstract base row for one group circle article, built as a template that subclasses fill in. The
 * constructor has the subclass inflate its layout into this LinearLayout, then looks up the shared
 * title, time, view-count, author and more-operate widgets, then lets the subclass find its own
 * views. Each setUpView call stores the article, group, position and listener, fills the shared
 * widgets, and then calls the subclass's onSetUpView. The more-operate button is shown only to the
 * group owner or to the article's author.
 */
package messager.app.im.ui.fragment.group.circle.adapter.item;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.app.AppApplication;
import common.app.im.model.entity.ImGroup;
import common.app.lg4e.entity.Account;
import common.app.utils.TimeUtil;

import java.math.BigDecimal;

import messager.app.R;
import messager.app.im.pojo.GroupArticleBean;
import messager.app.im.ui.fragment.group.circle.adapter.GroupCircleAdapter;
import messager.app.im.utils.SpanString;

public abstract class BaseNewsView extends LinearLayout {
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mPosition;
    protected TextView mTitle;
    protected TextView mTime;
    protected TextView mLookNum;
    protected ImageView mMoreOperate;
    private GroupCircleAdapter.NewsItemClickListener mNewsItemClickListener;
    protected GroupArticleBean mNewsData;
    protected TextView mAuthor;
    protected ImGroup mGroup;

    public BaseNewsView(Context context) {
        super(context);
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        // The subclass hooks run inside this super constructor, before subclass field
        // initializers. Any subclass field assigned in onFindViewById must therefore have no
        // initializer, or it would be reset afterwards.
        initView();
    }

    public void setUpView(ImGroup group,GroupArticleBean item, int position, GroupCircleAdapter.NewsItemClickListener listener) {
        this.mNewsData = item;
        this.mPosition = position;
        this.mNewsItemClickListener = listener;
        this.mGroup=group;
        setUpBaseView();
        onSetUpView();
    }

    private void initView() {
        // Inflation has to come first because $ searches this view's children. An id missing from
        // a subclass layout yields null, and setUpBaseView uses all five shared widgets without
        // null checks.
        onInflateView();
        findBaseView();
        onFindViewById();
    }

    private void findBaseView() {
        mAuthor = $(R.id.author);
        mLookNum = $(R.id.look_num);
        mTime = $(R.id.news_item_time);
        mTitle = $(R.id.news_item_title);
        mMoreOperate= $(R.id.more_operate);

    }

    protected abstract void onFindViewById();

    private void setUpBaseView() {
        if(mNewsData!=null){
            String title = mNewsData.getTitle();
            // For a pinned article (is_top 1) a tag string is appended to the title, and the span
            // runs from title.length() to the end of the tag. With a 5-character title and no pin,
            // both offsets are 5, so the span covers nothing.
            String tag=mNewsData.getIs_top()==1? mContext.getString(R.string.g_circle_set_top):"";
            SpannableString spannableString = SpanString.getSpannableString(title + tag,
              title.length(), title.length() + tag.length(),
              (int) mTitle.getTextSize() / 2, R.color.red_FC4343);
             mTitle.setText(spannableString);
            mTime.setText(TimeUtil.getTimeFormatText(
              new BigDecimal(mNewsData.getW_time()).toPlainString()));
            mLookNum.setText(mNewsData.getLook_num() + "\u4eba");
            mAuthor.setText(mNewsData.getAuthor());
            // Visibility is set on every bind in both branches, so a recycled row never keeps the
            // previous article's button state.
            if (isGroupOwnerOrAuth()){
                mMoreOperate.setVisibility(VISIBLE);
            }else{
                mMoreOperate.setVisibility(GONE);
            }
            // The lambda reads mPosition when the click happens, so after recycling it reports the
            // latest bound position. Clicks do nothing while no listener is set.
            mMoreOperate.setOnClickListener(v -> {
                if(mNewsItemClickListener != null){
                    mNewsItemClickListener.onApproveClick(v,mPosition);
                }
            });
        }
    }

    /**
     * Returns true when the logged-in innerAccount equals the group owner or the article's
     * user_id. It returns false when there is no account, no article or an empty innerAccount.
     */
    private boolean isGroupOwnerOrAuth() {
        Account account = AppApplication.getInstance().getAccount();
        if (mNewsData!=null&&account!=null){
        String account1 = account.innerAccount;
        if (mGroup!=null&&!TextUtils.isEmpty(account1)){
            if (account1.equals(mGroup.groupOwner)){
                return true;
            }
        }
        String new_author = mNewsData.getUser_id();
        if (!TextUtils.isEmpty(new_author)&&!TextUtils.isEmpty(account1)){
            if (new_author.equals(account1)){
                return true;
            }
        }
        }
        return false;
    }

    protected abstract void onSetUpView();

    protected abstract void onInflateView();

    public <T extends View> T $(int id){
        return (T) super.findViewById(id);
    }

}

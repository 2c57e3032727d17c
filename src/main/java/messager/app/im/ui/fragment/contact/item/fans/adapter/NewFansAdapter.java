/*
 * Feeds a RecyclerView with a fixed search row, one row per fan and a trailing row with the fan
 * count. Row positions are offset by one from list indices because of the search row, and
 * getItemViewType, onCreateViewHolder and onBindViewHolder all rely on that layout. For example, 3
 * fans give 5 rows (0 search, 1 to 3 fans, 4 footer), while an empty or null list gives only the
 * search row. Fan rows show a letter header only where firstPinyin changes from the previous fan.
 * needDecoration tells the divider which rows to separate.
 */
package messager.app.im.ui.fragment.contact.item.fans.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.app.base.base.RVNeedDec;
import common.app.base.view.RoundImageView;
import common.app.im.model.entity.Friends;
import common.app.im.utils.ShowImageUtils;

import java.util.ArrayList;

import messager.app.R;

public class NewFansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RVNeedDec {
  private static final String TAG = "ContactAdapter";
  public static final int TYPE_SEARCHHEADER = 0;
  //显示头部
  public static final int SHOW_HEADER_VIEW = 1;
  //不显示头部
  public static final int DISMISS_HEADER_VIEW = 2;
  private Context mContext;
  private OnItemClickListener onItemClickListener;
  private ArrayList<Friends> mList;
  public int TYPE_NORMAL = 2;
  public int TYPE_BUTTOM = 3;

  public NewFansAdapter(ArrayList<Friends> list, Context context) {
    mContext = context;
    mList = list;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    //如果是第一行就是搜索view
    if (viewType == TYPE_SEARCHHEADER) {
      return new SearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_search, parent, false));
    }
    //底部
    if (dataEmpty() && viewType == TYPE_BUTTOM)
      return new ButtomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_buttom_count, parent, false));
    // Any type other than the search header or the footer gets a fan row.
    return new ContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_new_friends, parent, false));
  }

  public boolean dataEmpty() {
    // Returns true when the list is non-null and has at least one entry; callers use it to decide
    // whether a footer row exists.
    return mList != null && !mList.isEmpty();
  }

  @Override public int getItemViewType(int position) {
    if (position == TYPE_SEARCHHEADER) return TYPE_SEARCHHEADER;
    // With 3 fans getItemCount is 5, so position 4 is the footer.
    if (dataEmpty() && position == getItemCount() - 1) return TYPE_BUTTOM;
    return TYPE_NORMAL;
  }

  /**
   * 是否需要分界线（组分割线）
   *
   * @param pos 当前 position
   * @return 是否需要
   */
  @Override public boolean needDecoration(int pos) {
    // 最后一项
    if (pos == getItemCount() - 1) {
      return false;
    }
    //第0项是搜索栏，不添加分割线
    if (pos == 0) return false;

    // cur is the fan shown on row pos. A divider is drawn for the last fan row, or when the next
    // fan shares cur's letter. Testing pos >= getItemCount() - 2 first keeps mList.get(pos) from
    // reading past the end. E.g. with A1, A2, B1: row 1 gives true, row 2 false, row 3 true.
    Friends cur = mList.get(pos - 1);
    return pos >= getItemCount() - 2 || TextUtils.equals(cur.firstPinyin, mList.get(pos).firstPinyin);
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    //位置为0的时候，绘制搜索
    if (position == 0) {
      SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
      searchViewHolder.mTextView.setText(R.string.search_fans);
      searchViewHolder.mTextView.setOnClickListener(v -> {
        // Reports position 0 with a null model and the clicked view, which the fragment treats as
        // a search tap.
        onItemClickListener.onItemClick(position, null, v);
      });
      return;
    }
    //最后一个item的时候，显示有多少联系人
    if (position == getItemCount() - 1) {
      // Reached only with a non-empty list, since an empty list has a single row that returns
      // above; the fan count is formatted into fans_contact_count.
      ButtomViewHolder buttomViewHolder = (ButtomViewHolder) holder;
      buttomViewHolder.mLocalContact.setText(
          String.format(mContext.getString(R.string.fans_contact_count), String.valueOf(mList.size())));
      return;
    }
    ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
    if (mList == null || mList.size() <= 0) {
      return;
    }
    // Row position minus one is the fan's list index.
    final Friends mContent = mList.get(position - 1);

    //设置名称
    contactViewHolder.tvHeader.setText(mContent.firstPinyin);
    // A non-empty remark name takes precedence over the nickname.
    if (!TextUtils.isEmpty(mContent.remarkName)) {
      contactViewHolder.tvName.setText(mContent.remarkName);
    } else {
      contactViewHolder.tvName.setText(mContent.nickName);
    }
    //显示分组头
    if (position - 1 == 0) {
      contactViewHolder.tvHeader.setText(mContent.firstPinyin);
      // The first fan's header visibility comes from setTopHeader, and no tag is set for that row.
      setTopHeader(contactViewHolder, mContent);
    } else {
      //检查下上一个是否重复
      if (!TextUtils.equals(mContent.firstPinyin, mList.get((position - 2)).firstPinyin)) {
        contactViewHolder.tvHeader.setVisibility(View.VISIBLE);
        contactViewHolder.tvHeader.setText(mContent.firstPinyin);
        contactViewHolder.itemView.setTag(SHOW_HEADER_VIEW);
      } else {
        //如果重复那么不显示header
        contactViewHolder.tvHeader.setVisibility(View.GONE);
        contactViewHolder.itemView.setTag(DISMISS_HEADER_VIEW);
      }
    }
    contactViewHolder.mParent.setOnClickListener(view -> {
      // Fan-row clicks pass the model and a null view, the reverse of the search row.
      onItemClickListener.onItemClick(position, mContent, null);
    });
    //加载头像
    ShowImageUtils.loadAvatar(mContext, mContent.avatar,
        contactViewHolder.mIvHeader);
    contactViewHolder.itemView.setContentDescription(mContent.firstPinyin);
  }

  //判断是否是开始，如果是展开首字母效果
  private void setTopHeader(ContactViewHolder contactViewHolder, Friends mContent) {
    // The header shows only when the trimmed first character is an uppercase A to Z letter or '#';
    // a lowercase letter or digit hides it.
    char firstLevelPinyin = mContent.firstPinyin.trim().charAt(0);
    if (firstLevelPinyin >= 'A' && firstLevelPinyin <= 'Z' || firstLevelPinyin == '#') {
      contactViewHolder.tvHeader.setVisibility(View.VISIBLE);
    } else {
      contactViewHolder.tvHeader.setVisibility(View.GONE);
    }
  }

  @Override public int getItemCount() {
    //添加一行作为搜索头部，一行作为底部计数
    return mList != null && mList.size() > 0 ? mList.size() + 2 : 1;
  }

  /**
   * Holds one fan row's views, looked up once when the holder is created so binding does not
   * search the layout again.
   */
  public static class ContactViewHolder extends RecyclerView.ViewHolder {
    public RoundImageView mIvHeader;
    public TextView tvHeader;
    public TextView tvName;
    public RelativeLayout mParent;

    public ContactViewHolder(@NonNull View itemView) {
      super(itemView);
      mIvHeader =
          (RoundImageView) itemView.findViewById(R.id.friends_new_list_item_ico);
      tvHeader = (TextView) itemView.findViewById(R.id.friends_new_header);
      tvName = (TextView) itemView.findViewById(R.id.friends_new_list_item_name);
      mParent = (RelativeLayout) itemView.findViewById(R.id.friends_new_parent);
    }
  }

  //搜索
  public static class SearchViewHolder extends RecyclerView.ViewHolder {
    TextView mTextView;

    public SearchViewHolder(@NonNull View itemView) {
      super(itemView);
      mTextView = itemView.findViewById(R.id.search);
    }
  }

  //显示粉丝数量
  public static class ButtomViewHolder extends RecyclerView.ViewHolder {
    TextView mLocalContact;

    public ButtomViewHolder(@NonNull View itemView) {
      super(itemView);
      mLocalContact = itemView.findViewById(R.id.contact_buttom_count);
    }
  }

  /**
   * The search row calls this with a null model, and fan rows call it with a null view.
   */
  public interface OnItemClickListener {
    void onItemClick(int position, Friends model, View v);
  }
}

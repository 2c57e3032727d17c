/*
 * Binds a news-list row laid out like the three-image variant but with a single picture. It holds
 * a title, an author, a view-count label, a time label, an overflow image and one picture view.
 * inflate produces the row and calls bind. bind resolves the six children in order and returns the
 * holder, or throws with the first missing child's resource name.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class NewsItemOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView lookNum;

  @NonNull
  public final ImageView moreOperate;

  /**
   * The only picture slot in this row; the row carries no second or third image.
   */
  @NonNull
  public final ImageView newsItemOnePic;

  @NonNull
  public final TextView newsItemTime;

  @NonNull
  public final TextView newsItemTitle;

  private NewsItemOneBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull TextView lookNum, @NonNull ImageView moreOperate, @NonNull ImageView newsItemOnePic,
      @NonNull TextView newsItemTime, @NonNull TextView newsItemTitle) {
    this.rootView = rootView;
    this.author = author;
    this.lookNum = lookNum;
    this.moreOperate = moreOperate;
    this.newsItemOnePic = newsItemOnePic;
    this.newsItemTime = newsItemTime;
    this.newsItemTitle = newsItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching, so parent-derived layout parameters apply. It is
    // added only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemOneBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup exit to the error code, carrying the identifier
    // that failed in id.
    missingId: {
      id = R.id.author;
      TextView author = (TextView) rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.look_num;
      TextView lookNum = (TextView) rootView.findViewById(id);
      if (lookNum == null) {
        break missingId;
      }

      id = R.id.more_operate;
      ImageView moreOperate = (ImageView) rootView.findViewById(id);
      if (moreOperate == null) {
        break missingId;
      }

      // A layout without news_item_one_pic exits here with id at that identifier, and neither the
      // time nor the title is looked up.
      id = R.id.news_item_one_pic;
      ImageView newsItemOnePic = (ImageView) rootView.findViewById(id);
      if (newsItemOnePic == null) {
        break missingId;
      }

      id = R.id.news_item_time;
      TextView newsItemTime = (TextView) rootView.findViewById(id);
      if (newsItemTime == null) {
        break missingId;
      }

      id = R.id.news_item_title;
      TextView newsItemTitle = (TextView) rootView.findViewById(id);
      if (newsItemTitle == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, matching the non-null fields of
      // the holder.
      return new NewsItemOneBinding((LinearLayout) rootView, author, lookNum, moreOperate,
          newsItemOnePic, newsItemTime, newsItemTitle);
    }
    // Used only after a break, so id names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

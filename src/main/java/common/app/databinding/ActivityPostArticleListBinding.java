/*
 * Binds the views of the activity_post_article_list layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by id in a fixed order and calls the private constructor only
 * when all ten are present. A missing id ends binding with a NullPointerException naming that id,
 * and a root that is not a LinearLayout ends it with a ClassCastException.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

/**
 * Instances come only from bind, so every public field is set once and is non-null for the life of
 * the binding.
 */
public final class ActivityPostArticleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullableListView contentView;

  @NonNull
  public final View divView;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final LinearLayout postArticle;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityPostArticleListBinding(@NonNull LinearLayout rootView,
      @NonNull PullableListView contentView, @NonNull View divView, @NonNull ImageView imgAction,
      @NonNull LinearLayout nodata, @NonNull LinearLayout postArticle,
      @NonNull PullToRefreshLayout refreshView, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvAction, @NonNull ImageView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.divView = divView;
    this.imgAction = imgAction;
    this.nodata = nodata;
    this.postArticle = postArticle;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
    this.tvAction = tvAction;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the top LinearLayout of the layout, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the tree gets no parent layout params and is left unattached,
    // so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done on the
    // next lines, so when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_post_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants. The order only decides which id is reported
   * when several are missing: with both tv_action and tv_title absent, the message names
   * tv_action.
   */
  @NonNull
  public static ActivityPostArticleListBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.content_view;
      PullableListView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.div_view;
      View divView = rootView.findViewById(id);
      if (divView == null) {
        break missingId;
      }

      id = R.id.img_action;
      ImageView imgAction = rootView.findViewById(id);
      if (imgAction == null) {
        break missingId;
      }

      id = R.id.nodata;
      LinearLayout nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.post_article;
      LinearLayout postArticle = rootView.findViewById(id);
      if (postArticle == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      PullToRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException even after every child is found.
      return new ActivityPostArticleListBinding((LinearLayout) rootView, contentView, divView,
          imgAction, nodata, postArticle, refreshView, titleBar, tvAction, tvBack, tvTitle);
    }
    // getResourceName turns the numeric id into its full name, such as common.app:id/nodata, so
    // the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

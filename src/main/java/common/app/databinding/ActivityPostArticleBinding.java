/*
 * Binds the activity_post_article layout: a root LinearLayout and thirteen children found by id,
 * among them a WebView, an EditText and a RoundImageView. inflate builds the tree, attaches it to
 * a parent only when asked and passes it to bind. bind resolves each id in declaration order and
 * constructs the binding only after every lookup has produced a view. The first absent id stops
 * binding with a NullPointerException carrying its resource name, so each public field of a
 * returned binding is non-null.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.base.view.RoundImageView;

public final class ActivityPostArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleContent;

  @NonNull
  public final RoundImageView articleLogo;

  @NonNull
  public final RelativeLayout articleLogoRel;

  @NonNull
  public final EditText articleTitle;

  /**
   * The content id refers to a WebView here, while the comment-detail binding looks up the same id
   * name as a TextView; each binding checks only its own layout.
   */
  @NonNull
  public final WebView content;

  /**
   * Declared as a plain View, so any widget under content_view satisfies the lookup, unlike the
   * comment-detail binding, which types the same id as PullableScrollView.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final ImageView delImg;

  @NonNull
  public final View divView;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, passing views that have already passed their null checks, in field
   * order.
   */
  private ActivityPostArticleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleContent, @NonNull RoundImageView articleLogo,
      @NonNull RelativeLayout articleLogoRel, @NonNull EditText articleTitle,
      @NonNull WebView content, @NonNull View contentView, @NonNull ImageView delImg,
      @NonNull View divView, @NonNull ImageView imgAction, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvAction, @NonNull ImageView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.articleContent = articleContent;
    this.articleLogo = articleLogo;
    this.articleLogoRel = articleLogoRel;
    this.articleTitle = articleTitle;
    this.content = content;
    this.contentView = contentView;
    this.delImg = delImg;
    this.divView = divView;
    this.imgAction = imgAction;
    this.titleBar = titleBar;
    this.tvAction = tvAction;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false returns the layout's own root, which bind must receive in order to cast
    // it; the parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_post_article, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.article_content;
      TextView articleContent = rootView.findViewById(id);
      if (articleContent == null) {
        break missingId;
      }

      id = R.id.article_logo;
      RoundImageView articleLogo = rootView.findViewById(id);
      if (articleLogo == null) {
        break missingId;
      }

      id = R.id.article_logo_rel;
      RelativeLayout articleLogoRel = rootView.findViewById(id);
      if (articleLogoRel == null) {
        break missingId;
      }

      id = R.id.article_title;
      EditText articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.content;
      // A view with id content of a type other than WebView fails here with ClassCastException
      // rather than with the missing-view error.
      WebView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_view;
      View contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.del_img;
      ImageView delImg = rootView.findViewById(id);
      if (delImg == null) {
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
      // tv_back is bound as an ImageView, so a view under this id that is not an ImageView fails
      // with ClassCastException.
      ImageView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the root cast requires the layout's top
      // view to be a LinearLayout.
      return new ActivityPostArticleBinding((LinearLayout) rootView, articleContent, articleLogo,
          articleLogoRel, articleTitle, content, contentView, delImg, divView, imgAction, titleBar,
          tvAction, tvBack, tvTitle);
    }
    // id still holds the value of the failed lookup, for example R.id.del_img when that view is
    // absent, and getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

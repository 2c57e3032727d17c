/*
 * Binds an article row laid out under a RelativeLayout root: a RoundImageView, three TextViews and
 * the root again as rtlayoutArticle. Both inflate overloads call bind, which resolves the children
 * by ID and throws on the first missing one. Only the children are looked up; rtlayoutArticle is
 * taken straight from the root.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.base.view.RoundImageView;

public final class ArticleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final RelativeLayout rtlayoutArticle;

  @NonNull
  public final TextView title;

  private ArticleItemBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView image,
      @NonNull TextView publishTime, @NonNull TextView readCount,
      @NonNull RelativeLayout rtlayoutArticle, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.publishTime = publishTime;
    this.readCount = readCount;
    this.rtlayoutArticle = rtlayoutArticle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned View is this layout's root, which bind casts; parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.article_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first so a break leaves id naming the absent view; the order is image,
    // publish_time, read_count, title.
    missingId: {
      id = R.id.image;
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = rootView.findViewById(id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.read_count;
      TextView readCount = rootView.findViewById(id);
      if (readCount == null) {
        break missingId;
      }

      // rtlayoutArticle is the root itself, not a lookup, so it cannot trigger the missing-view
      // path and id is left untouched. The cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rtlayoutArticle = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView and rtlayoutArticle are passed as the same object, so getRoot and the
      // rtlayoutArticle field refer to one view.
      return new ArticleItemBinding((RelativeLayout) rootView, image, publishTime, readCount,
          rtlayoutArticle, title);
    }
    // Only reached on a failed child lookup; for a missing title the message ends with a name
    // ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fd_article_head layout to typed fields for the adv_title text and the article_adv and
 * close_adv images under a LinearLayout root. Either inflate overload inflates the layout and
 * passes the root to bind. bind resolves the three children in declaration order and throws
 * NullPointerException naming the first one the root does not contain.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class FdArticleHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView advTitle;

  @NonNull
  public final ImageView articleAdv;

  @NonNull
  public final ImageView closeAdv;

  private FdArticleHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView advTitle,
      @NonNull ImageView articleAdv, @NonNull ImageView closeAdv) {
    this.rootView = rootView;
    this.advTitle = advTitle;
    this.articleAdv = articleAdv;
    this.closeAdv = closeAdv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FdArticleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FdArticleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, only provides layout parameters for the root, because the
    // inflater is told not to attach.
    View root = inflater.inflate(R.layout.fd_article_head, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FdArticleHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: a layout lacking close_adv passes the first two lookups and then breaks with id
    // equal to R.id.close_adv, so the message names that entry.
    missingId: {
      id = R.id.adv_title;
      TextView advTitle = rootView.findViewById(id);
      if (advTitle == null) {
        break missingId;
      }

      id = R.id.article_adv;
      ImageView articleAdv = rootView.findViewById(id);
      if (articleAdv == null) {
        break missingId;
      }

      id = R.id.close_adv;
      ImageView closeAdv = rootView.findViewById(id);
      if (closeAdv == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a wrong root type would be.
      return new FdArticleHeadBinding((LinearLayout) rootView, advTitle, articleAdv, closeAdv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose LinearLayout root holds a single NoScrollListView. The inflate overloads
 * create the tree and call bind, which finds the list by ID or throws when it is absent.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.NoScrollListView;

public final class ArticlesViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollListView articleLists;

  private ArticlesViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollListView articleLists) {
    this.rootView = rootView;
    this.articleLists = articleLists;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticlesViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticlesViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params, so the result is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.articles_view_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticlesViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The single lookup uses article_lists; a null result breaks out with id still set to that ID.
    missingId: {
      id = R.id.article_lists;
      NoScrollListView articleLists = rootView.findViewById(id);
      if (articleLists == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ArticlesViewItemBinding((LinearLayout) rootView, articleLists);
    }
    // The missing ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_search_article layout to an EditText under search_text and a TopBackBar under
 * title_bar. The inflate overloads build the tree and hand the root to bind. bind constructs the
 * binding only when both views exist and otherwise throws with the missing view's resource name.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentSearchArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final TopBackBar titleBar;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private FragmentSearchArticleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchText, @NonNull TopBackBar titleBar) {
    this.rootView = rootView;
    this.searchText = searchText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_search_article, parent, false);
    // A non-null parent is required when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchArticleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // search_text is checked first, so it is the one reported when both views are missing.
    missingId: {
      id = R.id.search_text;
      EditText searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Cast to TopBackBar here even though title_bar is a TitleBarView elsewhere; a different
      // type throws ClassCastException.
      TopBackBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentSearchArticleBinding((LinearLayout) rootView, searchText, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

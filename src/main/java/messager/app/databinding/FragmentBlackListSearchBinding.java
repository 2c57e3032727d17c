/*
 * Binds the fragment_black_list_search layout, exposing its back image, text field, search button,
 * list, empty-state text and other views as final fields on a LinearLayout root. inflate creates
 * the layout and passes its root to bind, and bind can also wrap a view inflated elsewhere.
 * Lookups run in declaration order, and the first id that is not found aborts construction with an
 * exception naming it.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class FragmentBlackListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blackOnlineSearch;

  @NonNull
  public final ImageView blackSearchBack;

  @NonNull
  public final Button blackSearchButton;

  @NonNull
  public final EditText blackSearchContent;

  @NonNull
  public final TextView blackSearchEmpty;

  /**
   * Typed as plain View, so any view class carrying black_search_line is accepted, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View blackSearchLine;

  @NonNull
  public final ListView blackSearchList;

  @NonNull
  public final TextView blackSearchSearchText;

  /**
   * Only bind calls this, and only after all eight views were found.
   */
  private FragmentBlackListSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blackOnlineSearch, @NonNull ImageView blackSearchBack,
      @NonNull Button blackSearchButton, @NonNull EditText blackSearchContent,
      @NonNull TextView blackSearchEmpty, @NonNull View blackSearchLine,
      @NonNull ListView blackSearchList, @NonNull TextView blackSearchSearchText) {
    this.rootView = rootView;
    this.blackOnlineSearch = blackOnlineSearch;
    this.blackSearchBack = blackSearchBack;
    this.blackSearchButton = blackSearchButton;
    this.blackSearchContent = blackSearchContent;
    this.blackSearchEmpty = blackSearchEmpty;
    this.blackSearchLine = blackSearchLine;
    this.blackSearchList = blackSearchList;
    this.blackSearchSearchText = blackSearchSearchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlackListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: it inflates the layout detached and with no parent layout params, so the
    // caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlackListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout's own root, so bind gets the
    // LinearLayout rather than the parent; the parent, when given, only shapes layout params. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_black_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlackListSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last identifier tried, so after a break it is the one whose lookup
    // returned null. findViewById is generic, so a view of the wrong class under a matching id
    // fails with ClassCastException at its assignment and never reaches this path.
    missingId: {
      id = R.id.black_online_search;
      LinearLayout blackOnlineSearch = rootView.findViewById(id);
      if (blackOnlineSearch == null) {
        break missingId;
      }

      id = R.id.black_search_back;
      ImageView blackSearchBack = rootView.findViewById(id);
      if (blackSearchBack == null) {
        break missingId;
      }

      id = R.id.black_search_button;
      Button blackSearchButton = rootView.findViewById(id);
      if (blackSearchButton == null) {
        break missingId;
      }

      id = R.id.black_search_content;
      EditText blackSearchContent = rootView.findViewById(id);
      if (blackSearchContent == null) {
        break missingId;
      }

      id = R.id.black_search_empty;
      TextView blackSearchEmpty = rootView.findViewById(id);
      if (blackSearchEmpty == null) {
        break missingId;
      }

      id = R.id.black_search_line;
      View blackSearchLine = rootView.findViewById(id);
      if (blackSearchLine == null) {
        break missingId;
      }

      id = R.id.black_search_list;
      ListView blackSearchList = rootView.findViewById(id);
      if (blackSearchList == null) {
        break missingId;
      }

      id = R.id.black_search_searchText;
      TextView blackSearchSearchText = rootView.findViewById(id);
      if (blackSearchSearchText == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeded, and it throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new FragmentBlackListSearchBinding((LinearLayout) rootView, blackOnlineSearch,
          blackSearchBack, blackSearchButton, blackSearchContent, blackSearchEmpty, blackSearchLine,
          blackSearchList, blackSearchSearchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search layout's views to typed fields so callers can reach them without repeated
 * lookups. A caller either calls inflate, which builds R.layout.fragment_search and passes the new
 * root to bind, or calls bind directly on a root it already has. bind resolves nine child IDs in a
 * fixed order. Only when all nine are found does it call the private constructor, so every field
 * of a returned instance is filled.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the supplied view to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout onlineSearch;

  @NonNull
  public final LinearLayout seachText;

  @NonNull
  public final TextView searchBack;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final TextView searchEmpty;

  @NonNull
  public final View searchLine;

  @NonNull
  public final ListView searchList;

  @NonNull
  public final TextView searchSearchText;

  @NonNull
  public final Button xsearchButton;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout onlineSearch,
      @NonNull LinearLayout seachText, @NonNull TextView searchBack,
      @NonNull EditText searchContent, @NonNull TextView searchEmpty, @NonNull View searchLine,
      @NonNull ListView searchList, @NonNull TextView searchSearchText,
      @NonNull Button xsearchButton) {
    this.rootView = rootView;
    this.onlineSearch = onlineSearch;
    this.seachText = seachText;
    this.searchBack = searchBack;
    this.searchContent = searchContent;
    this.searchEmpty = searchEmpty;
    this.searchLine = searchLine;
    this.searchList = searchList;
    this.searchSearchText = searchSearchText;
    this.xsearchButton = xsearchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. Passing
    // parent still lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found.
    // For example, if search_back is absent, the checks for online_search and seach_text pass, the
    // third check breaks, and the exception names search_back. Only the first missing ID is ever
    // reported.
    missingId: {
      id = R.id.online_search;
      LinearLayout onlineSearch = rootView.findViewById(id);
      if (onlineSearch == null) {
        break missingId;
      }

      id = R.id.seach_text;
      LinearLayout seachText = rootView.findViewById(id);
      if (seachText == null) {
        break missingId;
      }

      id = R.id.search_back;
      TextView searchBack = rootView.findViewById(id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.search_content;
      EditText searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.search_empty;
      TextView searchEmpty = rootView.findViewById(id);
      if (searchEmpty == null) {
        break missingId;
      }

      id = R.id.search_line;
      View searchLine = rootView.findViewById(id);
      if (searchLine == null) {
        break missingId;
      }

      id = R.id.search_list;
      ListView searchList = rootView.findViewById(id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_searchText;
      TextView searchSearchText = rootView.findViewById(id);
      if (searchSearchText == null) {
        break missingId;
      }

      id = R.id.xsearch_button;
      Button xsearchButton = rootView.findViewById(id);
      if (xsearchButton == null) {
        break missingId;
      }

      return new FragmentSearchBinding((LinearLayout) rootView, onlineSearch, seachText,
          searchBack, searchContent, searchEmpty, searchLine, searchList, searchSearchText,
          xsearchButton);
    }
    // Turns the numeric ID into its resource name for the message; this line runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

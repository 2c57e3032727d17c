/*
 * Holds typed references to the search screen's views. inflate builds the tree and passes it to
 * bind, which looks up five required ids in turn and creates the binding only when every one is
 * found. bind can also be called on a view inflated elsewhere; the private constructor leaves bind
 * as the only way to get an instance.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

/**
 * Binds R.layout.activity_common_search, the search screen: back button, keyword box, search button
 * and the search history list.
 */
public final class ActivityCommonSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView cleanHistory;

  /**
   * Typed as EditText, so a view of another type under edit_view makes the lookup throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final EditText editView;

  @NonNull
  public final ListView seachHistoryList;

  @NonNull
  public final TextView searchTv;

  private ActivityCommonSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull TextView cleanHistory, @NonNull EditText editView,
      @NonNull ListView seachHistoryList, @NonNull TextView searchTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cleanHistory = cleanHistory;
    this.editView = editView;
    this.seachHistoryList = seachHistoryList;
    this.searchTv = searchTv;
  }

  /**
   * Returns the same LinearLayout that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML aren't applied against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when asked, the root is added to the parent afterwards, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_common_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonSearchBinding bind(@NonNull View rootView) {
    // The first required view not found breaks out, leaving its id for the error message.
    int id;
    missingId: {
      // The five ids are checked in this order, so when several are missing the error names
      // back_img first, then clean_history and so on.
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.clean_history;
      TextView cleanHistory = rootView.findViewById(id);
      if (cleanHistory == null) {
        break missingId;
      }

      id = R.id.edit_view;
      EditText editView = rootView.findViewById(id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.seach_history_list;
      ListView seachHistoryList = rootView.findViewById(id);
      if (seachHistoryList == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCommonSearchBinding((LinearLayout) rootView, backImg, cleanHistory,
          editView, seachHistoryList, searchTv);
    }
    // getResourceName gives the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

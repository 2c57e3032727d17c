/*
 * Binds the bottom_list_dialog layout, a LinearLayout root holding two TextViews and a ListView.
 * Both inflate paths end in bind, which looks up close, listview and title in that order and
 * throws naming the first one absent.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class BottomListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  /**
   * bind only stores this reference and configures nothing on it.
   */
  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView title;

  private BottomListDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull ListView listview, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.listview = listview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind receives the layout root; when attachToParent is true the
    // root is then added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomListDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      // R.id.title is also the id BottomListDialogItemBinding looks up; the lookups stay apart
      // because each bind searches only the root it is given and its descendants.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new BottomListDialogBinding((LinearLayout) rootView, close, listview, title);
    }
    // Reached only by a break, so id holds the lookup that failed, for example R.id.listview when
    // close exists but the ListView does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the simple_list_dialog resource, a LinearLayout root with a ListView and a title TextView.
 * inflate creates the tree and bind finds both children by id, stopping with a
 * NullPointerException that names the first id not found.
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

/**
 * Use the static factory methods to create instances.
 */
public final class SimpleListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView title;

  private SimpleListDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.listview = listview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_list_dialog, parent, false);
    // When attachToParent is true the root is added at the end of the parent's children, with the
    // layout params built from the parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found in the layout.
    int id;
    missingId: {
      id = R.id.listview;
      // findViewById is generic, so the cast to ListView happens on assignment; a view with this
      // id of another type throws ClassCastException here rather than being reported as missing.
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SimpleListDialogBinding((LinearLayout) rootView, listview, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

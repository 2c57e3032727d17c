/*
 * Exposes the cp_search_view layout: a LinearLayout root, also offered as cpSearchView, containing
 * an ImageView cpClearAll and an EditText cpSearchBox. Callers inflate the layout or bind an
 * existing root; both end in bind, which looks the children up by id, cpClearAll first, and throws
 * NullPointerException naming the first missing one.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class CpSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cpClearAll;

  @NonNull
  public final EditText cpSearchBox;

  @NonNull
  public final LinearLayout cpSearchView;

  private CpSearchViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView cpClearAll,
      @NonNull EditText cpSearchBox, @NonNull LinearLayout cpSearchView) {
    this.rootView = rootView;
    this.cpClearAll = cpClearAll;
    this.cpSearchBox = cpSearchBox;
    this.cpSearchView = cpSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation instead of being passed through, so the returned
    // view is always the inflated LinearLayout root and can be bound.
    View root = inflater.inflate(R.layout.cp_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpSearchViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      ImageView cpClearAll = rootView.findViewById(R.id.cp_clear_all);
      if (cpClearAll == null) {
        id = R.id.cp_clear_all;
        break missingId;
      }

      EditText cpSearchBox = rootView.findViewById(R.id.cp_search_box);
      if (cpSearchBox == null) {
        id = R.id.cp_search_box;
        break missingId;
      }

      LinearLayout cpSearchView = (LinearLayout) rootView;

      return new CpSearchViewBinding((LinearLayout) rootView, cpClearAll, cpSearchBox, cpSearchView);
    }
    // Only the first missing child is reported; if both are absent, id holds cp_clear_all because
    // that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

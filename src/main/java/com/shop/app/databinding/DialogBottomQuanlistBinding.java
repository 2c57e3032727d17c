/*
 * Binds the three child views of the dialog_bottom_quanlist layout, a Button, a framework ListView
 * and a TextView, to public final fields. Callers create it through inflate, which hands the new
 * root to bind, or call bind on an existing root. bind returns only when btWanCheng, listView and
 * tvTitle are all found, in that order; otherwise it throws, naming the first one missing.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class DialogBottomQuanlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btWanCheng;

  /**
   * A framework ListView, not the NoScrollListView used by the confirm-order bindings; nothing
   * here sets its adapter.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomQuanlistBinding(@NonNull LinearLayout rootView, @NonNull Button btWanCheng,
      @NonNull ListView listView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btWanCheng = btWanCheng;
    this.listView = listView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomQuanlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomQuanlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attachment happens through addView
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_quanlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomQuanlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out on the first null skips the constructor. For example, if btWanCheng is found
    // but listView is not, id is R.id.listView when the error path runs.
    missingId: {
      id = R.id.btWanCheng;
      Button btWanCheng = rootView.findViewById(id);
      if (btWanCheng == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast, after all three lookups have
      // succeeded.
      return new DialogBottomQuanlistBinding((LinearLayout) rootView, btWanCheng, listView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

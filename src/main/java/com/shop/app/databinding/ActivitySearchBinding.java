/*
 * Gives typed access to the seven required views of the activity_search layout: a back image, a
 * text entry, a search button, a clear-history button, a history list, a type label and a
 * relative-layout container. Both inflate methods inflate R.layout.activity_search and call bind,
 * which looks up each id in turn. It throws naming the first id that is absent, and otherwise
 * builds the binding through the private constructor with the root cast to LinearLayout.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button cleanHistory;

  @NonNull
  public final RelativeLayout popLayout;

  @NonNull
  public final EditText seachEdit;

  @NonNull
  public final ListView seachHistoryList;

  @NonNull
  public final TextView seactType;

  @NonNull
  public final Button search;

  /**
   * Only bind calls this, after every one of the seven lookups has found its view.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button cleanHistory, @NonNull RelativeLayout popLayout,
      @NonNull EditText seachEdit, @NonNull ListView seachHistoryList,
      @NonNull TextView seactType, @NonNull Button search) {
    this.rootView = rootView;
    this.back = back;
    this.cleanHistory = cleanHistory;
    this.popLayout = popLayout;
    this.seachEdit = seachEdit;
    this.seachHistoryList = seachHistoryList;
    this.seactType = seactType;
    this.search = search;
  }

  /**
   * Returns the root passed to bind, not the parent it may have been attached to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the layout root, which bind requires; a given
    // parent still yields matching layout params.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first; on the first null result control leaves the block with id
    // still set to that view's id, and no later lookups run.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clean_history;
      Button cleanHistory = rootView.findViewById(id);
      if (cleanHistory == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      RelativeLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.seach_edit;
      EditText seachEdit = rootView.findViewById(id);
      if (seachEdit == null) {
        break missingId;
      }

      id = R.id.seach_history_list;
      ListView seachHistoryList = rootView.findViewById(id);
      if (seachHistoryList == null) {
        break missingId;
      }

      id = R.id.seact_type;
      TextView seactType = rootView.findViewById(id);
      if (seactType == null) {
        break missingId;
      }

      id = R.id.search;
      Button search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout; this happens only
      // after all lookups succeed.
      return new ActivitySearchBinding((LinearLayout) rootView, back, cleanHistory, popLayout,
          seachEdit, seachHistoryList, seactType, search);
    }
    // The message carries the package:type/entry name; for example, a missing seach_edit produces
    // a message ending in ":id/seach_edit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the three TextViews of the dialog_delete layout, named no, ok and tip, to public final
 * fields. inflate creates the layout, optionally adds it to a parent, and calls bind. bind looks
 * the ids up in that order and returns a binding only if all three are present; otherwise it
 * throws, naming the first one missing.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView; this class attaches no listeners, so any click handling is set up by the
   * caller.
   */
  @NonNull
  public final TextView no;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tip;

  private DialogDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView no,
      @NonNull TextView ok, @NonNull TextView tip) {
    this.rootView = rootView;
    this.no = no;
    this.ok = ok;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind later casts
    // to LinearLayout. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If no is present but ok is absent, the break leaves id at R.id.ok, and the message names
    // ok's resource entry.
    missingId: {
      id = R.id.no;
      TextView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all three lookups
      // succeed.
      return new DialogDeleteBinding((LinearLayout) rootView, no, ok, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

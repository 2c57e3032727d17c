/*
 * Binds the elev_rules_dialog layout to typed fields for its close button and rules text. Both
 * inflate overloads end in bind, which can also wrap a root that is already inflated. bind looks
 * up each required child by id and throws if one is absent, so every instance holds non-null
 * views.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ElevRulesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView rulesTxt;

  private ElevRulesDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView rulesTxt) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.rulesTxt = rulesTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevRulesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not turned into layout parameters until
    // a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevRulesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a non-null parent only supplies layout parameters for
    // the root, and attaching happens below.
    View root = inflater.inflate(R.layout.elev_rules_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevRulesDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view: if
    // close_btn is found but rules_txt is not, the message reports rules_txt.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.rules_txt;
      TextView rulesTxt = rootView.findViewById(id);
      if (rulesTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ElevRulesDialogBinding((LinearLayout) rootView, closeBtn, rulesTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

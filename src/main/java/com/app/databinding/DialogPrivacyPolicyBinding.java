/*
 * Binds the dialog_privacy_policy layout, giving a LinearLayout root and three TextViews: agree,
 * notAgree and textContent. Every inflate path ends in bind, which looks up agree, notAgree and
 * textContent in that order. bind builds the holder only when all three views are present. If a
 * view is missing, the search stops and the exception names that view's resource id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView notAgree;

  @NonNull
  public final TextView textContent;

  /**
   * All three children share the type TextView, so the constructor relies on bind passing them in
   * lookup order. Swapping two arguments would compile and silently swap fields.
   */
  private DialogPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
      @NonNull TextView notAgree, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.agree = agree;
    this.notAgree = notAgree;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call, so a supplied parent only provides layout
    // params. The addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.agree;
      TextView agree = rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      // These ids are camelCase in the layout, so the field names match them without any case
      // conversion.
      id = R.id.notAgree;
      TextView notAgree = rootView.findViewById(id);
      if (notAgree == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a view of that type. Another type
      // throws ClassCastException here after all lookups succeed.
      return new DialogPrivacyPolicyBinding((LinearLayout) rootView, agree, notAgree, textContent);
    }
    // Reached only by a break. If agree is present but notAgree is missing, id holds notAgree and
    // textContent is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

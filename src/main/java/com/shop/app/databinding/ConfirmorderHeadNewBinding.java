/*
 * Binds the confirmorder_head_new layout. It carries the dizhi, dizhionclick, name and phone IDs
 * also bound by ConfirmorderHeadBinding, plus a LinearLayout name_phone_layout. Both inflate
 * overloads end in bind, which resolves the five children beneath the LinearLayout root. The
 * instance is constructed only once all five are found; otherwise bind throws a
 * NullPointerException naming the first missing ID.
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

public final class ConfirmorderHeadNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dizhi;

  @NonNull
  public final LinearLayout dizhionclick;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout namePhoneLayout;

  @NonNull
  public final TextView phone;

  private ConfirmorderHeadNewBinding(@NonNull LinearLayout rootView, @NonNull TextView dizhi,
      @NonNull LinearLayout dizhionclick, @NonNull TextView name,
      @NonNull LinearLayout namePhoneLayout, @NonNull TextView phone) {
    this.rootView = rootView;
    this.dizhi = dizhi;
    this.dizhionclick = dizhionclick;
    this.name = name;
    this.namePhoneLayout = namePhoneLayout;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmorderHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmorderHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root suitable layout params; the
    // explicit addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.confirmorder_head_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmorderHeadNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is dizhi, dizhionclick, name, name_phone_layout, phone. Since id is set before
    // each findViewById, a root lacking only phone fails with phone's name after four successful
    // lookups.
    missingId: {
      id = R.id.dizhi;
      TextView dizhi = rootView.findViewById(id);
      if (dizhi == null) {
        break missingId;
      }

      id = R.id.dizhionclick;
      LinearLayout dizhionclick = rootView.findViewById(id);
      if (dizhionclick == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_phone_layout;
      LinearLayout namePhoneLayout = rootView.findViewById(id);
      if (namePhoneLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // Every child was found, so all public fields are non-null; the root must be a LinearLayout
      // for this cast.
      return new ConfirmorderHeadNewBinding((LinearLayout) rootView, dizhi, dizhionclick, name,
          namePhoneLayout, phone);
    }
    // Maps the failing integer ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the confirmorder_head layout: a LinearLayout root with the TextViews dizhi, name and phone
 * and the LinearLayout dizhionclick. inflate loads the layout and always finishes in bind, which
 * callers can also use on a root they already hold. bind resolves the four children in order and
 * builds the binding only if each is found. The fields are therefore non-null and fixed for the
 * binding's life.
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

public final class ConfirmorderHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dizhi;

  @NonNull
  public final LinearLayout dizhionclick;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private ConfirmorderHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView dizhi,
      @NonNull LinearLayout dizhionclick, @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.dizhi = dizhi;
    this.dizhionclick = dizhionclick;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmorderHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmorderHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.confirmorder_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmorderHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, in the order dizhi, dizhionclick, name, phone. The first
    // null breaks out with that ID still stored.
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

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new ConfirmorderHeadBinding((LinearLayout) rootView, dizhi, dizhionclick, name, phone);
    }
    // Converts the stored ID into its resource name to build the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

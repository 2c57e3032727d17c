/*
 * Binds a pop-up layout holding three plain buttons, a cancel button, an inner LinearLayout and
 * two untyped views, and exposes each as a field. inflate creates the layout from its resource and
 * hands it to bind. bind resolves the ids in a fixed order and builds the binding only when all
 * seven are present; otherwise it throws, naming the first id it failed to find.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class PopContactSellerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btnCancel;

  /**
   * An inner LinearLayout distinct from the root; it is found by id, so it can be nested anywhere
   * below the root.
   */
  @NonNull
  public final LinearLayout popLayout;

  /**
   * Declared as plain View, so any view class placed under this id is accepted, and callers get
   * only the View methods.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private PopContactSellerBinding(@NonNull LinearLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btnCancel,
      @NonNull LinearLayout popLayout, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btnCancel = btnCancel;
    this.popLayout = popLayout;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopContactSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopContactSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView call below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_contact_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopContactSellerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btn1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.view_1;
      // A View-typed lookup cannot fail a cast, so only the absence of view_1 can stop binding at
      // this step.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups, so a different root class fails
      // only once every child has been found.
      return new PopContactSellerBinding((LinearLayout) rootView, btn1, btn2, btn3, btnCancel,
          popLayout, view1, view2);
    }
    // This converts the id recorded before the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

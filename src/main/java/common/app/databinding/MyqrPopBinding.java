/*
 * Binds the myqr_pop layout: save, send and cancel buttons, a pop_layout container, and xianView
 * as a plain view. Construction runs inflate then bind, or bind alone on a tree built elsewhere.
 * bind resolves five ids in a fixed order and throws on the first missing one, so a partially
 * built binding never exists.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class MyqrPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final Button save;

  @NonNull
  public final Button send;

  /**
   * Declared as View, so its id can sit on a view of any class.
   */
  @NonNull
  public final View xianView;

  private MyqrPopBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull LinearLayout popLayout, @NonNull Button save, @NonNull Button send,
      @NonNull View xianView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.popLayout = popLayout;
    this.save = save;
    this.send = send;
    this.xianView = xianView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyqrPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyqrPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, because attaching with true would make it return parent, which
    // bind could not treat as this layout's root.
    View root = inflater.inflate(R.layout.myqr_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyqrPopBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // findViewById searches the whole subtree under rootView, so each view may be found at any
    // depth, and the buttons need not be direct children of the root.
    missingId: {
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

      id = R.id.save;
      Button save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.xianView;
      View xianView = rootView.findViewById(id);
      if (xianView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the tree's top view is not a LinearLayout.
      return new MyqrPopBinding((LinearLayout) rootView, btnCancel, popLayout, save, send, xianView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bottom_operation_dialog layout: a LinearLayout root holding four Buttons, an inner
 * LinearLayout and two views typed only as View. bind looks up all seven ids in the order cancel,
 * operation1, operation1_view, operation2, operation2_lin, operation3, pop_layout, builds the
 * binding only when each is found, and otherwise throws naming the first missing one.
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

public final class BottomOperationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button operation1;

  /**
   * operation1View and operation2Lin are declared as plain View, so bind accepts any view class
   * with these ids and callers need a cast for more than View methods.
   */
  @NonNull
  public final View operation1View;

  @NonNull
  public final Button operation2;

  @NonNull
  public final View operation2Lin;

  @NonNull
  public final Button operation3;

  /**
   * A separate object from rootView unless the root itself carries R.id.pop_layout, since
   * findViewById also checks the view it is called on.
   */
  @NonNull
  public final LinearLayout popLayout;

  /**
   * Private; bind is its only caller, so every instance has all seven views non-null.
   */
  private BottomOperationDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button operation1, @NonNull View operation1View, @NonNull Button operation2,
      @NonNull View operation2Lin, @NonNull Button operation3, @NonNull LinearLayout popLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.operation1 = operation1;
    this.operation1View = operation1View;
    this.operation2 = operation2;
    this.operation2Lin = operation2Lin;
    this.operation3 = operation3;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomOperationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomOperationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate keeps the returned view as the layout root; addView then attaches it when
    // asked, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.bottom_operation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomOperationDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.operation1;
      Button operation1 = rootView.findViewById(id);
      if (operation1 == null) {
        break missingId;
      }

      id = R.id.operation1_view;
      View operation1View = rootView.findViewById(id);
      if (operation1View == null) {
        break missingId;
      }

      id = R.id.operation2;
      Button operation2 = rootView.findViewById(id);
      if (operation2 == null) {
        break missingId;
      }

      id = R.id.operation2_lin;
      View operation2Lin = rootView.findViewById(id);
      if (operation2Lin == null) {
        break missingId;
      }

      id = R.id.operation3;
      Button operation3 = rootView.findViewById(id);
      if (operation3 == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups pass; the final cast requires the root to be a
      // LinearLayout.
      return new BottomOperationDialogBinding((LinearLayout) rootView, cancel, operation1,
          operation1View, operation2, operation2Lin, operation3, popLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

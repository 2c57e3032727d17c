/*
 * Wraps the layout inflated from R.layout.activity_enterinvoice and exposes its fourteen child
 * views as final fields, next to the root LinearLayout. Both inflate overloads end in bind, and
 * bind can also be called directly on a view that is already inflated. The private constructor is
 * reached only after every lookup in bind has succeeded, so every field is non-null. Views are
 * resolved once, when bind runs, and the object holds no other state.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;
import com.shop.app.ui.view.ButtonStyle;

import common.app.ui.view.TitleBarView;

public final class ActivityEnterinvoiceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonStyle cancel;

  @NonNull
  public final EditText editDh;

  @NonNull
  public final EditText editDz;

  @NonNull
  public final EditText editKh;

  @NonNull
  public final EditText editSh;

  @NonNull
  public final EditText editTt;

  @NonNull
  public final EditText editZh;

  @NonNull
  public final ButtonStyle enter;

  @NonNull
  public final LinearLayout linDw;

  @NonNull
  public final LinearLayout linSh;

  @NonNull
  public final RadioButton radioDw;

  @NonNull
  public final RadioButton radioGr;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Only stores references and performs no lookups or checks; bind is the only caller and passes
   * views it has already found.
   */
  private ActivityEnterinvoiceBinding(@NonNull LinearLayout rootView, @NonNull ButtonStyle cancel,
      @NonNull EditText editDh, @NonNull EditText editDz, @NonNull EditText editKh,
      @NonNull EditText editSh, @NonNull EditText editTt, @NonNull EditText editZh,
      @NonNull ButtonStyle enter, @NonNull LinearLayout linDw, @NonNull LinearLayout linSh,
      @NonNull RadioButton radioDw, @NonNull RadioButton radioGr, @NonNull RadioGroup radioGroup,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editDh = editDh;
    this.editDz = editDz;
    this.editKh = editKh;
    this.editSh = editSh;
    this.editTt = editTt;
    this.editZh = editZh;
    this.enter = enter;
    this.linDw = linDw;
    this.linSh = linSh;
    this.radioDw = radioDw;
    this.radioGr = radioGr;
    this.radioGroup = radioGroup;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent ViewGroup.
   */
  @NonNull
  public static ActivityEnterinvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root rather than the
   * parent, and attachment is done afterwards by addView. Passing parent still lets the inflater
   * build layout params that suit it. A true attachToParent with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityEnterinvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enterinvoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterinvoiceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id and breaks out of this labeled block at the first null result. That skips
    // the constructor and falls through to the exception below. Lookups run in the order written,
    // so only the first missing view is ever reported.
    missingId: {
      id = R.id.cancel;
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth in the layout.
      ButtonStyle cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit_dh;
      EditText editDh = rootView.findViewById(id);
      if (editDh == null) {
        break missingId;
      }

      id = R.id.edit_dz;
      EditText editDz = rootView.findViewById(id);
      if (editDz == null) {
        break missingId;
      }

      id = R.id.edit_kh;
      EditText editKh = rootView.findViewById(id);
      if (editKh == null) {
        break missingId;
      }

      id = R.id.edit_sh;
      EditText editSh = rootView.findViewById(id);
      if (editSh == null) {
        break missingId;
      }

      id = R.id.edit_tt;
      EditText editTt = rootView.findViewById(id);
      if (editTt == null) {
        break missingId;
      }

      id = R.id.edit_zh;
      EditText editZh = rootView.findViewById(id);
      if (editZh == null) {
        break missingId;
      }

      id = R.id.enter;
      ButtonStyle enter = rootView.findViewById(id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.lin_dw;
      LinearLayout linDw = rootView.findViewById(id);
      if (linDw == null) {
        break missingId;
      }

      id = R.id.lin_sh;
      LinearLayout linSh = rootView.findViewById(id);
      if (linSh == null) {
        break missingId;
      }

      id = R.id.radio_dw;
      RadioButton radioDw = rootView.findViewById(id);
      if (radioDw == null) {
        break missingId;
      }

      id = R.id.radio_gr;
      RadioButton radioGr = rootView.findViewById(id);
      if (radioGr == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a LinearLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new ActivityEnterinvoiceBinding((LinearLayout) rootView, cancel, editDh, editDz,
          editKh, editSh, editTt, editZh, enter, linDw, linSh, radioDw, radioGr, radioGroup,
          titleBar);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName
    // returns the package:type/entry form, for example com.shop.app:id/cancel if the first lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

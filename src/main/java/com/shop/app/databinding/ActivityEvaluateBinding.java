/*
 * Binds R.layout.activity_evaluate into typed references: a button, an EditText, a
 * NoScrollGridView, a CheckBox, four Stars views, a TextView and a TitleBarView. The two inflate
 * methods create the view tree and pass it to bind. bind fetches each child by id, then builds the
 * instance, or throws naming the first id it could not find. All fields are final and set once, so
 * a binding always reflects the tree it was bound to.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.my.view.Stars;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

public final class ActivityEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button evaluatebtn;

  @NonNull
  public final EditText ganshoutext;

  @NonNull
  public final NoScrollGridView gridviewimg;

  @NonNull
  public final CheckBox isPrivate;

  @NonNull
  public final Stars stars1;

  @NonNull
  public final Stars stars2;

  @NonNull
  public final Stars stars3;

  @NonNull
  public final Stars stars4;

  @NonNull
  public final TextView text;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Plain field assignment; all validation has already happened in bind before this runs.
   */
  private ActivityEvaluateBinding(@NonNull LinearLayout rootView, @NonNull Button evaluatebtn,
      @NonNull EditText ganshoutext, @NonNull NoScrollGridView gridviewimg,
      @NonNull CheckBox isPrivate, @NonNull Stars stars1, @NonNull Stars stars2,
      @NonNull Stars stars3, @NonNull Stars stars4, @NonNull TextView text,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.evaluatebtn = evaluatebtn;
    this.ganshoutext = ganshoutext;
    this.gridviewimg = gridviewimg;
    this.isPrivate = isPrivate;
    this.stars1 = stars1;
    this.stars2 = stars2;
    this.stars3 = stars3;
    this.stars4 = stars4;
    this.text = text;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored, never a fresh lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): a detached tree whose root has no parent layout
   * params.
   */
  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the returned root is the layout's own view. When attachToParent
   * is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Control leaves this labeled block either by returning a complete binding or by a break at
    // the first null lookup. In the second case id still holds the id that failed.
    missingId: {
      id = R.id.evaluatebtn;
      Button evaluatebtn = rootView.findViewById(id);
      if (evaluatebtn == null) {
        break missingId;
      }

      id = R.id.ganshoutext;
      EditText ganshoutext = rootView.findViewById(id);
      if (ganshoutext == null) {
        break missingId;
      }

      id = R.id.gridviewimg;
      NoScrollGridView gridviewimg = rootView.findViewById(id);
      if (gridviewimg == null) {
        break missingId;
      }

      id = R.id.is_private;
      CheckBox isPrivate = rootView.findViewById(id);
      if (isPrivate == null) {
        break missingId;
      }

      // Each of the four Stars views is looked up and checked separately, so a layout missing
      // stars3 fails with that id even when stars1 and stars2 are present.
      id = R.id.stars1;
      Stars stars1 = rootView.findViewById(id);
      if (stars1 == null) {
        break missingId;
      }

      id = R.id.stars2;
      Stars stars2 = rootView.findViewById(id);
      if (stars2 == null) {
        break missingId;
      }

      id = R.id.stars3;
      Stars stars3 = rootView.findViewById(id);
      if (stars3 == null) {
        break missingId;
      }

      id = R.id.stars4;
      Stars stars4 = rootView.findViewById(id);
      if (stars4 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind does not have a LinearLayout
      // at its root.
      return new ActivityEvaluateBinding((LinearLayout) rootView, evaluatebtn, ganshoutext,
          gridviewimg, isPrivate, stars1, stars2, stars3, stars4, text, titleBar);
    }
    // Converts the failing id to its resource name so the NullPointerException message reads like
    // Missing required view with ID: com.shop.app:id/stars3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

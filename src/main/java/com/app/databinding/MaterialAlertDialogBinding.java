/*
 * Wraps the material_alert_dialog layout: a LinearLayout root holding a title, a content text, two
 * inner LinearLayouts and three buttons, each kept in a final field. inflate builds the tree from
 * that layout and delegates to bind. bind looks up the seven children in a fixed order and passes
 * them all to the private constructor, so a caller only ever sees a fully populated binding. That
 * order also decides which id is reported when several are absent: with both title and neutral_btn
 * gone, neutral_btn is checked first and is the one named.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class MaterialAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final Button neutralBtn;

  @NonNull
  public final Button positiveBtn;

  @NonNull
  public final TextView title;

  private MaterialAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llContentLayout,
      @NonNull Button negativeBtn, @NonNull Button neutralBtn, @NonNull Button positiveBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.llBottomLayout = llBottomLayout;
    this.llContentLayout = llContentLayout;
    this.negativeBtn = negativeBtn;
    this.neutralBtn = neutralBtn;
    this.positiveBtn = positiveBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that attaching happens once, through addView, and only when asked; a
    // null parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.material_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialAlertDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each null result jumps past the constructor call; views after the missing one are never
    // looked up, so only the first gap in the order content, ll_bottom_layout, ll_content_layout,
    // negative_btn, neutral_btn, positive_btn, title is reported.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = rootView.findViewById(id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = rootView.findViewById(id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      Button negativeBtn = rootView.findViewById(id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.neutral_btn;
      Button neutralBtn = rootView.findViewById(id);
      if (neutralBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      Button positiveBtn = rootView.findViewById(id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after all seven
      // lookups succeeded.
      return new MaterialAlertDialogBinding((LinearLayout) rootView, content, llBottomLayout,
          llContentLayout, negativeBtn, neutralBtn, positiveBtn, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

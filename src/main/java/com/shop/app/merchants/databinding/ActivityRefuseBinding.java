/*
 * Gives typed access to five views in the activity_refuse layout, all below a LinearLayout root: a
 * NoScrollGridView, an EditText, a Button, a TitleBarView and a TextView. Inflation and binding
 * form a single path. inflate creates the tree and optionally attaches it, then bind resolves
 * every ID, throwing on the first one missing instead of returning a partly filled binding.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

public final class ActivityRefuseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gridviewimg;

  @NonNull
  public final EditText shuomingEditText;

  @NonNull
  public final Button tijiaoButton;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView yuanyinTextView;

  /**
   * Arguments arrive in the same order that bind looks them up. The constructor stores them
   * without further checks, relying on bind for non-null values.
   */
  private ActivityRefuseBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gridviewimg, @NonNull EditText shuomingEditText,
      @NonNull Button tijiaoButton, @NonNull TitleBarView titleBar,
      @NonNull TextView yuanyinTextView) {
    this.rootView = rootView;
    this.gridviewimg = gridviewimg;
    this.shuomingEditText = shuomingEditText;
    this.tijiaoButton = tijiaoButton;
    this.titleBar = titleBar;
    this.yuanyinTextView = yuanyinTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refuse, parent, false);
    // Attaching happens before bind runs, so if bind then throws, the inflated tree remains added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefuseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in field order. A missing yuanyinTextView, the last one, is detected
    // only after the other four succeed, and id then holds R.id.yuanyinTextView for the message.
    missingId: {
      id = R.id.gridviewimg;
      NoScrollGridView gridviewimg = rootView.findViewById(id);
      if (gridviewimg == null) {
        break missingId;
      }

      id = R.id.shuomingEditText;
      EditText shuomingEditText = rootView.findViewById(id);
      if (shuomingEditText == null) {
        break missingId;
      }

      id = R.id.tijiaoButton;
      Button tijiaoButton = rootView.findViewById(id);
      if (tijiaoButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.yuanyinTextView;
      TextView yuanyinTextView = rootView.findViewById(id);
      if (yuanyinTextView == null) {
        break missingId;
      }

      return new ActivityRefuseBinding((LinearLayout) rootView, gridviewimg, shuomingEditText,
          tijiaoButton, titleBar, yuanyinTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

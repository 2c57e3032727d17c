/*
 * Gives typed access to the views of the activity_invoicedetil layout: a LinearLayout root holding
 * five LinearLayout rows, a divider View, eight TextViews and a TitleBarView. Either inflate
 * overload builds the view tree and hands it to bind, which looks up each child by id in a fixed
 * order and passes them all to the private constructor. An instance only holds final references
 * and returns the root from getRoot. Code that already has an inflated tree can call bind
 * directly, and any absent id ends in a NullPointerException that names that id.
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

import common.app.ui.view.TitleBarView;

public final class ActivityInvoicedetilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linDh;

  @NonNull
  public final LinearLayout linDz;

  @NonNull
  public final LinearLayout linSh;

  @NonNull
  public final LinearLayout linYh;

  @NonNull
  public final LinearLayout linZh;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textDh;

  @NonNull
  public final TextView textDz;

  @NonNull
  public final TextView textKh;

  @NonNull
  public final TextView textOrderno;

  @NonNull
  public final TextView textSh;

  @NonNull
  public final TextView textTt;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textZh;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityInvoicedetilBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linDh,
      @NonNull LinearLayout linDz, @NonNull LinearLayout linSh, @NonNull LinearLayout linYh,
      @NonNull LinearLayout linZh, @NonNull View line, @NonNull TextView textDh,
      @NonNull TextView textDz, @NonNull TextView textKh, @NonNull TextView textOrderno,
      @NonNull TextView textSh, @NonNull TextView textTt, @NonNull TextView textType,
      @NonNull TextView textZh, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.linDh = linDh;
    this.linDz = linDz;
    this.linSh = linSh;
    this.linYh = linYh;
    this.linZh = linZh;
    this.line = line;
    this.textDh = textDh;
    this.textDz = textDz;
    this.textKh = textKh;
    this.textOrderno = textOrderno;
    this.textSh = textSh;
    this.textTt = textTt;
    this.textType = textType;
    this.textZh = textZh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams and the view is
   * left unattached.
   */
  @NonNull
  public static ActivityInvoicedetilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicedetilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent; a non-null parent is still used to build that root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_invoicedetil, parent, false);
    // Attaching is done by hand after inflation, so a true flag with a null parent throws a
    // NullPointerException from addView; the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicedetilBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: with lin_dh
      // present but lin_dz and text_kh absent, the block stops at lin_dz and the message names it.
      id = R.id.lin_dh;
      LinearLayout linDh = rootView.findViewById(id);
      if (linDh == null) {
        break missingId;
      }

      id = R.id.lin_dz;
      LinearLayout linDz = rootView.findViewById(id);
      if (linDz == null) {
        break missingId;
      }

      id = R.id.lin_sh;
      LinearLayout linSh = rootView.findViewById(id);
      if (linSh == null) {
        break missingId;
      }

      id = R.id.lin_yh;
      LinearLayout linYh = rootView.findViewById(id);
      if (linYh == null) {
        break missingId;
      }

      id = R.id.lin_zh;
      LinearLayout linZh = rootView.findViewById(id);
      if (linZh == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so each id only has to exist
      // somewhere below the root, not as a direct child.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text_dh;
      TextView textDh = rootView.findViewById(id);
      if (textDh == null) {
        break missingId;
      }

      id = R.id.text_dz;
      TextView textDz = rootView.findViewById(id);
      if (textDz == null) {
        break missingId;
      }

      id = R.id.text_kh;
      TextView textKh = rootView.findViewById(id);
      if (textKh == null) {
        break missingId;
      }

      id = R.id.text_orderno;
      TextView textOrderno = rootView.findViewById(id);
      if (textOrderno == null) {
        break missingId;
      }

      id = R.id.text_sh;
      TextView textSh = rootView.findViewById(id);
      if (textSh == null) {
        break missingId;
      }

      id = R.id.text_tt;
      TextView textTt = rootView.findViewById(id);
      if (textTt == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.text_zh;
      TextView textZh = rootView.findViewById(id);
      if (textZh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // This is reached only after all fifteen lookups succeed; the root itself is never checked,
      // so the cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityInvoicedetilBinding((LinearLayout) rootView, linDh, linDz, linSh, linYh,
          linZh, line, textDh, textDz, textKh, textOrderno, textSh, textTt, textType, textZh,
          titleBar);
    }
    // The numeric id becomes its full resource name for the message; reusing the label name as a
    // variable is legal because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

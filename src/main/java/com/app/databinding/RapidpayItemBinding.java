/*
 * Wraps the rapidpay_item layout and exposes its children as final public fields: one inner
 * LinearLayout, one ImageView and seven TextViews, under a LinearLayout root. inflate builds the
 * view tree, adds it to the parent only if asked, and then hands it to bind. bind resolves the
 * nine children by id in a fixed order. An instance is created only when all nine lookups succeed,
 * so code holding one can use every field without null checks.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class RapidpayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final TextView rapidGreenpaynumber;

  @NonNull
  public final TextView rapidPaynum;

  @NonNull
  public final TextView rapidPaynumber;

  @NonNull
  public final TextView rapidPayorderno;

  @NonNull
  public final TextView rapidShopname;

  @NonNull
  public final TextView rapidTime;

  @NonNull
  public final ImageView shopLogo;

  @NonNull
  public final TextView textView2;

  private RapidpayItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentBody,
      @NonNull TextView rapidGreenpaynumber, @NonNull TextView rapidPaynum,
      @NonNull TextView rapidPaynumber, @NonNull TextView rapidPayorderno,
      @NonNull TextView rapidShopname, @NonNull TextView rapidTime, @NonNull ImageView shopLogo,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.contentBody = contentBody;
    this.rapidGreenpaynumber = rapidGreenpaynumber;
    this.rapidPaynum = rapidPaynum;
    this.rapidPaynumber = rapidPaynumber;
    this.rapidPayorderno = rapidPayorderno;
    this.rapidShopname = rapidShopname;
    this.rapidTime = rapidTime;
    this.shopLogo = shopLogo;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RapidpayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's XML layout params
    // against, and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RapidpayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, and attaching is done separately just below. That path
    // calls addView on parent directly, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.rapidpay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RapidpayItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order of the fields, and id always holds the last one attempted. For
    // example, if content_body through rapid_time resolve but shop_logo does not, the break leaves
    // id at R.id.shop_logo, and the exception names that view.
    missingId: {
      id = R.id.content_body;
      LinearLayout contentBody = rootView.findViewById(id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.rapid_greenpaynumber;
      TextView rapidGreenpaynumber = rootView.findViewById(id);
      if (rapidGreenpaynumber == null) {
        break missingId;
      }

      id = R.id.rapid_paynum;
      TextView rapidPaynum = rootView.findViewById(id);
      if (rapidPaynum == null) {
        break missingId;
      }

      id = R.id.rapid_paynumber;
      TextView rapidPaynumber = rootView.findViewById(id);
      if (rapidPaynumber == null) {
        break missingId;
      }

      id = R.id.rapid_payorderno;
      TextView rapidPayorderno = rootView.findViewById(id);
      if (rapidPayorderno == null) {
        break missingId;
      }

      id = R.id.rapid_shopname;
      TextView rapidShopname = rootView.findViewById(id);
      if (rapidShopname == null) {
        break missingId;
      }

      id = R.id.rapid_time;
      TextView rapidTime = rootView.findViewById(id);
      if (rapidTime == null) {
        break missingId;
      }

      id = R.id.shop_logo;
      ImageView shopLogo = rootView.findViewById(id);
      if (shopLogo == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      return new RapidpayItemBinding((LinearLayout) rootView, contentBody, rapidGreenpaynumber,
          rapidPaynum, rapidPaynumber, rapidPayorderno, rapidShopname, rapidTime, shopLogo,
          textView2);
    }
    // getResourceName turns the int id into its full resource name in package:type/entry form.
    // That way the message identifies the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the industry_list_item layout, a LinearLayout row with an industryChoose image and a title
 * text. The inflate methods create the row and bind resolves both children by ID, so callers can
 * set the image and text through the fields.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

public final class IndustryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView industryChoose;

  @NonNull
  public final TextView title;

  private IndustryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView industryChoose, @NonNull TextView title) {
    this.rootView = rootView;
    this.industryChoose = industryChoose;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndustryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndustryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root unattached so bind receives the layout root; attaching afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.industry_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndustryListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // industryChoose is checked before title, so when both are missing the exception names
      // industryChoose.
      id = R.id.industry_choose;
      ImageView industryChoose = rootView.findViewById(id);
      if (industryChoose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casts the root; a root of another view type throws here.
      return new IndustryListItemBinding((LinearLayout) rootView, industryChoose, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

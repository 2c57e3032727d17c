/*
 * Binds the companies_item layout: a LinearLayout row with a name text, a selection image and the
 * wuliuLogo image. inflate creates the row and bind finds each child by ID. Callers then get
 * direct field access to the children and to the root through getRoot.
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

public final class CompaniesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView selectImageView;

  @NonNull
  public final ImageView wuliuLogo;

  private CompaniesItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTextView,
      @NonNull ImageView selectImageView, @NonNull ImageView wuliuLogo) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.selectImageView = selectImageView;
    this.wuliuLogo = wuliuLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompaniesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the parent's layout parameters apply.
   * attachToParent true then adds the root itself and requires parent to be non-null.
   */
  @NonNull
  public static CompaniesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.companies_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompaniesItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run nameTextView, selectImageView, wuliuLogo. The first null one leaves the block
    // with id naming it, and the exception below reports that ID by resource name.
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.selectImageView;
      ImageView selectImageView = rootView.findViewById(id);
      if (selectImageView == null) {
        break missingId;
      }

      id = R.id.wuliu_logo;
      ImageView wuliuLogo = rootView.findViewById(id);
      if (wuliuLogo == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new CompaniesItemBinding((LinearLayout) rootView, nameTextView, selectImageView,
          wuliuLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the category_griditem layout: bind finds an ImageView, a TextView and a LinearLayout by id
 * beneath a LinearLayout root and wraps them in one immutable holder. Both inflate methods produce
 * the view tree and then delegate to bind. A missing id stops the lookups at that point and raises
 * a NullPointerException that names the resource.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class CategoryGriditemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoreLogo;

  @NonNull
  public final TextView categoreName;

  @NonNull
  public final LinearLayout sousuo;

  /**
   * Private, so only bind creates instances, and it does so only with non-null views.
   */
  private CategoryGriditemBinding(@NonNull LinearLayout rootView, @NonNull ImageView categoreLogo,
      @NonNull TextView categoreName, @NonNull LinearLayout sousuo) {
    this.rootView = rootView;
    this.categoreLogo = categoreLogo;
    this.categoreName = categoreName;
    this.sousuo = sousuo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryGriditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryGriditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, because attaching through inflate would
    // return the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.category_griditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryGriditemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that lookup's
    // id.
    missingId: {
      id = R.id.categore_logo;
      ImageView categoreLogo = rootView.findViewById(id);
      if (categoreLogo == null) {
        break missingId;
      }

      id = R.id.categore_name;
      TextView categoreName = rootView.findViewById(id);
      if (categoreName == null) {
        break missingId;
      }

      id = R.id.sousuo;
      LinearLayout sousuo = rootView.findViewById(id);
      if (sousuo == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root other than a LinearLayout fails here with
      // ClassCastException.
      return new CategoryGriditemBinding((LinearLayout) rootView, categoreLogo, categoreName,
          sousuo);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing
    // categore_name gives a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

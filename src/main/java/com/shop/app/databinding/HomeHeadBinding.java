/*
 * Wraps the home_head layout, whose RelativeLayout root doubles as the categoryLin field, and
 * resolves one child image by id. inflate hands the tree to bind, which either returns the binding
 * or throws naming the missing id.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class HomeHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView categoryImg;

  @NonNull
  public final RelativeLayout categoryLin;

  private HomeHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView categoryImg,
      @NonNull RelativeLayout categoryLin) {
    this.rootView = rootView;
    this.categoryImg = categoryImg;
    this.categoryLin = categoryLin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or addView throws before bind is
    // reached.
    View root = inflater.inflate(R.layout.home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    missingId: {
      id = R.id.category_img;
      ImageView categoryImg = rootView.findViewById(id);
      if (categoryImg == null) {
        break missingId;
      }

      // No lookup happens here: categoryLin is the root itself, so it and rootView refer to the
      // same object. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout categoryLin = (RelativeLayout) rootView;

      return new HomeHeadBinding((RelativeLayout) rootView, categoryImg, categoryLin);
    }
    // category_img is the only lookup that can break out, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

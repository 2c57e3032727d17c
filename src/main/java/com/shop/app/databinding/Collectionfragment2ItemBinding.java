/*
 * Holds direct references to the views of one inflated collectionfragment2_item layout, whose root
 * is a LinearLayout, so callers reach its six image views, remone and title without repeated
 * lookups. Both inflate overloads build the view tree and pass its root to bind. Bind searches for
 * each required child in a fixed order and either returns a fully filled binding or throws, naming
 * the first child it did not find. Every field is final and points into the single tree returned
 * by getRoot.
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

public final class Collectionfragment2ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  /**
   * Same object as rootView, because bind takes it from the root by cast rather than by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView remone;

  @NonNull
  public final TextView title;

  private Collectionfragment2ItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull ImageView img5, @NonNull LinearLayout item,
      @NonNull ImageView remone, @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.item = item;
    this.remone = remone;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Collectionfragment2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Collectionfragment2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root itself, so the binding wraps the layout's own
    // root rather than the parent. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.collectionfragment2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Collectionfragment2ItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves id on the first missing view and
    // skips all later lookups.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = rootView.findViewById(id);
      if (img5 == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException before remone and
      // title are checked.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.remone;
      ImageView remone = rootView.findViewById(id);
      if (remone == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new Collectionfragment2ItemBinding((LinearLayout) rootView, img, img1, img2, img3,
          img4, img5, item, remone, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

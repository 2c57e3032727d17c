/*
 * Binds the collectionfragment1_item layout: a LinearLayout root holding two Buttons, an ImageView
 * and four TextViews. The inflate overloads create the tree and defer to bind, which fetches the
 * seven children in field order and builds the holder only when every one is found. On the first
 * missing id, bind stops and throws a NullPointerException carrying that id's resource name.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class Collectionfragment1ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * delete and goumai are typed as Button, so the layout must declare Button-compatible widgets
   * under those ids, or bind throws ClassCastException.
   */
  @NonNull
  public final Button delete;

  @NonNull
  public final Button goumai;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has found all seven children.
   */
  private Collectionfragment1ItemBinding(@NonNull LinearLayout rootView, @NonNull Button delete,
      @NonNull Button goumai, @NonNull ImageView img, @NonNull TextView money,
      @NonNull TextView name, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.delete = delete;
    this.goumai = goumai;
    this.img = img;
    this.money = money;
    this.name = name;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Collectionfragment1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Collectionfragment1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives this layout's root; attaching is done afterwards by
    // addView.
    View root = inflater.inflate(R.layout.collectionfragment1_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Collectionfragment1ItemBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one id variable; after a break it holds the last id tried, which is the
    // missing one.
    missingId: {
      id = R.id.delete;
      Button delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.goumai;
      Button goumai = rootView.findViewById(id);
      if (goumai == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the cast needs a LinearLayout
      // root.
      return new Collectionfragment1ItemBinding((LinearLayout) rootView, delete, goumai, img, money,
          name, time, title);
    }
    // Example: with delete, goumai and img present but money absent, the block breaks at money, so
    // the message ends with the money resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

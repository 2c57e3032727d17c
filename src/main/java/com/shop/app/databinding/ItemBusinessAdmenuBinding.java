/*
 * Wraps the item_business_admenu layout and holds typed references to four required children of
 * its LinearLayout root: a menuBody layout, a logo image and two text views. inflate builds the
 * tree and passes it to bind. bind checks each child by id in order and throws with the first
 * missing id's resource name instead of returning an incomplete binding.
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

public final class ItemBusinessAdmenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuBody;

  @NonNull
  public final TextView menuContent;

  @NonNull
  public final ImageView menuLogo;

  @NonNull
  public final TextView menuName;

  private ItemBusinessAdmenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuBody, @NonNull TextView menuContent,
      @NonNull ImageView menuLogo, @NonNull TextView menuName) {
    this.rootView = rootView;
    this.menuBody = menuBody;
    this.menuContent = menuContent;
    this.menuLogo = menuLogo;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessAdmenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessAdmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, so a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.item_business_admenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessAdmenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    // Lookups run in the order menu_body, menu_content, menu_logo, menu_name. When the layout has
    // menu_body but lacks menu_logo, the exception names menu_logo.
    missingId: {
      id = R.id.menu_body;
      LinearLayout menuBody = rootView.findViewById(id);
      if (menuBody == null) {
        break missingId;
      }

      id = R.id.menu_content;
      TextView menuContent = rootView.findViewById(id);
      if (menuContent == null) {
        break missingId;
      }

      id = R.id.menu_logo;
      ImageView menuLogo = rootView.findViewById(id);
      if (menuLogo == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = rootView.findViewById(id);
      if (menuName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a different root type throws ClassCastException
      // only after all four children were found.
      return new ItemBusinessAdmenuBinding((LinearLayout) rootView, menuBody, menuContent, menuLogo,
          menuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

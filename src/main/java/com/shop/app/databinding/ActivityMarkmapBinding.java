/*
 * Binds activity_markmap, whose LinearLayout root holds a RelativeLayout, an ImageView, a Baidu
 * MapView and a title that is a plain TextView rather than a TitleBarView. inflate builds the tree
 * and bind looks up the four children in order. A missing child makes bind throw a
 * NullPointerException with the name of the first missing id.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.shop.app.R;

public final class ActivityMarkmapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout groupSearchParent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final MapView mainBdmap;

  /**
   * findViewById is generic, so a view under title_bar that does not extend TextView makes the
   * assignment in bind throw ClassCastException rather than return null. The same holds for
   * main_bdmap and MapView.
   */
  @NonNull
  public final TextView titleBar;

  private ActivityMarkmapBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout groupSearchParent, @NonNull ImageView imgBack,
      @NonNull MapView mainBdmap, @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.groupSearchParent = groupSearchParent;
    this.imgBack = imgBack;
    this.mainBdmap = mainBdmap;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the layout's own root comes back; attaching, when requested,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_markmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkmapBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.group_search_parent;
      RelativeLayout groupSearchParent = rootView.findViewById(id);
      if (groupSearchParent == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.main_bdmap;
      MapView mainBdmap = rootView.findViewById(id);
      if (mainBdmap == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // All four lookups passed; this unchecked cast requires the layout root to be a
      // LinearLayout.
      return new ActivityMarkmapBinding((LinearLayout) rootView, groupSearchParent, imgBack,
          mainBdmap, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

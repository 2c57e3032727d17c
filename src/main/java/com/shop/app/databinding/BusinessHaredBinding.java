/*
 * Binds a LinearLayout-rooted header layout with a NoScrollGridView, an OffLineMenuPageView, an
 * ImageCycleView and a LinearLayout. The inflate overloads build the tree and pass it to bind.
 * bind looks up the four children by ID in a fixed order, stops at the first missing one and
 * throws with its resource name, so the public fields are never null.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;
import com.shop.app.offlineshop.view.OffLineMenuPageView;

import common.app.base.view.bannervew.ImageCycleView;
import common.app.ui.view.NoScrollGridView;

public final class BusinessHaredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView businessAd;

  @NonNull
  public final OffLineMenuPageView businessMenu;

  @NonNull
  public final ImageCycleView viewPager;

  @NonNull
  public final LinearLayout youxuan;

  private BusinessHaredBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView businessAd, @NonNull OffLineMenuPageView businessMenu,
      @NonNull ImageCycleView viewPager, @NonNull LinearLayout youxuan) {
    this.rootView = rootView;
    this.businessAd = businessAd;
    this.businessMenu = businessMenu;
    this.viewPager = viewPager;
    this.youxuan = youxuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessHaredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessHaredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root, which bind casts; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.business_hared, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessHaredBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups go business_ad, business_menu, view_pager, youxuan, with id set before each one.
    // On a null result the block is left with id naming that view, so the failure message points
    // to the first absent child.
    missingId: {
      id = R.id.business_ad;
      NoScrollGridView businessAd = rootView.findViewById(id);
      if (businessAd == null) {
        break missingId;
      }

      id = R.id.business_menu;
      OffLineMenuPageView businessMenu = rootView.findViewById(id);
      if (businessMenu == null) {
        break missingId;
      }

      // The view found under view_pager must be an ImageCycleView; a different class there throws
      // ClassCastException on assignment instead of the missing-view exception.
      id = R.id.view_pager;
      ImageCycleView viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.youxuan;
      LinearLayout youxuan = rootView.findViewById(id);
      if (youxuan == null) {
        break missingId;
      }

      // The cast requires the business_hared root element to be a LinearLayout.
      return new BusinessHaredBinding((LinearLayout) rootView, businessAd, businessMenu, viewPager,
          youxuan);
    }
    // Only the break path gets here; the name of the last attempted ID, such as one ending in
    // id/youxuan, is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

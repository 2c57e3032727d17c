/*
 * Gives typed access to the views of the business_list_hared layout, whose root must be a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an existing view tree to bind. Both routes end in bind, which looks up sixteen child views by id
 * in a fixed order and passes them to the private constructor. The resulting object holds only
 * final references, so it stays tied to the one view tree it was built from. A view missing from
 * the tree makes bind throw instead of returning a partly filled binding.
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
import com.shop.app.offlineshop.view.OffLine2MenuPageView;

import common.app.base.view.bannervew.ImageCycleView;

public final class BusinessListHaredBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressLin;

  /**
   * Typed as OffLine2MenuPageView, so the layout must declare that class or a subclass under
   * business_menu, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final OffLine2MenuPageView businessMenu;

  @NonNull
  public final LinearLayout heardview;

  @NonNull
  public final TextView listAddressUser;

  @NonNull
  public final ImageView listChangeAddress;

  @NonNull
  public final TextView listRefreshAddress;

  @NonNull
  public final TextView listTextpop;

  @NonNull
  public final TextView listTextpop1;

  @NonNull
  public final LinearLayout listTextpop1Lin;

  @NonNull
  public final ImageView listTextpop1Mark;

  @NonNull
  public final TextView listTextpop2;

  @NonNull
  public final LinearLayout listTextpop2Lin;

  @NonNull
  public final ImageView listTextpop2Mark;

  @NonNull
  public final LinearLayout listTextpopLin;

  @NonNull
  public final ImageView listTextpopMark;

  @NonNull
  public final ImageCycleView viewPager;

  /**
   * Private, so instances come only from bind, after every argument has been found in the tree.
   */
  private BusinessListHaredBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addressLin,
      @NonNull OffLine2MenuPageView businessMenu, @NonNull LinearLayout heardview,
      @NonNull TextView listAddressUser, @NonNull ImageView listChangeAddress,
      @NonNull TextView listRefreshAddress, @NonNull TextView listTextpop,
      @NonNull TextView listTextpop1, @NonNull LinearLayout listTextpop1Lin,
      @NonNull ImageView listTextpop1Mark, @NonNull TextView listTextpop2,
      @NonNull LinearLayout listTextpop2Lin, @NonNull ImageView listTextpop2Mark,
      @NonNull LinearLayout listTextpopLin, @NonNull ImageView listTextpopMark,
      @NonNull ImageCycleView viewPager) {
    this.rootView = rootView;
    this.addressLin = addressLin;
    this.businessMenu = businessMenu;
    this.heardview = heardview;
    this.listAddressUser = listAddressUser;
    this.listChangeAddress = listChangeAddress;
    this.listRefreshAddress = listRefreshAddress;
    this.listTextpop = listTextpop;
    this.listTextpop1 = listTextpop1;
    this.listTextpop1Lin = listTextpop1Lin;
    this.listTextpop1Mark = listTextpop1Mark;
    this.listTextpop2 = listTextpop2;
    this.listTextpop2Lin = listTextpop2Lin;
    this.listTextpop2Mark = listTextpop2Mark;
    this.listTextpopLin = listTextpopLin;
    this.listTextpopMark = listTextpopMark;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrower than View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere; the caller must add it.
   */
  @NonNull
  public static BusinessListHaredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessListHaredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because inflating with attachToRoot true would return the parent
    // instead of this layout's root, and bind needs the root. The parent, when given, only lets
    // the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.business_list_hared, parent, false);
    // With attachToParent true, parent must be non-null for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessListHaredBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips the
    // constructor call; the block otherwise always ends in the return.
    missingId: {
      id = R.id.address_lin;
      // findViewById checks the root and its descendants and returns null when nothing matches,
      // which is the only failure tested here; a match of the wrong widget type fails on the
      // assignment with ClassCastException instead.
      LinearLayout addressLin = rootView.findViewById(id);
      if (addressLin == null) {
        break missingId;
      }

      id = R.id.business_menu;
      OffLine2MenuPageView businessMenu = rootView.findViewById(id);
      if (businessMenu == null) {
        break missingId;
      }

      id = R.id.heardview;
      LinearLayout heardview = rootView.findViewById(id);
      if (heardview == null) {
        break missingId;
      }

      id = R.id.list_address_user;
      TextView listAddressUser = rootView.findViewById(id);
      if (listAddressUser == null) {
        break missingId;
      }

      id = R.id.list_change_address;
      ImageView listChangeAddress = rootView.findViewById(id);
      if (listChangeAddress == null) {
        break missingId;
      }

      id = R.id.list_refresh_address;
      TextView listRefreshAddress = rootView.findViewById(id);
      if (listRefreshAddress == null) {
        break missingId;
      }

      id = R.id.list_textpop;
      TextView listTextpop = rootView.findViewById(id);
      if (listTextpop == null) {
        break missingId;
      }

      id = R.id.list_textpop1;
      TextView listTextpop1 = rootView.findViewById(id);
      if (listTextpop1 == null) {
        break missingId;
      }

      id = R.id.list_textpop1_lin;
      LinearLayout listTextpop1Lin = rootView.findViewById(id);
      if (listTextpop1Lin == null) {
        break missingId;
      }

      id = R.id.list_textpop1_mark;
      ImageView listTextpop1Mark = rootView.findViewById(id);
      if (listTextpop1Mark == null) {
        break missingId;
      }

      id = R.id.list_textpop2;
      TextView listTextpop2 = rootView.findViewById(id);
      if (listTextpop2 == null) {
        break missingId;
      }

      id = R.id.list_textpop2_lin;
      LinearLayout listTextpop2Lin = rootView.findViewById(id);
      if (listTextpop2Lin == null) {
        break missingId;
      }

      id = R.id.list_textpop2_mark;
      ImageView listTextpop2Mark = rootView.findViewById(id);
      if (listTextpop2Mark == null) {
        break missingId;
      }

      id = R.id.list_textpop_lin;
      LinearLayout listTextpopLin = rootView.findViewById(id);
      if (listTextpopLin == null) {
        break missingId;
      }

      id = R.id.list_textpop_mark;
      ImageView listTextpopMark = rootView.findViewById(id);
      if (listTextpopMark == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ImageCycleView viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new BusinessListHaredBinding((LinearLayout) rootView, addressLin, businessMenu,
          heardview, listAddressUser, listChangeAddress, listRefreshAddress, listTextpop,
          listTextpop1, listTextpop1Lin, listTextpop1Mark, listTextpop2, listTextpop2Lin,
          listTextpop2Mark, listTextpopLin, listTextpopMark, viewPager);
    }
    // Example: if address_lin is found but business_menu is not, id still holds
    // R.id.business_menu, so the message ends with that resource's full name. The local String can
    // share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

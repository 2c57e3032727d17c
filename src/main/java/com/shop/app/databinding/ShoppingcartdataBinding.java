/*
 * Binds the shoppingcartdata layout, gathering nine views into fields of one object: a check box,
 * a text view, a TabLayout, three buttons, a list and two layouts. inflate creates the view tree
 * and passes it to bind. bind finds each child by ID in declaration order and builds the object
 * only when all nine exist; otherwise it throws for the first one absent.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.shop.app.R;

public final class ShoppingcartdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox all;

  @NonNull
  public final TextView allmoney;

  /**
   * Material TabLayout; the layout must declare that class under category_tab or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final TabLayout categoryTab;

  @NonNull
  public final Button colection;

  @NonNull
  public final Button delete;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final Button settlement;

  @NonNull
  public final RelativeLayout two;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ShoppingcartdataBinding(@NonNull LinearLayout rootView, @NonNull CheckBox all,
      @NonNull TextView allmoney, @NonNull TabLayout categoryTab, @NonNull Button colection,
      @NonNull Button delete, @NonNull ListView listview, @NonNull LinearLayout one,
      @NonNull Button settlement, @NonNull RelativeLayout two) {
    this.rootView = rootView;
    this.all = all;
    this.allmoney = allmoney;
    this.categoryTab = categoryTab;
    this.colection = colection;
    this.delete = delete;
    this.listview = listview;
    this.one = one;
    this.settlement = settlement;
    this.two = two;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingcartdataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingcartdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches; the check below does it instead. That check
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.shoppingcartdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingcartdataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw. id is updated before
    // each lookup, so if all, allmoney and category_tab succeed and colection fails, id names
    // colection.
    missingId: {
      id = R.id.all;
      CheckBox all = rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.allmoney;
      TextView allmoney = rootView.findViewById(id);
      if (allmoney == null) {
        break missingId;
      }

      id = R.id.category_tab;
      TabLayout categoryTab = rootView.findViewById(id);
      if (categoryTab == null) {
        break missingId;
      }

      id = R.id.colection;
      Button colection = rootView.findViewById(id);
      if (colection == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.one;
      LinearLayout one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.settlement;
      Button settlement = rootView.findViewById(id);
      if (settlement == null) {
        break missingId;
      }

      id = R.id.two;
      RelativeLayout two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      return new ShoppingcartdataBinding((LinearLayout) rootView, all, allmoney, categoryTab,
          colection, delete, listview, one, settlement, two);
    }
    // Turns the numeric ID into its resource name so the NullPointerException message names the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

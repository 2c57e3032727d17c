/*
 * Gives typed access to the chatlocationpois_item layout: a RelativeLayout root, three TextViews
 * and a LinearLayout. Both inflate overloads route through bind, which searches the tree for each
 * required child in a fixed order. It either builds the binding with all four or throws on the
 * first one that is absent. Nothing is cached beyond the final fields, so binding the same tree
 * twice repeats the lookups and yields a second object pointing at the same views.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

/**
 * Binding 类，用于统一操作 chatlocationpois_item.xml 文件中的 View
 */
public final class ChatlocationpoisItemBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView locationpoisAddress;

  @NonNull
  public final TextView locationpoisDis;

  @NonNull
  public final LinearLayout locationpoisLinearlayout;

  @NonNull
  public final TextView locationpoisName;

  private ChatlocationpoisItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView locationpoisAddress, @NonNull TextView locationpoisDis,
      @NonNull LinearLayout locationpoisLinearlayout, @NonNull TextView locationpoisName) {
    this.rootView = rootView;
    this.locationpoisAddress = locationpoisAddress;
    this.locationpoisDis = locationpoisDis;
    this.locationpoisLinearlayout = locationpoisLinearlayout;
    this.locationpoisName = locationpoisName;
  }

  /**
   * 获取界面布局根 View
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatlocationpoisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatlocationpoisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. When attachToParent is true, parent must be non-null, because
    // addView is then called on it directly.
    View root = inflater.inflate(R.layout.chatlocationpois_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatlocationpoisItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go address, dis, linearlayout, name, which is also the constructor's argument order.
    // If only locationpois_name is missing, the first three are found and id ends on
    // R.id.locationpois_name.
    missingId: {
      id = R.id.locationpois_address;
      TextView locationpoisAddress = rootView.findViewById(id);
      if (locationpoisAddress == null) {
        break missingId;
      }

      id = R.id.locationpois_dis;
      TextView locationpoisDis = rootView.findViewById(id);
      if (locationpoisDis == null) {
        break missingId;
      }

      id = R.id.locationpois_linearlayout;
      LinearLayout locationpoisLinearlayout = rootView.findViewById(id);
      if (locationpoisLinearlayout == null) {
        break missingId;
      }

      id = R.id.locationpois_name;
      TextView locationpoisName = rootView.findViewById(id);
      if (locationpoisName == null) {
        break missingId;
      }

      return new ChatlocationpoisItemBinding((RelativeLayout) rootView, locationpoisAddress,
          locationpoisDis, locationpoisLinearlayout, locationpoisName);
    }
    // Converts the failing int ID into a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

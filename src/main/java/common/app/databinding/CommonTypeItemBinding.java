/*
 * Binds the common_type_item layout, a LinearLayout root with an ImageView and a TextView found by
 * ID. The commonTypeItemParent field receives the root view itself rather than a looked-up child,
 * so it is the same object getRoot returns. bind interleaves the lookups with the root cast, in
 * the order ImageView, root cast, TextView.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

/**
 * Binding 类，用于统一操作 common_type_item.xml 文件中的 View
 */
public final class CommonTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonTypeItemIv;

  /**
   * Same instance as rootView, since bind assigns both from the one root argument.
   */
  @NonNull
  public final LinearLayout commonTypeItemParent;

  @NonNull
  public final TextView commonTypeItemTv;

  private CommonTypeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView commonTypeItemIv,
      @NonNull LinearLayout commonTypeItemParent, @NonNull TextView commonTypeItemTv) {
    this.rootView = rootView;
    this.commonTypeItemIv = commonTypeItemIv;
    this.commonTypeItemParent = commonTypeItemParent;
    this.commonTypeItemTv = commonTypeItemTv;
  }

  /**
   * 获取界面布局根 View
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // If the ImageView lookup fails, the block exits before the root cast. If it succeeds, a root
    // that is not a LinearLayout throws ClassCastException before the TextView is ever searched.
    missingId: {
      id = R.id.common_type_item_iv;
      ImageView commonTypeItemIv = rootView.findViewById(id);
      if (commonTypeItemIv == null) {
        break missingId;
      }

      // The root layout itself is the item parent
      LinearLayout commonTypeItemParent = (LinearLayout) rootView;

      id = R.id.common_type_item_tv;
      TextView commonTypeItemTv = rootView.findViewById(id);
      if (commonTypeItemTv == null) {
        break missingId;
      }

      return new CommonTypeItemBinding((LinearLayout) rootView, commonTypeItemIv,
          commonTypeItemParent, commonTypeItemTv);
    }
    // id can only be R.id.common_type_item_iv or R.id.common_type_item_tv here, since those are
    // the only lookups that break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the common_top_bar layout, a RelativeLayout root with three TextViews found by ID. The
 * commonTopbarParnt field is not searched for: bind stores the root itself in it, so that field
 * and getRoot always return the same object. inflate builds the tree and passes it to bind, which
 * throws a NullPointerException naming the first missing TextView.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

/**
 * Binding 类，用于统一操作 common_top_bar.xml 文件中的 View
 */
public final class CommonTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commonTopBarLeftTv;

  @NonNull
  public final TextView commonTopBarMiddleTv;

  @NonNull
  public final TextView commonTopBarRighterTv;

  /**
   * Always the same instance as rootView, as set in bind, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final RelativeLayout commonTopbarParnt;

  private CommonTopBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commonTopBarLeftTv, @NonNull TextView commonTopBarMiddleTv,
      @NonNull TextView commonTopBarRighterTv, @NonNull RelativeLayout commonTopbarParnt) {
    this.rootView = rootView;
    this.commonTopBarLeftTv = commonTopBarLeftTv;
    this.commonTopBarMiddleTv = commonTopBarMiddleTv;
    this.commonTopBarRighterTv = commonTopBarRighterTv;
    this.commonTopbarParnt = commonTopbarParnt;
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
  public static CommonTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent. The caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the three TextViews can trigger the missing-ID path. The parent field is assigned
      // without a lookup, so it cannot fail one.
      id = R.id.common_top_bar_left_tv;
      TextView commonTopBarLeftTv = rootView.findViewById(id);
      if (commonTopBarLeftTv == null) {
        break missingId;
      }

      id = R.id.common_top_bar_middle_tv;
      TextView commonTopBarMiddleTv = rootView.findViewById(id);
      if (commonTopBarMiddleTv == null) {
        break missingId;
      }

      id = R.id.common_top_bar_righter_tv;
      TextView commonTopBarRighterTv = rootView.findViewById(id);
      if (commonTopBarRighterTv == null) {
        break missingId;
      }

      // The root layout itself is the top bar parent
      RelativeLayout commonTopbarParnt = (RelativeLayout) rootView;

      // The root and parent arguments come from the same rootView. A root that is not a
      // RelativeLayout fails with ClassCastException at the earlier cast, before this line runs.
      return new CommonTopBarBinding((RelativeLayout) rootView, commonTopBarLeftTv,
          commonTopBarMiddleTv, commonTopBarRighterTv, commonTopbarParnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

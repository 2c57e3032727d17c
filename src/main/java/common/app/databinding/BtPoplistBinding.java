/*
 * Wraps the bt_poplist layout, either by inflating a fresh copy or by binding a view tree that
 * already exists, and hands out typed references to its root LinearLayout, a Button, a ListView
 * and an inner LinearLayout. Both inflate methods end in bind, which looks up each child once, so
 * callers read them as fields instead of repeating findViewById.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

/**
 * Binding 类，用于统一操作 bt_poplist.xml 文件中的 View
 */
public final class BtPoplistBinding implements ViewBinding {
  /**
   * Held privately and returned only by getRoot, typed as the concrete LinearLayout that bind
   * casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout popLayout;

  private BtPoplistBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ListView listview, @NonNull LinearLayout popLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.listview = listview;
    this.popLayout = popLayout;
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
  public static BtPoplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtPoplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, but a non-null parent still supplies the layout params.
    // Attaching is done by hand below, so passing true for attachToParent requires a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.bt_poplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtPoplistBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID about to be looked up. A break out of this block
    // therefore leaves id naming the first view that was not found, and no later lookups run.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      return new BtPoplistBinding((LinearLayout) rootView, btnCancel, listview, popLayout);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

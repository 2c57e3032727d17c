/*
 * Binds the mall_menu layout, whose root is itself the RecyclerView, so no child lookups are
 * needed. bind casts the given view and stores it twice, as the root and as menuList.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class MallMenuBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView menuList;

  private MallMenuBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView menuList) {
    this.rootView = rootView;
    this.menuList = menuList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MallMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the RecyclerView root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.mall_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // menuList and the root are the same object; the cast throws ClassCastException if rootView is
    // not a RecyclerView.
    RecyclerView menuList = (RecyclerView) rootView;

    return new MallMenuBinding((RecyclerView) rootView, menuList);
  }
}

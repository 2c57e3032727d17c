/*
 * Binds the cp_list_item_hot_layout layout, whose root is a RecyclerView exposed both by getRoot
 * and as cpHotList. inflate builds the tree and passes its root to bind; bind does no id lookups,
 * only rejecting a null root and casting it, so a root of another type raises ClassCastException.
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

public final class CpListItemHotLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView cpHotList;

  private CpListItemHotLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView cpHotList) {
    this.rootView = rootView;
    this.cpHotList = cpHotList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CpListItemHotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpListItemHotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cp_list_item_hot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpListItemHotLayoutBinding bind(@NonNull View rootView) {
    // Java lets null pass a cast, so this check is what stops a binding with null fields from
    // being built; the exception carries the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView cpHotList = (RecyclerView) rootView;
    return new CpListItemHotLayoutBinding((RecyclerView) rootView, cpHotList);
  }
}

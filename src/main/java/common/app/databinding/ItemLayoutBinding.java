/*
 * Binds the item_layout tree, whose RelativeLayout root holds an ImageView and a TextView found by
 * id. The inflate overloads create the tree and pass its root to bind, which checks both children.
 * It returns an instance or throws naming the first missing id.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class ItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemState;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final RelativeLayout lay;

  private ItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemState,
      @NonNull TextView itemTv, @NonNull RelativeLayout lay) {
    this.rootView = rootView;
    this.itemState = itemState;
    this.itemTv = itemTv;
    this.lay = lay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned root is the item, not the parent. Parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.itemState;
      ImageView itemState = rootView.findViewById(id);
      if (itemState == null) {
        break missingId;
      }

      id = R.id.itemTv;
      TextView itemTv = rootView.findViewById(id);
      if (itemTv == null) {
        break missingId;
      }

      // No id check is needed here because the root is already in hand. If the root is not a
      // RelativeLayout, this cast throws ClassCastException.
      RelativeLayout lay = (RelativeLayout) rootView;

      return new ItemLayoutBinding((RelativeLayout) rootView, itemState, itemTv, lay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_password layout: a RelativeLayout root holding one EditText and six ImageViews,
 * each found by id. Either inflate overload creates the tree and hands its root to bind. Bind
 * looks up the seven children in a fixed order, from the edit text through iv1 to iv6. It either
 * returns a binding holding all of them or throws naming the first id it could not find.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class ItemPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText itemEdittext;

  /**
   * The six image views are separate fields numbered 1 to 6 with no array grouping them, so code
   * that walks them must name each field.
   */
  @NonNull
  public final ImageView itemPasswordIv1;

  @NonNull
  public final ImageView itemPasswordIv2;

  @NonNull
  public final ImageView itemPasswordIv3;

  @NonNull
  public final ImageView itemPasswordIv4;

  @NonNull
  public final ImageView itemPasswordIv5;

  @NonNull
  public final ImageView itemPasswordIv6;

  private ItemPasswordBinding(@NonNull RelativeLayout rootView, @NonNull EditText itemEdittext,
      @NonNull ImageView itemPasswordIv1, @NonNull ImageView itemPasswordIv2,
      @NonNull ImageView itemPasswordIv3, @NonNull ImageView itemPasswordIv4,
      @NonNull ImageView itemPasswordIv5, @NonNull ImageView itemPasswordIv6) {
    this.rootView = rootView;
    this.itemEdittext = itemEdittext;
    this.itemPasswordIv1 = itemPasswordIv1;
    this.itemPasswordIv2 = itemPasswordIv2;
    this.itemPasswordIv3 = itemPasswordIv3;
    this.itemPasswordIv4 = itemPasswordIv4;
    this.itemPasswordIv5 = itemPasswordIv5;
    this.itemPasswordIv6 = itemPasswordIv6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled by addView below, which keeps the
    // returned root equal to the inflated item. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The id variable is set before each lookup so that a break carries the failing id. If iv1
    // through iv4 exist but iv5 does not, the checks stop at iv5 and iv6 is never searched.
    missingId: {
      id = R.id.item_edittext;
      EditText itemEdittext = rootView.findViewById(id);
      if (itemEdittext == null) {
        break missingId;
      }

      id = R.id.item_password_iv1;
      ImageView itemPasswordIv1 = rootView.findViewById(id);
      if (itemPasswordIv1 == null) {
        break missingId;
      }

      id = R.id.item_password_iv2;
      ImageView itemPasswordIv2 = rootView.findViewById(id);
      if (itemPasswordIv2 == null) {
        break missingId;
      }

      id = R.id.item_password_iv3;
      ImageView itemPasswordIv3 = rootView.findViewById(id);
      if (itemPasswordIv3 == null) {
        break missingId;
      }

      id = R.id.item_password_iv4;
      ImageView itemPasswordIv4 = rootView.findViewById(id);
      if (itemPasswordIv4 == null) {
        break missingId;
      }

      id = R.id.item_password_iv5;
      ImageView itemPasswordIv5 = rootView.findViewById(id);
      if (itemPasswordIv5 == null) {
        break missingId;
      }

      id = R.id.item_password_iv6;
      ImageView itemPasswordIv6 = rootView.findViewById(id);
      if (itemPasswordIv6 == null) {
        break missingId;
      }

      return new ItemPasswordBinding((RelativeLayout) rootView, itemEdittext, itemPasswordIv1,
          itemPasswordIv2, itemPasswordIv3, itemPasswordIv4, itemPasswordIv5, itemPasswordIv6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

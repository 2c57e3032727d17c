/*
 * Typed view holder for the dialog_addr layout: a LinearLayout root with two TextViews, tvAddr and
 * tvDelete, found by id. Both inflate overloads end in bind, which is the sole caller of the
 * private constructor and rejects a tree missing either TextView by throwing NullPointerException
 * with that view's resource name.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class DialogAddrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvDelete;

  private DialogAddrBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddr,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvAddr = tvAddr;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the view returned here is the layout's own root,
    // not parent, which bind relies on when it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_addr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      TextView tvAddr = rootView.findViewById(R.id.tvAddr);
      if (tvAddr == null) {
        id = R.id.tvAddr;
        break missingId;
      }

      TextView tvDelete = rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        id = R.id.tvDelete;
        break missingId;
      }

      return new DialogAddrBinding((LinearLayout) rootView, tvAddr, tvDelete);
    }
    // getResourceName turns the stored int id back into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

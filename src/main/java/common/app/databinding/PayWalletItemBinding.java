/*
 * Holds typed references to the views of the pay_wallet_item layout: a LinearLayout root with
 * three text views, an image, an edit text, a nested LinearLayout and a check box. Callers get an
 * instance in one of two ways: inflate builds the layout and then delegates to bind, or bind is
 * called on a view tree that already exists. bind resolves every child by ID up front, so once an
 * instance exists all seven public fields are non-null and later code needs no lookups or null
 * checks.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class PayWalletItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guanxi;

  @NonNull
  public final ImageView img;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckBox select;

  @NonNull
  public final TextView useLimit;

  private PayWalletItemBinding(@NonNull LinearLayout rootView, @NonNull TextView guanxi,
      @NonNull ImageView img, @NonNull EditText input, @NonNull LinearLayout llInput,
      @NonNull TextView name, @NonNull CheckBox select, @NonNull TextView useLimit) {
    this.rootView = rootView;
    this.guanxi = guanxi;
    this.img = img;
    this.input = input;
    this.llInput = llInput;
    this.name = name;
    this.select = select;
    this.useLimit = useLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no parent-derived layout params and
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so the root receives layout params from it, and always passes
    // false so that attaching happens explicitly below. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pay_wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayWalletItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup and survives the labelled block, so after a break it holds the
    // ID of the first view that was not found, which the error message then names.
    int id;
    missingId: {
      id = R.id.guanxi;
      TextView guanxi = rootView.findViewById(id);
      if (guanxi == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      CheckBox select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.use_limit;
      TextView useLimit = rootView.findViewById(id);
      if (useLimit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new PayWalletItemBinding((LinearLayout) rootView, guanxi, img, input, llInput, name,
          select, useLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break from the block above; for example, a tree lacking use_limit but
    // holding the other six views fails here with that one resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

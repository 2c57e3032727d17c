/*
 * Binds the bindbank_item layout: a LinearLayout root with eight children found by id, a mix of
 * TextViews, ImageViews and a LinearLayout. Both inflate overloads build the tree and call bind.
 * bind searches the ids in a fixed order, leaves the block at the first absent one and throws with
 * its resource name. Only when all eight exist does it call the private constructor, so every
 * field is non-null afterwards.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class BindbankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView here, whereas BindbankFootBinding binds R.id.bankcard in its own layout as a
   * LinearLayout.
   */
  @NonNull
  public final TextView bankcard;

  @NonNull
  public final ImageView bankimg;

  @NonNull
  public final TextView bankname;

  @NonNull
  public final TextView bankuser;

  @NonNull
  public final TextView delete;

  /**
   * A LinearLayout here, whereas AddressItemBinding binds an id of the same name as a TextView.
   */
  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final ImageView morenimg;

  @NonNull
  public final TextView setdefault;

  /**
   * Private; bind passes in eight checked views.
   */
  private BindbankItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bankcard,
      @NonNull ImageView bankimg, @NonNull TextView bankname, @NonNull TextView bankuser,
      @NonNull TextView delete, @NonNull LinearLayout edit, @NonNull ImageView morenimg,
      @NonNull TextView setdefault) {
    this.rootView = rootView;
    this.bankcard = bankcard;
    this.bankimg = bankimg;
    this.bankname = bankname;
    this.bankuser = bankuser;
    this.delete = delete;
    this.edit = edit;
    this.morenimg = morenimg;
    this.setdefault = setdefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindbankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindbankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the item root as the return value; attaching, if wanted, happens
    // next.
    View root = inflater.inflate(R.layout.bindbank_item, parent, false);
    // A true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindbankItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is bankcard, bankimg, bankname, bankuser, delete, edit, morenimg, setdefault; if
    // bankuser is the first one missing, id is R.id.bankuser at the break and the last four are
    // never searched.
    missingId: {
      id = R.id.bankcard;
      TextView bankcard = rootView.findViewById(id);
      if (bankcard == null) {
        break missingId;
      }

      id = R.id.bankimg;
      ImageView bankimg = rootView.findViewById(id);
      if (bankimg == null) {
        break missingId;
      }

      id = R.id.bankname;
      TextView bankname = rootView.findViewById(id);
      if (bankname == null) {
        break missingId;
      }

      id = R.id.bankuser;
      TextView bankuser = rootView.findViewById(id);
      if (bankuser == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.morenimg;
      ImageView morenimg = rootView.findViewById(id);
      if (morenimg == null) {
        break missingId;
      }

      id = R.id.setdefault;
      TextView setdefault = rootView.findViewById(id);
      if (setdefault == null) {
        break missingId;
      }

      // Reached only when all eight are found; the root cast then throws ClassCastException for a
      // root that is not a LinearLayout.
      return new BindbankItemBinding((LinearLayout) rootView, bankcard, bankimg, bankname, bankuser,
          delete, edit, morenimg, setdefault);
    }
    // Resolves the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

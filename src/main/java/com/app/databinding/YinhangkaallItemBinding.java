/*
 * Wraps the yinhangkaall_item layout, a LinearLayout root with a check text view and a
 * RadioButton, each kept in a final field. bind resolves check before radioButton and builds the
 * instance only when both exist; otherwise it throws naming the first missing id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class YinhangkaallItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView check;

  /**
   * Held as RadioButton, so the view with this id must be a RadioButton or a subclass; a different
   * widget type fails the lookup's implicit cast.
   */
  @NonNull
  public final RadioButton radioButton;

  private YinhangkaallItemBinding(@NonNull LinearLayout rootView, @NonNull TextView check,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.check = check;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YinhangkaallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YinhangkaallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yinhangkaall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YinhangkaallItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.check;
      TextView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      return new YinhangkaallItemBinding((LinearLayout) rootView, check, radioButton);
    }
    // Example: if check exists but radioButton does not, id holds R.id.radioButton and the message
    // ends in id/radioButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

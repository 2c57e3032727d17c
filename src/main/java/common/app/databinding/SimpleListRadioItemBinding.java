/*
 * Binds the simple_list_radio_item resource: a LinearLayout root with a TextView and a
 * RadioButton, each found by id in bind. Both inflate overloads end in bind, so every instance has
 * been checked to hold both children.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

/**
 * Use the static factory methods to create instances.
 */
public final class SimpleListRadioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RadioButton radioBtn;

  private SimpleListRadioItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull RadioButton radioBtn) {
    this.rootView = rootView;
    this.content = content;
    this.radioBtn = radioBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating against no parent without attaching; the result is detached and its root
    // has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_list_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListRadioItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found in the layout.
    int id;
    // The block is left with id set to the failing lookup; content is checked first, so a row
    // missing both children reports content.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.radio_btn;
      RadioButton radioBtn = rootView.findViewById(id);
      if (radioBtn == null) {
        break missingId;
      }

      return new SimpleListRadioItemBinding((LinearLayout) rootView, content, radioBtn);
    }
    // Reached only after a break; the successful path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_jinyan_time layout: a LinearLayout root with an ImageView
 * (selectedImg) and a TextView (timeName). bind looks both up by id and throws naming the first
 * missing one, so callers never get a holder with a null field.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class ItemJinyanTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectedImg;

  @NonNull
  public final TextView timeName;

  private ItemJinyanTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectedImg,
      @NonNull TextView timeName) {
    this.rootView = rootView;
    this.selectedImg = selectedImg;
    this.timeName = timeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJinyanTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without parent layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJinyanTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the root itself is returned; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_jinyan_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJinyanTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // selected_img is checked first, so if both views are missing the message names selected_img.
    missingId: {
      id = R.id.selected_img;
      ImageView selectedImg = rootView.findViewById(id);
      if (selectedImg == null) {
        break missingId;
      }

      id = R.id.time_name;
      TextView timeName = rootView.findViewById(id);
      if (timeName == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a LinearLayout.
      return new ItemJinyanTimeBinding((LinearLayout) rootView, selectedImg, timeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the popbtlist_item layout, whose LinearLayout root holds a single text view with ID title.
 * bind is the only path to the private constructor, and inflate reaches it after building the
 * tree, adding the root to the parent first when asked.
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

public final class PopbtlistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private PopbtlistItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopbtlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopbtlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching, if requested, needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popbtlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopbtlistItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      // With only one required view, the only failure bind can report is a missing title.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the one remaining way for bind to fail once title is
      // found.
      return new PopbtlistItemBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

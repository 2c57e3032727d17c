/*
 * Binds the simple_tab_view resource: a LinearLayout root with two TextView children under the ids
 * tab1 and tab2. The inflate overloads create the tree and defer to bind, which looks up tab1
 * before tab2 and throws, naming the first one not found.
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

/**
 * Use the static factory methods to create instances.
 */
public final class SimpleTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  private SimpleTabViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tab1,
      @NonNull TextView tab2) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab2 = tab2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; whether the root joins
    // it is decided by attachToParent below.
    View root = inflater.inflate(R.layout.simple_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTabViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found in the layout.
    int id;
    missingId: {
      id = R.id.tab1;
      TextView tab1 = rootView.findViewById(id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      // Both lookups search the whole subtree of rootView, so the tabs need not be direct children
      // of the root.
      return new SimpleTabViewBinding((LinearLayout) rootView, tab1, tab2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, one ending in id/tab2 when only tab2 is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

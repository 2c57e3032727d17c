/*
 * Binds the item_collect_defaul layout, which has no child views referenced here, so the binding
 * holds only its RelativeLayout root. inflate builds the layout and hands it to bind.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class ItemCollectDefaulBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemCollectDefaulBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectDefaulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectDefaulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the flag decides whether addView runs, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collect_defaul, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectDefaulBinding bind(@NonNull View rootView) {
    // No child lookups run here, so without this check a null root would pass the cast and be
    // stored; this is the only place a null root is rejected.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ItemCollectDefaulBinding((RelativeLayout) rootView);
  }
}

/*
 * Binds the fragment_collect_detail layout, exposing its TitleBarView and ListView as final
 * fields. inflate creates the layout and calls bind, which looks up both views by id and throws
 * naming the first one missing.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.ui.view.TitleBarView;

import messager.app.R;

public final class FragmentCollectDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView conversionTopbar;

  @NonNull
  public final ListView lvConList;

  /**
   * Only bind calls this, after both lookups succeeded.
   */
  private FragmentCollectDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarView conversionTopbar, @NonNull ListView lvConList) {
    this.rootView = rootView;
    this.conversionTopbar = conversionTopbar;
    this.lvConList = lvConList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, and the root is then added
    // by addView, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collect_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // conversion_topbar is checked first, so if both ids are absent the error names
    // conversion_topbar and lv_con_list is never searched.
    missingId: {
      id = R.id.conversion_topbar;
      TitleBarView conversionTopbar = rootView.findViewById(id);
      if (conversionTopbar == null) {
        break missingId;
      }

      id = R.id.lv_con_list;
      ListView lvConList = rootView.findViewById(id);
      if (lvConList == null) {
        break missingId;
      }

      return new FragmentCollectDetailBinding((LinearLayout) rootView, conversionTopbar, lvConList);
    }
    // Gets the resource name of the failed id, so the exception message names the view instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_year_red_packet layout, a LinearLayout root holding a list view and a
 * TopBackBar, to typed fields. inflate creates the layout and passes its root to bind. bind looks
 * up both ids and throws on the first one absent, so a returned object has both fields set.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;

import messager.app.R;
import messager.app.im.ui.view.ListView;

public final class FragmentYearRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the app's own messager.app.im.ui.view.ListView, not android.widget.ListView, so
   * the view with this id must be that class.
   */
  @NonNull
  public final ListView redPacketYearList;

  @NonNull
  public final TopBackBar yearRedPacketTopbar;

  private FragmentYearRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull ListView redPacketYearList, @NonNull TopBackBar yearRedPacketTopbar) {
    this.rootView = rootView;
    this.redPacketYearList = redPacketYearList;
    this.yearRedPacketTopbar = yearRedPacketTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is this layout's root. attachToParent true with a null
    // parent throws NullPointerException on the addView below.
    View root = inflater.inflate(R.layout.fragment_year_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearRedPacketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The list is looked up before the top bar. If both are missing, only red_packet_year_list is
    // reported.
    missingId: {
      id = R.id.red_packet_year_list;
      ListView redPacketYearList = rootView.findViewById(id);
      if (redPacketYearList == null) {
        break missingId;
      }

      id = R.id.year_red_packet_topbar;
      TopBackBar yearRedPacketTopbar = rootView.findViewById(id);
      if (yearRedPacketTopbar == null) {
        break missingId;
      }

      return new FragmentYearRedPacketBinding((LinearLayout) rootView, redPacketYearList,
          yearRedPacketTopbar);
    }
    // This step is reached only through a break, and id then holds the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

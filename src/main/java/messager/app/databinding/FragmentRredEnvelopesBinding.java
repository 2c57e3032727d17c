/*
 * Binds the fragment_rred_envelopes layout to a ListView and a TopBackBar. inflate builds the tree
 * and passes its root to bind. bind succeeds only when both children are found under that root.
 * The binding's fields are final, non-null and fixed once built.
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

import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentRredEnvelopesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView redPacketInfoList;

  @NonNull
  public final TopBackBar redPacketInfoTopbar;

  /**
   * Private, so the only way to obtain an instance is through bind.
   */
  private FragmentRredEnvelopesBinding(@NonNull LinearLayout rootView,
      @NonNull ListView redPacketInfoList, @NonNull TopBackBar redPacketInfoTopbar) {
    this.rootView = rootView;
    this.redPacketInfoList = redPacketInfoList;
    this.redPacketInfoTopbar = redPacketInfoTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRredEnvelopesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRredEnvelopesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root that bind expects. The parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.fragment_rred_envelopes, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRredEnvelopesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // red_packet_info_list is checked before red_packet_info_topbar, so if both are missing the
    // list's id is reported.
    missingId: {
      id = R.id.red_packet_info_list;
      ListView redPacketInfoList = rootView.findViewById(id);
      if (redPacketInfoList == null) {
        break missingId;
      }

      id = R.id.red_packet_info_topbar;
      TopBackBar redPacketInfoTopbar = rootView.findViewById(id);
      if (redPacketInfoTopbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which fails if the layout's root has another type.
      return new FragmentRredEnvelopesBinding((LinearLayout) rootView, redPacketInfoList,
          redPacketInfoTopbar);
    }
    // Turns the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gathers the seven child views of the dialog_rp_open_exclusive_packet layout, whose root is a
 * RelativeLayout, into public final fields. The inflate overloads build the tree and call bind.
 * bind looks up each id in turn, keeping the id under test in a local so that the first absent
 * view can be reported by resource name. Only bind calls the private constructor, so every
 * instance has all eight references set.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;

public final class DialogRpOpenExclusivePacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView openRedPacketClosed;

  @NonNull
  public final TextView openRedPacketGreet;

  @NonNull
  public final RoundImageView openRedPacketIco;

  @NonNull
  public final TextView openRedPacketName;

  @NonNull
  public final TextView openRedPacketSee;

  @NonNull
  public final TextView openRedPacketType;

  private DialogRpOpenExclusivePacketBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView openRedPacketClosed,
      @NonNull TextView openRedPacketGreet, @NonNull RoundImageView openRedPacketIco,
      @NonNull TextView openRedPacketName, @NonNull TextView openRedPacketSee,
      @NonNull TextView openRedPacketType) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.openRedPacketClosed = openRedPacketClosed;
    this.openRedPacketGreet = openRedPacketGreet;
    this.openRedPacketIco = openRedPacketIco;
    this.openRedPacketName = openRedPacketName;
    this.openRedPacketSee = openRedPacketSee;
    this.openRedPacketType = openRedPacketType;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the
   * layout's root class without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRpOpenExclusivePacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRpOpenExclusivePacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent contributes only LayoutParams; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_rp_open_exclusive_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRpOpenExclusivePacketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.open_red_packet_closed;
      ImageView openRedPacketClosed = rootView.findViewById(id);
      if (openRedPacketClosed == null) {
        break missingId;
      }

      id = R.id.open_red_packet_greet;
      TextView openRedPacketGreet = rootView.findViewById(id);
      if (openRedPacketGreet == null) {
        break missingId;
      }

      id = R.id.open_red_packet_ico;
      // The generic findViewById result is cast to RoundImageView on assignment. A view of another
      // class under this id throws ClassCastException here rather than taking the missing-id path.
      RoundImageView openRedPacketIco = rootView.findViewById(id);
      if (openRedPacketIco == null) {
        break missingId;
      }

      id = R.id.open_red_packet_name;
      TextView openRedPacketName = rootView.findViewById(id);
      if (openRedPacketName == null) {
        break missingId;
      }

      id = R.id.open_red_packet_see;
      TextView openRedPacketSee = rootView.findViewById(id);
      if (openRedPacketSee == null) {
        break missingId;
      }

      id = R.id.open_red_packet_type;
      TextView openRedPacketType = rootView.findViewById(id);
      if (openRedPacketType == null) {
        break missingId;
      }

      // bind requires the view it was given to be a RelativeLayout; any other class throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new DialogRpOpenExclusivePacketBinding((RelativeLayout) rootView, ivAvatar,
          openRedPacketClosed, openRedPacketGreet, openRedPacketIco, openRedPacketName,
          openRedPacketSee, openRedPacketType);
    }
    // Example: with open_red_packet_see absent, the block exits with id set to
    // R.id.open_red_packet_see. getResourceName turns that into a package:type/name string, and
    // the message ends in id/open_red_packet_see.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

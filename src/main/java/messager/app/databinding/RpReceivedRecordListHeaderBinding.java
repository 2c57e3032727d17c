/*
 * Gives typed access to the views of the received-record list header. Its root is a LinearLayout
 * holding an avatar, a username, a money amount and two counts, each count inside its own
 * LinearLayout. Both inflate overloads build the view tree and hand it to bind, which can also
 * take a tree inflated elsewhere. bind looks up seven views by id in a fixed order and constructs
 * the binding only when all are present; otherwise it throws with the name of the first id it
 * could not find. All fields are final, so one binding stays tied to one view tree.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;

public final class RpReceivedRecordListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rpReceivedBestCount;

  @NonNull
  public final LinearLayout rpReceivedBestCountParent;

  @NonNull
  public final RoundImageView rpReceivedIvAvatar;

  @NonNull
  public final TextView rpReceivedMoneyAmount;

  @NonNull
  public final TextView rpReceivedReceivedCount;

  @NonNull
  public final LinearLayout rpReceivedReceivedCountParent;

  @NonNull
  public final TextView rpReceivedTvUsername;

  private RpReceivedRecordListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rpReceivedBestCount, @NonNull LinearLayout rpReceivedBestCountParent,
      @NonNull RoundImageView rpReceivedIvAvatar, @NonNull TextView rpReceivedMoneyAmount,
      @NonNull TextView rpReceivedReceivedCount,
      @NonNull LinearLayout rpReceivedReceivedCountParent,
      @NonNull TextView rpReceivedTvUsername) {
    this.rootView = rootView;
    this.rpReceivedBestCount = rpReceivedBestCount;
    this.rpReceivedBestCountParent = rpReceivedBestCountParent;
    this.rpReceivedIvAvatar = rpReceivedIvAvatar;
    this.rpReceivedMoneyAmount = rpReceivedMoneyAmount;
    this.rpReceivedReceivedCount = rpReceivedReceivedCount;
    this.rpReceivedReceivedCountParent = rpReceivedReceivedCountParent;
    this.rpReceivedTvUsername = rpReceivedTvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RpReceivedRecordListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RpReceivedRecordListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the addView below, so the returned view is this layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.rp_received_record_list_header, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RpReceivedRecordListHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.rp_received_best_count;
      TextView rpReceivedBestCount = rootView.findViewById(id);
      if (rpReceivedBestCount == null) {
        break missingId;
      }

      id = R.id.rp_received_best_count_parent;
      LinearLayout rpReceivedBestCountParent = rootView.findViewById(id);
      if (rpReceivedBestCountParent == null) {
        break missingId;
      }

      // Lookups run in this order, so if both the avatar and the username are absent, id holds
      // R.id.rp_received_iv_avatar at the break and only that name is reported.
      id = R.id.rp_received_iv_avatar;
      RoundImageView rpReceivedIvAvatar = rootView.findViewById(id);
      if (rpReceivedIvAvatar == null) {
        break missingId;
      }

      id = R.id.rp_received_money_amount;
      TextView rpReceivedMoneyAmount = rootView.findViewById(id);
      if (rpReceivedMoneyAmount == null) {
        break missingId;
      }

      id = R.id.rp_received_received_count;
      TextView rpReceivedReceivedCount = rootView.findViewById(id);
      if (rpReceivedReceivedCount == null) {
        break missingId;
      }

      id = R.id.rp_received_received_count_parent;
      LinearLayout rpReceivedReceivedCountParent = rootView.findViewById(id);
      if (rpReceivedReceivedCountParent == null) {
        break missingId;
      }

      id = R.id.rp_received_tv_username;
      TextView rpReceivedTvUsername = rootView.findViewById(id);
      if (rpReceivedTvUsername == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new RpReceivedRecordListHeaderBinding((LinearLayout) rootView, rpReceivedBestCount,
          rpReceivedBestCountParent, rpReceivedIvAvatar, rpReceivedMoneyAmount,
          rpReceivedReceivedCount, rpReceivedReceivedCountParent, rpReceivedTvUsername);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the sent-record list header layout in typed final fields: a LinearLayout root with an
 * avatar, a username, a money amount, a count and a LinearLayout container. inflate builds the
 * tree and passes it to bind, and bind can also take a tree built elsewhere. bind resolves the
 * five child views in a fixed order and returns a binding only if none is missing, throwing
 * otherwise.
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

public final class RpSendRecordListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView rpSendIvAvatar;

  @NonNull
  public final TextView rpSendMoneyAmount;

  @NonNull
  public final TextView rpSendMoneyCount;

  @NonNull
  public final LinearLayout rpSendMoneyParent;

  @NonNull
  public final TextView rpSendTvUsername;

  /**
   * Only bind calls this, after it has checked every argument against null.
   */
  private RpSendRecordListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView rpSendIvAvatar, @NonNull TextView rpSendMoneyAmount,
      @NonNull TextView rpSendMoneyCount, @NonNull LinearLayout rpSendMoneyParent,
      @NonNull TextView rpSendTvUsername) {
    this.rootView = rootView;
    this.rpSendIvAvatar = rpSendIvAvatar;
    this.rpSendMoneyAmount = rpSendMoneyAmount;
    this.rpSendMoneyCount = rpSendMoneyCount;
    this.rpSendMoneyParent = rpSendMoneyParent;
    this.rpSendTvUsername = rpSendTvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RpSendRecordListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the caller is responsible for
    // adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RpSendRecordListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rp_send_record_list_header, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here, because addView is invoked
      // on parent itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RpSendRecordListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first view whose lookup returns null ends the block. For example, a layout missing
      // only rp_send_money_count passes the avatar and amount checks and breaks with id set to
      // that count's id.
      id = R.id.rp_send_iv_avatar;
      RoundImageView rpSendIvAvatar = rootView.findViewById(id);
      if (rpSendIvAvatar == null) {
        break missingId;
      }

      id = R.id.rp_send_money_amount;
      TextView rpSendMoneyAmount = rootView.findViewById(id);
      if (rpSendMoneyAmount == null) {
        break missingId;
      }

      id = R.id.rp_send_money_count;
      TextView rpSendMoneyCount = rootView.findViewById(id);
      if (rpSendMoneyCount == null) {
        break missingId;
      }

      id = R.id.rp_send_money_parent;
      LinearLayout rpSendMoneyParent = rootView.findViewById(id);
      if (rpSendMoneyParent == null) {
        break missingId;
      }

      id = R.id.rp_send_tv_username;
      TextView rpSendTvUsername = rootView.findViewById(id);
      if (rpSendTvUsername == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a LinearLayout.
      return new RpSendRecordListHeaderBinding((LinearLayout) rootView, rpSendIvAvatar,
          rpSendMoneyAmount, rpSendMoneyCount, rpSendMoneyParent, rpSendTvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

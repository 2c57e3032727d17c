/*
 * Wraps the row_received_transfer layout, resolving seven descendant views under a RelativeLayout
 * root into typed final fields. inflate builds the tree from the layout resource, optionally adds
 * it to a parent, and hands it to bind. bind checks each ID and constructs the binding, or throws
 * naming the first ID it could not find.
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

/**
 * A view binding class for the layout "row_received_transfer".
 */
public final class RowReceivedTransferBinding implements ViewBinding {
  /**
   * Every field here is non-null because bind calls the constructor only after all seven lookups
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView conTimestamp;

  @NonNull
  public final RoundImageView conUserhead;

  @NonNull
  public final TextView conUserid;

  @NonNull
  public final TextView transferBalance;

  @NonNull
  public final TextView transferGreeting;

  @NonNull
  public final ImageView transferIco;

  @NonNull
  public final RelativeLayout transferParent;

  /**
   * Private so that bind, with its checks, is the only way to obtain an instance.
   */
  private RowReceivedTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView conTimestamp, @NonNull RoundImageView conUserhead,
      @NonNull TextView conUserid, @NonNull TextView transferBalance,
      @NonNull TextView transferGreeting, @NonNull ImageView transferIco,
      @NonNull RelativeLayout transferParent) {
    this.rootView = rootView;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.transferBalance = transferBalance;
    this.transferGreeting = transferGreeting;
    this.transferIco = transferIco;
    this.transferParent = transferParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the row the parent's layout params without adding it
    // yet; the explicit addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.row_received_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedTransferBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; for example, if both transfer_greeting and transfer_ico are
    // missing, the break occurs at transfer_greeting and only that ID is reported.
    missingId: {
      id = R.id.con_timestamp;
      TextView conTimestamp = rootView.findViewById(id);
      if (conTimestamp == null) {
        break missingId;
      }

      id = R.id.con_userhead;
      RoundImageView conUserhead = rootView.findViewById(id);
      if (conUserhead == null) {
        break missingId;
      }

      id = R.id.con_userid;
      TextView conUserid = rootView.findViewById(id);
      if (conUserid == null) {
        break missingId;
      }

      id = R.id.transfer_balance;
      TextView transferBalance = rootView.findViewById(id);
      if (transferBalance == null) {
        break missingId;
      }

      id = R.id.transfer_greeting;
      TextView transferGreeting = rootView.findViewById(id);
      if (transferGreeting == null) {
        break missingId;
      }

      id = R.id.transfer_ico;
      ImageView transferIco = rootView.findViewById(id);
      if (transferIco == null) {
        break missingId;
      }

      id = R.id.transfer_parent;
      RelativeLayout transferParent = rootView.findViewById(id);
      if (transferParent == null) {
        break missingId;
      }

      // rootView is kept as-is in the binding, cast to RelativeLayout; any other root type throws
      // ClassCastException here.
      return new RowReceivedTransferBinding((RelativeLayout) rootView, conTimestamp, conUserhead,
          conUserid, transferBalance, transferGreeting, transferIco, transferParent);
    }
    // id still holds the ID of the failed lookup because each assignment precedes its findViewById
    // call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

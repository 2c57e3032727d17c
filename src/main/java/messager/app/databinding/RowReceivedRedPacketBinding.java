/*
 * Wraps the row_received_red_packet layout, exposing its root and five descendant views as final
 * fields. inflate creates the view tree and passes it to bind, and bind can also be called alone
 * on any view tree that has a RelativeLayout root and contains these IDs. In both cases it
 * verifies all five IDs before building the instance.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;

/**
 * A view binding class for the layout "row_received_red_packet".
 */
public final class RowReceivedRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView conTimestamp;

  @NonNull
  public final RoundImageView conUserhead;

  @NonNull
  public final TextView conUserid;

  @NonNull
  public final TextView redPacketGreeting;

  @NonNull
  public final RelativeLayout redPacketParent;

  private RowReceivedRedPacketBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView conTimestamp, @NonNull RoundImageView conUserhead,
      @NonNull TextView conUserid, @NonNull TextView redPacketGreeting,
      @NonNull RelativeLayout redPacketParent) {
    this.rootView = rootView;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.redPacketGreeting = redPacketGreeting;
    this.redPacketParent = redPacketParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are dropped and nothing is attached; the caller
    // adds getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.row_received_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // Each check stops at the first null, leaving id at the failed lookup; the five IDs are tried
    // in the order shown, so con_timestamp is reported before red_packet_parent when both are
    // missing.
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

      id = R.id.red_packet_greeting;
      TextView redPacketGreeting = rootView.findViewById(id);
      if (redPacketGreeting == null) {
        break missingId;
      }

      id = R.id.red_packet_parent;
      RelativeLayout redPacketParent = rootView.findViewById(id);
      if (redPacketParent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the bound root is not a RelativeLayout, even
      // if every ID was found.
      return new RowReceivedRedPacketBinding((RelativeLayout) rootView, conTimestamp, conUserhead,
          conUserid, redPacketGreeting, redPacketParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

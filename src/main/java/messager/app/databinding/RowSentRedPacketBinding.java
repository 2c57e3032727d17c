/*
 * Binds the row_sent_red_packet layout to eight required child views under a RelativeLayout root.
 * It has no CheckBox or BubbleLayout, unlike the other sent rows here. inflate builds the tree,
 * optionally attaches it, and hands the root to bind. bind fetches each view by id in field order
 * and either returns a fully filled holder or throws naming the first absent id.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;

public final class RowSentRedPacketBinding implements ViewBinding {
  /**
   * Outer RelativeLayout of the row; bind casts the given root to this type.
   */
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar conPbSending;

  @NonNull
  public final TextView conTimestamp;

  @NonNull
  public final RoundImageView conUserhead;

  @NonNull
  public final TextView conUserid;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final TextView redPacketGreeting;

  /**
   * A RelativeLayout inside the root RelativeLayout, reached through the id red_packet_parent
   * rather than through getRoot.
   */
  @NonNull
  public final RelativeLayout redPacketParent;

  @NonNull
  public final TextView sendStatus;

  /**
   * Private: instances exist only through bind, after all eight lookups have returned views.
   */
  private RowSentRedPacketBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar conPbSending, @NonNull TextView conTimestamp,
      @NonNull RoundImageView conUserhead, @NonNull TextView conUserid,
      @NonNull ImageView msgStatus, @NonNull TextView redPacketGreeting,
      @NonNull RelativeLayout redPacketParent, @NonNull TextView sendStatus) {
    this.rootView = rootView;
    this.conPbSending = conPbSending;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.msgStatus = msgStatus;
    this.redPacketGreeting = redPacketGreeting;
    this.redPacketParent = redPacketParent;
    this.sendStatus = sendStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSentRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false, leaving the row detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row rather than the parent; addView then
    // attaches it when asked. A true attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.row_sent_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSentRedPacketBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; its id is reported below.
    int id;
    // The first lookup here is con_pb_sending, since this layout has no cbChoose. If msg_status
    // were missing, the four earlier views would be found, and id would be R.id.msg_status at the
    // break.
    missingId: {
      id = R.id.con_pb_sending;
      ProgressBar conPbSending = rootView.findViewById(id);
      if (conPbSending == null) {
        break missingId;
      }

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

      id = R.id.msg_status;
      ImageView msgStatus = rootView.findViewById(id);
      if (msgStatus == null) {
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

      id = R.id.send_status;
      TextView sendStatus = rootView.findViewById(id);
      if (sendStatus == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires bind's argument to be this layout's root; another root
      // type raises ClassCastException.
      return new RowSentRedPacketBinding((RelativeLayout) rootView, conPbSending, conTimestamp,
          conUserhead, conUserid, msgStatus, redPacketGreeting, redPacketParent, sendStatus);
    }
    // Looks up the failing id's resource name so the exception text names the view instead of
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; any missing view ends here, and only the first one is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

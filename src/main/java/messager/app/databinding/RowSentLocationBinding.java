/*
 * Binds the row_sent_location layout to typed view references. inflate builds the view tree and
 * hands its root to bind, which looks up nine required child views by id. bind then wraps them,
 * with the RelativeLayout root, in an object whose fields never change. Callers read the public
 * final fields directly and use getRoot for the row itself. A tree lacking any of the nine ids
 * makes bind throw rather than return a partly filled object.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;
import messager.app.im.ui.view.bubble.BubbleLayout;

public final class RowSentLocationBinding implements ViewBinding {
  /**
   * Root of the inflated row; bind casts the view it is given to RelativeLayout, so the layout's
   * top element must be one.
   */
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final ProgressBar conPbSending;

  @NonNull
  public final TextView conTimestamp;

  @NonNull
  public final RoundImageView conUserhead;

  @NonNull
  public final TextView conUserid;

  @NonNull
  public final BubbleLayout locationBubble;

  @NonNull
  public final TextView mapLocation;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final TextView sendStatus;

  /**
   * Reached only from bind after every lookup has returned a view, so no field of a constructed
   * instance is null.
   */
  private RowSentLocationBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbChoose,
      @NonNull ProgressBar conPbSending, @NonNull TextView conTimestamp,
      @NonNull RoundImageView conUserhead, @NonNull TextView conUserid,
      @NonNull BubbleLayout locationBubble, @NonNull TextView mapLocation,
      @NonNull ImageView msgStatus, @NonNull TextView sendStatus) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.conPbSending = conPbSending;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.locationBubble = locationBubble;
    this.mapLocation = mapLocation;
    this.msgStatus = msgStatus;
    this.sendStatus = sendStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself rather than the parent, and bind
    // needs the row. The parent, if given, still supplies layout params. Attaching afterwards with
    // addView gives the same tree. attachToParent true requires a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.row_sent_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSentLocationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; its id is reported below.
    int id;
    // Lookups run in field order. If, say, cbChoose and con_pb_sending are found but con_timestamp
    // is not, id still holds R.id.con_timestamp at the break, and that id is the one named in the
    // message.
    missingId: {
      id = R.id.cbChoose;
      CheckBox cbChoose = rootView.findViewById(id);
      if (cbChoose == null) {
        break missingId;
      }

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

      id = R.id.location_bubble;
      BubbleLayout locationBubble = rootView.findViewById(id);
      if (locationBubble == null) {
        break missingId;
      }

      id = R.id.map_location;
      TextView mapLocation = rootView.findViewById(id);
      if (mapLocation == null) {
        break missingId;
      }

      id = R.id.msg_status;
      ImageView msgStatus = rootView.findViewById(id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.send_status;
      TextView sendStatus = rootView.findViewById(id);
      if (sendStatus == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's RelativeLayout root; any other root type fails
      // here with a ClassCastException.
      return new RowSentLocationBinding((RelativeLayout) rootView, cbChoose, conPbSending,
          conTimestamp, conUserhead, conUserid, locationBubble, mapLocation, msgStatus, sendStatus);
    }
    // Turns the numeric id into its resource name, so the message shows a readable id such as one
    // ending in con_timestamp rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends in an exception instead of returning null, keeping the @NonNull contract; only the
    // first absent view is named even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

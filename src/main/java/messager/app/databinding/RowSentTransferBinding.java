/*
 * Binds the views of the row_sent_transfer layout to typed final fields so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up ten child views by ID and passes them, with the root, to the private constructor.
 * bind either returns an object whose fields are all non-null or throws, and the instance holds no
 * other state.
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

/**
 * Generated class from viewbinding module row_sent_transfer.xml file. 
 */
public final class RowSentTransferBinding implements ViewBinding {
  /**
   * Same object that was given to bind, cast to RelativeLayout there; getRoot hands it back
   * unchanged.
   */
  @NonNull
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
  public final TextView sendStatus;

  @NonNull
  public final TextView transferBalance;

  @NonNull
  public final TextView transferGreeting;

  @NonNull
  public final ImageView transferIco;

  @NonNull
  public final RelativeLayout transferParent;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private RowSentTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar conPbSending, @NonNull TextView conTimestamp,
      @NonNull RoundImageView conUserhead, @NonNull TextView conUserid,
      @NonNull ImageView msgStatus, @NonNull TextView sendStatus,
      @NonNull TextView transferBalance, @NonNull TextView transferGreeting,
      @NonNull ImageView transferIco, @NonNull RelativeLayout transferParent) {
    this.rootView = rootView;
    this.conPbSending = conPbSending;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.msgStatus = msgStatus;
    this.sendStatus = sendStatus;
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
  public static RowSentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no container to build parameters from,
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout parameters
    // from parent, while the attach itself is left to the step below.
    View root = inflater.inflate(R.layout.row_sent_transfer, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child still throws even though the root may already
    // be in parent.
    return bind(root);
  }

  @NonNull
  public static RowSentTransferBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // A null lookup breaks out with id still naming that view, skipping the constructor; lookups
    // run in alphabetical order of ID name, so the first missing one in that order is reported.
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

      id = R.id.send_status;
      TextView sendStatus = rootView.findViewById(id);
      if (sendStatus == null) {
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

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new RowSentTransferBinding((RelativeLayout) rootView, conPbSending, conTimestamp,
          conUserhead, conUserid, msgStatus, sendStatus, transferBalance, transferGreeting,
          transferIco, transferParent);
    }
    // Gives a readable message: a row lacking con_userhead leaves id at R.id.con_userhead, and its
    // full resource name, not the bare integer, ends the text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

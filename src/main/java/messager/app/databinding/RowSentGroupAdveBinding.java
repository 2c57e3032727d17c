/*
 * Binds the fifteen required children of the row_sent_group_adve layout and its RelativeLayout
 * root to final fields. The inflate overloads build the layout and pass its root to bind, the only
 * method that resolves views. bind checks the ids one after another and throws a
 * NullPointerException with the first missing resource name. A returned binding therefore has
 * every field set.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;
import messager.app.im.ui.view.bubble.BubbleLayout;

public final class RowSentGroupAdveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appName;

  /**
   * Typed as plain View, so any view class with this id binds without a cast failure.
   */
  @NonNull
  public final View bottomLine;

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
  public final ImageView msgStatus;

  @NonNull
  public final TextView sendStatus;

  @NonNull
  public final BubbleLayout shareBubble;

  @NonNull
  public final TextView shareChatContent;

  @NonNull
  public final LinearLayout shareDataLayout;

  @NonNull
  public final TextView shareDigst;

  /**
   * An ImageButton, so the lookup in bind fails with ClassCastException if the layout uses another
   * class for this id.
   */
  @NonNull
  public final ImageButton shareIco;

  /**
   * The many TextView parameters mean a reordering here or in bind would still compile but swap
   * views; the order matches both the field order and bind's call.
   */
  private RowSentGroupAdveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView appName, @NonNull View bottomLine, @NonNull CheckBox cbChoose,
      @NonNull ProgressBar conPbSending, @NonNull TextView conTimestamp,
      @NonNull RoundImageView conUserhead, @NonNull TextView conUserid,
      @NonNull ImageView msgStatus, @NonNull TextView sendStatus,
      @NonNull BubbleLayout shareBubble, @NonNull TextView shareChatContent,
      @NonNull LinearLayout shareDataLayout, @NonNull TextView shareDigst,
      @NonNull ImageButton shareIco) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appName = appName;
    this.bottomLine = bottomLine;
    this.cbChoose = cbChoose;
    this.conPbSending = conPbSending;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.msgStatus = msgStatus;
    this.sendStatus = sendStatus;
    this.shareBubble = shareBubble;
    this.shareChatContent = shareChatContent;
    this.shareDataLayout = shareDataLayout;
    this.shareDigst = shareDigst;
    this.shareIco = shareIco;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static RowSentGroupAdveBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached, with its root layout_ attributes ignored until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentGroupAdveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the row itself; attaching is done below so root never becomes
    // the parent.
    View root = inflater.inflate(R.layout.row_sent_group_adve, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSentGroupAdveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step sets id first, so a break leaves id naming the failed view and the remaining
      // lookups are skipped.
      id = R.id.app_logo;
      ImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      // Any View subclass matches here, so this lookup can fail only by being absent.
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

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

      id = R.id.share_bubble;
      BubbleLayout shareBubble = rootView.findViewById(id);
      if (shareBubble == null) {
        break missingId;
      }

      id = R.id.share_chat_content;
      TextView shareChatContent = rootView.findViewById(id);
      if (shareChatContent == null) {
        break missingId;
      }

      id = R.id.share_data_layout;
      LinearLayout shareDataLayout = rootView.findViewById(id);
      if (shareDataLayout == null) {
        break missingId;
      }

      id = R.id.share_digst;
      TextView shareDigst = rootView.findViewById(id);
      if (shareDigst == null) {
        break missingId;
      }

      id = R.id.share_ico;
      // The last required lookup; only when it passes is the binding built.
      ImageButton shareIco = rootView.findViewById(id);
      if (shareIco == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new RowSentGroupAdveBinding((RelativeLayout) rootView, appLogo, appName, bottomLine,
          cbChoose, conPbSending, conTimestamp, conUserhead, conUserid, msgStatus, sendStatus,
          shareBubble, shareChatContent, shareDataLayout, shareDigst, shareIco);
    }
    // Example: if only share_digst is absent, the thirteen checks before it pass and the message
    // ends with a name of the form package:id/share_digst.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the row_sent_share layout to twelve typed views under a RelativeLayout root. These include
 * an ImageButton and several TextViews around a BubbleLayout. inflate creates the tree from the
 * layout, can add it to a parent, and passes its root to bind. bind checks every id in field order
 * and returns a holder only when all are present. If one is absent, bind throws with that id's
 * resource name. The public final fields then give callers direct access to each view.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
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

public final class RowSentShareBinding implements ViewBinding {
  /**
   * Row root returned by getRoot; bind requires it to be a RelativeLayout and casts accordingly.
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
  public final ImageView msgStatus;

  @NonNull
  public final TextView sendStatus;

  @NonNull
  public final BubbleLayout shareBubble;

  @NonNull
  public final TextView shareChatContent;

  @NonNull
  public final TextView shareDigst;

  /**
   * An ImageButton rather than an ImageView; bind looks it up as ImageButton, so changing its type
   * in the layout would break the assignment.
   */
  @NonNull
  public final ImageButton shareIco;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, passing views already checked, so every public field is non-null for the
   * instance's life.
   */
  private RowSentShareBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbChoose,
      @NonNull ProgressBar conPbSending, @NonNull TextView conTimestamp,
      @NonNull RoundImageView conUserhead, @NonNull TextView conUserid,
      @NonNull ImageView msgStatus, @NonNull TextView sendStatus,
      @NonNull BubbleLayout shareBubble, @NonNull TextView shareChatContent,
      @NonNull TextView shareDigst, @NonNull ImageButton shareIco, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.conPbSending = conPbSending;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.msgStatus = msgStatus;
    this.sendStatus = sendStatus;
    this.shareBubble = shareBubble;
    this.shareChatContent = shareChatContent;
    this.shareDigst = shareDigst;
    this.shareIco = shareIco;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSentShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching; the inflated row has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the row itself for bind; the parent only contributes
    // layout params until addView attaches the row. attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.row_sent_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSentShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; its id is reported below.
    int id;
    // Checks run in field order, cbChoose first and tvType last. For example, if all views but
    // tvType exist, eleven lookups succeed, and id is R.id.tvType when the block is left.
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

      id = R.id.share_digst;
      TextView shareDigst = rootView.findViewById(id);
      if (shareDigst == null) {
        break missingId;
      }

      id = R.id.share_ico;
      ImageButton shareIco = rootView.findViewById(id);
      if (shareIco == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all twelve lookups; the cast throws ClassCastException if bind was
      // given a root that is not a RelativeLayout.
      return new RowSentShareBinding((RelativeLayout) rootView, cbChoose, conPbSending,
          conTimestamp, conUserhead, conUserid, msgStatus, sendStatus, shareBubble,
          shareChatContent, shareDigst, shareIco, tvType);
    }
    // Resolves the id to its resource name so the message identifies which required view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception rather than a null result; views after the
    // failing id are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

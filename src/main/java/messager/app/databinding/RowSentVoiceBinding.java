/*
 * Binds the views of the row_sent_voice layout to twelve typed final fields plus the root, which
 * here is a LinearLayout. inflate builds the tree and passes it to bind. bind looks up each child
 * by ID and constructs the object only when all are found. A missing ID ends in a
 * NullPointerException naming it, so every field of a returned binding is non-null.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;
import messager.app.im.ui.view.bubble.BubbleLayout;

/**
 * Generated class from viewbinding module row_sent_voice.xml file. 
 */
public final class RowSentVoiceBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the other rows, because bind casts the incoming view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed CheckBox; its ID, cbChoose, is camel-case while the others use underscores, and bind
   * looks it up under that exact name.
   */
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
  public final ImageView ivMsgStatus;

  @NonNull
  public final ImageView ivYdjf;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final TextView sendStatus;

  @NonNull
  public final BubbleLayout voiceBubble;

  @NonNull
  public final ImageView voiceContent;

  @NonNull
  public final TextView voiceLength;

  /**
   * Private; bind supplies all twelve children in field order after null-checking each one.
   */
  private RowSentVoiceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbChoose,
      @NonNull ProgressBar conPbSending, @NonNull TextView conTimestamp,
      @NonNull RoundImageView conUserhead, @NonNull TextView conUserid,
      @NonNull ImageView ivMsgStatus, @NonNull ImageView ivYdjf, @NonNull ImageView msgStatus,
      @NonNull TextView sendStatus, @NonNull BubbleLayout voiceBubble,
      @NonNull ImageView voiceContent, @NonNull TextView voiceLength) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.conPbSending = conPbSending;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.ivMsgStatus = ivMsgStatus;
    this.ivYdjf = ivYdjf;
    this.msgStatus = msgStatus;
    this.sendStatus = sendStatus;
    this.voiceBubble = voiceBubble;
    this.voiceContent = voiceContent;
    this.voiceLength = voiceLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent to derive layout parameters from; the caller must add
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated row, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.row_sent_voice, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout whose subtree contains all twelve IDs, or bind throws.
   */
  @NonNull
  public static RowSentVoiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups go alphabetically from cbChoose to voice_length; a null result breaks out with id at
    // that ID, so the first missing one in that order is reported.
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

      id = R.id.iv_msg_status;
      ImageView ivMsgStatus = rootView.findViewById(id);
      if (ivMsgStatus == null) {
        break missingId;
      }

      id = R.id.iv_ydjf;
      ImageView ivYdjf = rootView.findViewById(id);
      if (ivYdjf == null) {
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

      id = R.id.voice_bubble;
      // A view with this ID that is not a BubbleLayout fails the implied cast with a
      // ClassCastException, not the missing-view error.
      BubbleLayout voiceBubble = rootView.findViewById(id);
      if (voiceBubble == null) {
        break missingId;
      }

      id = R.id.voice_content;
      ImageView voiceContent = rootView.findViewById(id);
      if (voiceContent == null) {
        break missingId;
      }

      id = R.id.voice_length;
      TextView voiceLength = rootView.findViewById(id);
      if (voiceLength == null) {
        break missingId;
      }

      // Reached only once all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new RowSentVoiceBinding((LinearLayout) rootView, cbChoose, conPbSending,
          conTimestamp, conUserhead, conUserid, ivMsgStatus, ivYdjf, msgStatus, sendStatus,
          voiceBubble, voiceContent, voiceLength);
    }
    // Only reached through a break, so id names the failing lookup, for example iv_ydjf if only
    // that view is absent, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

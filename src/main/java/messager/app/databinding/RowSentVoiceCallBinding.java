/*
 * Binds the views of the row_sent_voice_call layout to eight typed final fields plus a
 * RelativeLayout root. inflate creates the tree and hands it to bind. bind resolves every ID
 * before building the object and throws naming the first one it could not find. The fields match
 * the video-call row except that the bubble is looked up under voice_call_bubble.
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
import messager.app.im.ui.view.bubble.BubbleLayout;

/**
 * Generated class from viewbinding module row_sent_voice_call.xml file. 
 */
public final class RowSentVoiceCallBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout there and returned by getRoot.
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
  public final ImageView ivCallIcon;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final TextView sendStatus;

  @NonNull
  public final TextView tvChatcontent;

  @NonNull
  public final BubbleLayout voiceCallBubble;

  /**
   * Private; reached only from bind, after every argument has been null-checked.
   */
  private RowSentVoiceCallBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView conTimestamp, @NonNull RoundImageView conUserhead,
      @NonNull TextView conUserid, @NonNull ImageView ivCallIcon, @NonNull ImageView msgStatus,
      @NonNull TextView sendStatus, @NonNull TextView tvChatcontent,
      @NonNull BubbleLayout voiceCallBubble) {
    this.rootView = rootView;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.ivCallIcon = ivCallIcon;
    this.msgStatus = msgStatus;
    this.sendStatus = sendStatus;
    this.tvChatcontent = tvChatcontent;
    this.voiceCallBubble = voiceCallBubble;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSentVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated row itself is passed to bind.
    View root = inflater.inflate(R.layout.row_sent_voice_call, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two must go together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout whose subtree holds all eight IDs.
   */
  @NonNull
  public static RowSentVoiceCallBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // The checks run alphabetically by ID name; the first null result breaks out with id at that
    // ID and skips construction.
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

      id = R.id.iv_call_icon;
      ImageView ivCallIcon = rootView.findViewById(id);
      if (ivCallIcon == null) {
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

      id = R.id.tv_chatcontent;
      TextView tvChatcontent = rootView.findViewById(id);
      if (tvChatcontent == null) {
        break missingId;
      }

      id = R.id.voice_call_bubble;
      // A view with this ID that is not a BubbleLayout fails here with a ClassCastException rather
      // than the missing-view message.
      BubbleLayout voiceCallBubble = rootView.findViewById(id);
      if (voiceCallBubble == null) {
        break missingId;
      }

      return new RowSentVoiceCallBinding((RelativeLayout) rootView, conTimestamp, conUserhead,
          conUserid, ivCallIcon, msgStatus, sendStatus, tvChatcontent, voiceCallBubble);
    }
    // Resolves id to its resource name, so a row lacking iv_call_icon reports that name rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

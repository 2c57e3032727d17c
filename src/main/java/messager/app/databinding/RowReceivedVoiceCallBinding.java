/*
 * Binds the six required children of the row_received_voice_call layout, plus its RelativeLayout
 * root, to final fields. Both inflate overloads build the layout and route its root through bind,
 * which can also be called on an existing view. bind checks the ids in order and throws a
 * NullPointerException naming the first one absent, so no field is null once the constructor runs.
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

public final class RowReceivedVoiceCallBinding implements ViewBinding {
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
  public final TextView tvChatcontent;

  @NonNull
  public final BubbleLayout voiceCallBubble;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private RowReceivedVoiceCallBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView conTimestamp, @NonNull RoundImageView conUserhead,
      @NonNull TextView conUserid, @NonNull ImageView ivCallIcon, @NonNull TextView tvChatcontent,
      @NonNull BubbleLayout voiceCallBubble) {
    this.rootView = rootView;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.ivCallIcon = ivCallIcon;
    this.tvChatcontent = tvChatcontent;
    this.voiceCallBubble = voiceCallBubble;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the row itself rather than the parent; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_received_voice_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedVoiceCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in this order and each sets id first, so the message names the earliest
      // missing view: with both con_userid and iv_call_icon absent, it reports con_userid.
      id = R.id.con_timestamp;
      TextView conTimestamp = rootView.findViewById(id);
      if (conTimestamp == null) {
        break missingId;
      }

      id = R.id.con_userhead;
      // The generic lookup must match RoundImageView, or the assignment throws ClassCastException
      // instead of reaching the null check.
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

      id = R.id.tv_chatcontent;
      TextView tvChatcontent = rootView.findViewById(id);
      if (tvChatcontent == null) {
        break missingId;
      }

      id = R.id.voice_call_bubble;
      BubbleLayout voiceCallBubble = rootView.findViewById(id);
      if (voiceCallBubble == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new RowReceivedVoiceCallBinding((RelativeLayout) rootView, conTimestamp, conUserhead,
          conUserid, ivCallIcon, tvChatcontent, voiceCallBubble);
    }
    // getResourceName turns the failed id into a name of the form package:id/entry, for example
    // one ending in id/tv_chatcontent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the row_received_voice layout to typed final fields, so callers reach each
 * child without their own lookups. Both inflate overloads build the layout and hand its root to
 * bind, and bind can also wrap a view inflated elsewhere, so every path ends in bind. bind looks
 * up eleven required children by id in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names it. As a result a constructed binding never holds a null field,
 * and its root must be a LinearLayout because bind casts it.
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
 * Holds view references only; all fields are final, so one instance stays tied to the one row it
 * was built from.
 */
public final class RowReceivedVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final TextView conTimestamp;

  @NonNull
  public final RoundImageView conUserhead;

  @NonNull
  public final TextView conUserid;

  @NonNull
  public final ImageView ivYdjf;

  @NonNull
  public final TextView tvYdjfTime;

  @NonNull
  public final BubbleLayout voiceBubble;

  @NonNull
  public final ImageView voiceContent;

  @NonNull
  public final TextView voiceLength;

  @NonNull
  public final ProgressBar voiceRSending;

  @NonNull
  public final ImageView voiceUnreadVoice;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private RowReceivedVoiceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbChoose,
      @NonNull TextView conTimestamp, @NonNull RoundImageView conUserhead,
      @NonNull TextView conUserid, @NonNull ImageView ivYdjf, @NonNull TextView tvYdjfTime,
      @NonNull BubbleLayout voiceBubble, @NonNull ImageView voiceContent,
      @NonNull TextView voiceLength, @NonNull ProgressBar voiceRSending,
      @NonNull ImageView voiceUnreadVoice) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.ivYdjf = ivYdjf;
    this.tvYdjfTime = tvYdjfTime;
    this.voiceBubble = voiceBubble;
    this.voiceContent = voiceContent;
    this.voiceLength = voiceLength;
    this.voiceRSending = voiceRSending;
    this.voiceUnreadVoice = voiceUnreadVoice;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the exact view given to bind, typed as LinearLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static RowReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not resolved against any container, and the
    // caller must add getRoot to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflate with true returns the parent instead of
    // the new row; adding the view by hand keeps root pointing at the row while parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.row_received_voice, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step sets id before searching, so after any break id still holds the id that failed,
      // and the lookups after it never run.
      id = R.id.cbChoose;
      CheckBox cbChoose = rootView.findViewById(id);
      if (cbChoose == null) {
        break missingId;
      }

      id = R.id.con_timestamp;
      TextView conTimestamp = rootView.findViewById(id);
      if (conTimestamp == null) {
        break missingId;
      }

      id = R.id.con_userhead;
      // findViewById is generic, so a view with this id but another class fails here with
      // ClassCastException instead of the missing-view error.
      RoundImageView conUserhead = rootView.findViewById(id);
      if (conUserhead == null) {
        break missingId;
      }

      id = R.id.con_userid;
      TextView conUserid = rootView.findViewById(id);
      if (conUserid == null) {
        break missingId;
      }

      id = R.id.iv_ydjf;
      ImageView ivYdjf = rootView.findViewById(id);
      if (ivYdjf == null) {
        break missingId;
      }

      id = R.id.tv_ydjf_time;
      TextView tvYdjfTime = rootView.findViewById(id);
      if (tvYdjfTime == null) {
        break missingId;
      }

      id = R.id.voice_bubble;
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

      id = R.id.voice_r_sending;
      ProgressBar voiceRSending = rootView.findViewById(id);
      if (voiceRSending == null) {
        break missingId;
      }

      id = R.id.voice_unread_voice;
      ImageView voiceUnreadVoice = rootView.findViewById(id);
      if (voiceUnreadVoice == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new RowReceivedVoiceBinding((LinearLayout) rootView, cbChoose, conTimestamp,
          conUserhead, conUserid, ivYdjf, tvYdjfTime, voiceBubble, voiceContent, voiceLength,
          voiceRSending, voiceUnreadVoice);
    }
    // Example: if only voice_length is absent, the eight checks before it pass, id holds
    // R.id.voice_length, and the message ends with a resource name of the form
    // package:id/voice_length.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

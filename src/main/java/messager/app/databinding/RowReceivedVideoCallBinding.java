/*
 * Wraps the row_received_video_call layout, exposing its root and six descendant views as final
 * fields. Either inflate overload builds the tree and calls bind. bind resolves each ID in turn
 * and constructs the binding only when none is missing; otherwise it throws, naming the first
 * absent ID.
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
 * A view binding class for the layout "row_received_video_call".
 */
public final class RowReceivedVideoCallBinding implements ViewBinding {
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

  /**
   * Last field checked in bind, so a missing vedio_call_bubble is reported only after the other
   * five resolve.
   */
  @NonNull
  public final BubbleLayout vedioCallBubble;

  private RowReceivedVideoCallBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView conTimestamp, @NonNull RoundImageView conUserhead,
      @NonNull TextView conUserid, @NonNull ImageView ivCallIcon, @NonNull TextView tvChatcontent,
      @NonNull BubbleLayout vedioCallBubble) {
    this.rootView = rootView;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.ivCallIcon = ivCallIcon;
    this.tvChatcontent = tvChatcontent;
    this.vedioCallBubble = vedioCallBubble;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here, with attach false, lets it supply layout params while the returned
    // view stays the inflated row.
    View root = inflater.inflate(R.layout.row_received_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedVideoCallBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks here with id set to the failed ID; if two views are missing, say
    // iv_call_icon and tv_chatcontent, only iv_call_icon is reported.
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

      id = R.id.tv_chatcontent;
      TextView tvChatcontent = rootView.findViewById(id);
      if (tvChatcontent == null) {
        break missingId;
      }

      id = R.id.vedio_call_bubble;
      BubbleLayout vedioCallBubble = rootView.findViewById(id);
      if (vedioCallBubble == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast requires the bound root to be a
      // RelativeLayout.
      return new RowReceivedVideoCallBinding((RelativeLayout) rootView, conTimestamp, conUserhead,
          conUserid, ivCallIcon, tvChatcontent, vedioCallBubble);
    }
    // The resource name makes the message readable, for example ending in ":id/con_userid" when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

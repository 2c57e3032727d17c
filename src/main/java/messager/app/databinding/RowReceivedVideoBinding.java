/*
 * Wraps the row_received_video layout, holding its RelativeLayout root and twelve descendant views
 * as final fields, the largest set among these bindings. inflate produces the view tree and passes
 * it to bind, which checks all twelve IDs in a fixed order before calling the private constructor.
 * Because the constructor is private and bind throws on the first missing ID, every instance has
 * all twelve references set, and callers can read fields such as downloadProgress or vedioBubble
 * without null checks.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;
import common.app.ui.view.LodingCircleView;

import messager.app.R;
import messager.app.im.ui.view.bubble.BubbleLayout;

/**
 * A view binding class for the layout "row_received_video".
 */
public final class RowReceivedVideoBinding implements ViewBinding {
  /**
   * The view given to bind, kept to satisfy ViewBinding.getRoot; it is not one of the twelve
   * looked-up views.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout chattingClickArea;

  @NonNull
  public final ImageView chattingContentIv;

  @NonNull
  public final TextView chattingLengthIv;

  @NonNull
  public final TextView chattingSizeIv;

  @NonNull
  public final ImageView chattingStatusBtn;

  @NonNull
  public final LinearLayout chattingVideoDataArea;

  @NonNull
  public final TextView conTimestamp;

  @NonNull
  public final RoundImageView conUserhead;

  @NonNull
  public final TextView conUserid;

  @NonNull
  public final RelativeLayout containerStatusBtn;

  /**
   * Typed as LodingCircleView, so the view with ID download_progress must be that class or a
   * subclass; the generic result of findViewById is cast on assignment in bind.
   */
  @NonNull
  public final LodingCircleView downloadProgress;

  @NonNull
  public final BubbleLayout vedioBubble;

  private RowReceivedVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout chattingClickArea, @NonNull ImageView chattingContentIv,
      @NonNull TextView chattingLengthIv, @NonNull TextView chattingSizeIv,
      @NonNull ImageView chattingStatusBtn, @NonNull LinearLayout chattingVideoDataArea,
      @NonNull TextView conTimestamp, @NonNull RoundImageView conUserhead,
      @NonNull TextView conUserid, @NonNull RelativeLayout containerStatusBtn,
      @NonNull LodingCircleView downloadProgress, @NonNull BubbleLayout vedioBubble) {
    this.rootView = rootView;
    this.chattingClickArea = chattingClickArea;
    this.chattingContentIv = chattingContentIv;
    this.chattingLengthIv = chattingLengthIv;
    this.chattingSizeIv = chattingSizeIv;
    this.chattingStatusBtn = chattingStatusBtn;
    this.chattingVideoDataArea = chattingVideoDataArea;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.containerStatusBtn = containerStatusBtn;
    this.downloadProgress = downloadProgress;
    this.vedioBubble = vedioBubble;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no container is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater returns the row itself; attachment, if
    // asked for, is done by addView below.
    View root = inflater.inflate(R.layout.row_received_video, parent, false);
    // parent must be non-null whenever this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedVideoBinding bind(@NonNull View rootView) {
    // Tracks the ID under test; because it is assigned before each findViewById, a break leaves it
    // pointing at the missing view.
    int id;
    // Breaking out of this block skips the constructor call; for example, if only
    // download_progress is absent, ten lookups succeed, the eleventh breaks, and the message names
    // download_progress.
    missingId: {
      id = R.id.chatting_click_area;
      FrameLayout chattingClickArea = rootView.findViewById(id);
      if (chattingClickArea == null) {
        break missingId;
      }

      id = R.id.chatting_content_iv;
      ImageView chattingContentIv = rootView.findViewById(id);
      if (chattingContentIv == null) {
        break missingId;
      }

      id = R.id.chatting_length_iv;
      TextView chattingLengthIv = rootView.findViewById(id);
      if (chattingLengthIv == null) {
        break missingId;
      }

      id = R.id.chatting_size_iv;
      TextView chattingSizeIv = rootView.findViewById(id);
      if (chattingSizeIv == null) {
        break missingId;
      }

      id = R.id.chatting_status_btn;
      ImageView chattingStatusBtn = rootView.findViewById(id);
      if (chattingStatusBtn == null) {
        break missingId;
      }

      id = R.id.chatting_video_data_area;
      LinearLayout chattingVideoDataArea = rootView.findViewById(id);
      if (chattingVideoDataArea == null) {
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

      id = R.id.container_status_btn;
      RelativeLayout containerStatusBtn = rootView.findViewById(id);
      if (containerStatusBtn == null) {
        break missingId;
      }

      id = R.id.download_progress;
      LodingCircleView downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.vedio_bubble;
      BubbleLayout vedioBubble = rootView.findViewById(id);
      if (vedioBubble == null) {
        break missingId;
      }

      // All twelve lookups returned views; the root is cast to RelativeLayout, throwing
      // ClassCastException for any other root type.
      return new RowReceivedVideoBinding((RelativeLayout) rootView, chattingClickArea,
          chattingContentIv, chattingLengthIv, chattingSizeIv, chattingStatusBtn,
          chattingVideoDataArea, conTimestamp, conUserhead, conUserid, containerStatusBtn,
          downloadProgress, vedioBubble);
    }
    // getResourceName gives the full resource name of the ID for the message; the thrown type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the row_sent_video layout to seventeen typed final fields plus the root. Both
 * inflate overloads end in bind, which finds each child by ID under the given root and builds the
 * object only once all of them are present. A missing ID makes bind throw a NullPointerException
 * that names the ID, so a returned binding never has a null field. The binding only holds
 * references; it sets no text, images or listeners on the views.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Generated class from viewbinding module row_sent_video.xml file. 
 */
public final class RowSentVideoBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed RelativeLayout because bind casts the incoming view to it;
   * exposed through getRoot.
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
  public final ProgressBar conPbSending;

  @NonNull
  public final TextView conTimestamp;

  @NonNull
  public final RoundImageView conUserhead;

  @NonNull
  public final TextView conUserid;

  @NonNull
  public final RelativeLayout containerStatusBtn;

  /**
   * Typed as LodingCircleView: a view with this ID but another class makes bind fail with a
   * ClassCastException, not the missing-view message.
   */
  @NonNull
  public final LodingCircleView downloadProgress;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final TextView sendStatus;

  /**
   * Typed as BubbleLayout, with the same type rule as downloadProgress; the field name follows the
   * vedio_bubble ID as spelled.
   */
  @NonNull
  public final BubbleLayout vedioBubble;

  /**
   * Private; bind is its only caller here and passes seventeen children already checked for null,
   * in the same order as the fields.
   */
  private RowSentVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout chattingClickArea, @NonNull ImageView chattingContentIv,
      @NonNull TextView chattingLengthIv, @NonNull TextView chattingSizeIv,
      @NonNull ImageView chattingStatusBtn, @NonNull LinearLayout chattingVideoDataArea,
      @NonNull ProgressBar conPbSending, @NonNull TextView conTimestamp,
      @NonNull RoundImageView conUserhead, @NonNull TextView conUserid,
      @NonNull RelativeLayout containerStatusBtn, @NonNull LodingCircleView downloadProgress,
      @NonNull LinearLayout llLoading, @NonNull ImageView msgStatus, @NonNull TextView percentage,
      @NonNull TextView sendStatus, @NonNull BubbleLayout vedioBubble) {
    this.rootView = rootView;
    this.chattingClickArea = chattingClickArea;
    this.chattingContentIv = chattingContentIv;
    this.chattingLengthIv = chattingLengthIv;
    this.chattingSizeIv = chattingSizeIv;
    this.chattingStatusBtn = chattingStatusBtn;
    this.chattingVideoDataArea = chattingVideoDataArea;
    this.conPbSending = conPbSending;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.containerStatusBtn = containerStatusBtn;
    this.downloadProgress = downloadProgress;
    this.llLoading = llLoading;
    this.msgStatus = msgStatus;
    this.percentage = percentage;
    this.sendStatus = sendStatus;
    this.vedioBubble = vedioBubble;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and the caller
    // is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind sees the inflated root itself rather than
    // parent, which the inflater would return when attaching.
    View root = inflater.inflate(R.layout.row_sent_video, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all seventeen IDs, for example a root inflated elsewhere
   * or reused by a list adapter, as long as the root is a RelativeLayout.
   */
  @NonNull
  public static RowSentVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Any null lookup breaks out of this block with id left at the failing ID; the checks run
    // alphabetically by ID name, from chatting_click_area to vedio_bubble, so the first absent one
    // in that order is reported.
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

      id = R.id.con_pb_sending;
      // findViewById also searches nested containers, so these views need not be direct children
      // of the root.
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

      id = R.id.ll_loading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.msg_status;
      ImageView msgStatus = rootView.findViewById(id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = rootView.findViewById(id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.send_status;
      TextView sendStatus = rootView.findViewById(id);
      if (sendStatus == null) {
        break missingId;
      }

      id = R.id.vedio_bubble;
      BubbleLayout vedioBubble = rootView.findViewById(id);
      if (vedioBubble == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast throws if the root is not a
      // RelativeLayout.
      return new RowSentVideoBinding((RelativeLayout) rootView, chattingClickArea,
          chattingContentIv, chattingLengthIv, chattingSizeIv, chattingStatusBtn,
          chattingVideoDataArea, conPbSending, conTimestamp, conUserhead, conUserid,
          containerStatusBtn, downloadProgress, llLoading, msgStatus, percentage, sendStatus,
          vedioBubble);
    }
    // Only reached through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, for example the full name
    // of chatting_size_iv when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

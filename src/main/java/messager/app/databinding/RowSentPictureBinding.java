/*
 * Binds the row_sent_picture layout, whose root is a LinearLayout, to twelve typed child views.
 * inflate produces the tree and optionally attaches it to a parent before delegating to bind. bind
 * looks each view up by id in field order and constructs the holder only after all succeed. It
 * throws with the resource name of the first id it could not find. Callers then set content and
 * state through the public final fields.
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

public final class RowSentPictureBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout-rooted rows, this root is a LinearLayout, and bind casts to that
   * type.
   */
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbChoose;

  /**
   * Shares the RoundImageView type with conUserhead; findViewById matches by id only, so
   * con_chat_picture and con_userhead must stay distinct ids.
   */
  @NonNull
  public final RoundImageView conChatPicture;

  @NonNull
  public final ProgressBar conPbSending;

  @NonNull
  public final TextView conTimestamp;

  @NonNull
  public final RoundImageView conUserhead;

  @NonNull
  public final TextView conUserid;

  @NonNull
  public final BubbleLayout imgBubble;

  @NonNull
  public final ImageView ivMsgStatus;

  @NonNull
  public final ImageView ivYdjf;

  /**
   * A LinearLayout nested inside the LinearLayout root, found by its own id ll_loading.
   */
  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final TextView sendStatus;

  private RowSentPictureBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbChoose,
      @NonNull RoundImageView conChatPicture, @NonNull ProgressBar conPbSending,
      @NonNull TextView conTimestamp, @NonNull RoundImageView conUserhead,
      @NonNull TextView conUserid, @NonNull BubbleLayout imgBubble, @NonNull ImageView ivMsgStatus,
      @NonNull ImageView ivYdjf, @NonNull LinearLayout llLoading, @NonNull ImageView msgStatus,
      @NonNull TextView sendStatus) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.conChatPicture = conChatPicture;
    this.conPbSending = conPbSending;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.imgBubble = imgBubble;
    this.ivMsgStatus = ivMsgStatus;
    this.ivYdjf = ivYdjf;
    this.llLoading = llLoading;
    this.msgStatus = msgStatus;
    this.sendStatus = sendStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the row root that bind expects, while a non-null
    // parent still provides layout params. The row is added by hand afterwards. Asking to attach
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.row_sent_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSentPictureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; its id is reported below.
    int id;
    // The search stops at the first gap. If con_chat_picture is missing, cbChoose has been found,
    // and id holds R.id.con_chat_picture when control leaves the block, so that id is the one
    // reported.
    missingId: {
      id = R.id.cbChoose;
      CheckBox cbChoose = rootView.findViewById(id);
      if (cbChoose == null) {
        break missingId;
      }

      id = R.id.con_chat_picture;
      RoundImageView conChatPicture = rootView.findViewById(id);
      if (conChatPicture == null) {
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

      id = R.id.img_bubble;
      BubbleLayout imgBubble = rootView.findViewById(id);
      if (imgBubble == null) {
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

      id = R.id.send_status;
      TextView sendStatus = rootView.findViewById(id);
      if (sendStatus == null) {
        break missingId;
      }

      // Every field is non-null here; the LinearLayout cast throws ClassCastException if bind was
      // given a view of another type.
      return new RowSentPictureBinding((LinearLayout) rootView, cbChoose, conChatPicture,
          conPbSending, conTimestamp, conUserhead, conUserid, imgBubble, ivMsgStatus, ivYdjf,
          llLoading, msgStatus, sendStatus);
    }
    // Converts the failing id to its resource name for the message; the integer alone would not
    // identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view; later ids in the order are never checked once one
    // lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

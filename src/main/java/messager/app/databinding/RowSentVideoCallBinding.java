/*
 * Binds the views of the row_sent_video_call layout to eight typed final fields plus a
 * RelativeLayout root. inflate builds the tree from the layout resource and passes it to bind.
 * bind checks each ID in turn, then constructs the object, or throws naming the first ID it could
 * not find.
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
 * Generated class from viewbinding module row_sent_video_call.xml file. 
 */
public final class RowSentVideoCallBinding implements ViewBinding {
  /**
   * The view given to bind, held as RelativeLayout; getRoot returns it.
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
  public final BubbleLayout vedioCallBubble;

  /**
   * Private; only bind calls it, with each argument already checked for null.
   */
  private RowSentVideoCallBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView conTimestamp, @NonNull RoundImageView conUserhead,
      @NonNull TextView conUserid, @NonNull ImageView ivCallIcon, @NonNull ImageView msgStatus,
      @NonNull TextView sendStatus, @NonNull TextView tvChatcontent,
      @NonNull BubbleLayout vedioCallBubble) {
    this.rootView = rootView;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.ivCallIcon = ivCallIcon;
    this.msgStatus = msgStatus;
    this.sendStatus = sendStatus;
    this.tvChatcontent = tvChatcontent;
    this.vedioCallBubble = vedioCallBubble;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSentVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and its layout_ attributes have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row root, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.row_sent_video_call, parent, false);
    // A true flag with a null parent fails at addView, so callers must pair attachToParent with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout whose subtree holds all eight IDs.
   */
  @NonNull
  public static RowSentVideoCallBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run alphabetically by ID name; the first null one breaks out with id set to it, and
    // the constructor is skipped.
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

      id = R.id.vedio_call_bubble;
      // A view with this ID that is not a BubbleLayout fails the implied cast with a
      // ClassCastException instead.
      BubbleLayout vedioCallBubble = rootView.findViewById(id);
      if (vedioCallBubble == null) {
        break missingId;
      }

      return new RowSentVideoCallBinding((RelativeLayout) rootView, conTimestamp, conUserhead,
          conUserid, ivCallIcon, msgStatus, sendStatus, tvChatcontent, vedioCallBubble);
    }
    // Converts the failing ID to its resource name for the message, for example the full name of
    // tv_chatcontent if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

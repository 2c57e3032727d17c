/*
 * Binds the row_sent_message layout to twelve typed view references under a RelativeLayout root.
 * inflate creates the tree from the layout resource, optionally adds it to a parent, and passes
 * the root to bind. bind resolves each child by id in a fixed order and builds the holder only
 * when all twelve exist. Otherwise it throws, naming the first id that could not be found. The
 * fields are final and public, so a holder always points at the same views it was bound to.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class RowSentMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to RelativeLayout, so the layout's outermost
   * element must have that type.
   */
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final TextView conChatContent;

  @NonNull
  public final ProgressBar conPbSending;

  @NonNull
  public final TextView conTimestamp;

  @NonNull
  public final RoundImageView conUserhead;

  @NonNull
  public final TextView conUserid;

  @NonNull
  public final ImageView emojiImg;

  @NonNull
  public final ImageView ivMsgStatus;

  /**
   * Held as a plain ImageView; bind finds it only by the id iv_ydjf, so the layout may change its
   * look freely as long as that id and type stay.
   */
  @NonNull
  public final ImageView ivYdjf;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final TextView sendStatus;

  @NonNull
  public final BubbleLayout textBubble;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null.
   */
  private RowSentMessageBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbChoose,
      @NonNull TextView conChatContent, @NonNull ProgressBar conPbSending,
      @NonNull TextView conTimestamp, @NonNull RoundImageView conUserhead,
      @NonNull TextView conUserid, @NonNull ImageView emojiImg, @NonNull ImageView ivMsgStatus,
      @NonNull ImageView ivYdjf, @NonNull ImageView msgStatus, @NonNull TextView sendStatus,
      @NonNull BubbleLayout textBubble) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.conChatContent = conChatContent;
    this.conPbSending = conPbSending;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.emojiImg = emojiImg;
    this.ivMsgStatus = ivMsgStatus;
    this.ivYdjf = ivYdjf;
    this.msgStatus = msgStatus;
    this.sendStatus = sendStatus;
    this.textBubble = textBubble;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the row is inflated without container layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row view and not the parent. Passing the
    // parent still lets the root's layout_ attributes become real layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_sent_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSentMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; its id is reported below.
    int id;
    // Each lookup sets id before searching, so after a break id always names the view that failed.
    // For example, if the first eleven views resolve and text_bubble does not, id is
    // R.id.text_bubble when the block is left.
    missingId: {
      id = R.id.cbChoose;
      CheckBox cbChoose = rootView.findViewById(id);
      if (cbChoose == null) {
        break missingId;
      }

      id = R.id.con_chat_content;
      TextView conChatContent = rootView.findViewById(id);
      if (conChatContent == null) {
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

      id = R.id.emoji_img;
      ImageView emojiImg = rootView.findViewById(id);
      if (emojiImg == null) {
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

      id = R.id.text_bubble;
      BubbleLayout textBubble = rootView.findViewById(id);
      if (textBubble == null) {
        break missingId;
      }

      // All twelve lookups have succeeded by this point; the RelativeLayout cast throws
      // ClassCastException if the bound root is some other view type.
      return new RowSentMessageBinding((RelativeLayout) rootView, cbChoose, conChatContent,
          conPbSending, conTimestamp, conUserhead, conUserid, emojiImg, ivMsgStatus, ivYdjf,
          msgStatus, sendStatus, textBubble);
    }
    // getResourceName gives the id's full text name, which reads better in a crash report than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a holder with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the row_received_picture layout in an object holding typed references to its root and nine
 * descendant views, so callers use fields instead of repeated findViewById calls. Both inflate
 * overloads end in bind, which resolves every required ID in a fixed order and calls the private
 * constructor only once all nine are found, so an instance never holds a null reference. The
 * fields are final and set once, and the class adds no behavior beyond returning them.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * A view binding class for the layout "row_received_picture".
 */
public final class RowReceivedPictureBinding implements ViewBinding {
  /**
   * The same object that was handed to bind, narrowed to RelativeLayout; getRoot is its only
   * exposure.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final RoundImageView conChatPicture;

  @NonNull
  public final TextView conTimestamp;

  @NonNull
  public final RoundImageView conUserhead;

  @NonNull
  public final TextView conUserid;

  @NonNull
  public final BubbleLayout imgBubble;

  @NonNull
  public final ImageView ivYdjf;

  @NonNull
  public final RelativeLayout rowRecvPic;

  @NonNull
  public final TextView tvYdjfTime;

  private RowReceivedPictureBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbChoose,
      @NonNull RoundImageView conChatPicture, @NonNull TextView conTimestamp,
      @NonNull RoundImageView conUserhead, @NonNull TextView conUserid,
      @NonNull BubbleLayout imgBubble, @NonNull ImageView ivYdjf,
      @NonNull RelativeLayout rowRecvPic, @NonNull TextView tvYdjfTime) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.conChatPicture = conChatPicture;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.imgBubble = imgBubble;
    this.ivYdjf = ivYdjf;
    this.rowRecvPic = rowRecvPic;
    this.tvYdjfTime = tvYdjfTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout attributes become params of the
    // parent's type; attaching is always deferred, so the inflater returns the row itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.row_received_picture, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedPictureBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that came back null.
    int id;
    // A null lookup leaves this labeled block and skips the return; only the first missing view in
    // this order is reported, even if several are absent.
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

      id = R.id.iv_ydjf;
      ImageView ivYdjf = rootView.findViewById(id);
      if (ivYdjf == null) {
        break missingId;
      }

      id = R.id.row_recv_pic;
      RelativeLayout rowRecvPic = rootView.findViewById(id);
      if (rowRecvPic == null) {
        break missingId;
      }

      id = R.id.tv_ydjf_time;
      TextView tvYdjfTime = rootView.findViewById(id);
      if (tvYdjfTime == null) {
        break missingId;
      }

      return new RowReceivedPictureBinding((RelativeLayout) rootView, cbChoose, conChatPicture,
          conTimestamp, conUserhead, conUserid, imgBubble, ivYdjf, rowRecvPic, tvYdjfTime);
    }
    // getResourceName gives the "package:type/entry" form, so a missing con_userid yields a
    // message ending in ":id/con_userid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

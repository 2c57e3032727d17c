/*
 * Wraps the row_received_share layout: the RelativeLayout root plus nine descendant views, among
 * them a CheckBox, a BubbleLayout and an ImageButton, held in final public fields. Control runs
 * from either inflate overload into bind, then into the private constructor, which only copies its
 * arguments; no other path creates an instance. A failed lookup in bind ends in an exception
 * instead of a partly filled object, so code reading these fields never needs null checks.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;
import messager.app.im.ui.view.bubble.BubbleLayout;

/**
 * A view binding class for the layout "row_received_share".
 */
public final class RowReceivedShareBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which ViewBinding requires; the return type is
   * narrowed so callers get a RelativeLayout without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final TextView conTimestamp;

  @NonNull
  public final RoundImageView conUserhead;

  @NonNull
  public final TextView conUserid;

  @NonNull
  public final BubbleLayout shareBubble;

  @NonNull
  public final TextView shareChatContent;

  @NonNull
  public final TextView shareDigst;

  @NonNull
  public final ImageButton shareIco;

  @NonNull
  public final TextView tvType;

  private RowReceivedShareBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbChoose,
      @NonNull TextView conTimestamp, @NonNull RoundImageView conUserhead,
      @NonNull TextView conUserid, @NonNull BubbleLayout shareBubble,
      @NonNull TextView shareChatContent, @NonNull TextView shareDigst,
      @NonNull ImageButton shareIco, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.shareBubble = shareBubble;
    this.shareChatContent = shareChatContent;
    this.shareDigst = shareDigst;
    this.shareIco = shareIco;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated row even when a parent is given; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.row_received_share, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedShareBinding bind(@NonNull View rootView) {
    int id;
    // The block label lets any failed check jump straight past the return to the error path below,
    // avoiding a nested if for each view.
    missingId: {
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
      RoundImageView conUserhead = rootView.findViewById(id);
      if (conUserhead == null) {
        break missingId;
      }

      id = R.id.con_userid;
      TextView conUserid = rootView.findViewById(id);
      if (conUserid == null) {
        break missingId;
      }

      id = R.id.share_bubble;
      BubbleLayout shareBubble = rootView.findViewById(id);
      if (shareBubble == null) {
        break missingId;
      }

      id = R.id.share_chat_content;
      TextView shareChatContent = rootView.findViewById(id);
      if (shareChatContent == null) {
        break missingId;
      }

      id = R.id.share_digst;
      TextView shareDigst = rootView.findViewById(id);
      if (shareDigst == null) {
        break missingId;
      }

      id = R.id.share_ico;
      ImageButton shareIco = rootView.findViewById(id);
      if (shareIco == null) {
        break missingId;
      }

      // tvType is the last lookup, so a missing tvType is reported only when all eight earlier
      // views exist.
      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new RowReceivedShareBinding((RelativeLayout) rootView, cbChoose, conTimestamp,
          conUserhead, conUserid, shareBubble, shareChatContent, shareDigst, shareIco, tvType);
    }
    // Converts the remembered integer ID into a readable resource name for the message; the
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

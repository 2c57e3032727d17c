/*
 * Binds the sixteen required children of the row_sent_file layout and its RelativeLayout root to
 * final public fields. Either inflate overload builds the view tree and routes its root through
 * bind, and bind can also wrap a view inflated elsewhere. bind searches the ids in a fixed order
 * and stops at the first missing one, turning it into a NullPointerException that names the
 * resource. Because of that, callers never receive a partly filled binding.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;
import common.app.my.view.CircularImage;

import messager.app.R;
import messager.app.im.ui.view.bubble.BubbleLayout;

public final class RowSentFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final ProgressBar conPbSending;

  @NonNull
  public final TextView conTimestamp;

  @NonNull
  public final RoundImageView conUserhead;

  @NonNull
  public final TextView conUserid;

  @NonNull
  public final BubbleLayout fileBubble;

  /**
   * A LinearLayout nested inside the RelativeLayout root, bound by its own id.
   */
  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final TextView sendStatus;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileState;

  /**
   * Its type is CircularImage despite the tv prefix, and the lookup in bind must match that class.
   */
  @NonNull
  public final CircularImage tvLogo;

  /**
   * An ImageView, not a TextView, despite the tv prefix.
   */
  @NonNull
  public final ImageView tvType;

  /**
   * Several parameters share the TextView type, so swapping two in this list or in bind's call
   * would compile but bind the wrong views; the order here, the field order and bind's argument
   * order all match.
   */
  private RowSentFileBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbChoose,
      @NonNull ProgressBar conPbSending, @NonNull TextView conTimestamp,
      @NonNull RoundImageView conUserhead, @NonNull TextView conUserid,
      @NonNull BubbleLayout fileBubble, @NonNull LinearLayout llLoading,
      @NonNull ImageView msgStatus, @NonNull TextView percentage, @NonNull TextView sendStatus,
      @NonNull TextView tvAppname, @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull TextView tvFileState, @NonNull CircularImage tvLogo, @NonNull ImageView tvType) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.conPbSending = conPbSending;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.fileBubble = fileBubble;
    this.llLoading = llLoading;
    this.msgStatus = msgStatus;
    this.percentage = percentage;
    this.sendStatus = sendStatus;
    this.tvAppname = tvAppname;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileState = tvFileState;
    this.tvLogo = tvLogo;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static RowSentFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the new row, since inflate with true would return parent; the parent is
    // still used for layout parameters.
    View root = inflater.inflate(R.layout.row_sent_file, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSentFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id on the failed view and no later
      // lookup runs.
      id = R.id.cbChoose;
      CheckBox cbChoose = rootView.findViewById(id);
      if (cbChoose == null) {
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

      id = R.id.file_bubble;
      BubbleLayout fileBubble = rootView.findViewById(id);
      if (fileBubble == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      // A view with this id but another class makes the generic lookup throw ClassCastException,
      // not the missing-view error.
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

      id = R.id.tv_appname;
      TextView tvAppname = rootView.findViewById(id);
      if (tvAppname == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_file_state;
      TextView tvFileState = rootView.findViewById(id);
      if (tvFileState == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      // Must find a CircularImage; a plain ImageView with this id would fail the cast at this
      // assignment.
      CircularImage tvLogo = rootView.findViewById(id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      ImageView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new RowSentFileBinding((RelativeLayout) rootView, cbChoose, conPbSending, conTimestamp,
          conUserhead, conUserid, fileBubble, llLoading, msgStatus, percentage, sendStatus,
          tvAppname, tvFileName, tvFileSize, tvFileState, tvLogo, tvType);
    }
    // Example: if tv_file_size and tv_logo are both absent, the twelve checks before tv_file_size
    // pass, id holds R.id.tv_file_size, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

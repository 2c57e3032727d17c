/*
 * Collects the twelve required child views of the row_received_file layout, including a
 * BubbleLayout, a CircularImage, a ProgressBar and six TextViews, under a RelativeLayout root.
 * inflate produces the tree from the layout resource and delegates to bind, so both paths share
 * the same checks. bind resolves the children by id in a fixed order, stopping at the first null
 * result and throwing with that id's resource name; only when all twelve resolve does it build the
 * binding. The instance keeps no state beyond these final references.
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
import common.app.my.view.CircularImage;

import messager.app.R;
import messager.app.im.ui.view.bubble.BubbleLayout;

public final class RowReceivedFileBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileState;

  @NonNull
  public final CircularImage tvLogo;

  @NonNull
  public final ImageView tvType;

  /**
   * Reached only from bind with twelve verified non-null views; the field assignments below are
   * the whole of the object's state.
   */
  private RowReceivedFileBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbChoose,
      @NonNull ProgressBar conPbSending, @NonNull TextView conTimestamp,
      @NonNull RoundImageView conUserhead, @NonNull TextView conUserid,
      @NonNull BubbleLayout fileBubble, @NonNull TextView tvAppname,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvFileState,
      @NonNull CircularImage tvLogo, @NonNull ImageView tvType) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.conPbSending = conPbSending;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.fileBubble = fileBubble;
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
    // Exposes the root as RelativeLayout rather than View, the narrower type bind cast it to.
    return rootView;
  }

  @NonNull
  public static RowReceivedFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row its parent's layout params without
    // adding it; the return value is therefore the row root, which bind needs.
    View root = inflater.inflate(R.layout.row_received_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedFileBinding bind(@NonNull View rootView) {
    int id;
    // Each step repeats one pattern: record the id, look it up, leave the block on null; a new
    // required view needs the same three steps plus a constructor parameter and field.
    missingId: {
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

      // tv_logo must resolve to a CircularImage; findViewById returns a generic type, so a
      // different view class under this id fails with ClassCastException at this assignment.
      id = R.id.tv_logo;
      CircularImage tvLogo = rootView.findViewById(id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      ImageView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new RowReceivedFileBinding((RelativeLayout) rootView, cbChoose, conPbSending,
          conTimestamp, conUserhead, conUserid, fileBubble, tvAppname, tvFileName, tvFileSize,
          tvFileState, tvLogo, tvType);
    }
    // Example: if tv_file_size is missing, the eight lookups before it succeed, id stays at
    // R.id.tv_file_size and the message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

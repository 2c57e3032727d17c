/*
 * Gives typed access to the layout_trtc_func layout: a RelativeLayout root, three Buttons, a
 * FrameLayout, an ImageView, a LinearLayout, a ProgressBar, a TXCloudVideoView and a TextView. The
 * root is also exposed as trtcRlBar. Both inflate overloads build the tree and pass it to bind.
 * bind finds nine children by id in a fixed order and returns a holder only if all are present;
 * otherwise it throws with the resource name of the first one missing.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;

import messager.app.R;

public final class LayoutTrtcFuncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button trtcBtnFill;

  @NonNull
  public final Button trtcBtnMuteAudio;

  @NonNull
  public final Button trtcBtnMuteVideo;

  @NonNull
  public final FrameLayout trtcFlNoVideo;

  @NonNull
  public final ImageView trtcIvNos;

  @NonNull
  public final LinearLayout trtcLlController;

  @NonNull
  public final ProgressBar trtcPbAudio;

  /**
   * Same object as rootView; bind assigns the root itself rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout trtcRlBar;

  /**
   * Typed as the library's TXCloudVideoView, so the view with this id must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TXCloudVideoView trtcTcCloudView;

  @NonNull
  public final TextView trtcTvContent;

  private LayoutTrtcFuncBinding(@NonNull RelativeLayout rootView, @NonNull Button trtcBtnFill,
      @NonNull Button trtcBtnMuteAudio, @NonNull Button trtcBtnMuteVideo,
      @NonNull FrameLayout trtcFlNoVideo, @NonNull ImageView trtcIvNos,
      @NonNull LinearLayout trtcLlController, @NonNull ProgressBar trtcPbAudio,
      @NonNull RelativeLayout trtcRlBar, @NonNull TXCloudVideoView trtcTcCloudView,
      @NonNull TextView trtcTvContent) {
    this.rootView = rootView;
    this.trtcBtnFill = trtcBtnFill;
    this.trtcBtnMuteAudio = trtcBtnMuteAudio;
    this.trtcBtnMuteVideo = trtcBtnMuteVideo;
    this.trtcFlNoVideo = trtcFlNoVideo;
    this.trtcIvNos = trtcIvNos;
    this.trtcLlController = trtcLlController;
    this.trtcPbAudio = trtcPbAudio;
    this.trtcRlBar = trtcRlBar;
    this.trtcTcCloudView = trtcTcCloudView;
    this.trtcTvContent = trtcTvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrtcFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrtcFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is what bind gets; with attachToParent true, the parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.layout_trtc_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrtcFuncBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // id is set before each search, so a break leaves it on the first missing view; any later
    // missing view is not reported.
    missingId: {
      id = R.id.trtc_btn_fill;
      Button trtcBtnFill = rootView.findViewById(id);
      if (trtcBtnFill == null) {
        break missingId;
      }

      id = R.id.trtc_btn_mute_audio;
      Button trtcBtnMuteAudio = rootView.findViewById(id);
      if (trtcBtnMuteAudio == null) {
        break missingId;
      }

      id = R.id.trtc_btn_mute_video;
      Button trtcBtnMuteVideo = rootView.findViewById(id);
      if (trtcBtnMuteVideo == null) {
        break missingId;
      }

      id = R.id.trtc_fl_no_video;
      FrameLayout trtcFlNoVideo = rootView.findViewById(id);
      if (trtcFlNoVideo == null) {
        break missingId;
      }

      id = R.id.trtc_iv_nos;
      ImageView trtcIvNos = rootView.findViewById(id);
      if (trtcIvNos == null) {
        break missingId;
      }

      id = R.id.trtc_ll_controller;
      LinearLayout trtcLlController = rootView.findViewById(id);
      if (trtcLlController == null) {
        break missingId;
      }

      id = R.id.trtc_pb_audio;
      ProgressBar trtcPbAudio = rootView.findViewById(id);
      if (trtcPbAudio == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here, after the first seven lookups have passed.
      RelativeLayout trtcRlBar = (RelativeLayout) rootView;

      id = R.id.trtc_tc_cloud_view;
      TXCloudVideoView trtcTcCloudView = rootView.findViewById(id);
      if (trtcTcCloudView == null) {
        break missingId;
      }

      id = R.id.trtc_tv_content;
      TextView trtcTvContent = rootView.findViewById(id);
      if (trtcTvContent == null) {
        break missingId;
      }

      return new LayoutTrtcFuncBinding((RelativeLayout) rootView, trtcBtnFill, trtcBtnMuteAudio,
          trtcBtnMuteVideo, trtcFlNoVideo, trtcIvNos, trtcLlController, trtcPbAudio, trtcRlBar,
          trtcTcCloudView, trtcTvContent);
    }
    // Example: a tree with every id but trtc_tv_content passes the first eight lookups and breaks
    // at the last, and the message ends with trtc_tv_content's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

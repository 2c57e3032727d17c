/*
 * Wraps the activity_trtc_main layout: inflate builds the view tree and passes it to bind, which
 * looks up 39 child views by id and stores them, with the root, in final fields. Callers either
 * inflate through this class or pass an already inflated root to bind, and both paths end in the
 * private constructor, so each public field is set once and is never null. If any of the 39 ids is
 * absent, bind stops at the first one and throws instead of returning a partly filled binding. The
 * root must be a FrameLayout, because bind casts it and getRoot returns it with that type.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;
import messager.app.im.ui.trtcvideo.widget.TRTCBeautySettingPanel;
import messager.app.im.ui.trtcvideo.widget.videolayout.TRTCVideoLayoutManager;

public final class ActivityTrtcMainBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and reached only through getRoot, which satisfies the
   * ViewBinding contract with the narrower FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is filled only by bind, from the id whose snake-case name matches the
   * field, for example aliLlComingCall from R.id.ali_ll_coming_call and trtcIvMic from
   * R.id.trtc_iv_mic; none can be null once the binding exists.
   */
  @NonNull
  public final LinearLayout aliLlComingCall;

  @NonNull
  public final LinearLayout aliLlOutComingCall;

  @NonNull
  public final ImageView aliVedioAnswerCall;

  @NonNull
  public final TextView aliVedioCallState;

  @NonNull
  public final ImageView aliVedioHandsfree;

  @NonNull
  public final LinearLayout aliVedioHandsfreeParent;

  @NonNull
  public final ImageView aliVedioHangupCall;

  @NonNull
  public final ImageView aliVedioMute;

  @NonNull
  public final LinearLayout aliVedioMuteParent;

  @NonNull
  public final TextView aliVedioNick;

  @NonNull
  public final ImageView aliVedioRefuseCall;

  @NonNull
  public final RoundImageView aliVedioSwingCard;

  @NonNull
  public final RelativeLayout aliVedioTopContainer;

  @NonNull
  public final TextView hjtext;

  @NonNull
  public final FrameLayout thlin;

  /**
   * findViewById returns a generic type that is cast on assignment in bind, so the view under
   * R.id.trtc_beauty_panel must be a TRTCBeautySettingPanel or a subclass, or binding fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TRTCBeautySettingPanel trtcBeautyPanel;

  @NonNull
  public final Button trtcBtnCancel;

  @NonNull
  public final Button trtcBtnSure;

  @NonNull
  public final EditText trtcEtRoomId;

  @NonNull
  public final EditText trtcEtUserId;

  @NonNull
  public final FrameLayout trtcFlConnectOtherRoom;

  @NonNull
  public final FrameLayout trtcFlLinkLoading;

  @NonNull
  public final ImageButton trtcIbBack;

  @NonNull
  public final ImageView trtcIvBeauty;

  @NonNull
  public final ImageView trtcIvCamera;

  @NonNull
  public final ImageView trtcIvLinkLoading;

  @NonNull
  public final ImageView trtcIvLog;

  @NonNull
  public final ImageView trtcIvMainQrcode;

  @NonNull
  public final ImageView trtcIvMic;

  @NonNull
  public final ImageView trtcIvMode;

  @NonNull
  public final ImageView trtcIvMore;

  @NonNull
  public final ImageView trtcIvSetting;

  @NonNull
  public final ImageView trtcIvSwitchRole;

  @NonNull
  public final LinearLayout trtcLlAnchorControllerPanel;

  @NonNull
  public final LinearLayout trtcLlControllerPanel;

  @NonNull
  public final RelativeLayout trtcRlMainQrcode;

  @NonNull
  public final RelativeLayout trtcRlTitle;

  @NonNull
  public final TextView trtcTvRoomId;

  /**
   * The same type rule holds here: the view under R.id.trtc_video_view_layout must be a
   * TRTCVideoLayoutManager or a subclass of it.
   */
  @NonNull
  public final TRTCVideoLayoutManager trtcVideoViewLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor stores the references without checking them again.
   */
  private ActivityTrtcMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout aliLlComingCall,
      @NonNull LinearLayout aliLlOutComingCall, @NonNull ImageView aliVedioAnswerCall,
      @NonNull TextView aliVedioCallState, @NonNull ImageView aliVedioHandsfree,
      @NonNull LinearLayout aliVedioHandsfreeParent, @NonNull ImageView aliVedioHangupCall,
      @NonNull ImageView aliVedioMute, @NonNull LinearLayout aliVedioMuteParent,
      @NonNull TextView aliVedioNick, @NonNull ImageView aliVedioRefuseCall,
      @NonNull RoundImageView aliVedioSwingCard, @NonNull RelativeLayout aliVedioTopContainer,
      @NonNull TextView hjtext, @NonNull FrameLayout thlin,
      @NonNull TRTCBeautySettingPanel trtcBeautyPanel, @NonNull Button trtcBtnCancel,
      @NonNull Button trtcBtnSure, @NonNull EditText trtcEtRoomId,
      @NonNull EditText trtcEtUserId, @NonNull FrameLayout trtcFlConnectOtherRoom,
      @NonNull FrameLayout trtcFlLinkLoading, @NonNull ImageButton trtcIbBack,
      @NonNull ImageView trtcIvBeauty, @NonNull ImageView trtcIvCamera,
      @NonNull ImageView trtcIvLinkLoading, @NonNull ImageView trtcIvLog,
      @NonNull ImageView trtcIvMainQrcode, @NonNull ImageView trtcIvMic,
      @NonNull ImageView trtcIvMode, @NonNull ImageView trtcIvMore, @NonNull ImageView trtcIvSetting,
      @NonNull ImageView trtcIvSwitchRole, @NonNull LinearLayout trtcLlAnchorControllerPanel,
      @NonNull LinearLayout trtcLlControllerPanel, @NonNull RelativeLayout trtcRlMainQrcode,
      @NonNull RelativeLayout trtcRlTitle, @NonNull TextView trtcTvRoomId,
      @NonNull TRTCVideoLayoutManager trtcVideoViewLayout) {
    this.rootView = rootView;
    this.aliLlComingCall = aliLlComingCall;
    this.aliLlOutComingCall = aliLlOutComingCall;
    this.aliVedioAnswerCall = aliVedioAnswerCall;
    this.aliVedioCallState = aliVedioCallState;
    this.aliVedioHandsfree = aliVedioHandsfree;
    this.aliVedioHandsfreeParent = aliVedioHandsfreeParent;
    this.aliVedioHangupCall = aliVedioHangupCall;
    this.aliVedioMute = aliVedioMute;
    this.aliVedioMuteParent = aliVedioMuteParent;
    this.aliVedioNick = aliVedioNick;
    this.aliVedioRefuseCall = aliVedioRefuseCall;
    this.aliVedioSwingCard = aliVedioSwingCard;
    this.aliVedioTopContainer = aliVedioTopContainer;
    this.hjtext = hjtext;
    this.thlin = thlin;
    this.trtcBeautyPanel = trtcBeautyPanel;
    this.trtcBtnCancel = trtcBtnCancel;
    this.trtcBtnSure = trtcBtnSure;
    this.trtcEtRoomId = trtcEtRoomId;
    this.trtcEtUserId = trtcEtUserId;
    this.trtcFlConnectOtherRoom = trtcFlConnectOtherRoom;
    this.trtcFlLinkLoading = trtcFlLinkLoading;
    this.trtcIbBack = trtcIbBack;
    this.trtcIvBeauty = trtcIvBeauty;
    this.trtcIvCamera = trtcIvCamera;
    this.trtcIvLinkLoading = trtcIvLinkLoading;
    this.trtcIvLog = trtcIvLog;
    this.trtcIvMainQrcode = trtcIvMainQrcode;
    this.trtcIvMic = trtcIvMic;
    this.trtcIvMode = trtcIvMode;
    this.trtcIvMore = trtcIvMore;
    this.trtcIvSetting = trtcIvSetting;
    this.trtcIvSwitchRole = trtcIvSwitchRole;
    this.trtcLlAnchorControllerPanel = trtcLlAnchorControllerPanel;
    this.trtcLlControllerPanel = trtcLlControllerPanel;
    this.trtcRlMainQrcode = trtcRlMainQrcode;
    this.trtcRlTitle = trtcRlTitle;
    this.trtcTvRoomId = trtcTvRoomId;
    this.trtcVideoViewLayout = trtcVideoViewLayout;
  }

  /**
   * Returns the FrameLayout given to bind, whether or not inflate attached it to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflater cannot derive layout params for the root from a parent, and
   * nothing is attached, so the caller must place getRoot() itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityTrtcMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation, because the inflater is
   * always told not to attach; attaching is handled separately by attachToParent.
   */
  @NonNull
  public static ActivityTrtcMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand below, instead of letting the inflater do it, keeps root as the inflated
    // layout itself; with attachment enabled the inflater returns the parent rather than the new
    // root.
    View root = inflater.inflate(R.layout.activity_trtc_main, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required id is missing the exception is thrown after
    // the view has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in a fixed order and builds the binding, or throws
   * a NullPointerException naming the first id not found. Example: if R.id.trtc_iv_mic is absent,
   * every lookup up to trtc_iv_main_qrcode succeeds, id holds R.id.trtc_iv_mic when the break
   * fires, and the message ends with that id's resource name.
   */
  @NonNull
  public static ActivityTrtcMainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Labeled block: any null lookup breaks out to the error path after the block, and only a full
    // pass through every check reaches the return inside it.
    missingId: {
      id = R.id.ali_ll_coming_call;
      LinearLayout aliLlComingCall = rootView.findViewById(id);
      if (aliLlComingCall == null) {
        break missingId;
      }

      id = R.id.ali_ll_out_coming_call;
      LinearLayout aliLlOutComingCall = rootView.findViewById(id);
      if (aliLlOutComingCall == null) {
        break missingId;
      }

      id = R.id.ali_vedio_answer_call;
      ImageView aliVedioAnswerCall = rootView.findViewById(id);
      if (aliVedioAnswerCall == null) {
        break missingId;
      }

      id = R.id.ali_vedio_call_state;
      TextView aliVedioCallState = rootView.findViewById(id);
      if (aliVedioCallState == null) {
        break missingId;
      }

      id = R.id.ali_vedio_handsfree;
      ImageView aliVedioHandsfree = rootView.findViewById(id);
      if (aliVedioHandsfree == null) {
        break missingId;
      }

      id = R.id.ali_vedio_handsfree_parent;
      LinearLayout aliVedioHandsfreeParent = rootView.findViewById(id);
      if (aliVedioHandsfreeParent == null) {
        break missingId;
      }

      id = R.id.ali_vedio_hangup_call;
      ImageView aliVedioHangupCall = rootView.findViewById(id);
      if (aliVedioHangupCall == null) {
        break missingId;
      }

      id = R.id.ali_vedio_mute;
      ImageView aliVedioMute = rootView.findViewById(id);
      if (aliVedioMute == null) {
        break missingId;
      }

      id = R.id.ali_vedio_mute_parent;
      LinearLayout aliVedioMuteParent = rootView.findViewById(id);
      if (aliVedioMuteParent == null) {
        break missingId;
      }

      id = R.id.ali_vedio_nick;
      TextView aliVedioNick = rootView.findViewById(id);
      if (aliVedioNick == null) {
        break missingId;
      }

      id = R.id.ali_vedio_refuse_call;
      ImageView aliVedioRefuseCall = rootView.findViewById(id);
      if (aliVedioRefuseCall == null) {
        break missingId;
      }

      id = R.id.ali_vedio_swing_card;
      RoundImageView aliVedioSwingCard = rootView.findViewById(id);
      if (aliVedioSwingCard == null) {
        break missingId;
      }

      id = R.id.ali_vedio_top_container;
      RelativeLayout aliVedioTopContainer = rootView.findViewById(id);
      if (aliVedioTopContainer == null) {
        break missingId;
      }

      id = R.id.hjtext;
      TextView hjtext = rootView.findViewById(id);
      if (hjtext == null) {
        break missingId;
      }

      id = R.id.thlin;
      FrameLayout thlin = rootView.findViewById(id);
      if (thlin == null) {
        break missingId;
      }

      id = R.id.trtc_beauty_panel;
      TRTCBeautySettingPanel trtcBeautyPanel = rootView.findViewById(id);
      if (trtcBeautyPanel == null) {
        break missingId;
      }

      id = R.id.trtc_btn_cancel;
      Button trtcBtnCancel = rootView.findViewById(id);
      if (trtcBtnCancel == null) {
        break missingId;
      }

      id = R.id.trtc_btn_sure;
      Button trtcBtnSure = rootView.findViewById(id);
      if (trtcBtnSure == null) {
        break missingId;
      }

      id = R.id.trtc_et_room_id;
      EditText trtcEtRoomId = rootView.findViewById(id);
      if (trtcEtRoomId == null) {
        break missingId;
      }

      id = R.id.trtc_et_user_id;
      EditText trtcEtUserId = rootView.findViewById(id);
      if (trtcEtUserId == null) {
        break missingId;
      }

      id = R.id.trtc_fl_connect_other_room;
      FrameLayout trtcFlConnectOtherRoom = rootView.findViewById(id);
      if (trtcFlConnectOtherRoom == null) {
        break missingId;
      }

      id = R.id.trtc_fl_link_loading;
      FrameLayout trtcFlLinkLoading = rootView.findViewById(id);
      if (trtcFlLinkLoading == null) {
        break missingId;
      }

      id = R.id.trtc_ib_back;
      ImageButton trtcIbBack = rootView.findViewById(id);
      if (trtcIbBack == null) {
        break missingId;
      }

      id = R.id.trtc_iv_beauty;
      ImageView trtcIvBeauty = rootView.findViewById(id);
      if (trtcIvBeauty == null) {
        break missingId;
      }

      id = R.id.trtc_iv_camera;
      ImageView trtcIvCamera = rootView.findViewById(id);
      if (trtcIvCamera == null) {
        break missingId;
      }

      id = R.id.trtc_iv_link_loading;
      ImageView trtcIvLinkLoading = rootView.findViewById(id);
      if (trtcIvLinkLoading == null) {
        break missingId;
      }

      id = R.id.trtc_iv_log;
      ImageView trtcIvLog = rootView.findViewById(id);
      if (trtcIvLog == null) {
        break missingId;
      }

      id = R.id.trtc_iv_main_qrcode;
      ImageView trtcIvMainQrcode = rootView.findViewById(id);
      if (trtcIvMainQrcode == null) {
        break missingId;
      }

      id = R.id.trtc_iv_mic;
      ImageView trtcIvMic = rootView.findViewById(id);
      if (trtcIvMic == null) {
        break missingId;
      }

      id = R.id.trtc_iv_mode;
      ImageView trtcIvMode = rootView.findViewById(id);
      if (trtcIvMode == null) {
        break missingId;
      }

      id = R.id.trtc_iv_more;
      ImageView trtcIvMore = rootView.findViewById(id);
      if (trtcIvMore == null) {
        break missingId;
      }

      id = R.id.trtc_iv_setting;
      ImageView trtcIvSetting = rootView.findViewById(id);
      if (trtcIvSetting == null) {
        break missingId;
      }

      id = R.id.trtc_iv_switch_role;
      ImageView trtcIvSwitchRole = rootView.findViewById(id);
      if (trtcIvSwitchRole == null) {
        break missingId;
      }

      id = R.id.trtc_ll_anchor_controller_panel;
      LinearLayout trtcLlAnchorControllerPanel = rootView.findViewById(id);
      if (trtcLlAnchorControllerPanel == null) {
        break missingId;
      }

      id = R.id.trtc_ll_controller_panel;
      LinearLayout trtcLlControllerPanel = rootView.findViewById(id);
      if (trtcLlControllerPanel == null) {
        break missingId;
      }

      id = R.id.trtc_rl_main_qrcode;
      RelativeLayout trtcRlMainQrcode = rootView.findViewById(id);
      if (trtcRlMainQrcode == null) {
        break missingId;
      }

      id = R.id.trtc_rl_title;
      RelativeLayout trtcRlTitle = rootView.findViewById(id);
      if (trtcRlTitle == null) {
        break missingId;
      }

      id = R.id.trtc_tv_room_id;
      TextView trtcTvRoomId = rootView.findViewById(id);
      if (trtcTvRoomId == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all 39 views were found.
      id = R.id.trtc_video_view_layout;
      TRTCVideoLayoutManager trtcVideoViewLayout = rootView.findViewById(id);
      if (trtcVideoViewLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws a
      // ClassCastException, and only after all 39 lookups have succeeded.
      return new ActivityTrtcMainBinding((FrameLayout) rootView, aliLlComingCall,
          aliLlOutComingCall, aliVedioAnswerCall, aliVedioCallState, aliVedioHandsfree,
          aliVedioHandsfreeParent, aliVedioHangupCall, aliVedioMute, aliVedioMuteParent,
          aliVedioNick, aliVedioRefuseCall, aliVedioSwingCard, aliVedioTopContainer, hjtext, thlin,
          trtcBeautyPanel, trtcBtnCancel, trtcBtnSure, trtcEtRoomId, trtcEtUserId,
          trtcFlConnectOtherRoom, trtcFlLinkLoading, trtcIbBack, trtcIvBeauty, trtcIvCamera,
          trtcIvLinkLoading, trtcIvLog, trtcIvMainQrcode, trtcIvMic, trtcIvMode, trtcIvMore,
          trtcIvSetting, trtcIvSwitchRole, trtcLlAnchorControllerPanel, trtcLlControllerPanel,
          trtcRlMainQrcode, trtcRlTitle, trtcTvRoomId, trtcVideoViewLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form so the message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return promise for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

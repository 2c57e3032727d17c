/*
 * Exposes the twenty widgets of the dlg_more layout (check boxes, buttons, radio buttons, a text
 * view and a nested LinearLayout) as public final fields beside its LinearLayout root. The inflate
 * overloads create the tree and hand it to bind, which resolves the ids one by one in alphabetical
 * order and stops at the first that returns null. The private constructor runs only from bind,
 * after all twenty lookups have succeeded, so no field is ever left null. The binding stores
 * references only; reading or changing widget state is up to its callers.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class DlgMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox audioHandfree;

  @NonNull
  public final Button btnGetPlayurl;

  @NonNull
  public final Button btnLinkmic;

  @NonNull
  public final RadioButton cameraBack;

  @NonNull
  public final RadioButton cameraFront;

  @NonNull
  public final CheckBox enableAudio;

  @NonNull
  public final CheckBox enableAudioVolumeEvaluation;

  @NonNull
  public final CheckBox enableCloudMixture;

  @NonNull
  public final CheckBox enableGsensor;

  @NonNull
  public final RadioButton mirrorAuto;

  @NonNull
  public final RadioButton mirrorDisable;

  @NonNull
  public final RadioButton modeAdjust;

  @NonNull
  public final RadioButton modeFill;

  @NonNull
  public final RadioButton modeHorizontal;

  @NonNull
  public final RadioButton modeVertical;

  @NonNull
  public final RadioButton roleAnchor;

  @NonNull
  public final RadioButton roleAudience;

  /**
   * A LinearLayout inside the tree, distinct from rootView. It is looked up by role_layout like
   * any other child and is not what getRoot returns.
   */
  @NonNull
  public final LinearLayout roleLayout;

  @NonNull
  public final TextView textLinkmic;

  @NonNull
  public final CheckBox videoEncMirror;

  /**
   * Private so that instances come only from bind, which passes the root and the twenty children
   * in field order after checking each one.
   */
  private DlgMoreBinding(@NonNull LinearLayout rootView, @NonNull CheckBox audioHandfree,
      @NonNull Button btnGetPlayurl, @NonNull Button btnLinkmic, @NonNull RadioButton cameraBack,
      @NonNull RadioButton cameraFront, @NonNull CheckBox enableAudio,
      @NonNull CheckBox enableAudioVolumeEvaluation, @NonNull CheckBox enableCloudMixture,
      @NonNull CheckBox enableGsensor, @NonNull RadioButton mirrorAuto,
      @NonNull RadioButton mirrorDisable, @NonNull RadioButton modeAdjust,
      @NonNull RadioButton modeFill, @NonNull RadioButton modeHorizontal,
      @NonNull RadioButton modeVertical, @NonNull RadioButton roleAnchor,
      @NonNull RadioButton roleAudience, @NonNull LinearLayout roleLayout,
      @NonNull TextView textLinkmic, @NonNull CheckBox videoEncMirror) {
    this.rootView = rootView;
    this.audioHandfree = audioHandfree;
    this.btnGetPlayurl = btnGetPlayurl;
    this.btnLinkmic = btnLinkmic;
    this.cameraBack = cameraBack;
    this.cameraFront = cameraFront;
    this.enableAudio = enableAudio;
    this.enableAudioVolumeEvaluation = enableAudioVolumeEvaluation;
    this.enableCloudMixture = enableCloudMixture;
    this.enableGsensor = enableGsensor;
    this.mirrorAuto = mirrorAuto;
    this.mirrorDisable = mirrorDisable;
    this.modeAdjust = modeAdjust;
    this.modeFill = modeFill;
    this.modeHorizontal = modeHorizontal;
    this.modeVertical = modeVertical;
    this.roleAnchor = roleAnchor;
    this.roleAudience = roleAudience;
    this.roleLayout = roleLayout;
    this.textLinkmic = textLinkmic;
    this.videoEncMirror = videoEncMirror;
  }

  /**
   * Returns the root as LinearLayout, a narrower type than the View declared by ViewBinding, so
   * callers avoid a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater has no ViewGroup to build the root's LayoutParams from, and the
   * result is left unattached for the caller to place.
   */
  @NonNull
  public static DlgMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the parent only supplies LayoutParams.
    // The explicit addView below does the attach and requires a non-null parent.
    View root = inflater.inflate(R.layout.dlg_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run in alphabetical order of the ids, which only decides which id gets reported
    // when several are absent. With both camera_back and video_enc_mirror missing, the message
    // names camera_back.
    missingId: {
      id = R.id.audio_handfree;
      // findViewById is generic, so the cast to CheckBox happens at assignment. A view of another
      // class under this id throws ClassCastException, not the missing-view exception.
      CheckBox audioHandfree = rootView.findViewById(id);
      if (audioHandfree == null) {
        break missingId;
      }

      id = R.id.btn_get_playurl;
      Button btnGetPlayurl = rootView.findViewById(id);
      if (btnGetPlayurl == null) {
        break missingId;
      }

      id = R.id.btn_linkmic;
      Button btnLinkmic = rootView.findViewById(id);
      if (btnLinkmic == null) {
        break missingId;
      }

      id = R.id.camera_back;
      RadioButton cameraBack = rootView.findViewById(id);
      if (cameraBack == null) {
        break missingId;
      }

      id = R.id.camera_front;
      RadioButton cameraFront = rootView.findViewById(id);
      if (cameraFront == null) {
        break missingId;
      }

      id = R.id.enable_audio;
      CheckBox enableAudio = rootView.findViewById(id);
      if (enableAudio == null) {
        break missingId;
      }

      id = R.id.enable_audio_volume_evaluation;
      CheckBox enableAudioVolumeEvaluation = rootView.findViewById(id);
      if (enableAudioVolumeEvaluation == null) {
        break missingId;
      }

      id = R.id.enable_cloud_mixture;
      CheckBox enableCloudMixture = rootView.findViewById(id);
      if (enableCloudMixture == null) {
        break missingId;
      }

      id = R.id.enable_gsensor;
      CheckBox enableGsensor = rootView.findViewById(id);
      if (enableGsensor == null) {
        break missingId;
      }

      id = R.id.mirror_auto;
      RadioButton mirrorAuto = rootView.findViewById(id);
      if (mirrorAuto == null) {
        break missingId;
      }

      id = R.id.mirror_disable;
      RadioButton mirrorDisable = rootView.findViewById(id);
      if (mirrorDisable == null) {
        break missingId;
      }

      id = R.id.mode_adjust;
      RadioButton modeAdjust = rootView.findViewById(id);
      if (modeAdjust == null) {
        break missingId;
      }

      id = R.id.mode_fill;
      RadioButton modeFill = rootView.findViewById(id);
      if (modeFill == null) {
        break missingId;
      }

      id = R.id.mode_horizontal;
      RadioButton modeHorizontal = rootView.findViewById(id);
      if (modeHorizontal == null) {
        break missingId;
      }

      id = R.id.mode_vertical;
      RadioButton modeVertical = rootView.findViewById(id);
      if (modeVertical == null) {
        break missingId;
      }

      id = R.id.role_anchor;
      RadioButton roleAnchor = rootView.findViewById(id);
      if (roleAnchor == null) {
        break missingId;
      }

      id = R.id.role_audience;
      RadioButton roleAudience = rootView.findViewById(id);
      if (roleAudience == null) {
        break missingId;
      }

      id = R.id.role_layout;
      LinearLayout roleLayout = rootView.findViewById(id);
      if (roleLayout == null) {
        break missingId;
      }

      id = R.id.text_linkmic;
      TextView textLinkmic = rootView.findViewById(id);
      if (textLinkmic == null) {
        break missingId;
      }

      id = R.id.video_enc_mirror;
      CheckBox videoEncMirror = rootView.findViewById(id);
      if (videoEncMirror == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; a different root class
      // throws ClassCastException only after every child was found.
      return new DlgMoreBinding((LinearLayout) rootView, audioHandfree, btnGetPlayurl, btnLinkmic,
          cameraBack, cameraFront, enableAudio, enableAudioVolumeEvaluation, enableCloudMixture,
          enableGsensor, mirrorAuto, mirrorDisable, modeAdjust, modeFill, modeHorizontal,
          modeVertical, roleAnchor, roleAudience, roleLayout, textLinkmic, videoEncMirror);
    }
    // Example: if every id up to mode_fill resolves but mode_horizontal does not, id still equals
    // R.id.mode_horizontal and the thrown message ends in id/mode_horizontal. mode_vertical and
    // the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the fifteen widgets of the dlg_setting layout (four check boxes, six radio buttons, a
 * seek bar, two spinners and two text views) into public final fields next to its LinearLayout
 * root. Callers obtain an instance either through inflate, which builds the tree and forwards it,
 * or by calling bind on an existing tree. bind searches for each id in turn and throws on the
 * first one that is missing. Because the fields are final and filled only in the private
 * constructor, a binding's references never change after creation.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class DlgSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbEnableSmall;

  @NonNull
  public final CheckBox cbHighQuality;

  @NonNull
  public final CheckBox cbPriorSmall;

  @NonNull
  public final CheckBox cbSave;

  @NonNull
  public final RadioButton rbClear;

  @NonNull
  public final RadioButton rbClient;

  @NonNull
  public final RadioButton rbHorizontal;

  @NonNull
  public final RadioButton rbServer;

  @NonNull
  public final RadioButton rbSmooth;

  @NonNull
  public final RadioButton rbVertical;

  @NonNull
  public final SeekBar skVideoBitrate;

  @NonNull
  public final Spinner spSolution;

  @NonNull
  public final Spinner spVideoFps;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVideoBitrate;

  /**
   * Receives the root and the fifteen children in the same order bind resolves them; only bind
   * calls it.
   */
  private DlgSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbEnableSmall,
      @NonNull CheckBox cbHighQuality, @NonNull CheckBox cbPriorSmall, @NonNull CheckBox cbSave,
      @NonNull RadioButton rbClear, @NonNull RadioButton rbClient, @NonNull RadioButton rbHorizontal,
      @NonNull RadioButton rbServer, @NonNull RadioButton rbSmooth, @NonNull RadioButton rbVertical,
      @NonNull SeekBar skVideoBitrate, @NonNull Spinner spSolution, @NonNull Spinner spVideoFps,
      @NonNull TextView tvSubmit, @NonNull TextView tvVideoBitrate) {
    this.rootView = rootView;
    this.cbEnableSmall = cbEnableSmall;
    this.cbHighQuality = cbHighQuality;
    this.cbPriorSmall = cbPriorSmall;
    this.cbSave = cbSave;
    this.rbClear = rbClear;
    this.rbClient = rbClient;
    this.rbHorizontal = rbHorizontal;
    this.rbServer = rbServer;
    this.rbSmooth = rbSmooth;
    this.rbVertical = rbVertical;
    this.skVideoBitrate = skVideoBitrate;
    this.spSolution = spSolution;
    this.spVideoFps = spVideoFps;
    this.tvSubmit = tvSubmit;
    this.tvVideoBitrate = tvVideoBitrate;
  }

  /**
   * Declared to return LinearLayout rather than View, so the root's layout type is available
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no LayoutParams from a container
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only uses the parent for LayoutParams. Attaching is
    // done by the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dlg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are checked in alphabetical order, so when several are missing the earliest name wins.
    // If both rb_client and tv_submit are missing, the message names rb_client.
    missingId: {
      id = R.id.cb_enable_small;
      CheckBox cbEnableSmall = rootView.findViewById(id);
      if (cbEnableSmall == null) {
        break missingId;
      }

      id = R.id.cb_high_quality;
      CheckBox cbHighQuality = rootView.findViewById(id);
      if (cbHighQuality == null) {
        break missingId;
      }

      id = R.id.cb_prior_small;
      CheckBox cbPriorSmall = rootView.findViewById(id);
      if (cbPriorSmall == null) {
        break missingId;
      }

      id = R.id.cb_save;
      CheckBox cbSave = rootView.findViewById(id);
      if (cbSave == null) {
        break missingId;
      }

      id = R.id.rb_clear;
      RadioButton rbClear = rootView.findViewById(id);
      if (rbClear == null) {
        break missingId;
      }

      id = R.id.rb_client;
      RadioButton rbClient = rootView.findViewById(id);
      if (rbClient == null) {
        break missingId;
      }

      id = R.id.rb_horizontal;
      RadioButton rbHorizontal = rootView.findViewById(id);
      if (rbHorizontal == null) {
        break missingId;
      }

      id = R.id.rb_server;
      RadioButton rbServer = rootView.findViewById(id);
      if (rbServer == null) {
        break missingId;
      }

      id = R.id.rb_smooth;
      RadioButton rbSmooth = rootView.findViewById(id);
      if (rbSmooth == null) {
        break missingId;
      }

      id = R.id.rb_vertical;
      RadioButton rbVertical = rootView.findViewById(id);
      if (rbVertical == null) {
        break missingId;
      }

      id = R.id.sk_video_bitrate;
      // The generic lookup casts to SeekBar on assignment; another view class under
      // sk_video_bitrate throws ClassCastException here instead of breaking out.
      SeekBar skVideoBitrate = rootView.findViewById(id);
      if (skVideoBitrate == null) {
        break missingId;
      }

      id = R.id.sp_solution;
      Spinner spSolution = rootView.findViewById(id);
      if (spSolution == null) {
        break missingId;
      }

      id = R.id.sp_video_fps;
      Spinner spVideoFps = rootView.findViewById(id);
      if (spVideoFps == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_video_bitrate;
      TextView tvVideoBitrate = rootView.findViewById(id);
      if (tvVideoBitrate == null) {
        break missingId;
      }

      // After all fifteen lookups succeed, the given view must be a LinearLayout or this cast
      // throws ClassCastException.
      return new DlgSettingBinding((LinearLayout) rootView, cbEnableSmall, cbHighQuality,
          cbPriorSmall, cbSave, rbClear, rbClient, rbHorizontal, rbServer, rbSmooth, rbVertical,
          skVideoBitrate, spSolution, spVideoFps, tvSubmit, tvVideoBitrate);
    }
    // Example: if sp_solution is absent, id is R.id.sp_solution when control reaches here.
    // getResourceName then yields a package:type/name string, and the NullPointerException message
    // ends in id/sp_solution.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

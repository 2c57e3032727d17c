/*
 * Binds the fragment_qrcode layout, a FrameLayout root with twelve named children: five
 * ImageViews, three TextViews, a FrameLayout, two RelativeLayouts and a RoundNumber from
 * common.app.im.ui.view. A caller either inflates through the overloads here or hands an existing
 * root to bind. Both routes end in the same twelve id lookups, so every public field of a returned
 * instance is non-null. A failed lookup stops construction with a NullPointerException naming the
 * resource.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.im.ui.view.RoundNumber;

public final class FragmentQrcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView businesslogo;

  @NonNull
  public final TextView gouwuche;

  /**
   * The layout entry with id gouwuche_number must be a RoundNumber or a subclass, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundNumber gouwucheNumber;

  @NonNull
  public final ImageView qrcodeBack;

  @NonNull
  public final FrameLayout qrcodeContainer;

  @NonNull
  public final ImageView qrcodeFlash;

  @NonNull
  public final TextView qrcodePic;

  @NonNull
  public final RelativeLayout saomagou;

  @NonNull
  public final ImageView shuoming;

  @NonNull
  public final TextView shuomingText;

  @NonNull
  public final ImageView startView;

  @NonNull
  public final RelativeLayout top;

  /**
   * Argument order must match the call at the end of bind. Adjacent parameters share types, such
   * as qrcodeBack and qrcodeFlash, so a swap would still compile.
   */
  private FragmentQrcodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView businesslogo,
      @NonNull TextView gouwuche, @NonNull RoundNumber gouwucheNumber,
      @NonNull ImageView qrcodeBack, @NonNull FrameLayout qrcodeContainer,
      @NonNull ImageView qrcodeFlash, @NonNull TextView qrcodePic,
      @NonNull RelativeLayout saomagou, @NonNull ImageView shuoming,
      @NonNull TextView shuomingText, @NonNull ImageView startView, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.businesslogo = businesslogo;
    this.gouwuche = gouwuche;
    this.gouwucheNumber = gouwucheNumber;
    this.qrcodeBack = qrcodeBack;
    this.qrcodeContainer = qrcodeContainer;
    this.qrcodeFlash = qrcodeFlash;
    this.qrcodePic = qrcodePic;
    this.saomagou = saomagou;
    this.shuoming = shuoming;
    this.shuomingText = shuomingText;
    this.startView = startView;
    this.top = top;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; returning the inflated root rather than parent
    // depends on passing false.
    View root = inflater.inflate(R.layout.fragment_qrcode, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups follow field order, businesslogo first and top last. Only the earliest missing id is
    // reported, so supplying it may bring up the next one.
    missingId: {
      id = R.id.businesslogo;
      ImageView businesslogo = rootView.findViewById(id);
      if (businesslogo == null) {
        break missingId;
      }

      id = R.id.gouwuche;
      TextView gouwuche = rootView.findViewById(id);
      if (gouwuche == null) {
        break missingId;
      }

      id = R.id.gouwuche_number;
      RoundNumber gouwucheNumber = rootView.findViewById(id);
      if (gouwucheNumber == null) {
        break missingId;
      }

      id = R.id.qrcode_back;
      ImageView qrcodeBack = rootView.findViewById(id);
      if (qrcodeBack == null) {
        break missingId;
      }

      id = R.id.qrcode_container;
      FrameLayout qrcodeContainer = rootView.findViewById(id);
      if (qrcodeContainer == null) {
        break missingId;
      }

      id = R.id.qrcode_flash;
      ImageView qrcodeFlash = rootView.findViewById(id);
      if (qrcodeFlash == null) {
        break missingId;
      }

      id = R.id.qrcode_pic;
      TextView qrcodePic = rootView.findViewById(id);
      if (qrcodePic == null) {
        break missingId;
      }

      id = R.id.saomagou;
      RelativeLayout saomagou = rootView.findViewById(id);
      if (saomagou == null) {
        break missingId;
      }

      id = R.id.shuoming;
      ImageView shuoming = rootView.findViewById(id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.shuoming_text;
      TextView shuomingText = rootView.findViewById(id);
      if (shuomingText == null) {
        break missingId;
      }

      id = R.id.start_view;
      ImageView startView = rootView.findViewById(id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // Casting assumes the root is a FrameLayout; a different root throws ClassCastException even
      // after all twelve lookups have succeeded.
      return new FragmentQrcodeBinding((FrameLayout) rootView, businesslogo, gouwuche, gouwucheNumber,
          qrcodeBack, qrcodeContainer, qrcodeFlash, qrcodePic, saomagou, shuoming, shuomingText,
          startView, top);
    }
    // getResourceName yields package:type/entry, so a missing shuoming_text produces a message
    // ending in id/shuoming_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

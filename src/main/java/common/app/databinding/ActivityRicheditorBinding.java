/*
 * Binds the activity_richeditor layout, a FrameLayout holding a web view, a title bar and a row of
 * action images, to typed final fields. inflate builds the tree and hands it to bind. bind looks
 * up thirteen children by id in a fixed order and reuses the root itself as flContainer. The first
 * child not found ends binding with a NullPointerException naming its id, and a wrong view type at
 * an id fails with a ClassCastException.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.ui.view.TitleBarView;

/**
 * Every field is final and non-null; the private constructor is reached only after bind has found
 * each view.
 */
public final class ActivityRicheditorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAction;

  /**
   * flContainer is the same FrameLayout object that getRoot returns, not a separate child.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * The view with id hsv_action_bar must be a ScrollView or a subclass of it. findViewById's
   * result is cast on assignment, so any other type throws ClassCastException during bind.
   */
  @NonNull
  public final ScrollView hsvActionBar;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivActionInsertImage;

  @NonNull
  public final ImageView ivActionInsertLink;

  @NonNull
  public final ImageView ivActionLineHeight;

  @NonNull
  public final ImageView ivActionTable;

  @NonNull
  public final ImageView ivActionTxtBgColor;

  @NonNull
  public final ImageView ivActionTxtColor;

  @NonNull
  public final ImageView ivActionYulan;

  @NonNull
  public final LinearLayout llActionBarContainer;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final WebView wvContainer;

  private ActivityRicheditorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAction,
      @NonNull FrameLayout flContainer, @NonNull ScrollView hsvActionBar,
      @NonNull ImageView ivAction, @NonNull ImageView ivActionInsertImage,
      @NonNull ImageView ivActionInsertLink, @NonNull ImageView ivActionLineHeight,
      @NonNull ImageView ivActionTable, @NonNull ImageView ivActionTxtBgColor,
      @NonNull ImageView ivActionTxtColor, @NonNull ImageView ivActionYulan,
      @NonNull LinearLayout llActionBarContainer, @NonNull TitleBarView titleBar,
      @NonNull WebView wvContainer) {
    this.rootView = rootView;
    this.flAction = flAction;
    this.flContainer = flContainer;
    this.hsvActionBar = hsvActionBar;
    this.ivAction = ivAction;
    this.ivActionInsertImage = ivActionInsertImage;
    this.ivActionInsertLink = ivActionInsertLink;
    this.ivActionLineHeight = ivActionLineHeight;
    this.ivActionTable = ivActionTable;
    this.ivActionTxtBgColor = ivActionTxtBgColor;
    this.ivActionTxtColor = ivActionTxtColor;
    this.ivActionYulan = ivActionYulan;
    this.llActionBarContainer = llActionBarContainer;
    this.titleBar = titleBar;
    this.wvContainer = wvContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRicheditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRicheditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null, because the next lines call addView on it.
    View root = inflater.inflate(R.layout.activity_richeditor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order below. If both iv_action_table and wv_container are absent, the error
   * names iv_action_table, the first one reached.
   */
  @NonNull
  public static ActivityRicheditorBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.fl_action;
      FrameLayout flAction = rootView.findViewById(id);
      if (flAction == null) {
        break missingId;
      }

      // The container is the root itself, so it has no lookup and no id check, and it can never be
      // the view reported as missing.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.hsv_action_bar;
      ScrollView hsvActionBar = rootView.findViewById(id);
      if (hsvActionBar == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = rootView.findViewById(id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_action_insert_image;
      ImageView ivActionInsertImage = rootView.findViewById(id);
      if (ivActionInsertImage == null) {
        break missingId;
      }

      id = R.id.iv_action_insert_link;
      ImageView ivActionInsertLink = rootView.findViewById(id);
      if (ivActionInsertLink == null) {
        break missingId;
      }

      id = R.id.iv_action_line_height;
      ImageView ivActionLineHeight = rootView.findViewById(id);
      if (ivActionLineHeight == null) {
        break missingId;
      }

      id = R.id.iv_action_table;
      ImageView ivActionTable = rootView.findViewById(id);
      if (ivActionTable == null) {
        break missingId;
      }

      id = R.id.iv_action_txt_bg_color;
      ImageView ivActionTxtBgColor = rootView.findViewById(id);
      if (ivActionTxtBgColor == null) {
        break missingId;
      }

      id = R.id.iv_action_txt_color;
      ImageView ivActionTxtColor = rootView.findViewById(id);
      if (ivActionTxtColor == null) {
        break missingId;
      }

      id = R.id.iv_action_yulan;
      ImageView ivActionYulan = rootView.findViewById(id);
      if (ivActionYulan == null) {
        break missingId;
      }

      id = R.id.ll_action_bar_container;
      LinearLayout llActionBarContainer = rootView.findViewById(id);
      if (llActionBarContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wv_container;
      WebView wvContainer = rootView.findViewById(id);
      if (wvContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout a second time for the rootView argument, so a root of any
      // other type fails at the earlier flContainer cast.
      return new ActivityRicheditorBinding((FrameLayout) rootView, flAction, flContainer,
          hsvActionBar, ivAction, ivActionInsertImage, ivActionInsertLink, ivActionLineHeight,
          ivActionTable, ivActionTxtBgColor, ivActionTxtColor, ivActionYulan, llActionBarContainer,
          titleBar, wvContainer);
    }
    // The stored id is mapped to its resource name, for example common.app:id/wv_container, and
    // that name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

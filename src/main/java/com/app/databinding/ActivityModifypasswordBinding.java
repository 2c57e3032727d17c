/*
 * Gives the activity_modifypassword screen typed access to its LinearLayout root, a title bar and
 * two SettingItem rows. inflate builds the tree, and bind looks up the three children by id and
 * throws if any is absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.SettingItem;
import common.app.ui.view.TitleBarView;

public final class ActivityModifypasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItem denglumimaxiugai;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final SettingItem zhifumimaxiugai;

  /**
   * The two SettingItem parameters share a type, so swapping denglumimaxiugai and zhifumimaxiugai
   * here or in the call below would still compile; argument order must match the field names.
   */
  private ActivityModifypasswordBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItem denglumimaxiugai, @NonNull TitleBarView titleBar,
      @NonNull SettingItem zhifumimaxiugai) {
    this.rootView = rootView;
    this.denglumimaxiugai = denglumimaxiugai;
    this.titleBar = titleBar;
    this.zhifumimaxiugai = zhifumimaxiugai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifypasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifypasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modifypassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifypasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If denglumimaxiugai resolves but title_bar does not, id ends as R.id.title_bar and
      // zhifumimaxiugai is never looked up.
      id = R.id.denglumimaxiugai;
      SettingItem denglumimaxiugai = rootView.findViewById(id);
      if (denglumimaxiugai == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.zhifumimaxiugai;
      SettingItem zhifumimaxiugai = rootView.findViewById(id);
      if (zhifumimaxiugai == null) {
        break missingId;
      }

      return new ActivityModifypasswordBinding((LinearLayout) rootView, denglumimaxiugai, titleBar,
          zhifumimaxiugai);
    }
    // Reached only by break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

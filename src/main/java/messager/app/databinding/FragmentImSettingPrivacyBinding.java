/*
 * Binds the fragment_im_setting_privacy layout's two required children, a text view and a top bar,
 * to final fields. Either inflate overload or a direct bind call produces the binding, and bind
 * refuses to build it unless both views and a LinearLayout root are present.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentImSettingPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imSettingPrivacyBlcaklist;

  @NonNull
  public final TopBackBar imSettingPrivacyTopbar;

  private FragmentImSettingPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imSettingPrivacyBlcaklist,
      @NonNull TopBackBar imSettingPrivacyTopbar) {
    this.rootView = rootView;
    this.imSettingPrivacyBlcaklist = imSettingPrivacyBlcaklist;
    this.imSettingPrivacyTopbar = imSettingPrivacyTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImSettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImSettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_im_setting_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImSettingPrivacyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // If im_setting_privacy_blcaklist is absent, the break leaves id at that value and the top bar
    // is never searched. If only the top bar is missing, its id is reported instead.
    missingId: {
      id = R.id.im_setting_privacy_blcaklist;
      TextView imSettingPrivacyBlcaklist = rootView.findViewById(id);
      if (imSettingPrivacyBlcaklist == null) {
        break missingId;
      }

      id = R.id.im_setting_privacy_topbar;
      TopBackBar imSettingPrivacyTopbar = rootView.findViewById(id);
      if (imSettingPrivacyTopbar == null) {
        break missingId;
      }

      return new FragmentImSettingPrivacyBinding((LinearLayout) rootView, imSettingPrivacyBlcaklist,
          imSettingPrivacyTopbar);
    }
    // Converts the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_invitate_invalid layout, a LinearLayout root holding an icon, two text views
 * and a top bar, to final fields. Both inflate overloads end in bind, which also serves trees
 * inflated elsewhere. It constructs the binding only when all four children are found and
 * otherwise throws.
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

import common.app.base.view.RoundImageView;
import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentInvitateInvalidBinding implements ViewBinding {
  /**
   * The view bind was given, narrowed to LinearLayout for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView groupInvitateInvalidIco;

  @NonNull
  public final TextView groupInvitateInvalidName;

  @NonNull
  public final TextView groupInvitateInvalidTips;

  @NonNull
  public final TopBackBar groupInvitateInvalidTopbar;

  /**
   * Private: bind is the only caller, so every argument has passed its null check.
   */
  private FragmentInvitateInvalidBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView groupInvitateInvalidIco,
      @NonNull TextView groupInvitateInvalidName, @NonNull TextView groupInvitateInvalidTips,
      @NonNull TopBackBar groupInvitateInvalidTopbar) {
    this.rootView = rootView;
    this.groupInvitateInvalidIco = groupInvitateInvalidIco;
    this.groupInvitateInvalidName = groupInvitateInvalidName;
    this.groupInvitateInvalidTips = groupInvitateInvalidTips;
    this.groupInvitateInvalidTopbar = groupInvitateInvalidTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitateInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitateInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params but never attaches. The addView below does that
    // only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_invitate_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitateInvalidBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // If group_invitate_invalid_tips is missing, the icon and name are found, id holds the tips id
    // at the break, and the top bar is not searched.
    missingId: {
      id = R.id.group_invitate_invalid_ico;
      RoundImageView groupInvitateInvalidIco = rootView.findViewById(id);
      if (groupInvitateInvalidIco == null) {
        break missingId;
      }

      id = R.id.group_invitate_invalid_name;
      TextView groupInvitateInvalidName = rootView.findViewById(id);
      if (groupInvitateInvalidName == null) {
        break missingId;
      }

      id = R.id.group_invitate_invalid_tips;
      TextView groupInvitateInvalidTips = rootView.findViewById(id);
      if (groupInvitateInvalidTips == null) {
        break missingId;
      }

      id = R.id.group_invitate_invalid_topbar;
      TopBackBar groupInvitateInvalidTopbar = rootView.findViewById(id);
      if (groupInvitateInvalidTopbar == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root element is not a LinearLayout.
      return new FragmentInvitateInvalidBinding((LinearLayout) rootView, groupInvitateInvalidIco,
          groupInvitateInvalidName, groupInvitateInvalidTips, groupInvitateInvalidTopbar);
    }
    // The id is turned into its package:type/entry name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the fragment_group_invite layout onto a LinearLayout root and six child views, among them a
 * RoundImageView and a NoScrollGridView, held in final public fields. The inflate overloads
 * inflate the layout and pass its root to bind. bind checks every id in a fixed order and
 * constructs the holder only if all six are present. A missing view ends the lookup at once with a
 * NullPointerException whose message names that view's resource.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;
import common.app.base.view.TopBackBar;
import common.app.ui.view.NoScrollGridView;

import messager.app.R;

public final class FragmentGroupInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, never null once constructed, since bind rejects a tree that
   * lacks any of them.
   */
  @NonNull
  public final Button groupInvitateConfirm;

  @NonNull
  public final TextView groupInvitateContent;

  @NonNull
  public final NoScrollGridView groupInvitateGv;

  @NonNull
  public final RoundImageView groupInvitateIco;

  @NonNull
  public final TextView groupInvitateName;

  @NonNull
  public final TopBackBar groupInvitateTitle;

  private FragmentGroupInviteBinding(@NonNull LinearLayout rootView,
      @NonNull Button groupInvitateConfirm, @NonNull TextView groupInvitateContent,
      @NonNull NoScrollGridView groupInvitateGv, @NonNull RoundImageView groupInvitateIco,
      @NonNull TextView groupInvitateName, @NonNull TopBackBar groupInvitateTitle) {
    this.rootView = rootView;
    this.groupInvitateConfirm = groupInvitateConfirm;
    this.groupInvitateContent = groupInvitateContent;
    this.groupInvitateGv = groupInvitateGv;
    this.groupInvitateIco = groupInvitateIco;
    this.groupInvitateName = groupInvitateName;
    this.groupInvitateTitle = groupInvitateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the resulting root has no
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentGroupInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root even when a parent is given;
    // attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupInviteBinding bind(@NonNull View rootView) {
    int id;
    // The six checks run confirm, content, gv, ico, name, title; a layout without
    // group_invitate_ico leaves id at R.id.group_invitate_ico after three successful lookups, and
    // name and title are skipped.
    missingId: {
      id = R.id.group_invitate_confirm;
      Button groupInvitateConfirm = rootView.findViewById(id);
      if (groupInvitateConfirm == null) {
        break missingId;
      }

      id = R.id.group_invitate_content;
      TextView groupInvitateContent = rootView.findViewById(id);
      if (groupInvitateContent == null) {
        break missingId;
      }

      id = R.id.group_invitate_gv;
      NoScrollGridView groupInvitateGv = rootView.findViewById(id);
      if (groupInvitateGv == null) {
        break missingId;
      }

      id = R.id.group_invitate_ico;
      RoundImageView groupInvitateIco = rootView.findViewById(id);
      if (groupInvitateIco == null) {
        break missingId;
      }

      id = R.id.group_invitate_name;
      TextView groupInvitateName = rootView.findViewById(id);
      if (groupInvitateName == null) {
        break missingId;
      }

      id = R.id.group_invitate_title;
      TopBackBar groupInvitateTitle = rootView.findViewById(id);
      if (groupInvitateTitle == null) {
        break missingId;
      }

      return new FragmentGroupInviteBinding((LinearLayout) rootView, groupInvitateConfirm,
          groupInvitateContent, groupInvitateGv, groupInvitateIco, groupInvitateName,
          groupInvitateTitle);
    }
    // Only reached through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_invitate_confirm layout: a RoundImageView, a Button, two text
 * views and a top bar under a LinearLayout root. The inflate overloads create the tree and pass it
 * to bind, which finds each child by id and builds the binding only once all five are present.
 * Fields are final and public, so callers read them directly and never need null checks.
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

import messager.app.R;

public final class FragmentInvitateConfirmBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView groupInvitateConfirmIco;

  @NonNull
  public final Button groupInvitateConfirmJoin;

  @NonNull
  public final TextView groupInvitateConfirmMemberCount;

  @NonNull
  public final TextView groupInvitateConfirmName;

  @NonNull
  public final TopBackBar groupInvitateConfirmTopbar;

  /**
   * Only bind constructs this, after every lookup returned a view.
   */
  private FragmentInvitateConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView groupInvitateConfirmIco,
      @NonNull Button groupInvitateConfirmJoin,
      @NonNull TextView groupInvitateConfirmMemberCount,
      @NonNull TextView groupInvitateConfirmName,
      @NonNull TopBackBar groupInvitateConfirmTopbar) {
    this.rootView = rootView;
    this.groupInvitateConfirmIco = groupInvitateConfirmIco;
    this.groupInvitateConfirmJoin = groupInvitateConfirmJoin;
    this.groupInvitateConfirmMemberCount = groupInvitateConfirmMemberCount;
    this.groupInvitateConfirmName = groupInvitateConfirmName;
    this.groupInvitateConfirmTopbar = groupInvitateConfirmTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitateConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitateConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater create matching layout params without attaching. addView
    // attaches afterwards only when requested, so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.fragment_invitate_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitateConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups go in field order and break on the first null. For example, with no
    // group_invitate_confirm_join view, the icon is found, id keeps the join id, and the member
    // count, name and top bar lookups never run.
    missingId: {
      id = R.id.group_invitate_confirm_ico;
      RoundImageView groupInvitateConfirmIco = rootView.findViewById(id);
      if (groupInvitateConfirmIco == null) {
        break missingId;
      }

      id = R.id.group_invitate_confirm_join;
      Button groupInvitateConfirmJoin = rootView.findViewById(id);
      if (groupInvitateConfirmJoin == null) {
        break missingId;
      }

      id = R.id.group_invitate_confirm_member_count;
      TextView groupInvitateConfirmMemberCount = rootView.findViewById(id);
      if (groupInvitateConfirmMemberCount == null) {
        break missingId;
      }

      id = R.id.group_invitate_confirm_name;
      TextView groupInvitateConfirmName = rootView.findViewById(id);
      if (groupInvitateConfirmName == null) {
        break missingId;
      }

      id = R.id.group_invitate_confirm_topbar;
      TopBackBar groupInvitateConfirmTopbar = rootView.findViewById(id);
      if (groupInvitateConfirmTopbar == null) {
        break missingId;
      }

      return new FragmentInvitateConfirmBinding((LinearLayout) rootView, groupInvitateConfirmIco,
          groupInvitateConfirmJoin, groupInvitateConfirmMemberCount, groupInvitateConfirmName,
          groupInvitateConfirmTopbar);
    }
    // getResourceName yields the package:type/entry form, so the message names the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_invitation layout. The inflate methods build the
 * view tree and pass its root to bind. bind looks up each child view by id, wraps the two included
 * sections in their own binding objects, and stores everything in final fields. The root
 * LinearLayout is stored twice, as rootView and as invitationParent. Both entry points fail fast
 * with an exception naming the first absent id, so callers never receive a binding with a null
 * field.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;

import messager.app.R;
import messager.app.im.ui.view.CenterTipView;
import messager.app.im.ui.view.RightIndexView;

public final class FragmentInvitationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the same object it puts in invitationParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contactInvitationRv;

  @NonNull
  public final TopBackBar contactInvitationTopbar;

  /**
   * Wraps the included header found under id friend_header, so callers reach its children through
   * this nested binding instead of through a raw View.
   */
  @NonNull
  public final FriendsHeaderBinding friendHeader;

  @NonNull
  public final RecyclerView invitationContactRecyclerView;

  @NonNull
  public final RightIndexView invitationContactVgRightContainer;

  @NonNull
  public final CenterTipView invitationDefaultTabTextColorCenterTip;

  /**
   * Filled without an id lookup. bind casts the root view itself into this field.
   */
  @NonNull
  public final LinearLayout invitationParent;

  @NonNull
  public final RelativeLayout invitationRecy;

  /**
   * Nested binding for the included section found under id seach_lin.
   */
  @NonNull
  public final CommonSearchBinding seachLin;

  private FragmentInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contactInvitationRv, @NonNull TopBackBar contactInvitationTopbar,
      @NonNull FriendsHeaderBinding friendHeader, @NonNull RecyclerView invitationContactRecyclerView,
      @NonNull RightIndexView invitationContactVgRightContainer,
      @NonNull CenterTipView invitationDefaultTabTextColorCenterTip,
      @NonNull LinearLayout invitationParent, @NonNull RelativeLayout invitationRecy,
      @NonNull CommonSearchBinding seachLin) {
    this.rootView = rootView;
    this.contactInvitationRv = contactInvitationRv;
    this.contactInvitationTopbar = contactInvitationTopbar;
    this.friendHeader = friendHeader;
    this.invitationContactRecyclerView = invitationContactRecyclerView;
    this.invitationContactVgRightContainer = invitationContactVgRightContainer;
    this.invitationDefaultTabTextColorCenterTip = invitationDefaultTabTextColorCenterTip;
    this.invitationParent = invitationParent;
    this.invitationRecy = invitationRecy;
    this.seachLin = seachLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent then only
    // supplies layout params, and bind receives the layout's own root rather than the parent. The
    // view is added by hand afterwards. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the absent view's
    // id. The constructor call is skipped and control falls through to the error path below.
    missingId: {
      id = R.id.contact_invitation_rv;
      RecyclerView contactInvitationRv = rootView.findViewById(id);
      if (contactInvitationRv == null) {
        break missingId;
      }

      id = R.id.contact_invitation_topbar;
      TopBackBar contactInvitationTopbar = rootView.findViewById(id);
      if (contactInvitationTopbar == null) {
        break missingId;
      }

      id = R.id.friend_header;
      // Kept as a plain View because it is only used to build FriendsHeaderBinding once the null
      // check passes.
      View friendHeader = rootView.findViewById(id);
      if (friendHeader == null) {
        break missingId;
      }
      FriendsHeaderBinding binding_friendHeader = FriendsHeaderBinding.bind(friendHeader);

      id = R.id.invitation_contact_recyclerView;
      RecyclerView invitationContactRecyclerView = rootView.findViewById(id);
      if (invitationContactRecyclerView == null) {
        break missingId;
      }

      id = R.id.invitation_contact_vg_right_container;
      RightIndexView invitationContactVgRightContainer = rootView.findViewById(id);
      if (invitationContactVgRightContainer == null) {
        break missingId;
      }

      id = R.id.invitation_default_tab_text_color_center_tip;
      CenterTipView invitationDefaultTabTextColorCenterTip = rootView.findViewById(id);
      if (invitationDefaultTabTextColorCenterTip == null) {
        break missingId;
      }

      // A cast rather than a lookup. If the layout root is not a LinearLayout, a
      // ClassCastException is thrown here and the remaining lookups never run.
      LinearLayout invitationParent = (LinearLayout) rootView;

      id = R.id.invitation_recy;
      RelativeLayout invitationRecy = rootView.findViewById(id);
      if (invitationRecy == null) {
        break missingId;
      }

      id = R.id.seach_lin;
      View seachLin = rootView.findViewById(id);
      if (seachLin == null) {
        break missingId;
      }
      CommonSearchBinding binding_seachLin = CommonSearchBinding.bind(seachLin);

      // invitationParent is passed twice, once as the root and once as its own field.
      return new FragmentInvitationBinding(invitationParent, contactInvitationRv,
          contactInvitationTopbar, binding_friendHeader, invitationContactRecyclerView,
          invitationContactVgRightContainer, invitationDefaultTabTextColorCenterTip,
          invitationParent, invitationRecy, binding_seachLin);
    }
    // Example: if invitation_recy is absent, id still equals R.id.invitation_recy. getResourceName
    // returns a name of the form package:id/invitation_recy, and the exception message ends with
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

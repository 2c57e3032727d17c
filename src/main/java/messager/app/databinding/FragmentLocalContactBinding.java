/*
 * Gives typed access to the views of the fragment_local_contact layout. The inflate methods create
 * the view tree and hand its root to bind. bind resolves each child id in a fixed order, wraps the
 * friend_header include in FriendsHeaderBinding, and stores the results in final fields. The root
 * is cast to LinearLayout and returned by getRoot. A missing id stops binding with an exception
 * that names it, so a returned instance always has every field set.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;

import messager.app.R;
import messager.app.im.ui.view.CenterTipView;
import messager.app.im.ui.view.RightIndexView;

public final class FragmentLocalContactBinding implements ViewBinding {
  /**
   * The layout root, cast from the View passed to bind. This is the only field not found by an id
   * lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contactLoadingAnim;

  @NonNull
  public final TextView contactLoadingMsg;

  /**
   * Nested binding built from the view with id friend_header, giving typed access to that included
   * section.
   */
  @NonNull
  public final FriendsHeaderBinding friendHeader;

  @NonNull
  public final ImageView lcoalContactCreateGroupEmpty;

  @NonNull
  public final TextView lcoalContactCreateGroupEmptyMsg;

  @NonNull
  public final RecyclerView lcoalContactRecyclerView;

  @NonNull
  public final RightIndexView lcoalContactVgRightContainer;

  @NonNull
  public final CenterTipView lcoalDefaultTabTextColorCenterTip;

  @NonNull
  public final LinearLayout localContactLoading;

  @NonNull
  public final TopBackBar localContactTopbar;

  private FragmentLocalContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contactLoadingAnim, @NonNull TextView contactLoadingMsg,
      @NonNull FriendsHeaderBinding friendHeader, @NonNull ImageView lcoalContactCreateGroupEmpty,
      @NonNull TextView lcoalContactCreateGroupEmptyMsg,
      @NonNull RecyclerView lcoalContactRecyclerView,
      @NonNull RightIndexView lcoalContactVgRightContainer,
      @NonNull CenterTipView lcoalDefaultTabTextColorCenterTip,
      @NonNull LinearLayout localContactLoading, @NonNull TopBackBar localContactTopbar) {
    this.rootView = rootView;
    this.contactLoadingAnim = contactLoadingAnim;
    this.contactLoadingMsg = contactLoadingMsg;
    this.friendHeader = friendHeader;
    this.lcoalContactCreateGroupEmpty = lcoalContactCreateGroupEmpty;
    this.lcoalContactCreateGroupEmptyMsg = lcoalContactCreateGroupEmptyMsg;
    this.lcoalContactRecyclerView = lcoalContactRecyclerView;
    this.lcoalContactVgRightContainer = lcoalContactVgRightContainer;
    this.lcoalDefaultTabTextColorCenterTip = lcoalDefaultTabTextColorCenterTip;
    this.localContactLoading = localContactLoading;
    this.localContactTopbar = localContactTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds a detached tree: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so bind always sees the layout's own root. Attachment
    // happens separately below. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_local_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalContactBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Each failed check breaks here with id left at the id that failed. Example: if
    // contact_loading_msg is absent, id is R.id.contact_loading_msg when control reaches the error
    // path, even though contact_loading_anim was found.
    missingId: {
      id = R.id.contact_loading_anim;
      ImageView contactLoadingAnim = rootView.findViewById(id);
      if (contactLoadingAnim == null) {
        break missingId;
      }

      id = R.id.contact_loading_msg;
      TextView contactLoadingMsg = rootView.findViewById(id);
      if (contactLoadingMsg == null) {
        break missingId;
      }

      id = R.id.friend_header;
      // Fetched as a plain View because only its wrapper binding is stored.
      View friendHeader = rootView.findViewById(id);
      if (friendHeader == null) {
        break missingId;
      }
      FriendsHeaderBinding binding_friendHeader = FriendsHeaderBinding.bind(friendHeader);

      // Ids spelled lcoal must match the layout's ids exactly as written. Renaming one side alone
      // makes this lookup fail.
      id = R.id.lcoal_contact_create_group_empty;
      ImageView lcoalContactCreateGroupEmpty = rootView.findViewById(id);
      if (lcoalContactCreateGroupEmpty == null) {
        break missingId;
      }

      id = R.id.lcoal_contact_create_group_empty_msg;
      TextView lcoalContactCreateGroupEmptyMsg = rootView.findViewById(id);
      if (lcoalContactCreateGroupEmptyMsg == null) {
        break missingId;
      }

      id = R.id.lcoal_contact_recyclerView;
      RecyclerView lcoalContactRecyclerView = rootView.findViewById(id);
      if (lcoalContactRecyclerView == null) {
        break missingId;
      }

      id = R.id.lcoal_contact_vg_right_container;
      RightIndexView lcoalContactVgRightContainer = rootView.findViewById(id);
      if (lcoalContactVgRightContainer == null) {
        break missingId;
      }

      id = R.id.lcoal_default_tab_text_color_center_tip;
      CenterTipView lcoalDefaultTabTextColorCenterTip = rootView.findViewById(id);
      if (lcoalDefaultTabTextColorCenterTip == null) {
        break missingId;
      }

      id = R.id.local_contact_loading;
      LinearLayout localContactLoading = rootView.findViewById(id);
      if (localContactLoading == null) {
        break missingId;
      }

      id = R.id.local_contact_topbar;
      TopBackBar localContactTopbar = rootView.findViewById(id);
      if (localContactTopbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentLocalContactBinding((LinearLayout) rootView, contactLoadingAnim,
          contactLoadingMsg, binding_friendHeader, lcoalContactCreateGroupEmpty,
          lcoalContactCreateGroupEmptyMsg, lcoalContactRecyclerView, lcoalContactVgRightContainer,
          lcoalDefaultTabTextColorCenterTip, localContactLoading, localContactTopbar);
    }
    // getResourceName turns the numeric id into a package:id/entry name, so the message names the
    // view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

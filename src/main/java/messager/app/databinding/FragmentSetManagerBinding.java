/*
 * Collects nineteen entries from the set-manager layout into typed fields, together with its
 * LinearLayout root. inflate builds R.layout.fragment_set_manager and passes the root to bind.
 * bind looks up each ID in a fixed order, stops at the first one missing, and otherwise hands
 * everything to the private constructor. The friends_header entry is not stored as a view: it is
 * wrapped in its own FriendsHeaderBinding, so callers reach that part of the layout through the
 * nested binding. Project view classes such as TopBackBar, CenterTipView and RightIndexView are
 * looked up the same way as platform widgets.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;

import messager.app.R;
import messager.app.im.ui.view.CenterTipView;
import messager.app.im.ui.view.RightIndexView;

public final class FragmentSetManagerBinding implements ViewBinding {
  /**
   * bind fills this field by casting its argument to LinearLayout, so the layout's root element
   * must be a LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView createGroupEmpty;

  @NonNull
  public final TextView createGroupEmptyMsg;

  @NonNull
  public final LinearLayout createGroupLoading;

  @NonNull
  public final ImageView createGroupLoadingAnim;

  @NonNull
  public final TextView createGroupLoadingMsg;

  @NonNull
  public final RelativeLayout createGroupNormal;

  @NonNull
  public final EditText createGroupSearch;

  @NonNull
  public final ListView createGroupSearchList;

  @NonNull
  public final TextView createGroupSearchOk;

  @NonNull
  public final RelativeLayout createGroupSearchParent;

  @NonNull
  public final RecyclerView createGroupSearchRv;

  /**
   * Holds a binding object, not a view. It is built from the view with ID friends_header, so code
   * that needs that section's widgets goes through this object rather than calling findViewById
   * again.
   */
  @NonNull
  public final FriendsHeaderBinding friendsHeader;

  @NonNull
  public final TopBackBar groupSlecttopbar;

  @NonNull
  public final RecyclerView recyclerViewA;

  @NonNull
  public final RecyclerView recyclerViewIco;

  @NonNull
  public final TextView recyclerViewIcoCount;

  @NonNull
  public final RelativeLayout recyclerViewIcoParent;

  @NonNull
  public final CenterTipView tvCenterTip;

  @NonNull
  public final RightIndexView vgRightContainer;

  private FragmentSetManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView createGroupEmpty, @NonNull TextView createGroupEmptyMsg,
      @NonNull LinearLayout createGroupLoading, @NonNull ImageView createGroupLoadingAnim,
      @NonNull TextView createGroupLoadingMsg, @NonNull RelativeLayout createGroupNormal,
      @NonNull EditText createGroupSearch, @NonNull ListView createGroupSearchList,
      @NonNull TextView createGroupSearchOk,
      @NonNull RelativeLayout createGroupSearchParent, @NonNull RecyclerView createGroupSearchRv,
      @NonNull FriendsHeaderBinding friendsHeader, @NonNull TopBackBar groupSlecttopbar,
      @NonNull RecyclerView recyclerViewA, @NonNull RecyclerView recyclerViewIco,
      @NonNull TextView recyclerViewIcoCount, @NonNull RelativeLayout recyclerViewIcoParent,
      @NonNull CenterTipView tvCenterTip, @NonNull RightIndexView vgRightContainer) {
    this.rootView = rootView;
    this.createGroupEmpty = createGroupEmpty;
    this.createGroupEmptyMsg = createGroupEmptyMsg;
    this.createGroupLoading = createGroupLoading;
    this.createGroupLoadingAnim = createGroupLoadingAnim;
    this.createGroupLoadingMsg = createGroupLoadingMsg;
    this.createGroupNormal = createGroupNormal;
    this.createGroupSearch = createGroupSearch;
    this.createGroupSearchList = createGroupSearchList;
    this.createGroupSearchOk = createGroupSearchOk;
    this.createGroupSearchParent = createGroupSearchParent;
    this.createGroupSearchRv = createGroupSearchRv;
    this.friendsHeader = friendsHeader;
    this.groupSlecttopbar = groupSlecttopbar;
    this.recyclerViewA = recyclerViewA;
    this.recyclerViewIco = recyclerViewIco;
    this.recyclerViewIcoCount = recyclerViewIcoCount;
    this.recyclerViewIcoParent = recyclerViewIcoParent;
    this.tvCenterTip = tvCenterTip;
    this.vgRightContainer = vgRightContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching. Root layout params from the XML are
    // therefore not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below rather than by the inflater, so the same bind path runs
    // whether or not the view is attached.
    View root = inflater.inflate(R.layout.fragment_set_manager, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Works as a chain of guards: the first null result breaks out with id still set to that ID,
    // and the rest of the lookups are skipped. For example, if create_group_loading is missing,
    // create_group_empty and create_group_empty_msg pass, the third check breaks, and the error
    // names create_group_loading even if later IDs are also absent.
    missingId: {
      id = R.id.create_group_empty;
      ImageView createGroupEmpty = rootView.findViewById(id);
      if (createGroupEmpty == null) {
        break missingId;
      }

      id = R.id.create_group_empty_msg;
      TextView createGroupEmptyMsg = rootView.findViewById(id);
      if (createGroupEmptyMsg == null) {
        break missingId;
      }

      id = R.id.create_group_loading;
      LinearLayout createGroupLoading = rootView.findViewById(id);
      if (createGroupLoading == null) {
        break missingId;
      }

      id = R.id.create_group_loading_anim;
      ImageView createGroupLoadingAnim = rootView.findViewById(id);
      if (createGroupLoadingAnim == null) {
        break missingId;
      }

      id = R.id.create_group_loading_msg;
      TextView createGroupLoadingMsg = rootView.findViewById(id);
      if (createGroupLoadingMsg == null) {
        break missingId;
      }

      id = R.id.create_group_normal;
      RelativeLayout createGroupNormal = rootView.findViewById(id);
      if (createGroupNormal == null) {
        break missingId;
      }

      id = R.id.create_group_search;
      EditText createGroupSearch = rootView.findViewById(id);
      if (createGroupSearch == null) {
        break missingId;
      }

      id = R.id.create_group_search_list;
      ListView createGroupSearchList = rootView.findViewById(id);
      if (createGroupSearchList == null) {
        break missingId;
      }

      id = R.id.create_group_search_ok;
      TextView createGroupSearchOk = rootView.findViewById(id);
      if (createGroupSearchOk == null) {
        break missingId;
      }

      id = R.id.create_group_search_parent;
      RelativeLayout createGroupSearchParent = rootView.findViewById(id);
      if (createGroupSearchParent == null) {
        break missingId;
      }

      id = R.id.create_group_search_rv;
      RecyclerView createGroupSearchRv = rootView.findViewById(id);
      if (createGroupSearchRv == null) {
        break missingId;
      }

      id = R.id.friends_header;
      // Looked up as a plain View because the included section is wrapped by FriendsHeaderBinding
      // rather than used as a widget type. The null check here covers only the include's root.
      View friendsHeader = rootView.findViewById(id);
      if (friendsHeader == null) {
        break missingId;
      }
      // The nested binding is made in the middle of the sequence, after friends_header is found
      // and before group_slecttopbar and the later IDs are checked.
      FriendsHeaderBinding binding_friendsHeader = FriendsHeaderBinding.bind(friendsHeader);

      id = R.id.group_slecttopbar;
      // findViewById is generic, so the cast happens on assignment. A view with this ID but of
      // another class fails here with a ClassCastException, not with the NullPointerException
      // below.
      TopBackBar groupSlecttopbar = rootView.findViewById(id);
      if (groupSlecttopbar == null) {
        break missingId;
      }

      id = R.id.recyclerView_a;
      RecyclerView recyclerViewA = rootView.findViewById(id);
      if (recyclerViewA == null) {
        break missingId;
      }

      id = R.id.recyclerView_ico;
      RecyclerView recyclerViewIco = rootView.findViewById(id);
      if (recyclerViewIco == null) {
        break missingId;
      }

      id = R.id.recyclerView_ico_count;
      TextView recyclerViewIcoCount = rootView.findViewById(id);
      if (recyclerViewIcoCount == null) {
        break missingId;
      }

      id = R.id.recyclerView_ico_parent;
      RelativeLayout recyclerViewIcoParent = rootView.findViewById(id);
      if (recyclerViewIcoParent == null) {
        break missingId;
      }

      id = R.id.tv_center_tip;
      CenterTipView tvCenterTip = rootView.findViewById(id);
      if (tvCenterTip == null) {
        break missingId;
      }

      id = R.id.vg_right_container;
      RightIndexView vgRightContainer = rootView.findViewById(id);
      if (vgRightContainer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // three RecyclerViews and the many TextViews, so swapping two would still compile but wire
      // the wrong view to a field.
      return new FragmentSetManagerBinding((LinearLayout) rootView, createGroupEmpty,
          createGroupEmptyMsg, createGroupLoading, createGroupLoadingAnim, createGroupLoadingMsg,
          createGroupNormal, createGroupSearch, createGroupSearchList, createGroupSearchOk,
          createGroupSearchParent, createGroupSearchRv, binding_friendsHeader, groupSlecttopbar,
          recyclerViewA, recyclerViewIco, recyclerViewIcoCount, recyclerViewIcoParent,
          tvCenterTip, vgRightContainer);
    }
    // Reached only through a break, with id naming the first missing view. The name is resolved
    // from the root's resources for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

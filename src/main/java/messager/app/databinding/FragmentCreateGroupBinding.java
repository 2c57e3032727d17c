/*
 * Gives typed access to the views of the fragment_create_group layout, including the project view
 * types TopBackBar, CenterTipView and RightIndexView, and a nested FriendsHeaderBinding for the
 * friends_header subtree. The inflate overloads create the layout and delegate to bind, and bind
 * can also be called on a root inflated elsewhere. bind looks up nineteen ids in a fixed order and
 * wraps the header view with FriendsHeaderBinding.bind as soon as it is found. It constructs the
 * binding only if every lookup found a view; otherwise it throws with the resource name of the
 * first missing id. The root must be a LinearLayout.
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

public final class FragmentCreateGroupBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; the cast in bind guarantees it is a LinearLayout.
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

  @NonNull
  public final TopBackBar createGroupTopbar;

  /**
   * Holds the FriendsHeaderBinding built from the view with id friends_header, not the raw View.
   * Callers reach the header through this nested object.
   */
  @NonNull
  public final FriendsHeaderBinding friendsHeader;

  @NonNull
  public final RecyclerView recyclerView;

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

  /**
   * Private; it receives the header already wrapped in its binding, so bind is the only path that
   * produces an instance.
   */
  private FragmentCreateGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView createGroupEmpty, @NonNull TextView createGroupEmptyMsg,
      @NonNull LinearLayout createGroupLoading, @NonNull ImageView createGroupLoadingAnim,
      @NonNull TextView createGroupLoadingMsg, @NonNull RelativeLayout createGroupNormal,
      @NonNull EditText createGroupSearch, @NonNull ListView createGroupSearchList,
      @NonNull TextView createGroupSearchOk, @NonNull RelativeLayout createGroupSearchParent,
      @NonNull RecyclerView createGroupSearchRv, @NonNull TopBackBar createGroupTopbar,
      @NonNull FriendsHeaderBinding friendsHeader, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewIco, @NonNull TextView recyclerViewIcoCount,
      @NonNull RelativeLayout recyclerViewIcoParent, @NonNull CenterTipView tvCenterTip,
      @NonNull RightIndexView vgRightContainer) {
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
    this.createGroupTopbar = createGroupTopbar;
    this.friendsHeader = friendsHeader;
    this.recyclerView = recyclerView;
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
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root has no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; the
    // explicit addView below does the attaching. Passing attachToParent as true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateGroupBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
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

      id = R.id.create_group_topbar;
      TopBackBar createGroupTopbar = rootView.findViewById(id);
      if (createGroupTopbar == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; typed access to its
      // content comes from the nested binding built next.
      id = R.id.friends_header;
      View friendsHeader = rootView.findViewById(id);
      if (friendsHeader == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before the remaining ten lookups. The
      // separate local name keeps the raw header view in friendsHeader apart from the binding
      // object that is stored.
      FriendsHeaderBinding binding_friendsHeader = FriendsHeaderBinding.bind(friendsHeader);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // Passes binding_friendsHeader, not the raw header view, into the friendsHeader field. The
      // cast requires rootView to be a LinearLayout, or a ClassCastException is thrown.
      return new FragmentCreateGroupBinding((LinearLayout) rootView, createGroupEmpty,
          createGroupEmptyMsg, createGroupLoading, createGroupLoadingAnim, createGroupLoadingMsg,
          createGroupNormal, createGroupSearch, createGroupSearchList, createGroupSearchOk,
          createGroupSearchParent, createGroupSearchRv, createGroupTopbar, binding_friendsHeader,
          recyclerView, recyclerViewIco, recyclerViewIcoCount, recyclerViewIcoParent, tvCenterTip,
          vgRightContainer);
    }
    // If, for example, create_group_search_ok is the first absent view, the eight lookups before
    // it succeed and id is left as R.id.create_group_search_ok. The exception message is then the
    // fixed prefix followed by that id's full resource name in package:type/entry form, and views
    // listed after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

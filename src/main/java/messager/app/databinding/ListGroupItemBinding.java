/*
 * Gives typed access to the list_group_item layout: a LinearLayout root, also exposed as
 * createGroupParent, with a RelativeLayout, a CheckBox, a RoundImageView, a TextView and an
 * included header. bind casts the root, then looks up the children in order. The header view is
 * passed to FriendsHeaderBinding.bind, so its own children are reached through a nested holder.
 * The holder is built only if every lookup succeeds.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;

public final class ListGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns the root itself.
   */
  @NonNull
  public final LinearLayout createGroupParent;

  @NonNull
  public final RelativeLayout friendsNewParent;

  @NonNull
  public final CheckBox groupCk;

  /**
   * A nested binding over the group_header view rather than a View itself.
   */
  @NonNull
  public final FriendsHeaderBinding groupHeader;

  @NonNull
  public final RoundImageView ivGroupHeader;

  @NonNull
  public final TextView tvFriendsName;

  private ListGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout createGroupParent, @NonNull RelativeLayout friendsNewParent,
      @NonNull CheckBox groupCk, @NonNull FriendsHeaderBinding groupHeader,
      @NonNull RoundImageView ivGroupHeader, @NonNull TextView tvFriendsName) {
    this.rootView = rootView;
    this.createGroupParent = createGroupParent;
    this.friendsNewParent = friendsNewParent;
    this.groupCk = groupCk;
    this.groupHeader = groupHeader;
    this.ivGroupHeader = ivGroupHeader;
    this.tvFriendsName = tvFriendsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the root as the returned view; addView below then needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    LinearLayout createGroupParent = (LinearLayout) rootView;

    int id;
    // The root cast above comes first, so a root that is not a LinearLayout throws
    // ClassCastException before any lookup.
    missingId: {
      id = R.id.friends_new_parent;
      RelativeLayout friendsNewParent = rootView.findViewById(id);
      if (friendsNewParent == null) {
        break missingId;
      }

      id = R.id.group_ck;
      CheckBox groupCk = rootView.findViewById(id);
      if (groupCk == null) {
        break missingId;
      }

      id = R.id.group_header;
      // Found as a plain View because it is only passed on to the nested bind.
      View groupHeader = rootView.findViewById(id);
      if (groupHeader == null) {
        break missingId;
      }
      // Runs before iv_group_header and tv_friends_name are checked, so any exception from the
      // nested bind propagates out and those later lookups never run.
      FriendsHeaderBinding binding_groupHeader = FriendsHeaderBinding.bind(groupHeader);

      id = R.id.iv_group_header;
      RoundImageView ivGroupHeader = rootView.findViewById(id);
      if (ivGroupHeader == null) {
        break missingId;
      }

      id = R.id.tv_friends_name;
      TextView tvFriendsName = rootView.findViewById(id);
      if (tvFriendsName == null) {
        break missingId;
      }

      return new ListGroupItemBinding((LinearLayout) rootView, createGroupParent, friendsNewParent,
          groupCk, binding_groupHeader, ivGroupHeader, tvFriendsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

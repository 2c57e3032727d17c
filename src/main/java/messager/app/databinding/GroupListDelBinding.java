/*
 * Binds the group_list_del layout, a RelativeLayout root holding a CheckBox, a RoundImageView and
 * a TextView. inflate builds the layout and hands its root to bind. bind looks up the three
 * children, stops at the first one missing, and reuses the root itself as groupDelParent, so that
 * field needs no lookup.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;

public final class GroupListDelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox delGroupCk;

  @NonNull
  public final RelativeLayout groupDelParent;

  @NonNull
  public final RoundImageView ivGroupDelHeader;

  @NonNull
  public final TextView tvDelFriendsName;

  private GroupListDelBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox delGroupCk,
      @NonNull RelativeLayout groupDelParent, @NonNull RoundImageView ivGroupDelHeader,
      @NonNull TextView tvDelFriendsName) {
    this.rootView = rootView;
    this.delGroupCk = delGroupCk;
    this.groupDelParent = groupDelParent;
    this.ivGroupDelHeader = ivGroupDelHeader;
    this.tvDelFriendsName = tvDelFriendsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent given here only supplies layout params; attaching is left to the flag, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.group_list_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListDelBinding bind(@NonNull View rootView) {
    int id;
    // Each child ID is stored in id before its lookup, so a break reports the first missing one;
    // if iv_group_del_header is absent, tv_del_friends_name is never checked.
    missingId: {
      id = R.id.del_group_ck;
      CheckBox delGroupCk = rootView.findViewById(id);
      if (delGroupCk == null) {
        break missingId;
      }

      // No lookup is made for groupDelParent; the root view itself is used, so this field and
      // getRoot() return the same object and both casts need a RelativeLayout root.
      RelativeLayout groupDelParent = (RelativeLayout) rootView;

      id = R.id.iv_group_del_header;
      RoundImageView ivGroupDelHeader = rootView.findViewById(id);
      if (ivGroupDelHeader == null) {
        break missingId;
      }

      id = R.id.tv_del_friends_name;
      TextView tvDelFriendsName = rootView.findViewById(id);
      if (tvDelFriendsName == null) {
        break missingId;
      }

      return new GroupListDelBinding((RelativeLayout) rootView, delGroupCk, groupDelParent,
          ivGroupDelHeader, tvDelFriendsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

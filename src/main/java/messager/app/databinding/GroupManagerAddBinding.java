/*
 * Binds the group_manager_add layout, a RelativeLayout root holding a CheckBox, a RoundImageView
 * and two TextViews. inflate builds the layout, optionally adds it to the parent, then calls bind.
 * bind checks four children in order and stops at the first one missing. groupDelParent is the
 * root itself rather than a looked-up child, so it and getRoot() are the same object.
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

public final class GroupManagerAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox delGroupCk;

  @NonNull
  public final RelativeLayout groupDelParent;

  @NonNull
  public final RoundImageView ivGroupDelHeader;

  @NonNull
  public final TextView tvDelFriendsManagerTips;

  @NonNull
  public final TextView tvDelFriendsName;

  private GroupManagerAddBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox delGroupCk,
      @NonNull RelativeLayout groupDelParent, @NonNull RoundImageView ivGroupDelHeader,
      @NonNull TextView tvDelFriendsManagerTips, @NonNull TextView tvDelFriendsName) {
    this.rootView = rootView;
    this.delGroupCk = delGroupCk;
    this.groupDelParent = groupDelParent;
    this.ivGroupDelHeader = ivGroupDelHeader;
    this.tvDelFriendsManagerTips = tvDelFriendsManagerTips;
    this.tvDelFriendsName = tvDelFriendsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupManagerAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupManagerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout params; addView below
    // does the attaching and fails when the flag is true but the parent is null.
    View root = inflater.inflate(R.layout.group_manager_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupManagerAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is del_group_ck, iv_group_del_header, tv_del_friends_manager_tips,
    // tv_del_friends_name; if tv_del_friends_manager_tips is missing, the first two succeed, the
    // last is skipped, and the exception names the tips ID.
    missingId: {
      id = R.id.del_group_ck;
      CheckBox delGroupCk = rootView.findViewById(id);
      if (delGroupCk == null) {
        break missingId;
      }

      // Taken from the root without any lookup, so no missing-view check applies to this field; a
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout groupDelParent = (RelativeLayout) rootView;

      id = R.id.iv_group_del_header;
      RoundImageView ivGroupDelHeader = rootView.findViewById(id);
      if (ivGroupDelHeader == null) {
        break missingId;
      }

      id = R.id.tv_del_friends_manager_tips;
      TextView tvDelFriendsManagerTips = rootView.findViewById(id);
      if (tvDelFriendsManagerTips == null) {
        break missingId;
      }

      id = R.id.tv_del_friends_name;
      TextView tvDelFriendsName = rootView.findViewById(id);
      if (tvDelFriendsName == null) {
        break missingId;
      }

      // Only reached once every looked-up child was found, so every field of the returned binding
      // is non-null.
      return new GroupManagerAddBinding((RelativeLayout) rootView, delGroupCk, groupDelParent,
          ivGroupDelHeader, tvDelFriendsManagerTips, tvDelFriendsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

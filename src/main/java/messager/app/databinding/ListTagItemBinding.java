/*
 * Binds a tag or group-selection row made of a checkbox, an included header, a round avatar and a
 * name label inside a container. inflate creates the tree and passes it to bind. bind takes the
 * root as the outer container, then looks up the remaining children in order and hands the
 * included header to FriendsHeaderBinding. It either returns a holder with every field set or
 * throws naming the first absent view.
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

public final class ListTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout createGroupParent;

  @NonNull
  public final RelativeLayout friendsNewParent;

  @NonNull
  public final CheckBox groupCk;

  @NonNull
  public final FriendsHeaderBinding groupHeader;

  @NonNull
  public final RoundImageView ivGroupHeader;

  @NonNull
  public final TextView tvFriendsName;

  private ListTagItemBinding(@NonNull LinearLayout rootView,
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
  public static ListTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so the parent's layout parameters apply; addView runs only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.list_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself becomes createGroupParent without a lookup, so this step cannot break out
      // but requires the root to be a LinearLayout.
      LinearLayout createGroupParent = (LinearLayout) rootView;

      // friends_new_parent is an inner container here, searched for among the root's descendants.
      id = R.id.friends_new_parent;
      RelativeLayout friendsNewParent = (RelativeLayout) rootView.findViewById(id);
      if (friendsNewParent == null) {
        break missingId;
      }

      id = R.id.group_ck;
      CheckBox groupCk = (CheckBox) rootView.findViewById(id);
      if (groupCk == null) {
        break missingId;
      }

      id = R.id.group_header;
      // An included layout is located as a plain View and wrapped by a nested binding on the next
      // step.
      View groupHeader = rootView.findViewById(id);
      if (groupHeader == null) {
        break missingId;
      }
      FriendsHeaderBinding binding_groupHeader = FriendsHeaderBinding.bind(groupHeader);

      id = R.id.iv_group_header;
      RoundImageView ivGroupHeader = (RoundImageView) rootView.findViewById(id);
      if (ivGroupHeader == null) {
        break missingId;
      }

      id = R.id.tv_friends_name;
      TextView tvFriendsName = (TextView) rootView.findViewById(id);
      if (tvFriendsName == null) {
        break missingId;
      }

      // Reached only after all four lookups and the header bind have succeeded, so each field
      // passed in is non-null.
      return new ListTagItemBinding((LinearLayout) rootView, createGroupParent, friendsNewParent,
          groupCk, binding_groupHeader, ivGroupHeader, tvFriendsName);
    }
    // If group_ck were absent, id would still equal R.id.group_ck here and the message would end
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

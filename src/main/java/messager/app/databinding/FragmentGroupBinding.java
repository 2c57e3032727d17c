/*
 * Binds the fragment_group layout to five typed fields: a RelativeLayout, an ImageView, a
 * TextView, a PullableListView and a PullToRefreshLayout. Both inflate overloads end in bind,
 * which looks up the five ids in order and throws a NullPointerException naming the first one
 * absent, so a returned binding has every field set.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

import messager.app.R;

public final class FragmentGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout groupEmpty;

  @NonNull
  public final ImageView groupEmptyImg;

  @NonNull
  public final TextView groupEmptyMessage;

  @NonNull
  public final PullableListView groupList;

  /**
   * refreshView is the last lookup, so if it and groupList are both missing, the error names
   * group_list.
   */
  @NonNull
  public final PullToRefreshLayout refreshView;

  private FragmentGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout groupEmpty, @NonNull ImageView groupEmptyImg,
      @NonNull TextView groupEmptyMessage, @NonNull PullableListView groupList,
      @NonNull PullToRefreshLayout refreshView) {
    this.rootView = rootView;
    this.groupEmpty = groupEmpty;
    this.groupEmptyImg = groupEmptyImg;
    this.groupEmptyMessage = groupEmptyMessage;
    this.groupList = groupList;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root, but attaching waits for addView below, so bind
    // gets the new LinearLayout rather than the parent; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in the order written, and those after the first absent id are never checked;
      // once that view is added back to the layout, the next absent id can surface on the
      // following run.
      id = R.id.group_empty;
      RelativeLayout groupEmpty = rootView.findViewById(id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.group_empty_img;
      ImageView groupEmptyImg = rootView.findViewById(id);
      if (groupEmptyImg == null) {
        break missingId;
      }

      id = R.id.group_empty_message;
      TextView groupEmptyMessage = rootView.findViewById(id);
      if (groupEmptyMessage == null) {
        break missingId;
      }

      id = R.id.group_list;
      PullableListView groupList = rootView.findViewById(id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      PullToRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      return new FragmentGroupBinding((LinearLayout) rootView, groupEmpty, groupEmptyImg,
          groupEmptyMessage, groupList, refreshView);
    }
    // Reached only through a break; getResourceName turns the held id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_allgroup layout. bind finds, in order, a PullableListView, a RelativeLayout,
 * an ImageView, a TextView and a PullToRefreshLayout by id under the LinearLayout root, and builds
 * the holder only when all five are present. inflate builds the tree and defers to bind, and the
 * first id that returns null is named in a NullPointerException.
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

public final class FragmentAllgroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullableListView contentView;

  @NonNull
  public final RelativeLayout groupEmpty;

  @NonNull
  public final ImageView groupEmptyImg;

  @NonNull
  public final TextView groupEmptyMessage;

  @NonNull
  public final PullToRefreshLayout refreshView;

  private FragmentAllgroupBinding(@NonNull LinearLayout rootView,
      @NonNull PullableListView contentView, @NonNull RelativeLayout groupEmpty,
      @NonNull ImageView groupEmptyImg, @NonNull TextView groupEmptyMessage,
      @NonNull PullToRefreshLayout refreshView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.groupEmpty = groupEmpty;
    this.groupEmptyImg = groupEmptyImg;
    this.groupEmptyMessage = groupEmptyMessage;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllgroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root, which callers attach themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater only uses the parent for layout params; the branch below attaches,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_allgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllgroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup searches the whole tree under the root, so these views may sit at any depth,
      // and the checks stop at the first one that is absent.
      id = R.id.content_view;
      PullableListView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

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

      id = R.id.refresh_view;
      // This is checked last, so if it and an earlier view are both absent, the earlier id is the
      // one reported.
      PullToRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, and any other root type throws ClassCastException.
      return new FragmentAllgroupBinding((LinearLayout) rootView, contentView, groupEmpty,
          groupEmptyImg, groupEmptyMessage, refreshView);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

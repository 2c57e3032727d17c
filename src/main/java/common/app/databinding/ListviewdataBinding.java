/*
 * Binds the listviewdata layout, a RelativeLayout root under which bind finds six children by id:
 * a LinearLayout, a Button, a CheckBox, a TextView, a PullToRefreshLayout and a PullableListView.
 * Either inflate overload builds the tree and hands the root to bind. Bind looks up the six
 * children in a fixed order and returns a binding or throws naming the first missing id.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

public final class ListviewdataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allPayLayout;

  @NonNull
  public final Button allpayBtn;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final TextView checkAllTxt;

  @NonNull
  public final PullableListView listView;

  @NonNull
  public final PullToRefreshLayout refreshView;

  private ListviewdataBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allPayLayout, @NonNull Button allpayBtn, @NonNull CheckBox checkAll,
      @NonNull TextView checkAllTxt, @NonNull PullableListView listView,
      @NonNull PullToRefreshLayout refreshView) {
    this.rootView = rootView;
    this.allPayLayout = allPayLayout;
    this.allpayBtn = allpayBtn;
    this.checkAll = checkAll;
    this.checkAllTxt = checkAllTxt;
    this.listView = listView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, so the returned root is the
    // item. Parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.listviewdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewdataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before every lookup so a break reports the view that failed. If the four views
    // up to check_all_txt exist but list_view does not, the message names list_view and
    // refresh_view is never searched.
    missingId: {
      id = R.id.allPayLayout;
      LinearLayout allPayLayout = rootView.findViewById(id);
      if (allPayLayout == null) {
        break missingId;
      }

      id = R.id.allpayBtn;
      Button allpayBtn = rootView.findViewById(id);
      if (allpayBtn == null) {
        break missingId;
      }

      id = R.id.check_all;
      CheckBox checkAll = rootView.findViewById(id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.check_all_txt;
      TextView checkAllTxt = rootView.findViewById(id);
      if (checkAllTxt == null) {
        break missingId;
      }

      id = R.id.list_view;
      PullableListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      PullToRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      return new ListviewdataBinding((RelativeLayout) rootView, allPayLayout, allpayBtn, checkAll,
          checkAllTxt, listView, refreshView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

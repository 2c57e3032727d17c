/*
 * Gives typed access to the fragment_my_collect layout, whose root is a RelativeLayout. The
 * inflate methods build the tree and pass the root to bind. bind finds a confirm button, an
 * empty-state text, a list, a selection layout and a title bar by id. bind either returns a fully
 * populated instance or throws naming the first absent id.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import common.app.ui.view.TitleBarView;

import messager.app.R;

public final class FragmentMyCollectBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the other bindings here. getRoot
   * returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerCollect;

  /**
   * Nested RelativeLayout found by id, separate from the root field.
   */
  @NonNull
  public final RelativeLayout selectModeLayout;

  @NonNull
  public final TitleBarView titleBar;

  private FragmentMyCollectBinding(@NonNull RelativeLayout rootView, @NonNull Button confirmBtn,
      @NonNull TextView emptyView, @NonNull RecyclerView recyclerCollect,
      @NonNull RelativeLayout selectModeLayout, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.emptyView = emptyView;
    this.recyclerCollect = recyclerCollect;
    this.selectModeLayout = selectModeLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind gets the layout root rather than the parent, then
    // attaches by hand when asked. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCollectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // The lookups run in the order of the statements below. The first null breaks out with id
    // holding that view's id.
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_collect;
      RecyclerView recyclerCollect = rootView.findViewById(id);
      if (recyclerCollect == null) {
        break missingId;
      }

      id = R.id.select_mode_layout;
      RelativeLayout selectModeLayout = rootView.findViewById(id);
      if (selectModeLayout == null) {
        break missingId;
      }

      // title_bar is also an id in fragment_net_check. The lookup only searches this root and its
      // descendants, so the two bindings do not interfere.
      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentMyCollectBinding((RelativeLayout) rootView, confirmBtn, emptyView,
          recyclerCollect, selectModeLayout, titleBar);
    }
    // Example: if empty_view is absent, getResourceName turns R.id.empty_view into a
    // package:id/empty_view name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

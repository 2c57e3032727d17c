/*
 * Binds the frament_jinyan_time layout, a LinearLayout root holding a NoScrollListView, a nested
 * footer and a TitleBarView, to typed fields. The footer is not kept as a raw view. Its view is
 * found by id and wrapped in a FooterJinyanTimeBinding, so the footer's children are reached
 * through timeLin. As in the other bindings, bind stops at the first missing id and throws, and
 * inflate always routes through bind.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.ui.view.NoScrollListView;
import common.app.ui.view.TitleBarView;

import messager.app.R;

public final class FramentJinyanTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollListView listview;

  /**
   * A nested binding rather than a view. Its own root is the view with id time_lin.
   */
  @NonNull
  public final FooterJinyanTimeBinding timeLin;

  @NonNull
  public final TitleBarView titleBar;

  private FramentJinyanTimeBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollListView listview, @NonNull FooterJinyanTimeBinding timeLin,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.listview = listview;
    this.timeLin = timeLin;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramentJinyanTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramentJinyanTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value. A non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frament_jinyan_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramentJinyanTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.listview;
      NoScrollListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.time_lin;
      // Looked up as a plain View because only its presence is checked here. The typed wrapping
      // happens on the next line.
      View timeLin = rootView.findViewById(id);
      if (timeLin == null) {
        break missingId;
      }
      // Runs before title_bar is checked, so a missing title bar is reported only after the footer
      // has been bound. The footer's children are resolved by FooterJinyanTimeBinding.bind, not by
      // this method.
      FooterJinyanTimeBinding binding_timeLin = FooterJinyanTimeBinding.bind(timeLin);

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Stores the nested binding object, not the time_lin view itself. Callers reach that view
      // through the footer binding.
      return new FramentJinyanTimeBinding((LinearLayout) rootView, listview, binding_timeLin,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

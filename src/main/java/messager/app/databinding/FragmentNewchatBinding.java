/*
 * Gives typed final fields for the views of the fragment_newchat layout: the root itself plus five
 * views found by id. inflate builds the layout and passes its root to bind, which can also take an
 * existing tree. bind casts the root, resolves each id in order and constructs the binding only
 * when none is missing. Otherwise it throws NullPointerException naming the missing id.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import common.app.ui.view.SimpleTabView;

import messager.app.R;

public final class FragmentNewchatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns it from the root rather than searching for an
   * id.
   */
  @NonNull
  public final LinearLayout conntactParent;

  @NonNull
  public final ViewPager conntactVp;

  @NonNull
  public final Space conntactVpTopLine;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final SimpleTabView tabview;

  @NonNull
  public final LinearLayout topBg;

  private FragmentNewchatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout conntactParent, @NonNull ViewPager conntactVp,
      @NonNull Space conntactVpTopLine, @NonNull ImageView rightBtn,
      @NonNull SimpleTabView tabview, @NonNull LinearLayout topBg) {
    this.rootView = rootView;
    this.conntactParent = conntactParent;
    this.conntactVp = conntactVp;
    this.conntactVpTopLine = conntactVpTopLine;
    this.rightBtn = rightBtn;
    this.tabview = tabview;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here. Attaching happens below, so the value
    // passed to bind is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_newchat, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewchatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any of the
      // five lookups runs.
      LinearLayout conntactParent = (LinearLayout) rootView;

      id = R.id.conntact_vp;
      ViewPager conntactVp = rootView.findViewById(id);
      if (conntactVp == null) {
        break missingId;
      }

      id = R.id.conntact_vp_top_line;
      Space conntactVpTopLine = rootView.findViewById(id);
      if (conntactVpTopLine == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.tabview;
      SimpleTabView tabview = rootView.findViewById(id);
      if (tabview == null) {
        break missingId;
      }

      id = R.id.top_bg;
      LinearLayout topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      return new FragmentNewchatBinding((LinearLayout) rootView, conntactParent, conntactVp,
          conntactVpTopLine, rightBtn, tabview, topBg);
    }
    // id names the lookup that broke out. If conntact_vp and conntact_vp_top_line resolve but
    // right_btn does not, the message carries right_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

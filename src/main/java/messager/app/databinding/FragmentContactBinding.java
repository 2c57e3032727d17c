/*
 * Binds the fragment_contact layout, whose LinearLayout root holds a ViewPager, a Space and a
 * TopBackBar, each exposed as a final field. inflate creates the layout and calls bind. bind casts
 * the root, finds the other three views by id and throws naming the first one missing.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot(); it is the root itself, not a view found beneath it.
   */
  @NonNull
  public final LinearLayout conntactParent;

  @NonNull
  public final ViewPager conntactVp;

  @NonNull
  public final Space conntactVpTopLine;

  @NonNull
  public final TopBackBar contactTopBar;

  private FragmentContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout conntactParent, @NonNull ViewPager conntactVp,
      @NonNull Space conntactVpTopLine, @NonNull TopBackBar contactTopBar) {
    this.rootView = rootView;
    this.conntactParent = conntactParent;
    this.conntactVp = conntactVp;
    this.conntactVpTopLine = conntactVpTopLine;
    this.contactTopBar = contactTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. A
    // requested attachment happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is needed for the root, so this view can never be reported missing. The cast
      // fails with ClassCastException before any lookup if the root is not a LinearLayout.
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

      id = R.id.contact_top_bar;
      TopBackBar contactTopBar = rootView.findViewById(id);
      if (contactTopBar == null) {
        break missingId;
      }

      return new FragmentContactBinding((LinearLayout) rootView, conntactParent, conntactVp,
          conntactVpTopLine, contactTopBar);
    }
    // id holds the last identifier tried, which after a break is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

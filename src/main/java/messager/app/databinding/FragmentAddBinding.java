/*
 * Binds the fragment_add layout. inflate builds the tree, and bind finds a TabLayout, a TopBackBar
 * and a ViewPager by id under the LinearLayout root. It checks them in that order and throws a
 * NullPointerException naming the first one that is absent. The binding keeps no other state, and
 * each call to bind does fresh lookups and returns a new holder.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout contactAddTab;

  @NonNull
  public final TopBackBar contactAddTopBar;

  @NonNull
  public final ViewPager contactAddVp;

  private FragmentAddBinding(@NonNull LinearLayout rootView, @NonNull TabLayout contactAddTab,
      @NonNull TopBackBar contactAddTopBar, @NonNull ViewPager contactAddVp) {
    this.rootView = rootView;
    this.contactAddTab = contactAddTab;
    this.contactAddTopBar = contactAddTopBar;
    this.contactAddVp = contactAddVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, which callers add to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false leaves attaching to
    // the check below.
    View root = inflater.inflate(R.layout.fragment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.contact_add_tab;
      TabLayout contactAddTab = rootView.findViewById(id);
      if (contactAddTab == null) {
        break missingId;
      }

      id = R.id.contact_add_top_bar;
      TopBackBar contactAddTopBar = rootView.findViewById(id);
      if (contactAddTopBar == null) {
        break missingId;
      }

      id = R.id.contact_add_vp;
      ViewPager contactAddVp = rootView.findViewById(id);
      if (contactAddVp == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast fails with ClassCastException
      // if the layout root is not a LinearLayout.
      return new FragmentAddBinding((LinearLayout) rootView, contactAddTab, contactAddTopBar,
          contactAddVp);
    }
    // getResourceName turns the kept id into its "package:type/entry" name, which is joined after
    // the fixed message prefix.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

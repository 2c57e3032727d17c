/*
 * Binds the fragment_gdetial_more layout to three typed fields, a TopBackBar, a GridView and an
 * EditText, obtained through inflate or bind and checked for null in that order.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentGdetialMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBackBar gdetialMember;

  @NonNull
  public final GridView gdetialMoreX;

  @NonNull
  public final EditText gdetialSearch;

  /**
   * Called only from bind after all three views have passed their null checks; each argument has a
   * different type, so a misordered call here does not compile.
   */
  private FragmentGdetialMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TopBackBar gdetialMember, @NonNull GridView gdetialMoreX,
      @NonNull EditText gdetialSearch) {
    this.rootView = rootView;
    this.gdetialMember = gdetialMember;
    this.gdetialMoreX = gdetialMoreX;
    this.gdetialSearch = gdetialSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGdetialMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGdetialMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets its LayoutParams apply while inflate still returns the new
    // root, which bind needs; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_gdetial_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGdetialMoreBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // If more than one view is absent, only the first in this order (gdetial_member, then
      // gdetial_more_x, then gdetial_search) is named in the error.
      id = R.id.gdetial_member;
      TopBackBar gdetialMember = rootView.findViewById(id);
      if (gdetialMember == null) {
        break missingId;
      }

      id = R.id.gdetial_more_x;
      GridView gdetialMoreX = rootView.findViewById(id);
      if (gdetialMoreX == null) {
        break missingId;
      }

      id = R.id.gdetial_search;
      EditText gdetialSearch = rootView.findViewById(id);
      if (gdetialSearch == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after the three
      // lookups succeed.
      return new FragmentGdetialMoreBinding((LinearLayout) rootView, gdetialMember, gdetialMoreX,
          gdetialSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

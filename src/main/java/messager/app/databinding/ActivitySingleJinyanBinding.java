/*
 * Looks up the list, the search box and the title bar of the activity_single_jinyan layout once
 * and keeps them as final fields, so callers never repeat findViewById. Both inflate overloads end
 * in bind, which checks every required view and only then builds the instance through the private
 * constructor. A binding that exists therefore always holds non-null views, and getRoot hands back
 * the same LinearLayout that was bound.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.ui.view.TitleBarView;

import messager.app.R;

/**
 * Binds R.layout.activity_single_jinyan, the per-member mute screen: a title bar, a filter box and
 * the member list.
 */
public final class ActivitySingleJinyanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final EditText search;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivitySingleJinyanBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull EditText search, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.listview = listview;
    this.search = search;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout params are not applied to any parent, and the
   * root is never attached.
   */
  @NonNull
  public static ActivitySingleJinyanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleJinyanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when asked, the root is added to the parent afterwards, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_single_jinyan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleJinyanBinding bind(@NonNull View rootView) {
    // The first required view not found breaks out, leaving its id for the error message.
    int id;
    missingId: {
      // The ids are checked in a fixed order (listview, search, title_bar), so when several are
      // missing, only the first one is named in the error.
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySingleJinyanBinding((LinearLayout) rootView, listview, search, titleBar);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_notice_people layout to typed fields for its top bar, search field, list, two
 * text views and one untyped view. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up all six children and constructs the binding only if none is missing;
 * otherwise it throws. The resulting fields are final and non-null, and getRoot returns the
 * RelativeLayout root.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentNoticePeopleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TopBackBar contactAddTopBar;

  @NonNull
  public final EditText gdetialSearch;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView nodata;

  @NonNull
  public final TextView tvAllMemeber;

  /**
   * Declared as plain View, so any view class the layout uses under tv_xian is accepted with no
   * cast failure.
   */
  @NonNull
  public final View tvXian;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private FragmentNoticePeopleBinding(@NonNull RelativeLayout rootView,
      @NonNull TopBackBar contactAddTopBar, @NonNull EditText gdetialSearch,
      @NonNull ListView listview, @NonNull TextView nodata, @NonNull TextView tvAllMemeber,
      @NonNull View tvXian) {
    this.rootView = rootView;
    this.contactAddTopBar = contactAddTopBar;
    this.gdetialSearch = gdetialSearch;
    this.listview = listview;
    this.nodata = nodata;
    this.tvAllMemeber = tvAllMemeber;
    this.tvXian = tvXian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout root, not the parent, comes back to bind. The parent is
    // still used to build layout params.
    View root = inflater.inflate(R.layout.fragment_notice_people, parent, false);
    // Needs a non-null parent when true, since parent is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticePeopleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Six lookups run in this order, and the first that returns null ends the block with id set to
    // it. For example, a layout lacking listview reports listview even if nodata is also absent,
    // because nodata is never looked up.
    missingId: {
      id = R.id.contact_add_top_bar;
      TopBackBar contactAddTopBar = rootView.findViewById(id);
      if (contactAddTopBar == null) {
        break missingId;
      }

      id = R.id.gdetial_search;
      EditText gdetialSearch = rootView.findViewById(id);
      if (gdetialSearch == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.nodata;
      TextView nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.tv_all_memeber;
      TextView tvAllMemeber = rootView.findViewById(id);
      if (tvAllMemeber == null) {
        break missingId;
      }

      id = R.id.tv_xian;
      View tvXian = rootView.findViewById(id);
      if (tvXian == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; any other type throws ClassCastException.
      return new FragmentNoticePeopleBinding((RelativeLayout) rootView, contactAddTopBar,
          gdetialSearch, listview, nodata, tvAllMemeber, tvXian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

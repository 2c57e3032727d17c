/*
 * Holds typed references to a search-result row made of a checkbox, a round icon and a name label.
 * inflate creates the row and routes it to bind. bind checks the required children in a fixed
 * order and either builds the holder or throws, naming the first identifier it could not find.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;

public final class ListItemSearch4groupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox groupSearchCk;

  @NonNull
  public final RoundImageView groupSearchIco;

  @NonNull
  public final RelativeLayout searchFriendsParent;

  @NonNull
  public final TextView tvSearchFriendsName;

  private ListItemSearch4groupBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox groupSearchCk, @NonNull RoundImageView groupSearchIco,
      @NonNull RelativeLayout searchFriendsParent, @NonNull TextView tvSearchFriendsName) {
    this.rootView = rootView;
    this.groupSearchCk = groupSearchCk;
    this.groupSearchIco = groupSearchIco;
    this.searchFriendsParent = searchFriendsParent;
    this.tvSearchFriendsName = tvSearchFriendsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearch4groupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearch4groupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, so the parent's layout parameters apply without adding it. It
    // is attached afterwards only when asked, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.list_item_search4group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearch4groupBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error path after the block knows which view was
    // missing.
    missingId: {
      id = R.id.group_search_ck;
      CheckBox groupSearchCk = (CheckBox) rootView.findViewById(id);
      if (groupSearchCk == null) {
        break missingId;
      }

      id = R.id.group_search_ico;
      RoundImageView groupSearchIco = (RoundImageView) rootView.findViewById(id);
      if (groupSearchIco == null) {
        break missingId;
      }

      // searchFriendsParent is the root itself rather than a child, so this step cannot fail the
      // lookup. It still requires the layout's root to be a RelativeLayout.
      RelativeLayout searchFriendsParent = (RelativeLayout) rootView;

      id = R.id.tv_search_friends_name;
      TextView tvSearchFriendsName = (TextView) rootView.findViewById(id);
      if (tvSearchFriendsName == null) {
        break missingId;
      }

      return new ListItemSearch4groupBinding((RelativeLayout) rootView, groupSearchCk,
          groupSearchIco, searchFriendsParent, tvSearchFriendsName);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception text. A missing icon, for instance, is reported with a name ending in
    // id/group_search_ico.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

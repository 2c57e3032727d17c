/*
 * Binds the search result group row to final typed fields: a RelativeLayout root holding an icon,
 * a name and a count text. inflate creates the row and delegates to bind. bind finds the three
 * children by id, in that order, and either returns the binding or throws naming the first absent
 * id.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;

public final class SearchListGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchGroupItemCount;

  @NonNull
  public final RoundImageView searchGroupListItemIco;

  @NonNull
  public final TextView searchGroupListItemName;

  /**
   * Reached only from bind, so every view passed in has already been found.
   */
  private SearchListGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchGroupItemCount, @NonNull RoundImageView searchGroupListItemIco,
      @NonNull TextView searchGroupListItemName) {
    this.rootView = rootView;
    this.searchGroupItemCount = searchGroupItemCount;
    this.searchGroupListItemIco = searchGroupListItemIco;
    this.searchGroupListItemName = searchGroupListItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, happens through the addView
    // call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.search_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListGroupBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the exception after the labelled block can name it.
    int id;
    missingId: {
      id = R.id.search_group_item_count;
      TextView searchGroupItemCount = rootView.findViewById(id);
      if (searchGroupItemCount == null) {
        break missingId;
      }

      id = R.id.search_group_list_item_ico;
      RoundImageView searchGroupListItemIco = rootView.findViewById(id);
      if (searchGroupListItemIco == null) {
        break missingId;
      }

      id = R.id.search_group_list_item_name;
      TextView searchGroupListItemName = rootView.findViewById(id);
      if (searchGroupListItemName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new SearchListGroupBinding((RelativeLayout) rootView, searchGroupItemCount,
          searchGroupListItemIco, searchGroupListItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name of whichever id was being looked
    // up when the block broke.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

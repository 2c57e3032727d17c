/*
 * Holds the views of a search list row whose root is a RelativeLayout containing an icon, a
 * content text and a name text. inflate creates the row and passes it to bind. bind looks up three
 * children by id and throws naming the first one it cannot find. The container field is not looked
 * up but taken from the root, so only three lookups can fail.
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

public final class SearchListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView rivSearchListItemIco;

  /**
   * Refers to the same object as rootView, so layout or listener changes through either affect one
   * view.
   */
  @NonNull
  public final RelativeLayout rlSearchlistParent;

  @NonNull
  public final TextView tvSearchItemContent;

  @NonNull
  public final TextView tvSearchListItemName;

  private SearchListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView rivSearchListItemIco, @NonNull RelativeLayout rlSearchlistParent,
      @NonNull TextView tvSearchItemContent, @NonNull TextView tvSearchListItemName) {
    this.rootView = rootView;
    this.rivSearchListItemIco = rivSearchListItemIco;
    this.rlSearchlistParent = rlSearchlistParent;
    this.tvSearchItemContent = tvSearchItemContent;
    this.tvSearchListItemName = tvSearchListItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Failures are reported in lookup order: icon, then content, then name.
      id = R.id.riv_search_list_item_ico;
      RoundImageView rivSearchListItemIco = rootView.findViewById(id);
      if (rivSearchListItemIco == null) {
        break missingId;
      }

      // The root layout itself is the parent container
      RelativeLayout rlSearchlistParent = (RelativeLayout) rootView;

      id = R.id.tv_search_item_content;
      TextView tvSearchItemContent = rootView.findViewById(id);
      if (tvSearchItemContent == null) {
        break missingId;
      }

      id = R.id.tv_search_list_item_name;
      TextView tvSearchListItemName = rootView.findViewById(id);
      if (tvSearchListItemName == null) {
        break missingId;
      }

      // Both the root and the container argument come from the same cast, which requires the root
      // element to be a RelativeLayout.
      return new SearchListItemBinding((RelativeLayout) rootView, rivSearchListItemIco,
          rlSearchlistParent, tvSearchItemContent, tvSearchListItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the contact_group layout, a RelativeLayout row with a RoundImageView and three TextViews.
 * bind looks up those four children by id and reuses the root as rlChatlistParent, the same field
 * name the chat row bindings use. Any absent child stops the lookup with a NullPointerException
 * naming its id. The inflate overloads both end in bind, after optionally attaching the inflated
 * root to a parent.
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

public final class ContactGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView rivGroupListItemIco;

  /**
   * Assigned from the root rather than found by id, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlChatlistParent;

  @NonNull
  public final TextView tvGroupItemCount;

  @NonNull
  public final TextView tvGroupListItemName;

  @NonNull
  public final TextView tvGroupOwner;

  private ContactGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView rivGroupListItemIco, @NonNull RelativeLayout rlChatlistParent,
      @NonNull TextView tvGroupItemCount, @NonNull TextView tvGroupListItemName,
      @NonNull TextView tvGroupOwner) {
    this.rootView = rootView;
    this.rivGroupListItemIco = rivGroupListItemIco;
    this.rlChatlistParent = rlChatlistParent;
    this.tvGroupItemCount = tvGroupItemCount;
    this.tvGroupListItemName = tvGroupListItemName;
    this.tvGroupOwner = tvGroupOwner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterward keeps the returned view as the row
    // root, which bind needs for its casts and lookups.
    View root = inflater.inflate(R.layout.contact_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactGroupBinding bind(@NonNull View rootView) {
    // Set before each findViewById so a break leaves it at the id that was not found; for example,
    // a layout lacking tv_group_owner reaches the throw with id equal to R.id.tv_group_owner.
    int id;
    missingId: {
      id = R.id.riv_group_list_item_ico;
      RoundImageView rivGroupListItemIco = rootView.findViewById(id);
      if (rivGroupListItemIco == null) {
        break missingId;
      }

      RelativeLayout rlChatlistParent = (RelativeLayout) rootView;

      id = R.id.tv_group_item_count;
      TextView tvGroupItemCount = rootView.findViewById(id);
      if (tvGroupItemCount == null) {
        break missingId;
      }

      id = R.id.tv_group_list_item_name;
      TextView tvGroupListItemName = rootView.findViewById(id);
      if (tvGroupListItemName == null) {
        break missingId;
      }

      id = R.id.tv_group_owner;
      TextView tvGroupOwner = rootView.findViewById(id);
      if (tvGroupOwner == null) {
        break missingId;
      }

      return new ContactGroupBinding((RelativeLayout) rootView, rivGroupListItemIco,
          rlChatlistParent, tvGroupItemCount, tvGroupListItemName, tvGroupOwner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

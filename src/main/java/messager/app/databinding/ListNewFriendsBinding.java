/*
 * Binds a new-friends list row with an included header, a left label, an avatar, a name, a parent
 * container and a number badge. inflate creates the row detached and passes it to bind, which
 * attaches it to a parent only when asked. bind looks up each child in a fixed order, delegates
 * the included header to FriendsHeaderBinding, and constructs the holder once all six lookups
 * succeed. Otherwise it throws with the resource name of the first missing view.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;
import common.app.im.ui.view.RoundNumber;

import messager.app.R;

public final class ListNewFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header layout; its inner views belong to that object.
   */
  @NonNull
  public final FriendsHeaderBinding friendsNewHeader;

  @NonNull
  public final TextView friendsNewItemLeft;

  @NonNull
  public final RoundImageView friendsNewListItemIco;

  @NonNull
  public final TextView friendsNewListItemName;

  @NonNull
  public final RelativeLayout friendsNewParent;

  @NonNull
  public final RoundNumber noteNumber;

  private ListNewFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull FriendsHeaderBinding friendsNewHeader, @NonNull TextView friendsNewItemLeft,
      @NonNull RoundImageView friendsNewListItemIco, @NonNull TextView friendsNewListItemName,
      @NonNull RelativeLayout friendsNewParent, @NonNull RoundNumber noteNumber) {
    this.rootView = rootView;
    this.friendsNewHeader = friendsNewHeader;
    this.friendsNewItemLeft = friendsNewItemLeft;
    this.friendsNewListItemIco = friendsNewListItemIco;
    this.friendsNewListItemName = friendsNewListItemName;
    this.friendsNewParent = friendsNewParent;
    this.noteNumber = noteNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNewFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNewFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still applies the parent's layout parameters. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_new_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNewFriendsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit to the error code, with id left at the
    // identifier that was not found.
    missingId: {
      id = R.id.friends_new_header;
      // Fetched as a plain View because it is the root of an included layout; FriendsHeaderBinding
      // resolves its children next.
      View friendsNewHeader = rootView.findViewById(id);
      if (friendsNewHeader == null) {
        break missingId;
      }
      FriendsHeaderBinding binding_friendsNewHeader = FriendsHeaderBinding.bind(friendsNewHeader);

      id = R.id.friends_new_item_left;
      TextView friendsNewItemLeft = (TextView) rootView.findViewById(id);
      if (friendsNewItemLeft == null) {
        break missingId;
      }

      id = R.id.friends_new_list_item_ico;
      RoundImageView friendsNewListItemIco = (RoundImageView) rootView.findViewById(id);
      if (friendsNewListItemIco == null) {
        break missingId;
      }

      id = R.id.friends_new_list_item_name;
      TextView friendsNewListItemName = (TextView) rootView.findViewById(id);
      if (friendsNewListItemName == null) {
        break missingId;
      }

      // friendsNewParent is a descendant found by id, not the root, so its absence is reported
      // like any other missing view.
      id = R.id.friends_new_parent;
      RelativeLayout friendsNewParent = (RelativeLayout) rootView.findViewById(id);
      if (friendsNewParent == null) {
        break missingId;
      }

      id = R.id.note_number;
      RoundNumber noteNumber = (RoundNumber) rootView.findViewById(id);
      if (noteNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose root is another class fails with
      // ClassCastException rather than the missing-view message.
      return new ListNewFriendsBinding((LinearLayout) rootView, binding_friendsNewHeader,
          friendsNewItemLeft, friendsNewListItemIco, friendsNewListItemName, friendsNewParent,
          noteNumber);
    }
    // For example, a layout without the badge reaches this point with id equal to
    // R.id.note_number, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

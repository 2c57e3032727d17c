/*
 * Binds one forward_list_item row. bind takes an inflated RelativeLayout root, finds its
 * RoundImageView icon and name TextView by id, and stores the root twice, once as rootView and
 * once as rlFriendslistParent. inflate only produces the tree and defers to bind, so both paths
 * fail the same way on a missing view.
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

public final class ForwardListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView rivForwardListItemIco;

  /**
   * This holds the same object as rootView, since bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlFriendslistParent;

  @NonNull
  public final TextView tvForwardListItemName;

  private ForwardListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView rivForwardListItemIco, @NonNull RelativeLayout rlFriendslistParent,
      @NonNull TextView tvForwardListItemName) {
    this.rootView = rootView;
    this.rivForwardListItemIco = rivForwardListItemIco;
    this.rlFriendslistParent = rlFriendslistParent;
    this.tvForwardListItemName = tvForwardListItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, the parent must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.forward_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.riv_forward_list_item_ico;
      RoundImageView rivForwardListItemIco = rootView.findViewById(id);
      if (rivForwardListItemIco == null) {
        break missingId;
      }

      // There is no lookup and no null check because the root itself is this view, so it can never
      // be the id reported missing; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rlFriendslistParent = (RelativeLayout) rootView;

      id = R.id.tv_forward_list_item_name;
      TextView tvForwardListItemName = rootView.findViewById(id);
      if (tvForwardListItemName == null) {
        break missingId;
      }

      return new ForwardListItemBinding((RelativeLayout) rootView, rivForwardListItemIco,
          rlFriendslistParent, tvForwardListItemName);
    }
    // For example, if the icon is found but tv_forward_list_item_name is not, id still holds the
    // name's id, and getResourceName yields its "package:type/entry" form for the message.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

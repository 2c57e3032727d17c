/*
 * Gives typed access to the fragment_mycontact layout. That layout holds an empty-state group
 * (container, image, message), a list, a right-hand index view and a centre tip view. inflate
 * builds the tree and passes its root to bind. bind looks up each child by id in declaration order
 * and stores it in a final field. If any id is absent, binding stops with an exception naming it
 * instead of returning a partial instance.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import messager.app.R;
import messager.app.im.ui.view.CenterTipView;
import messager.app.im.ui.view.RightIndexView;

public final class FragmentMycontactBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot, cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The empty-state container found by id. Its image and message are also bound directly in the
   * next two fields.
   */
  @NonNull
  public final RelativeLayout friendsNewEmpty;

  @NonNull
  public final ImageView friendsNewEmptyImg;

  @NonNull
  public final TextView friendsNewEmptyMessage;

  @NonNull
  public final RecyclerView friendsNewReList;

  @NonNull
  public final RightIndexView friendsNewRightContainer;

  @NonNull
  public final CenterTipView friendsNewTvCenterTip;

  /**
   * Private, so instances come only from bind, which supplies only non-null views.
   */
  private FragmentMycontactBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout friendsNewEmpty, @NonNull ImageView friendsNewEmptyImg,
      @NonNull TextView friendsNewEmptyMessage, @NonNull RecyclerView friendsNewReList,
      @NonNull RightIndexView friendsNewRightContainer, @NonNull CenterTipView friendsNewTvCenterTip) {
    this.rootView = rootView;
    this.friendsNewEmpty = friendsNewEmpty;
    this.friendsNewEmptyImg = friendsNewEmptyImg;
    this.friendsNewEmptyMessage = friendsNewEmptyMessage;
    this.friendsNewReList = friendsNewReList;
    this.friendsNewRightContainer = friendsNewRightContainer;
    this.friendsNewTvCenterTip = friendsNewTvCenterTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMycontactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMycontactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from returning the parent, so bind always receives
    // this layout's own root. Attachment is done afterwards, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mycontact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMycontactBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Each null lookup breaks out of this block with id still set to the view that failed. Views
    // checked earlier are discarded, since nothing is returned.
    missingId: {
      id = R.id.friends_new_empty;
      RelativeLayout friendsNewEmpty = rootView.findViewById(id);
      if (friendsNewEmpty == null) {
        break missingId;
      }

      id = R.id.friends_new_empty_img;
      ImageView friendsNewEmptyImg = rootView.findViewById(id);
      if (friendsNewEmptyImg == null) {
        break missingId;
      }

      id = R.id.friends_new_empty_message;
      TextView friendsNewEmptyMessage = rootView.findViewById(id);
      if (friendsNewEmptyMessage == null) {
        break missingId;
      }

      // The list is looked up after all three empty-state views, so a missing empty-state view is
      // reported even when the list exists.
      id = R.id.friends_new_re_list;
      RecyclerView friendsNewReList = rootView.findViewById(id);
      if (friendsNewReList == null) {
        break missingId;
      }

      id = R.id.friends_new_right_container;
      RightIndexView friendsNewRightContainer = rootView.findViewById(id);
      if (friendsNewRightContainer == null) {
        break missingId;
      }

      id = R.id.friends_new_tv_center_tip;
      CenterTipView friendsNewTvCenterTip = rootView.findViewById(id);
      if (friendsNewTvCenterTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException rather than
      // the missing-view exception.
      return new FragmentMycontactBinding((LinearLayout) rootView, friendsNewEmpty, friendsNewEmptyImg,
          friendsNewEmptyMessage, friendsNewReList, friendsNewRightContainer, friendsNewTvCenterTip);
    }
    // Example: if friends_new_tv_center_tip is the only missing view, all earlier checks pass. id
    // holds R.id.friends_new_tv_center_tip, and the message ends with its package:id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_new_friends layout to a set of typed final fields, one per required view plus
 * the root. A caller either goes through inflate, which creates the tree and delegates to bind, or
 * calls bind directly on a tree it already has. bind looks up six ids in turn and constructs the
 * object only after the last one is found. If any id is missing, bind skips the constructor and
 * throws NullPointerException with that id's resource name.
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

public final class FragmentNewFriendsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the view handed to bind, typed as LinearLayout
   * after the cast there.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private FragmentNewFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout friendsNewEmpty, @NonNull ImageView friendsNewEmptyImg,
      @NonNull TextView friendsNewEmptyMessage, @NonNull RecyclerView friendsNewReList,
      @NonNull RightIndexView friendsNewRightContainer,
      @NonNull CenterTipView friendsNewTvCenterTip) {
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

  /**
   * Delegates with a null parent and no attaching, so the returned root carries no parent-derived
   * layout params until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentNewFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. If it were true, the inflater would
    // return the parent and bind would run on the wrong view.
    View root = inflater.inflate(R.layout.fragment_new_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById call searches rootView and everything below it. The lookups run in a fixed
   * order, and that order decides which id is reported when more than one is absent.
   */
  @NonNull
  public static FragmentNewFriendsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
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

      // Casting here means a root that is not a LinearLayout throws ClassCastException, but only
      // once all six views were found.
      return new FragmentNewFriendsBinding((LinearLayout) rootView, friendsNewEmpty,
          friendsNewEmptyImg, friendsNewEmptyMessage, friendsNewReList, friendsNewRightContainer,
          friendsNewTvCenterTip);
    }
    // Every break leaves id set to the lookup that returned null. If only
    // friends_new_tv_center_tip were missing, the five earlier lookups pass and the message names
    // that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

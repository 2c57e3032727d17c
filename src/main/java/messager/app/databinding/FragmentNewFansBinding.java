/*
 * Holds typed references to the views of the fragment_new_fans layout so callers avoid repeated id
 * lookups. Both inflate overloads build the view tree from that layout and pass its root to bind,
 * which also accepts a tree that already exists. bind resolves six views by id in a fixed order
 * and only then calls the private constructor, so an instance never has a null field. A missing
 * view ends in a NullPointerException that names its id.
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

public final class FragmentNewFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fansNewEmpty;

  @NonNull
  public final ImageView fansNewEmptyImg;

  @NonNull
  public final TextView fansNewEmptyMessage;

  @NonNull
  public final RecyclerView fansNewReList;

  @NonNull
  public final RightIndexView fansNewRightContainer;

  @NonNull
  public final CenterTipView fansNewTvCenterTip;

  private FragmentNewFansBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fansNewEmpty, @NonNull ImageView fansNewEmptyImg,
      @NonNull TextView fansNewEmptyMessage, @NonNull RecyclerView fansNewReList,
      @NonNull RightIndexView fansNewRightContainer, @NonNull CenterTipView fansNewTvCenterTip) {
    this.rootView = rootView;
    this.fansNewEmpty = fansNewEmpty;
    this.fansNewEmptyImg = fansNewEmptyImg;
    this.fansNewEmptyMessage = fansNewEmptyMessage;
    this.fansNewReList = fansNewReList;
    this.fansNewRightContainer = fansNewRightContainer;
    this.fansNewTvCenterTip = fansNewTvCenterTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no layout params from a container and the
   * caller must attach it.
   */
  @NonNull
  public static FragmentNewFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can derive layout params from
    // it without attaching. The inflater then returns the layout's own root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_new_fans, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFansBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fans_new_empty;
      RelativeLayout fansNewEmpty = rootView.findViewById(id);
      if (fansNewEmpty == null) {
        break missingId;
      }

      id = R.id.fans_new_empty_img;
      ImageView fansNewEmptyImg = rootView.findViewById(id);
      if (fansNewEmptyImg == null) {
        break missingId;
      }

      id = R.id.fans_new_empty_message;
      TextView fansNewEmptyMessage = rootView.findViewById(id);
      if (fansNewEmptyMessage == null) {
        break missingId;
      }

      id = R.id.fans_new_re_list;
      RecyclerView fansNewReList = rootView.findViewById(id);
      if (fansNewReList == null) {
        break missingId;
      }

      id = R.id.fans_new_right_container;
      RightIndexView fansNewRightContainer = rootView.findViewById(id);
      if (fansNewRightContainer == null) {
        break missingId;
      }

      id = R.id.fans_new_tv_center_tip;
      CenterTipView fansNewTvCenterTip = rootView.findViewById(id);
      if (fansNewTvCenterTip == null) {
        break missingId;
      }

      // The cast runs after all six lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only at this point.
      return new FragmentNewFansBinding((LinearLayout) rootView, fansNewEmpty, fansNewEmptyImg,
          fansNewEmptyMessage, fansNewReList, fansNewRightContainer, fansNewTvCenterTip);
    }
    // Only reached through a break, so id still holds the lookup that failed. For example, with
    // fans_new_empty present but fans_new_empty_img absent, the message names fans_new_empty_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

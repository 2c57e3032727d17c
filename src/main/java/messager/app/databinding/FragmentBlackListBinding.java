/*
 * Gives callers typed fields for the views of the fragment_black_list layout, so they need no
 * repeated findViewById calls. inflate inflates the layout and hands its root to bind, and bind
 * alone serves a view inflated elsewhere. bind looks up all seven views by id in a fixed order. It
 * then either builds the object through the private constructor or throws naming the first missing
 * id. The fields are final, so a binding always refers to the same views.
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

import common.app.base.view.TopBackBar;

import messager.app.R;
import messager.app.im.ui.view.CenterTipView;
import messager.app.im.ui.view.RightIndexView;

public final class FragmentBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenterTipView imBlackListCenterTip;

  @NonNull
  public final RightIndexView imBlackListContainer;

  @NonNull
  public final RelativeLayout imBlackListEmpty;

  @NonNull
  public final ImageView imBlackListEmptyImg;

  @NonNull
  public final RecyclerView imBlackListList;

  @NonNull
  public final TextView imBlackListMessage;

  @NonNull
  public final TopBackBar imBlackListTopbar;

  /**
   * Private so every instance comes from bind after all lookups succeed; it stores the references
   * as given.
   */
  private FragmentBlackListBinding(@NonNull LinearLayout rootView,
      @NonNull CenterTipView imBlackListCenterTip, @NonNull RightIndexView imBlackListContainer,
      @NonNull RelativeLayout imBlackListEmpty, @NonNull ImageView imBlackListEmptyImg,
      @NonNull RecyclerView imBlackListList, @NonNull TextView imBlackListMessage,
      @NonNull TopBackBar imBlackListTopbar) {
    this.rootView = rootView;
    this.imBlackListCenterTip = imBlackListCenterTip;
    this.imBlackListContainer = imBlackListContainer;
    this.imBlackListEmpty = imBlackListEmpty;
    this.imBlackListEmptyImg = imBlackListEmptyImg;
    this.imBlackListList = imBlackListList;
    this.imBlackListMessage = imBlackListMessage;
    this.imBlackListTopbar = imBlackListTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching, if
    // asked for, is the explicit addView below. A true flag therefore needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlackListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so when a null result breaks out of the block, id still
    // names the view that failed. Views are checked in field order, and only the first missing one
    // is reported.
    missingId: {
      id = R.id.im_black_list_center_tip;
      CenterTipView imBlackListCenterTip = rootView.findViewById(id);
      if (imBlackListCenterTip == null) {
        break missingId;
      }

      id = R.id.im_black_list_container;
      RightIndexView imBlackListContainer = rootView.findViewById(id);
      if (imBlackListContainer == null) {
        break missingId;
      }

      id = R.id.im_black_list_empty;
      RelativeLayout imBlackListEmpty = rootView.findViewById(id);
      if (imBlackListEmpty == null) {
        break missingId;
      }

      id = R.id.im_black_list_empty_img;
      ImageView imBlackListEmptyImg = rootView.findViewById(id);
      if (imBlackListEmptyImg == null) {
        break missingId;
      }

      id = R.id.im_black_list_list;
      RecyclerView imBlackListList = rootView.findViewById(id);
      if (imBlackListList == null) {
        break missingId;
      }

      id = R.id.im_black_list_message;
      TextView imBlackListMessage = rootView.findViewById(id);
      if (imBlackListMessage == null) {
        break missingId;
      }

      id = R.id.im_black_list_topbar;
      TopBackBar imBlackListTopbar = rootView.findViewById(id);
      if (imBlackListTopbar == null) {
        break missingId;
      }

      return new FragmentBlackListBinding((LinearLayout) rootView, imBlackListCenterTip,
          imBlackListContainer, imBlackListEmpty, imBlackListEmptyImg, imBlackListList,
          imBlackListMessage, imBlackListTopbar);
    }
    // Converts the int id to its resource name, in the package:type/entry form, for the message; a
    // missing view always ends in this unchecked exception, never in a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

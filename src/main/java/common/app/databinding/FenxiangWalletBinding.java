/*
 * Inflates or wraps the fenxiang_wallet layout and holds typed references to its LinearLayout
 * root, a Button and three ImageViews. The inflate overloads funnel into bind, which looks the
 * four views up in a fixed order and throws on the first absent one. A returned instance therefore
 * never holds a null field.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class FenxiangWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancle;

  @NonNull
  public final ImageView shareMyCircle;

  @NonNull
  public final ImageView shareMyFriends;

  @NonNull
  public final ImageView shareWeixin;

  private FenxiangWalletBinding(@NonNull LinearLayout rootView, @NonNull Button cancle,
      @NonNull ImageView shareMyCircle, @NonNull ImageView shareMyFriends,
      @NonNull ImageView shareWeixin) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.shareMyCircle = shareMyCircle;
    this.shareMyFriends = shareMyFriends;
    this.shareWeixin = shareWeixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenxiangWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenxiangWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; attaching happens in the next step, so
    // the returned root is always the inflated view.
    View root = inflater.inflate(R.layout.fenxiang_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenxiangWalletBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Checks run cancle, share_my_circle, share_my_friends, share_weixin. If both share_my ids
    // were absent, only share_my_circle would be reported, because the block exits at the first
    // null.
    missingId: {
      id = R.id.cancle;
      Button cancle = rootView.findViewById(id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.share_my_circle;
      ImageView shareMyCircle = rootView.findViewById(id);
      if (shareMyCircle == null) {
        break missingId;
      }

      id = R.id.share_my_friends;
      ImageView shareMyFriends = rootView.findViewById(id);
      if (shareMyFriends == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      ImageView shareWeixin = rootView.findViewById(id);
      if (shareWeixin == null) {
        break missingId;
      }

      // Casting assumes the root is a LinearLayout; another root type throws ClassCastException.
      return new FenxiangWalletBinding((LinearLayout) rootView, cancle, shareMyCircle,
          shareMyFriends, shareWeixin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

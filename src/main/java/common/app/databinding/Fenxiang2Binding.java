/*
 * Holds typed references to the fenxiang2 layout: a LinearLayout root containing a Button, cancle,
 * and six ImageViews, shareFCircle, shareMyCircle, shareMyFriends, shareQq, shareQqCircle and
 * shareWeixin. inflate builds the tree and passes its root to bind, which is the only caller of
 * the private constructor. bind looks the seven children up by id in field order and leaves at the
 * first one that is absent, so a binding exists only when all seven are found, and its fields are
 * then never null.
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

public final class Fenxiang2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancle;

  @NonNull
  public final ImageView shareFCircle;

  @NonNull
  public final ImageView shareMyCircle;

  @NonNull
  public final ImageView shareMyFriends;

  @NonNull
  public final ImageView shareQq;

  @NonNull
  public final ImageView shareQqCircle;

  @NonNull
  public final ImageView shareWeixin;

  private Fenxiang2Binding(@NonNull LinearLayout rootView, @NonNull Button cancle,
      @NonNull ImageView shareFCircle, @NonNull ImageView shareMyCircle,
      @NonNull ImageView shareMyFriends, @NonNull ImageView shareQq,
      @NonNull ImageView shareQqCircle, @NonNull ImageView shareWeixin) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.shareFCircle = shareFCircle;
    this.shareMyCircle = shareMyCircle;
    this.shareMyFriends = shareMyFriends;
    this.shareQq = shareQq;
    this.shareQqCircle = shareQqCircle;
    this.shareWeixin = shareWeixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fenxiang2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fenxiang2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned view is the LinearLayout root that bind casts;
    // attaching to parent, if asked, happens next.
    View root = inflater.inflate(R.layout.fenxiang2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fenxiang2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id only on failure and then breaks, so id is always assigned whenever the
      // throw below reads it.
      Button cancle = rootView.findViewById(R.id.cancle);
      if (cancle == null) {
        id = R.id.cancle;
        break missingId;
      }

      ImageView shareFCircle = rootView.findViewById(R.id.share_f_circle);
      if (shareFCircle == null) {
        id = R.id.share_f_circle;
        break missingId;
      }

      ImageView shareMyCircle = rootView.findViewById(R.id.share_my_circle);
      if (shareMyCircle == null) {
        id = R.id.share_my_circle;
        break missingId;
      }

      ImageView shareMyFriends = rootView.findViewById(R.id.share_my_friends);
      if (shareMyFriends == null) {
        id = R.id.share_my_friends;
        break missingId;
      }

      ImageView shareQq = rootView.findViewById(R.id.share_qq);
      if (shareQq == null) {
        id = R.id.share_qq;
        break missingId;
      }

      ImageView shareQqCircle = rootView.findViewById(R.id.share_qq_circle);
      if (shareQqCircle == null) {
        id = R.id.share_qq_circle;
        break missingId;
      }

      ImageView shareWeixin = rootView.findViewById(R.id.share_weixin);
      if (shareWeixin == null) {
        id = R.id.share_weixin;
        break missingId;
      }

      // The LinearLayout cast is the last step, so any missing child is reported before a root of
      // the wrong type would raise ClassCastException.
      return new Fenxiang2Binding((LinearLayout) rootView, cancle, shareFCircle, shareMyCircle,
          shareMyFriends, shareQq, shareQqCircle, shareWeixin);
    }
    // Example: if share_qq and share_weixin are both absent, the search stops at share_qq, the
    // fifth check, and only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

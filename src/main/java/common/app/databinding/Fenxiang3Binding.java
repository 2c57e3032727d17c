/*
 * Inflates or wraps the fenxiang3 layout and keeps typed references to its LinearLayout root, one
 * Button and seven TextViews, so callers need no lookups of their own. Both inflate overloads end
 * in bind, which resolves each view by id in a fixed order. It either builds the holder or throws,
 * naming the first id it could not find. The instance holds nothing beyond these final references,
 * set once at construction.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class Fenxiang3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancle;

  @NonNull
  public final TextView qrcode;

  @NonNull
  public final TextView shareFCircle;

  @NonNull
  public final TextView shareMyCircle;

  @NonNull
  public final TextView shareMyFriends;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQqCircle;

  @NonNull
  public final TextView shareWeixin;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private Fenxiang3Binding(@NonNull LinearLayout rootView, @NonNull Button cancle,
      @NonNull TextView qrcode, @NonNull TextView shareFCircle, @NonNull TextView shareMyCircle,
      @NonNull TextView shareMyFriends, @NonNull TextView shareQq, @NonNull TextView shareQqCircle,
      @NonNull TextView shareWeixin) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.qrcode = qrcode;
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
  public static Fenxiang3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fenxiang3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent without adding it. Attaching is done separately below, so bind always receives the
    // inflated root rather than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fenxiang3, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fenxiang3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancle;
      Button cancle = rootView.findViewById(id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.qrcode;
      TextView qrcode = rootView.findViewById(id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.share_f_circle;
      TextView shareFCircle = rootView.findViewById(id);
      if (shareFCircle == null) {
        break missingId;
      }

      id = R.id.share_my_circle;
      TextView shareMyCircle = rootView.findViewById(id);
      if (shareMyCircle == null) {
        break missingId;
      }

      id = R.id.share_my_friends;
      TextView shareMyFriends = rootView.findViewById(id);
      if (shareMyFriends == null) {
        break missingId;
      }

      id = R.id.share_qq;
      TextView shareQq = rootView.findViewById(id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qq_circle;
      TextView shareQqCircle = rootView.findViewById(id);
      if (shareQqCircle == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      TextView shareWeixin = rootView.findViewById(id);
      if (shareWeixin == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root View throws
      // ClassCastException.
      return new Fenxiang3Binding((LinearLayout) rootView, cancle, qrcode, shareFCircle,
          shareMyCircle, shareMyFriends, shareQq, shareQqCircle, shareWeixin);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns it into a package:type/entry string, so a missing share_qq yields a message ending in
    // id/share_qq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

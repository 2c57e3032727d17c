/*
 * Gives typed access to the fragment_net_check layout: two status text views and a title bar under
 * a LinearLayout root. The inflate methods create the tree and pass its root to bind. bind
 * resolves each id in turn and throws, naming the first absent one, so a returned instance has
 * every field set.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.ui.view.TitleBarView;

import messager.app.R;

public final class FragmentNetCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reConnectStatus;

  @NonNull
  public final TextView status;

  /**
   * Same TitleBarView type and id name as in fragment_my_collect. This lookup only searches the
   * root passed to bind.
   */
  @NonNull
  public final TitleBarView titleBar;

  private FragmentNetCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView reConnectStatus,
      @NonNull TextView status, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.reConnectStatus = reConnectStatus;
    this.status = status;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root by hand. A non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_net_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetCheckBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup exits this block with id holding that view's id. Example: if status is
    // missing, re_connect_status has already been found, but the message names status.
    missingId: {
      id = R.id.re_connect_status;
      TextView reConnectStatus = rootView.findViewById(id);
      if (reConnectStatus == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentNetCheckBinding((LinearLayout) rootView, reConnectStatus, status, titleBar);
    }
    // getResourceName turns the numeric id into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

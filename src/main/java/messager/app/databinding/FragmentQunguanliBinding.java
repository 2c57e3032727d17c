/*
 * Binds the fragment_qunguanli layout to two RelativeLayout children and a TitleBarView. Both
 * inflate overloads end in bind. bind checks qgliyuan, qzzr and top_qunguanli in that order and
 * constructs the binding only when all three exist. A missing view raises NullPointerException
 * naming its resource.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.ui.view.TitleBarView;

import messager.app.R;

public final class FragmentQunguanliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout qgliyuan;

  @NonNull
  public final RelativeLayout qzzr;

  @NonNull
  public final TitleBarView topQunguanli;

  /**
   * Private constructor used only by bind, which has verified every argument is present.
   */
  private FragmentQunguanliBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout qgliyuan, @NonNull RelativeLayout qzzr,
      @NonNull TitleBarView topQunguanli) {
    this.rootView = rootView;
    this.qgliyuan = qgliyuan;
    this.qzzr = qzzr;
    this.topQunguanli = topQunguanli;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQunguanliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQunguanliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root; parent only contributes layout params here.
    View root = inflater.inflate(R.layout.fragment_qunguanli, parent, false);
    // A true value needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQunguanliBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The first lookup that fails decides the reported id. For example, a layout lacking both qzzr
    // and top_qunguanli reports qzzr.
    missingId: {
      id = R.id.qgliyuan;
      RelativeLayout qgliyuan = rootView.findViewById(id);
      if (qgliyuan == null) {
        break missingId;
      }

      id = R.id.qzzr;
      RelativeLayout qzzr = rootView.findViewById(id);
      if (qzzr == null) {
        break missingId;
      }

      id = R.id.top_qunguanli;
      TitleBarView topQunguanli = rootView.findViewById(id);
      if (topQunguanli == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentQunguanliBinding((LinearLayout) rootView, qgliyuan, qzzr, topQunguanli);
    }
    // getResourceName yields the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four child views of the fragment_detial_more layout, among them a TopBackBar, to typed
 * fields, and keeps the LinearLayout root for getRoot. The two inflate overloads create the layout
 * and pass its root to bind, which can also be used directly on a view inflated elsewhere. bind
 * builds the object only when each of the four ids resolves to a view; the first unresolved id
 * ends the lookups and is reported in a NullPointerException.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentDetialMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout detialMorePremark;

  @NonNull
  public final TextView detialMoreRemark;

  @NonNull
  public final TextView detialMoreRemarkName;

  @NonNull
  public final TopBackBar detialMoreTopbar;

  /**
   * Private; only bind calls it, after confirming each view exists.
   */
  private FragmentDetialMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout detialMorePremark, @NonNull TextView detialMoreRemark,
      @NonNull TextView detialMoreRemarkName, @NonNull TopBackBar detialMoreTopbar) {
    this.rootView = rootView;
    this.detialMorePremark = detialMorePremark;
    this.detialMoreRemark = detialMoreRemark;
    this.detialMoreRemarkName = detialMoreRemarkName;
    this.detialMoreTopbar = detialMoreTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetialMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetialMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; a true value instead triggers addView
    // below, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_detial_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetialMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.detial_more_premark;
      RelativeLayout detialMorePremark = rootView.findViewById(id);
      if (detialMorePremark == null) {
        break missingId;
      }

      id = R.id.detial_more_remark;
      TextView detialMoreRemark = rootView.findViewById(id);
      if (detialMoreRemark == null) {
        break missingId;
      }

      id = R.id.detial_more_remark_name;
      TextView detialMoreRemarkName = rootView.findViewById(id);
      if (detialMoreRemarkName == null) {
        break missingId;
      }

      id = R.id.detial_more_topbar;
      TopBackBar detialMoreTopbar = rootView.findViewById(id);
      if (detialMoreTopbar == null) {
        break missingId;
      }

      // All four views were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentDetialMoreBinding((LinearLayout) rootView, detialMorePremark,
          detialMoreRemark, detialMoreRemarkName, detialMoreTopbar);
    }
    // For example, if detial_more_remark_name is absent, the first two lookups pass, id is
    // R.id.detial_more_remark_name, and the topbar lookup is skipped. The message then names that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

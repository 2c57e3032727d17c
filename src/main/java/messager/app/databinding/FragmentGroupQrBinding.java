/*
 * Binds the fragment_group_qr layout to its LinearLayout root and five child views, a TopBackBar,
 * an ImageView, a RoundImageView and two TextViews, each in a final public field. bind is the
 * single place that builds an instance: it finds each view by id and constructs the holder only
 * when none is missing. Both inflate overloads end by calling it.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;
import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentGroupQrBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBackBar groupQr;

  @NonNull
  public final ImageView groupQrContent;

  @NonNull
  public final RoundImageView groupQrIco;

  @NonNull
  public final TextView groupQrName;

  @NonNull
  public final TextView groupQrTips;

  private FragmentGroupQrBinding(@NonNull LinearLayout rootView, @NonNull TopBackBar groupQr,
      @NonNull ImageView groupQrContent, @NonNull RoundImageView groupQrIco,
      @NonNull TextView groupQrName, @NonNull TextView groupQrTips) {
    this.rootView = rootView;
    this.groupQr = groupQr;
    this.groupQrContent = groupQrContent;
    this.groupQrIco = groupQrIco;
    this.groupQrName = groupQrName;
    this.groupQrTips = groupQrTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the result is the layout root rather than parent;
    // parent may be null unless attachToParent is true, when addView is called on it.
    View root = inflater.inflate(R.layout.fragment_group_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupQrBinding bind(@NonNull View rootView) {
    int id;
    // Five checks in field order, each breaking out on null: if group_qr_name is absent, group_qr,
    // group_qr_content and group_qr_ico resolve first and id ends as R.id.group_qr_name.
    missingId: {
      id = R.id.group_qr;
      TopBackBar groupQr = rootView.findViewById(id);
      if (groupQr == null) {
        break missingId;
      }

      id = R.id.group_qr_content;
      ImageView groupQrContent = rootView.findViewById(id);
      if (groupQrContent == null) {
        break missingId;
      }

      id = R.id.group_qr_ico;
      RoundImageView groupQrIco = rootView.findViewById(id);
      if (groupQrIco == null) {
        break missingId;
      }

      id = R.id.group_qr_name;
      TextView groupQrName = rootView.findViewById(id);
      if (groupQrName == null) {
        break missingId;
      }

      id = R.id.group_qr_tips;
      TextView groupQrTips = rootView.findViewById(id);
      if (groupQrTips == null) {
        break missingId;
      }

      return new FragmentGroupQrBinding((LinearLayout) rootView, groupQr, groupQrContent,
          groupQrIco, groupQrName, groupQrTips);
    }
    // After a break, getResourceName converts the stored id into the resource name placed in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the select_member_ico layout: a RelativeLayout root with a delete ImageView, an avatar and
 * a name text. inflate creates it and calls bind. bind looks up the three children by id in a
 * fixed order and throws naming the first missing one.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;

public final class SelectMemberIcoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RoundImageView selectMemberIcoItem;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind and all three fields are non-null views.
   */
  private SelectMemberIcoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDel,
      @NonNull RoundImageView selectMemberIcoItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.selectMemberIcoItem = selectMemberIcoItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMemberIcoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMemberIcoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_member_ico, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMemberIcoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The delete image is checked first, so a layout lacking both it and the name text reports
      // iv_del.
      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.select_member_ico_item;
      RoundImageView selectMemberIcoItem = rootView.findViewById(id);
      if (selectMemberIcoItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the root element to be a RelativeLayout.
      return new SelectMemberIcoBinding((RelativeLayout) rootView, ivDel, selectMemberIcoItem,
          tvName);
    }
    // id still holds the failed lookup's id when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

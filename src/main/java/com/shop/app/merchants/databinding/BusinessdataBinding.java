/*
 * Collects the views of the businessdata layout, whose root is a RelativeLayout, into final
 * fields. inflate builds the tree and defers to bind. bind resolves seven child views in field
 * order, including the CircularImage and NoScrollGridView from the common.app packages, and only
 * then calls the private constructor. If any lookup returns null, bind throws NullPointerException
 * carrying that view's resource name.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.my.view.CircularImage;
import common.app.ui.view.NoScrollGridView;

public final class BusinessdataBinding implements ViewBinding {
  /**
   * Unlike the item bindings, the root here is a RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chengjiaoeTextView;

  /**
   * contentView is filled from the id content_view, just as imgHeadLogo comes from img_head_logo;
   * field names are camel-cased forms of the ids.
   */
  @NonNull
  public final NoScrollGridView contentView;

  @NonNull
  public final TextView dingdanTextView;

  @NonNull
  public final LinearLayout fabu;

  @NonNull
  public final TextView fangkeTextView;

  @NonNull
  public final CircularImage imgHeadLogo;

  @NonNull
  public final TextView nameTextView;

  private BusinessdataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chengjiaoeTextView, @NonNull NoScrollGridView contentView,
      @NonNull TextView dingdanTextView, @NonNull LinearLayout fabu,
      @NonNull TextView fangkeTextView, @NonNull CircularImage imgHeadLogo,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.chengjiaoeTextView = chengjiaoeTextView;
    this.contentView = contentView;
    this.dingdanTextView = dingdanTextView;
    this.fabu = fabu;
    this.fangkeTextView = fangkeTextView;
    this.imgHeadLogo = imgHeadLogo;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so bind always sees the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.businessdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessdataBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chengjiaoeTextView;
      TextView chengjiaoeTextView = rootView.findViewById(id);
      if (chengjiaoeTextView == null) {
        break missingId;
      }

      id = R.id.content_view;
      NoScrollGridView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dingdanTextView;
      TextView dingdanTextView = rootView.findViewById(id);
      if (dingdanTextView == null) {
        break missingId;
      }

      id = R.id.fabu;
      LinearLayout fabu = rootView.findViewById(id);
      if (fabu == null) {
        break missingId;
      }

      id = R.id.fangkeTextView;
      TextView fangkeTextView = rootView.findViewById(id);
      if (fangkeTextView == null) {
        break missingId;
      }

      // The result is assigned to a CircularImage variable. A view with this id but of another
      // class would fail with ClassCastException on this assignment rather than giving null.
      id = R.id.img_head_logo;
      CircularImage imgHeadLogo = rootView.findViewById(id);
      if (imgHeadLogo == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout. A LinearLayout root
      // would throw ClassCastException even if all the children exist.
      return new BusinessdataBinding((RelativeLayout) rootView, chengjiaoeTextView, contentView,
          dingdanTextView, fabu, fangkeTextView, imgHeadLogo, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the verification screen layout: a logout Button, a RelativeLayout, two ImageViews, a
 * TextView used as the title and an EditText, under a LinearLayout root. The inflate overloads
 * create the tree and delegate to bind. bind fetches each child by ID, stops at the first missing
 * one and reports it by resource name, so every returned binding has all six fields set.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ActivityVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button appLogout;

  @NonNull
  public final RelativeLayout groupSearchParent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView saoyisao;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final EditText yanzheng;

  private ActivityVerificationBinding(@NonNull LinearLayout rootView, @NonNull Button appLogout,
      @NonNull RelativeLayout groupSearchParent, @NonNull ImageView imgBack,
      @NonNull ImageView saoyisao, @NonNull TextView titleBar, @NonNull EditText yanzheng) {
    this.rootView = rootView;
    this.appLogout = appLogout;
    this.groupSearchParent = groupSearchParent;
    this.imgBack = imgBack;
    this.saoyisao = saoyisao;
    this.titleBar = titleBar;
    this.yanzheng = yanzheng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only; the inflater returns the layout root because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_verification, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup and is left as is on break, so it names the view that could
    // not be found. For example, if app_logout and group_search_parent exist but img_back does
    // not, the block exits with id equal to R.id.img_back.
    missingId: {
      id = R.id.app_logout;
      Button appLogout = rootView.findViewById(id);
      if (appLogout == null) {
        break missingId;
      }

      id = R.id.group_search_parent;
      RelativeLayout groupSearchParent = rootView.findViewById(id);
      if (groupSearchParent == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.saoyisao;
      ImageView saoyisao = rootView.findViewById(id);
      if (saoyisao == null) {
        break missingId;
      }

      // In this layout the title_bar view is read as a TextView. If the element with that ID is a
      // different class, the assignment throws ClassCastException instead of the missing-view
      // exception.
      id = R.id.title_bar;
      TextView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.yanzheng;
      EditText yanzheng = rootView.findViewById(id);
      if (yanzheng == null) {
        break missingId;
      }

      // Requires a LinearLayout root element; the cast fails with ClassCastException otherwise.
      return new ActivityVerificationBinding((LinearLayout) rootView, appLogout, groupSearchParent,
          imgBack, saoyisao, titleBar, yanzheng);
    }
    // Turns the id of the missing view into its package:type/entry resource name and throws
    // NullPointerException with that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a one-line notice layout: a LinearLayout root holding a ViewFlipper and a
 * LinearLayout body. bind reuses the root as idMainSwitcherLin and looks up the other two by id,
 * marquee_view first, then notice_body.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class OneLineNoticeViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idMainSwitcherLin;

  @NonNull
  public final ViewFlipper marqueeView;

  @NonNull
  public final LinearLayout noticeBody;

  private OneLineNoticeViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idMainSwitcherLin, @NonNull ViewFlipper marqueeView,
      @NonNull LinearLayout noticeBody) {
    this.rootView = rootView;
    this.idMainSwitcherLin = idMainSwitcherLin;
    this.marqueeView = marqueeView;
    this.noticeBody = noticeBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneLineNoticeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneLineNoticeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_line_notice_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneLineNoticeViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root cast happens before id is first assigned. It needs no id because a failure here
      // throws ClassCastException, not the missing-view exception.
      LinearLayout idMainSwitcherLin = (LinearLayout) rootView;

      id = R.id.marquee_view;
      ViewFlipper marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.notice_body;
      // When both children are absent, the break at marquee_view comes first. notice_body is then
      // never searched, and the message names marquee_view.
      LinearLayout noticeBody = rootView.findViewById(id);
      if (noticeBody == null) {
        break missingId;
      }

      return new OneLineNoticeViewItemBinding((LinearLayout) rootView, idMainSwitcherLin,
          marqueeView, noticeBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

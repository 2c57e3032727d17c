/*
 * Gives typed access to a notice layout whose root LinearLayout contains a ViewFlipper. bind needs
 * a single lookup, for marquee_view, and throws with its resource name when it is absent. The root
 * is exposed twice, through getRoot and through idMainSwitcherLin.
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

public final class NoticeViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idMainSwitcherLin;

  @NonNull
  public final ViewFlipper marqueeView;

  private NoticeViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idMainSwitcherLin, @NonNull ViewFlipper marqueeView) {
    this.rootView = rootView;
    this.idMainSwitcherLin = idMainSwitcherLin;
    this.marqueeView = marqueeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attachment, so the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notice_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken straight from the root with no lookup, so it can never be the missing view. A root
      // that is not a LinearLayout throws ClassCastException before marquee_view is searched.
      LinearLayout idMainSwitcherLin = (LinearLayout) rootView;

      id = R.id.marquee_view;
      ViewFlipper marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      return new NoticeViewItemBinding((LinearLayout) rootView, idMainSwitcherLin, marqueeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

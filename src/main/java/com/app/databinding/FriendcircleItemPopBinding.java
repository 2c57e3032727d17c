/*
 * Binds the friendcircle_item_pop layout by finding four child views under a LinearLayout root and
 * holding them in final public fields. Both inflate overloads end in bind, which either returns a
 * binding with every view present or throws. A returned instance therefore never holds a null
 * view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class FriendcircleItemPopBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout dianzan;

  public final LinearLayout pinglun;

  public final ImageView xinimg;

  public final TextView zan;

  private FriendcircleItemPopBinding(LinearLayout rootView, LinearLayout dianzan,
      LinearLayout pinglun, ImageView xinimg, TextView zan) {
    this.rootView = rootView;
    this.dianzan = dianzan;
    this.pinglun = pinglun;
    this.xinimg = xinimg;
    this.zan = zan;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendcircleItemPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendcircleItemPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The parent only supplies layout params, and attaching
    // happens through addView below. When attachToParent is true, parent must be non-null or the
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.friendcircle_item_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendcircleItemPopBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up at that moment. A break therefore leaves it naming
    // the first view that was not found, and the checks run in the order dianzan, pinglun, xinimg,
    // zan.
    missingId: {
      id = R.id.dianzan;
      LinearLayout dianzan = rootView.findViewById(id);
      if (dianzan == null) {
        break missingId;
      }

      id = R.id.pinglun;
      LinearLayout pinglun = rootView.findViewById(id);
      if (pinglun == null) {
        break missingId;
      }

      id = R.id.xinimg;
      ImageView xinimg = rootView.findViewById(id);
      if (xinimg == null) {
        break missingId;
      }

      id = R.id.zan;
      TextView zan = rootView.findViewById(id);
      if (zan == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new FriendcircleItemPopBinding((LinearLayout) rootView, dianzan, pinglun, xinimg, zan);
    }
    // Reached only through a break. getResourceName turns the numeric id into text of the form
    // package:id/zan, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

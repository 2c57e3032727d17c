/*
 * Binds the activity_check_security layout to typed fields: an ImageView, three TextViews named
 * mibao, mibao2 and mibao3, and a Button, all under a LinearLayout root. inflate creates the view
 * tree and passes it to bind. bind looks each view up in a fixed order and either returns a fully
 * populated instance or throws NullPointerException naming the first missing id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ActivityCheckSecurityBinding implements ViewBinding {
  /**
   * Returned by getRoot, which this class overrides from ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView mibao;

  @NonNull
  public final TextView mibao2;

  @NonNull
  public final TextView mibao3;

  @NonNull
  public final Button registerNext;

  private ActivityCheckSecurityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView mibao, @NonNull TextView mibao2, @NonNull TextView mibao3,
      @NonNull Button registerNext) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.mibao = mibao;
    this.mibao2 = mibao2;
    this.mibao3 = mibao3;
    this.registerNext = registerNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot false keeps the return value as
    // the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_check_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckSecurityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // The three mibao views are looked up one after another. If mibao2 is missing, the break
    // leaves id at R.id.mibao2, and mibao3 and register_next are not searched.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.mibao;
      TextView mibao = rootView.findViewById(id);
      if (mibao == null) {
        break missingId;
      }

      id = R.id.mibao2;
      TextView mibao2 = rootView.findViewById(id);
      if (mibao2 == null) {
        break missingId;
      }

      id = R.id.mibao3;
      TextView mibao3 = rootView.findViewById(id);
      if (mibao3 == null) {
        break missingId;
      }

      id = R.id.register_next;
      Button registerNext = rootView.findViewById(id);
      if (registerNext == null) {
        break missingId;
      }

      // The constructor receives only non-null references, since every null path has already
      // broken out. The cast requires a LinearLayout root.
      return new ActivityCheckSecurityBinding((LinearLayout) rootView, imgBack, mibao, mibao2,
          mibao3, registerNext);
    }
    // getResourceName gives the resource name of the id that failed, which the exception message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the rapidpay_text layout, a LinearLayout root with a single TextView child, to a typed
 * holder. inflate creates the tree and delegates to bind, which looks up that one child and throws
 * if it is absent. As a result, rapidDetil is non-null on every instance.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class RapidpayTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rapidDetil;

  private RapidpayTextBinding(@NonNull LinearLayout rootView, @NonNull TextView rapidDetil) {
    this.rootView = rootView;
    this.rapidDetil = rapidDetil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RapidpayTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RapidpayTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rapidpay_text, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The one-argument inflate always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RapidpayTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rapid_detil;
      TextView rapidDetil = rootView.findViewById(id);
      if (rapidDetil == null) {
        break missingId;
      }

      return new RapidpayTextBinding((LinearLayout) rootView, rapidDetil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mydialog_layout layout: a LinearLayout root holding an image, qr, and two texts,
 * tishiTextView and titleTextView. inflate builds the view tree and delegates to bind. bind
 * resolves the three views by id in declaration order and constructs the binding. If one is absent
 * it throws a NullPointerException naming it.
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

public final class MydialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final TextView tishiTextView;

  @NonNull
  public final TextView titleTextView;

  private MydialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView qr,
      @NonNull TextView tishiTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.qr = qr;
    this.tishiTextView = tishiTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MydialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MydialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout parameters here; addView does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.mydialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MydialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The assignment casts whatever view carries this id to ImageView, so a view of another type
      // under the id throws ClassCastException here rather than being reported as missing.
      id = R.id.qr;
      ImageView qr = rootView.findViewById(id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.tishiTextView;
      TextView tishiTextView = rootView.findViewById(id);
      if (tishiTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException.
      return new MydialogLayoutBinding((LinearLayout) rootView, qr, tishiTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

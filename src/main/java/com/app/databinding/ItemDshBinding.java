/*
 * Binds the item_dsh layout by collecting five child views and the RelativeLayout root itself into
 * final fields. The inflate overloads inflate and pass the root to bind. bind checks img and info,
 * takes the root as logisticsBody, then checks the three remaining text views. Each check that
 * fails stops the sequence and leads to one exception naming that id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.base.view.RoundImageView;

public final class ItemDshBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Uses the RoundImageView type from common.app.base.view. The view with id img must be that
   * class for the assignment in bind to succeed.
   */
  public final RoundImageView img;

  public final TextView info;

  /**
   * Holds the same object as rootView. getRoot() and this field are interchangeable, and it is
   * never looked up by id, so it can never be reported missing.
   */
  public final RelativeLayout logisticsBody;

  public final TextView ordernotext;

  public final TextView orderwuliustatus;

  public final TextView time;

  private ItemDshBinding(RelativeLayout rootView, RoundImageView img, TextView info,
      RelativeLayout logisticsBody, TextView ordernotext, TextView orderwuliustatus, TextView time) {
    this.rootView = rootView;
    this.img = img;
    this.info = info;
    this.logisticsBody = logisticsBody;
    this.ordernotext = ordernotext;
    this.orderwuliustatus = orderwuliustatus;
    this.time = time;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false during inflation, and addView below attaches when asked. A null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dsh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDshBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the failure path knows the first view that was not found.
    // The order is img, info, ordernotext, orderwuliustatus, time.
    missingId: {
      id = R.id.img;
      RoundImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      // The root view itself is the logistics body.
      RelativeLayout logisticsBody = (RelativeLayout) rootView;

      // If the root were not a RelativeLayout, the cast just above would already have thrown
      // ClassCastException. The later lookups would then never run.
      id = R.id.ordernotext;
      TextView ordernotext = rootView.findViewById(id);
      if (ordernotext == null) {
        break missingId;
      }

      id = R.id.orderwuliustatus;
      TextView orderwuliustatus = rootView.findViewById(id);
      if (orderwuliustatus == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter. It ends up as the same
      // reference as logisticsBody.
      return new ItemDshBinding((RelativeLayout) rootView, img, info, logisticsBody, ordernotext,
          orderwuliustatus, time);
    }
    // Reports the resource name of the id that failed, for example package:id/time when only time
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

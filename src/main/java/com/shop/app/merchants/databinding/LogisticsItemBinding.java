/*
 * Binds the logistics_item layout, a LinearLayout row with three text views (context, contextTime,
 * time), two images (sanjiao, yuan), the textbg LinearLayout and a plain View named xian. inflate
 * creates the row, and bind looks up all seven children by ID before constructing the binding.
 * bind fails with the first missing ID. Callers then work through the public fields and add
 * getRoot to their container.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

public final class LogisticsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView context;

  @NonNull
  public final TextView contextTime;

  @NonNull
  public final ImageView sanjiao;

  @NonNull
  public final LinearLayout textbg;

  @NonNull
  public final TextView time;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View xian;

  @NonNull
  public final ImageView yuan;

  private LogisticsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView context,
      @NonNull TextView contextTime, @NonNull ImageView sanjiao, @NonNull LinearLayout textbg,
      @NonNull TextView time, @NonNull View xian, @NonNull ImageView yuan) {
    this.rootView = rootView;
    this.context = context;
    this.contextTime = contextTime;
    this.sanjiao = sanjiao;
    this.textbg = textbg;
    this.time = time;
    this.xian = xian;
    this.yuan = yuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the row root is returned. attachToParent true adds it to parent
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.logistics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks follow field order from context to yuan. For example, a row missing textbg and yuan
      // stops at textbg and reports that ID.
      id = R.id.context;
      TextView context = rootView.findViewById(id);
      if (context == null) {
        break missingId;
      }

      id = R.id.context_time;
      TextView contextTime = rootView.findViewById(id);
      if (contextTime == null) {
        break missingId;
      }

      id = R.id.sanjiao;
      ImageView sanjiao = rootView.findViewById(id);
      if (sanjiao == null) {
        break missingId;
      }

      id = R.id.textbg;
      LinearLayout textbg = rootView.findViewById(id);
      if (textbg == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.xian;
      View xian = rootView.findViewById(id);
      if (xian == null) {
        break missingId;
      }

      id = R.id.yuan;
      ImageView yuan = rootView.findViewById(id);
      if (yuan == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is cast to LinearLayout, which
      // throws for another root type.
      return new LogisticsItemBinding((LinearLayout) rootView, context, contextTime, sanjiao,
          textbg, time, xian, yuan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

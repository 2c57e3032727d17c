/*
 * Wraps the inflated activity_setting_security layout and exposes its three ask fields, three
 * choose_ask text views, three daan fields, the back image and the register_next button as typed
 * final fields. Both inflate overloads end in bind. bind looks up each id under the root in a
 * fixed order. It either returns a fully populated instance or throws, naming the first id it
 * could not find. The layout's root must be a LinearLayout, because bind casts it without a check.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

/**
 * The constructor is private and is called only from bind, after every lookup has succeeded, so
 * each field of a held instance is non-null.
 */
public final class ActivitySettingSecurityBinding implements ViewBinding {
  /**
   * This is the same view bind searched, so getRoot returns the ancestor of every child field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ask1;

  @NonNull
  public final EditText ask2;

  @NonNull
  public final EditText ask3;

  @NonNull
  public final TextView chooseAsk;

  @NonNull
  public final TextView chooseAsk2;

  @NonNull
  public final TextView chooseAsk3;

  @NonNull
  public final EditText daan1;

  @NonNull
  public final EditText daan2;

  @NonNull
  public final EditText daan3;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final Button registerNext;

  private ActivitySettingSecurityBinding(@NonNull LinearLayout rootView, @NonNull EditText ask1,
      @NonNull EditText ask2, @NonNull EditText ask3, @NonNull TextView chooseAsk,
      @NonNull TextView chooseAsk2, @NonNull TextView chooseAsk3, @NonNull EditText daan1,
      @NonNull EditText daan2, @NonNull EditText daan3, @NonNull ImageView imgBack,
      @NonNull Button registerNext) {
    this.rootView = rootView;
    this.ask1 = ask1;
    this.ask2 = ask2;
    this.ask3 = ask3;
    this.chooseAsk = chooseAsk;
    this.chooseAsk2 = chooseAsk2;
    this.chooseAsk3 = chooseAsk3;
    this.daan1 = daan1;
    this.daan2 = daan2;
    this.daan3 = daan3;
    this.imgBack = imgBack;
    this.registerNext = registerNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. LayoutInflater then ignores the layout_*
    // attributes on the XML root, because there is no container to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater returns the parent when it
    // attaches, and bind needs the layout's own root. The parent still supplies the root's layout
    // params. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_setting_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingSecurityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Ids are checked in field order, so when several are missing only the first is reported. For
    // example, with daan2 and imgBack both absent, the message names daan2.
    missingId: {
      id = R.id.ask1;
      EditText ask1 = rootView.findViewById(id);
      if (ask1 == null) {
        break missingId;
      }

      id = R.id.ask2;
      EditText ask2 = rootView.findViewById(id);
      if (ask2 == null) {
        break missingId;
      }

      id = R.id.ask3;
      EditText ask3 = rootView.findViewById(id);
      if (ask3 == null) {
        break missingId;
      }

      id = R.id.choose_ask;
      TextView chooseAsk = rootView.findViewById(id);
      if (chooseAsk == null) {
        break missingId;
      }

      id = R.id.choose_ask2;
      TextView chooseAsk2 = rootView.findViewById(id);
      if (chooseAsk2 == null) {
        break missingId;
      }

      id = R.id.choose_ask3;
      TextView chooseAsk3 = rootView.findViewById(id);
      if (chooseAsk3 == null) {
        break missingId;
      }

      id = R.id.daan1;
      EditText daan1 = rootView.findViewById(id);
      if (daan1 == null) {
        break missingId;
      }

      id = R.id.daan2;
      EditText daan2 = rootView.findViewById(id);
      if (daan2 == null) {
        break missingId;
      }

      id = R.id.daan3;
      EditText daan3 = rootView.findViewById(id);
      if (daan3 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.register_next;
      Button registerNext = rootView.findViewById(id);
      if (registerNext == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than a missing-view error.
      return new ActivitySettingSecurityBinding((LinearLayout) rootView, ask1, ask2, ask3,
          chooseAsk, chooseAsk2, chooseAsk3, daan1, daan2, daan3, imgBack, registerNext);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the XML id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

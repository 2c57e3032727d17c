/*
 * Holds typed references to the chattext field and the go button of the pinglun_pop layout, whose
 * root is a LinearLayout. Callers can inflate the layout through inflate, which then calls bind,
 * or pass an already inflated view straight to bind. bind looks up both children by id and throws
 * if either is absent, so the public fields of any instance that exists are non-null.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class PinglunPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText chattext;

  @NonNull
  public final Button go;

  private PinglunPopBinding(@NonNull LinearLayout rootView, @NonNull EditText chattext,
      @NonNull Button go) {
    this.rootView = rootView;
    this.chattext = chattext;
    this.go = go;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinglunPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinglunPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while parent can still supply
    // layout params. Attaching happens on the next line only when attachToParent is true, and in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.pinglun_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinglunPopBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is overwritten, so breaking out of this block reports the first view
    // that is missing. For example, if chattext is found but go is not, id is left at R.id.go.
    missingId: {
      id = R.id.chattext;
      EditText chattext = rootView.findViewById(id);
      if (chattext == null) {
        break missingId;
      }

      id = R.id.go;
      Button go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      return new PinglunPopBinding((LinearLayout) rootView, chattext, go);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

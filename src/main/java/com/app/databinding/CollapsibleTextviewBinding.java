/*
 * Gives typed access to the collapsible_textview layout: a LinearLayout root holding the TextView
 * btSpread and the EmojiTextView tvContext. The inflate overloads create the view tree and pass it
 * to bind. bind resolves both children by id before constructing the holder, so a returned
 * instance never has a missing view. A layout lacking either id ends in a NullPointerException
 * naming that id.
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
import com.app.my.view.EmojiTextView;

public final class CollapsibleTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btSpread;

  @NonNull
  public final EmojiTextView tvContext;

  private CollapsibleTextviewBinding(@NonNull LinearLayout rootView, @NonNull TextView btSpread,
      @NonNull EmojiTextView tvContext) {
    this.rootView = rootView;
    this.btSpread = btSpread;
    this.tvContext = tvContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsibleTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsibleTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false so the inflater only uses parent for layout params.
    // Attaching is done separately below and requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.collapsible_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsibleTextviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_spread;
      TextView btSpread = rootView.findViewById(id);
      if (btSpread == null) {
        break missingId;
      }

      id = R.id.tv_context;
      // The result is assigned straight to EmojiTextView. A view with this id but of another class
      // would therefore fail with ClassCastException rather than with the missing-view message.
      EmojiTextView tvContext = rootView.findViewById(id);
      if (tvContext == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind accepts only a view whose root is that type, whatever
      // children it holds.
      return new CollapsibleTextviewBinding((LinearLayout) rootView, btSpread, tvContext);
    }
    // getResourceName turns the failing numeric id into its full package:type/entry name, so the
    // exception says which layout entry is absent instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

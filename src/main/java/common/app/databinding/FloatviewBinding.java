/*
 * Gives typed access to the floatview layout: a LinearLayout root holding the close ImageView, the
 * fuwurexian TextView and the zaixiankefu ImageView. Callers either inflate the layout here or
 * pass an already inflated root to bind. Either way, bind checks that all three ids exist before
 * building the holder.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class FloatviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView fuwurexian;

  @NonNull
  public final ImageView zaixiankefu;

  private FloatviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView fuwurexian, @NonNull ImageView zaixiankefu) {
    this.rootView = rootView;
    this.close = close;
    this.fuwurexian = fuwurexian;
    this.zaixiankefu = zaixiankefu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floatview, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run close, fuwurexian, zaixiankefu. Since the block exits on the first null, a
    // layout lacking both close and zaixiankefu reports close.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fuwurexian;
      TextView fuwurexian = rootView.findViewById(id);
      if (fuwurexian == null) {
        break missingId;
      }

      id = R.id.zaixiankefu;
      ImageView zaixiankefu = rootView.findViewById(id);
      if (zaixiankefu == null) {
        break missingId;
      }

      return new FloatviewBinding((LinearLayout) rootView, close, fuwurexian, zaixiankefu);
    }
    // Resolves the numeric id to its resource name for the message, using the Resources of the
    // root's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

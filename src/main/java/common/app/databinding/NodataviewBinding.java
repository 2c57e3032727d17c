/*
 * Binds the nodataview layout: a LinearLayout root with a title text, an img, left and right
 * image/text pairs, and two inner layouts, guangguang and shoucang. bind looks up eight required
 * children and fails on the first missing one. Nothing is stored until all eight are found, so a
 * binding never holds a null field.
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

public final class NodataviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout guangguang;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView leftimg;

  @NonNull
  public final TextView lefttext;

  @NonNull
  public final ImageView rightimg;

  @NonNull
  public final TextView righttext;

  @NonNull
  public final LinearLayout shoucang;

  @NonNull
  public final TextView title;

  /**
   * Nine views are passed, root first, and their order must match what bind supplies. Several
   * share the types ImageView and TextView, so a swap would still compile but bind the wrong
   * views.
   */
  private NodataviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout guangguang,
      @NonNull ImageView img, @NonNull ImageView leftimg, @NonNull TextView lefttext,
      @NonNull ImageView rightimg, @NonNull TextView righttext,
      @NonNull LinearLayout shoucang, @NonNull TextView title) {
    this.rootView = rootView;
    this.guangguang = guangguang;
    this.img = img;
    this.leftimg = leftimg;
    this.lefttext = lefttext;
    this.rightimg = rightimg;
    this.righttext = righttext;
    this.shoucang = shoucang;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodataviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodataviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params; when attachToParent is true it must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.nodataview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodataviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Every lookup overwrites id before calling findViewById, so after a break id names exactly
    // the view that failed.
    missingId: {
      id = R.id.guangguang;
      LinearLayout guangguang = rootView.findViewById(id);
      if (guangguang == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.leftimg;
      ImageView leftimg = rootView.findViewById(id);
      if (leftimg == null) {
        break missingId;
      }

      id = R.id.lefttext;
      TextView lefttext = rootView.findViewById(id);
      if (lefttext == null) {
        break missingId;
      }

      id = R.id.rightimg;
      ImageView rightimg = rootView.findViewById(id);
      if (rightimg == null) {
        break missingId;
      }

      id = R.id.righttext;
      TextView righttext = rootView.findViewById(id);
      if (righttext == null) {
        break missingId;
      }

      id = R.id.shoucang;
      LinearLayout shoucang = rootView.findViewById(id);
      if (shoucang == null) {
        break missingId;
      }

      // title is checked last, so a layout missing only title passes seven lookups before failing
      // here.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes only after all eight lookups, so a non-LinearLayout root with a
      // missing child reports the missing id rather than a ClassCastException.
      return new NodataviewBinding((LinearLayout) rootView, guangguang, img, leftimg, lefttext,
          rightimg, righttext, shoucang, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

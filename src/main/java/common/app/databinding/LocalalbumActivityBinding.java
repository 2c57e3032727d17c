/*
 * Holds typed references to the views of the localalbum_activity layout so callers do not repeat
 * id lookups. Either inflate overload builds the view tree and passes it to bind. bind can also be
 * called directly on a tree inflated elsewhere; it finds each required child by id and builds the
 * instance. The fields are final, so an instance stays tied to one tree, and getRoot returns the
 * top LinearLayout.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.ui.view.TitleBarView;

public final class LocalalbumActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout itemLinearLayout;

  @NonNull
  public final ListView localAlbumList;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private LocalalbumActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout itemLinearLayout, @NonNull ListView localAlbumList,
      @NonNull TextView textview, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemLinearLayout = itemLinearLayout;
    this.localAlbumList = localAlbumList;
    this.textview = textview;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalalbumActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false yield a detached root with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalalbumActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return the parent
    // instead of the inflated root, and bind needs the root. The parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.localalbum_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalalbumActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the code after it; only a run where every view
    // is found reaches the return.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.itemLinearLayout;
      LinearLayout itemLinearLayout = rootView.findViewById(id);
      if (itemLinearLayout == null) {
        break missingId;
      }

      id = R.id.local_album_list;
      ListView localAlbumList = rootView.findViewById(id);
      if (localAlbumList == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose top view is another type throws
      // ClassCastException.
      return new LocalalbumActivityBinding((LinearLayout) rootView, imageView, itemLinearLayout,
          localAlbumList, textview, titleBar);
    }
    // Only the first missing view is reported: if both textview and title_bar are absent, the
    // lookups stop at textview and the message names that id alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

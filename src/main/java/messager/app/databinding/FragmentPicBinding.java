/*
 * Binds the fragment_pic layout, whose only required child is a PhotoView under con_big_pic. The
 * inflate overloads build the tree and hand it to bind. bind returns a binding holding that view,
 * or throws when it is absent.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

import uk.co.senab.photoview.PhotoView;

public final class FragmentPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView conBigPic;

  private FragmentPicBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView conBigPic) {
    this.rootView = rootView;
    this.conBigPic = conBigPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pic, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a failure always reports con_big_pic.
    missingId: {
      id = R.id.con_big_pic;
      PhotoView conBigPic = rootView.findViewById(id);
      if (conBigPic == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentPicBinding((RelativeLayout) rootView, conBigPic);
    }
    // Converts the id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

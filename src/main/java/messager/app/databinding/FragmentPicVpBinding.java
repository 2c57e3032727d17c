/*
 * Binds the fragment_pic_vp layout to a single PicViewPager field under show_pic_vp. The inflate
 * overloads inflate and hand the root to bind. bind either wraps the found pager with its
 * FrameLayout root or throws, so a returned binding always holds both.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;
import messager.app.im.ui.view.PicViewPager;

public final class FragmentPicVpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PicViewPager showPicVp;

  private FragmentPicVpBinding(@NonNull FrameLayout rootView, @NonNull PicViewPager showPicVp) {
    this.rootView = rootView;
    this.showPicVp = showPicVp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens below, so the returned view
    // is the layout root.
    View root = inflater.inflate(R.layout.fragment_pic_vp, parent, false);
    // Attaching dereferences parent, so true must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicVpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.show_pic_vp;
      // The generic findViewById casts to PicViewPager, so a different view class under this id
      // throws ClassCastException.
      PicViewPager showPicVp = rootView.findViewById(id);
      if (showPicVp == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentPicVpBinding((FrameLayout) rootView, showPicVp);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

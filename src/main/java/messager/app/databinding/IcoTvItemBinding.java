/*
 * Binds the ico_tv_item layout, a RelativeLayout root holding a RoundImageView and a TextView.
 * inflate builds the layout and hands its root to bind. bind checks both children and reuses the
 * root as rlFriendslistParent, so that field and getRoot() are the same object.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;

public final class IcoTvItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView iconTvIv;

  @NonNull
  public final TextView iconTvName;

  @NonNull
  public final RelativeLayout rlFriendslistParent;

  private IcoTvItemBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView iconTvIv,
      @NonNull TextView iconTvName, @NonNull RelativeLayout rlFriendslistParent) {
    this.rootView = rootView;
    this.iconTvIv = iconTvIv;
    this.iconTvName = iconTvName;
    this.rlFriendslistParent = rlFriendslistParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcoTvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcoTvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the flag decides whether addView runs, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ico_tv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcoTvItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the current lookup, so a break leaves the first missing child's ID for
    // the message; if icon_tv_iv is absent, icon_tv_name is never checked.
    missingId: {
      id = R.id.icon_tv_iv;
      RoundImageView iconTvIv = rootView.findViewById(id);
      if (iconTvIv == null) {
        break missingId;
      }

      id = R.id.icon_tv_name;
      TextView iconTvName = rootView.findViewById(id);
      if (iconTvName == null) {
        break missingId;
      }

      // This field needs no lookup and no null check; it is the root itself and fails only when
      // the root is not a RelativeLayout.
      RelativeLayout rlFriendslistParent = (RelativeLayout) rootView;

      return new IcoTvItemBinding((RelativeLayout) rootView, iconTvIv, iconTvName,
          rlFriendslistParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

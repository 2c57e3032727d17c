/*
 * Binds the fragment_add_friends layout. inflate builds the view tree, and bind finds its
 * TopBackBar and ListView by id under a LinearLayout root. bind returns a holder, or throws a
 * NullPointerException for the first id that is absent.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentAddFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBackBar contactAddTopBar;

  @NonNull
  public final ListView listview;

  private FragmentAddFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull TopBackBar contactAddTopBar, @NonNull ListView listview) {
    this.rootView = rootView;
    this.contactAddTopBar = contactAddTopBar;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the branch below adds it, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFriendsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.contact_add_top_bar;
      TopBackBar contactAddTopBar = rootView.findViewById(id);
      if (contactAddTopBar == null) {
        break missingId;
      }

      // This is checked after the top bar, so if both views are absent the error names
      // contact_add_top_bar.
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new FragmentAddFriendsBinding((LinearLayout) rootView, contactAddTopBar, listview);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

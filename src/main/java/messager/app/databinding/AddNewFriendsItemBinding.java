/*
 * Wraps the add_new_friends_item layout, a RelativeLayout root with four required children: logo,
 * operate_btn, sub_title and title. inflate creates the tree and passes it to bind, which looks up
 * the four in that order and either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class AddNewFriendsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button operateBtn;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private AddNewFriendsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logo,
      @NonNull Button operateBtn, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.logo = logo;
    this.operateBtn = operateBtn;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewFriendsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so that root is this item's own RelativeLayout; passing the
    // parent still gives the root layout params that fit the parent's type.
    View root = inflater.inflate(R.layout.add_new_friends_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewFriendsItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // A null lookup leaves id set to the failing view and jumps past the return; for example, a
    // missing sub_title stops after logo and operate_btn have been found, and the message names
    // sub_title.
    missingId: {
      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.operate_btn;
      Button operateBtn = rootView.findViewById(id);
      if (operateBtn == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type fails here with a
      // ClassCastException.
      return new AddNewFriendsItemBinding((RelativeLayout) rootView, logo, operateBtn, subTitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

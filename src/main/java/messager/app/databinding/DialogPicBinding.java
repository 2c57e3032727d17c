/*
 * Looks up the pic_list ListView inside the dialog_pic layout and keeps it, with the LinearLayout
 * root, in final fields. The inflate overloads create the tree and delegate to bind, which does
 * the single lookup and either builds the object or throws naming the missing id.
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

import messager.app.R;

public final class DialogPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView picList;

  private DialogPicBinding(@NonNull LinearLayout rootView, @NonNull ListView picList) {
    this.rootView = rootView;
    this.picList = picList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build LayoutParams for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pic_list;
      ListView picList = rootView.findViewById(id);
      if (picList == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root class makes this cast throw
      // ClassCastException instead of the missing-view error below.
      return new DialogPicBinding((LinearLayout) rootView, picList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

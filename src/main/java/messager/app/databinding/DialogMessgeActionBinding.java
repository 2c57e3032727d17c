/*
 * Wraps the dialog_messge_action layout in an object that holds its LinearLayout root and the
 * tv_message_item_content text view. Both inflate overloads build the view tree and pass it to
 * bind. bind can also be called directly on an existing tree, and it either returns the filled-in
 * object or throws when the child is absent.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class DialogMessgeActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessageItemContent;

  private DialogMessgeActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessageItemContent) {
    this.rootView = rootView;
    this.tvMessageItemContent = tvMessageItemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessgeActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessgeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape the root's LayoutParams without
    // adding the root to it. The add happens below only when asked for, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_messge_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessgeActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_message_item_content;
      TextView tvMessageItemContent = rootView.findViewById(id);
      if (tvMessageItemContent == null) {
        break missingId;
      }

      return new DialogMessgeActionBinding((LinearLayout) rootView, tvMessageItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

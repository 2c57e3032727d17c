/*
 * Binds the item_chat_seach_history layout, a LinearLayout root with one required TextView, and
 * exposes that child as seachText. inflate builds the layout and delegates to bind, which checks
 * the child before constructing the binding.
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

public final class ItemChatSeachHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seachText;

  private ItemChatSeachHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView seachText) {
    this.rootView = rootView;
    this.seachText = seachText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSeachHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSeachHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag, so the parent only shapes layout params; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_chat_seach_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSeachHistoryBinding bind(@NonNull View rootView) {
    int id;
    // If seach_text is not found, control breaks out with id still holding it, and the lines after
    // the block look up its resource name for the exception message.
    missingId: {
      id = R.id.seach_text;
      TextView seachText = rootView.findViewById(id);
      if (seachText == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException otherwise.
      return new ItemChatSeachHistoryBinding((LinearLayout) rootView, seachText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

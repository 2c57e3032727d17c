/*
 * Wraps the chat_block layout, whose root LinearLayout is itself the only bound view and is
 * exposed as chatBlockParent. inflate inflates the layout detached, adds it to the given parent
 * only on request, then passes it to bind, which needs no id lookups.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class ChatBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatBlockParent;

  private ChatBlockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chatBlockParent) {
    this.rootView = rootView;
    this.chatBlockParent = chatBlockParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBlockBinding bind(@NonNull View rootView) {
    // No child lookup runs, so this null check is the only guard; a root of another type fails the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // chatBlockParent and rootView are the same object, so getRoot() and chatBlockParent return
    // one view.
    LinearLayout chatBlockParent = (LinearLayout) rootView;

    return new ChatBlockBinding((LinearLayout) rootView, chatBlockParent);
  }
}

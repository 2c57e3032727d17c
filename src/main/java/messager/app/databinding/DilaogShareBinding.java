/*
 * Pairs the dilaog_share layout's LinearLayout root with its share_dialog_content ListView. Both
 * inflate overloads end in bind, which performs the one lookup and returns the binding or throws a
 * NullPointerException naming the missing id.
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

public final class DilaogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView shareDialogContent;

  private DilaogShareBinding(@NonNull LinearLayout rootView,
      @NonNull ListView shareDialogContent) {
    this.rootView = rootView;
    this.shareDialogContent = shareDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DilaogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DilaogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dilaog_share, parent, false);
    // Calling addView on a null parent throws, so attachToParent true needs a non-null parent.
    // With false, the parent may be null and only affects LayoutParams.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DilaogShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.share_dialog_content;
      ListView shareDialogContent = rootView.findViewById(id);
      if (shareDialogContent == null) {
        break missingId;
      }

      return new DilaogShareBinding((LinearLayout) rootView, shareDialogContent);
    }
    // Reached only via the break, when share_dialog_content was not found; the message then ends
    // in id/share_dialog_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

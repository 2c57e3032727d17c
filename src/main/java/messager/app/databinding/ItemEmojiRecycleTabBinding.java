/*
 * Gives typed access to the item_emoji_recycle_tab layout, whose LinearLayout root also serves as
 * emojiTab. bind needs only one lookup, iv_tab, and throws naming it if it is absent.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class ItemEmojiRecycleTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns the root view itself here, so getRoot() and emojiTab are
   * interchangeable.
   */
  @NonNull
  public final LinearLayout emojiTab;

  @NonNull
  public final ImageView ivTab;

  private ItemEmojiRecycleTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emojiTab, @NonNull ImageView ivTab) {
    this.rootView = rootView;
    this.emojiTab = emojiTab;
    this.ivTab = ivTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiRecycleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiRecycleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the new root is what bind receives; attachToParent true then requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_emoji_recycle_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiRecycleTabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    LinearLayout emojiTab = (LinearLayout) rootView;

    int id;
    // The root cast happens before any lookup, so a root that is not a LinearLayout raises
    // ClassCastException before iv_tab is searched for.
    missingId: {
      id = R.id.iv_tab;
      ImageView ivTab = rootView.findViewById(id);
      if (ivTab == null) {
        break missingId;
      }

      return new ItemEmojiRecycleTabBinding((LinearLayout) rootView, emojiTab, ivTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

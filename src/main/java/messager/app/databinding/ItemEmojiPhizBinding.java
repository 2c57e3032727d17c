/*
 * Gives typed access to the item_emoji_phiz layout: a LinearLayout root holding an ImageView and a
 * TextView. inflate builds the tree and passes it to bind, which requires both children by id and
 * throws naming the first one missing.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class ItemEmojiPhizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emojiImg;

  @NonNull
  public final TextView emojiName;

  private ItemEmojiPhizBinding(@NonNull LinearLayout rootView, @NonNull ImageView emojiImg,
      @NonNull TextView emojiName) {
    this.rootView = rootView;
    this.emojiImg = emojiImg;
    this.emojiName = emojiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiPhizBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiPhizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that this view is returned. When attachToParent is true it is added
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_emoji_phiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiPhizBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // emoji_img is checked before emoji_name, so when both are absent the error names emoji_img.
    missingId: {
      id = R.id.emoji_img;
      ImageView emojiImg = rootView.findViewById(id);
      if (emojiImg == null) {
        break missingId;
      }

      id = R.id.emoji_name;
      TextView emojiName = rootView.findViewById(id);
      if (emojiName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemEmojiPhizBinding((LinearLayout) rootView, emojiImg, emojiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

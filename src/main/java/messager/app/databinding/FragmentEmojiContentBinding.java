/*
 * Binds the fragment_emoji_content layout, whose LinearLayout root is itself the emoji panel
 * parent and holds an EmojiIndicatorView and a ViewPager. Both inflate overloads end in bind,
 * which checks the two child ids in order and throws a NullPointerException naming the first one
 * missing.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import messager.app.R;
import messager.app.im.ui.view.EmojiIndicatorView;

public final class FragmentEmojiContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emojiPanelParent;

  @NonNull
  public final EmojiIndicatorView llPointGroup;

  @NonNull
  public final ViewPager vpEmojiContent;

  private FragmentEmojiContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emojiPanelParent, @NonNull EmojiIndicatorView llPointGroup,
      @NonNull ViewPager vpEmojiContent) {
    this.rootView = rootView;
    this.emojiPanelParent = emojiPanelParent;
    this.llPointGroup = llPointGroup;
    this.vpEmojiContent = vpEmojiContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojiContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmojiContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so bind gets the layout root, which doubles as
    // emojiPanelParent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_emoji_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojiContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // No lookup is made for the panel parent; the root is cast and used directly. So
      // emojiPanelParent and rootView hold the same object, and a non-LinearLayout root fails here
      // with ClassCastException before any id is checked.
      LinearLayout emojiPanelParent = (LinearLayout) rootView;

      id = R.id.ll_point_group;
      EmojiIndicatorView llPointGroup = rootView.findViewById(id);
      if (llPointGroup == null) {
        break missingId;
      }

      id = R.id.vp_emoji_content;
      ViewPager vpEmojiContent = rootView.findViewById(id);
      if (vpEmojiContent == null) {
        break missingId;
      }

      return new FragmentEmojiContentBinding((LinearLayout) rootView, emojiPanelParent,
          llPointGroup, vpEmojiContent);
    }
    // Only ll_point_group or vp_emoji_content can appear in this message, since the root's own
    // entry never breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_emoji layout: an AudioRecordButton, an EditText,
 * image and text controls, a horizontal RecyclerView and an EmojiViewPager, along with a
 * ChatBottomSelectBinding for the chat_bottom sub-tree. Both inflate overloads end in bind, which
 * looks each id up beneath the root in turn and stops at the first one missing, throwing a
 * NullPointerException named after it. The nested binding is made during that pass as soon as its
 * container is found, so its own bind runs before the later ids are even checked.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import messager.app.R;
import messager.app.im.ui.fragment.emoji.recoder.view.AudioRecordButton;
import messager.app.im.ui.view.EmojiViewPager;

public final class FragmentEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioRecordButton btTalk;

  /**
   * A binding rather than a View, so code reaches the chat_bottom children through this nested
   * object's fields.
   */
  @NonNull
  public final ChatBottomSelectBinding chatBottom;

  @NonNull
  public final LinearLayout emojiTopSend;

  @NonNull
  public final EditText etConsContent;

  @NonNull
  public final ImageView ivEmojiKeyboard;

  @NonNull
  public final TextView ivMoreSend;

  @NonNull
  public final ImageView ivTalkKeyboard;

  @NonNull
  public final RelativeLayout llEmotionLayout;

  @NonNull
  public final RecyclerView recyclerviewHorizontal;

  @NonNull
  public final EmojiViewPager vpEmotionviewLayout;

  private FragmentEmojiBinding(@NonNull LinearLayout rootView,
      @NonNull AudioRecordButton btTalk, @NonNull ChatBottomSelectBinding chatBottom,
      @NonNull LinearLayout emojiTopSend, @NonNull EditText etConsContent,
      @NonNull ImageView ivEmojiKeyboard, @NonNull TextView ivMoreSend,
      @NonNull ImageView ivTalkKeyboard, @NonNull RelativeLayout llEmotionLayout,
      @NonNull RecyclerView recyclerviewHorizontal,
      @NonNull EmojiViewPager vpEmotionviewLayout) {
    this.rootView = rootView;
    this.btTalk = btTalk;
    this.chatBottom = chatBottom;
    this.emojiTopSend = emojiTopSend;
    this.etConsContent = etConsContent;
    this.ivEmojiKeyboard = ivEmojiKeyboard;
    this.ivMoreSend = ivMoreSend;
    this.ivTalkKeyboard = ivTalkKeyboard;
    this.llEmotionLayout = llEmotionLayout;
    this.recyclerviewHorizontal = recyclerviewHorizontal;
    this.vpEmotionviewLayout = vpEmotionviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's own root is returned and handed to bind. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bt_talk;
      AudioRecordButton btTalk = rootView.findViewById(id);
      if (btTalk == null) {
        break missingId;
      }

      // Looked up as a plain View because only its children are read, through the nested binding.
      id = R.id.chat_bottom;
      View chatBottom = rootView.findViewById(id);
      if (chatBottom == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates straight out of this method and does
      // not pass through the missingId path below.
      ChatBottomSelectBinding binding_chatBottom = ChatBottomSelectBinding.bind(chatBottom);

      id = R.id.emoji_top_send;
      LinearLayout emojiTopSend = rootView.findViewById(id);
      if (emojiTopSend == null) {
        break missingId;
      }

      id = R.id.et_cons_content;
      EditText etConsContent = rootView.findViewById(id);
      if (etConsContent == null) {
        break missingId;
      }

      id = R.id.iv_emoji_keyboard;
      ImageView ivEmojiKeyboard = rootView.findViewById(id);
      if (ivEmojiKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_more_send;
      TextView ivMoreSend = rootView.findViewById(id);
      if (ivMoreSend == null) {
        break missingId;
      }

      id = R.id.iv_talk_keyboard;
      ImageView ivTalkKeyboard = rootView.findViewById(id);
      if (ivTalkKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_emotion_layout;
      RelativeLayout llEmotionLayout = rootView.findViewById(id);
      if (llEmotionLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview_horizontal;
      RecyclerView recyclerviewHorizontal = rootView.findViewById(id);
      if (recyclerviewHorizontal == null) {
        break missingId;
      }

      id = R.id.vp_emotionview_layout;
      EmojiViewPager vpEmotionviewLayout = rootView.findViewById(id);
      if (vpEmotionviewLayout == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new FragmentEmojiBinding((LinearLayout) rootView, btTalk, binding_chatBottom,
          emojiTopSend, etConsContent, ivEmojiKeyboard, ivMoreSend, ivTalkKeyboard,
          llEmotionLayout, recyclerviewHorizontal, vpEmotionviewLayout);
    }
    // For example, if bt_talk is present but chat_bottom is absent, id still holds
    // R.id.chat_bottom and the message ends in ":id/chat_bottom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the nine views of the fragment_chat layout into one object with final fields, among
 * them a ListView, a RelativeLayout with its image and message, a TopBackBar and the net_error
 * TextView. inflate creates the layout and calls bind. bind looks up each view by id in the order
 * the fields are declared, and either returns a complete binding or throws naming the first id
 * that is absent.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLianxiren;

  @NonNull
  public final RelativeLayout chatEmpty;

  @NonNull
  public final ImageView chatEmptyImg;

  @NonNull
  public final TextView chatEmptyMessage;

  @NonNull
  public final ListView chatList;

  @NonNull
  public final ImageView chatParent;

  @NonNull
  public final TopBackBar chatTopBar;

  @NonNull
  public final LinearLayout lianxiren;

  @NonNull
  public final TextView netError;

  /**
   * Private so that a binding exists only after bind found all nine views; the arguments are
   * stored without further checks.
   */
  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addLianxiren,
      @NonNull RelativeLayout chatEmpty, @NonNull ImageView chatEmptyImg,
      @NonNull TextView chatEmptyMessage, @NonNull ListView chatList,
      @NonNull ImageView chatParent, @NonNull TopBackBar chatTopBar,
      @NonNull LinearLayout lianxiren, @NonNull TextView netError) {
    this.rootView = rootView;
    this.addLianxiren = addLianxiren;
    this.chatEmpty = chatEmpty;
    this.chatEmptyImg = chatEmptyImg;
    this.chatEmptyMessage = chatEmptyMessage;
    this.chatList = chatList;
    this.chatParent = chatParent;
    this.chatTopBar = chatTopBar;
    this.lianxiren = lianxiren;
    this.netError = netError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent, so no parent layout params are applied and the root
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // needs as the LinearLayout. Attachment, when requested, is done by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the id before its lookup, so the break leaves id pointing at the view that
    // was not found. findViewById also searches the root view itself, not only its descendants.
    missingId: {
      id = R.id.add_lianxiren;
      LinearLayout addLianxiren = rootView.findViewById(id);
      if (addLianxiren == null) {
        break missingId;
      }

      id = R.id.chat_empty;
      RelativeLayout chatEmpty = rootView.findViewById(id);
      if (chatEmpty == null) {
        break missingId;
      }

      id = R.id.chat_empty_img;
      ImageView chatEmptyImg = rootView.findViewById(id);
      if (chatEmptyImg == null) {
        break missingId;
      }

      id = R.id.chat_empty_message;
      TextView chatEmptyMessage = rootView.findViewById(id);
      if (chatEmptyMessage == null) {
        break missingId;
      }

      id = R.id.chat_list;
      ListView chatList = rootView.findViewById(id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.chat_parent;
      ImageView chatParent = rootView.findViewById(id);
      if (chatParent == null) {
        break missingId;
      }

      id = R.id.chat_top_bar;
      TopBackBar chatTopBar = rootView.findViewById(id);
      if (chatTopBar == null) {
        break missingId;
      }

      id = R.id.lianxiren;
      LinearLayout lianxiren = rootView.findViewById(id);
      if (lianxiren == null) {
        break missingId;
      }

      id = R.id.net_error;
      TextView netError = rootView.findViewById(id);
      if (netError == null) {
        break missingId;
      }

      // Reached only with all nine references non-null; the root cast throws ClassCastException if
      // the layout's outermost view is not a LinearLayout.
      return new FragmentChatBinding((LinearLayout) rootView, addLianxiren, chatEmpty, chatEmptyImg,
          chatEmptyMessage, chatList, chatParent, chatTopBar, lianxiren, netError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

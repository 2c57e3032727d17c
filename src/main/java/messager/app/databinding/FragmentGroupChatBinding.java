/*
 * Binds the fragment_group_chat layout: a LinearLayout root plus four child views exposed as final
 * public fields. inflate creates the view tree and hands it to bind, which finds each child by id
 * and either builds the holder or throws when one is missing.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentGroupChatBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView chatList;

  @NonNull
  public final ImageView chatParent;

  @NonNull
  public final TopBackBar chatTopBar;

  @NonNull
  public final TextView netError;

  private FragmentGroupChatBinding(@NonNull LinearLayout rootView, @NonNull ListView chatList,
      @NonNull ImageView chatParent, @NonNull TopBackBar chatTopBar, @NonNull TextView netError) {
    this.rootView = rootView;
    this.chatList = chatList;
    this.chatParent = chatParent;
    this.chatTopBar = chatTopBar;
    this.netError = netError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the new root, not parent; parent, if given,
    // only shapes layout params, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is chat_list, chat_parent, chat_top_bar, net_error; if only net_error is
    // absent, the first three succeed and id is left at R.id.net_error when the break jumps out.
    missingId: {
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

      id = R.id.net_error;
      TextView netError = rootView.findViewById(id);
      if (netError == null) {
        break missingId;
      }

      return new FragmentGroupChatBinding((LinearLayout) rootView, chatList, chatParent,
          chatTopBar, netError);
    }
    // Reached only through a break, with id naming the first missing view; the exception message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the four required child views of the bottom_group_chat layout, so
 * callers avoid repeated lookups. Both inflate overloads end in bind, and bind can also be handed
 * a root that is already inflated. bind looks each child up by id in a fixed order and throws at
 * the first one that is absent, so a binding is only ever built with every field non-null. The
 * root is cast to LinearLayout, so the layout's top element must be one.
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

public final class BottomGroupChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View chatTopView;

  @NonNull
  public final TextView createGroup;

  @NonNull
  public final TextView lookGroup;

  @NonNull
  public final TextView lookYoulike;

  private BottomGroupChatBinding(@NonNull LinearLayout rootView, @NonNull View chatTopView,
      @NonNull TextView createGroup, @NonNull TextView lookGroup, @NonNull TextView lookYoulike) {
    this.rootView = rootView;
    this.chatTopView = chatTopView;
    this.createGroup = createGroup;
    this.lookGroup = lookGroup;
    this.lookYoulike = lookYoulike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build the root's layout params from,
    // and the returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand below, so the returned view is the
    // inflated root rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomGroupChatBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id that failed;
    // for example, if create_group is absent, id equals R.id.create_group and the exception
    // message names that resource.
    int id;
    missingId: {
      id = R.id.chat_top_view;
      View chatTopView = rootView.findViewById(id);
      if (chatTopView == null) {
        break missingId;
      }

      id = R.id.create_group;
      TextView createGroup = rootView.findViewById(id);
      if (createGroup == null) {
        break missingId;
      }

      id = R.id.look_group;
      TextView lookGroup = rootView.findViewById(id);
      if (lookGroup == null) {
        break missingId;
      }

      id = R.id.look_youlike;
      TextView lookYoulike = rootView.findViewById(id);
      if (lookYoulike == null) {
        break missingId;
      }

      return new BottomGroupChatBinding((LinearLayout) rootView, chatTopView, createGroup,
          lookGroup, lookYoulike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

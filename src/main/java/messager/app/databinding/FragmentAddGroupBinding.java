/*
 * Binds the fragment_add_group layout. bind finds two TextViews by id and stores the LinearLayout
 * root both as rootView and as groupAddParent, so only the two text views can be reported missing.
 * inflate builds the tree and hands its root to bind.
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

public final class FragmentAddGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addGroupChat;

  @NonNull
  public final TextView addGroupGroup;

  /**
   * This is the same object as the root, since bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final LinearLayout groupAddParent;

  private FragmentAddGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView addGroupChat,
      @NonNull TextView addGroupGroup, @NonNull LinearLayout groupAddParent) {
    this.rootView = rootView;
    this.addGroupChat = addGroupChat;
    this.addGroupGroup = addGroupGroup;
    this.groupAddParent = groupAddParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so with attachToParent true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add_group_chat;
      TextView addGroupChat = rootView.findViewById(id);
      if (addGroupChat == null) {
        break missingId;
      }

      id = R.id.add_group_group;
      TextView addGroupGroup = rootView.findViewById(id);
      if (addGroupGroup == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise; there is no
      // id to report because nothing is searched.
      LinearLayout groupAddParent = (LinearLayout) rootView;

      return new FragmentAddGroupBinding((LinearLayout) rootView, addGroupChat, addGroupGroup,
          groupAddParent);
    }
    // If add_group_chat is found but add_group_group is not, id still holds add_group_group, and
    // its resource name ends the message.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

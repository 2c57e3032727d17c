/*
 * Inflates the context_menu_for_chat layout and keeps typed references to its root and nine views
 * inside it, so callers use fields instead of repeated id lookups. Both inflate overloads build
 * the tree and pass it to bind, which also serves a tree inflated elsewhere. bind looks up each
 * required view before the private constructor runs, so a binding exists only when every view was
 * found. The first missing view ends the call with a NullPointerException that carries its
 * resource name.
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

public final class ContextMenuForChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Holds the same LinearLayout object that getRoot returns, because bind casts the root for both;
   * content, by contrast, is found by id below the root.
   */
  @NonNull
  public final LinearLayout lBg;

  @NonNull
  public final TextView menuCollect;

  @NonNull
  public final TextView menuCopy;

  @NonNull
  public final TextView menuDelete;

  @NonNull
  public final TextView menuForward;

  @NonNull
  public final TextView menuRevoke;

  @NonNull
  public final TextView menuSavevideo;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView tvEdit;

  private ContextMenuForChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull LinearLayout lBg, @NonNull TextView menuCollect, @NonNull TextView menuCopy,
      @NonNull TextView menuDelete, @NonNull TextView menuForward, @NonNull TextView menuRevoke,
      @NonNull TextView menuSavevideo, @NonNull TextView selectAll, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.content = content;
    this.lBg = lBg;
    this.menuCollect = menuCollect;
    this.menuCopy = menuCopy;
    this.menuDelete = menuDelete;
    this.menuForward = menuForward;
    this.menuRevoke = menuRevoke;
    this.menuSavevideo = menuSavevideo;
    this.selectAll = selectAll;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextMenuForChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextMenuForChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToParent false lets the inflater build the root's layout parameters
    // from the parent without adding the root yet.
    View root = inflater.inflate(R.layout.context_menu_for_chat, parent, false);
    // Needs a non-null parent when true; the one-argument overload passes null together with
    // false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextMenuForChatBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id at the view that was not found.
    int id;
    // Views are checked in the order listed and the first absent one stops the search, so when
    // several are missing only the earliest is reported.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // No lookup is made for lBg; if the root is not a LinearLayout this cast throws
      // ClassCastException, and that case never reaches the missing-id message.
      LinearLayout lBg = (LinearLayout) rootView;

      id = R.id.menu_collect;
      TextView menuCollect = rootView.findViewById(id);
      if (menuCollect == null) {
        break missingId;
      }

      id = R.id.menu_copy;
      TextView menuCopy = rootView.findViewById(id);
      if (menuCopy == null) {
        break missingId;
      }

      id = R.id.menu_delete;
      TextView menuDelete = rootView.findViewById(id);
      if (menuDelete == null) {
        break missingId;
      }

      id = R.id.menu_forward;
      TextView menuForward = rootView.findViewById(id);
      if (menuForward == null) {
        break missingId;
      }

      id = R.id.menu_revoke;
      TextView menuRevoke = rootView.findViewById(id);
      if (menuRevoke == null) {
        break missingId;
      }

      id = R.id.menu_savevideo;
      TextView menuSavevideo = rootView.findViewById(id);
      if (menuSavevideo == null) {
        break missingId;
      }

      id = R.id.selectAll;
      TextView selectAll = rootView.findViewById(id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      return new ContextMenuForChatBinding((LinearLayout) rootView, content, lBg, menuCollect,
          menuCopy, menuDelete, menuForward, menuRevoke, menuSavevideo, selectAll, tvEdit);
    }
    // Reached only through a break. For example, with menu_copy absent, id still holds
    // R.id.menu_copy, and the message ends with a name of the form package:id/menu_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

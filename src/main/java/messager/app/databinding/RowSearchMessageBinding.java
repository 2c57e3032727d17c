/*
 * Binds the row_search_message layout: four children found by id, plus the RelativeLayout root
 * exposed both through getRoot and as listIteaseLayout. The inflate overloads build the layout and
 * pass its root to bind. bind throws a NullPointerException naming the first missing id, so a
 * returned binding has every field set.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;

public final class RowSearchMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView conSearchItemAvatar;

  @NonNull
  public final TextView conSearchItemMessage;

  @NonNull
  public final TextView conSearchItemName;

  @NonNull
  public final TextView conSearchItemTime;

  /**
   * Refers to the same object as rootView; bind fills it from the root rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout listIteaseLayout;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private RowSearchMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView conSearchItemAvatar, @NonNull TextView conSearchItemMessage,
      @NonNull TextView conSearchItemName, @NonNull TextView conSearchItemTime,
      @NonNull RelativeLayout listIteaseLayout) {
    this.rootView = rootView;
    this.conSearchItemAvatar = conSearchItemAvatar;
    this.conSearchItemMessage = conSearchItemMessage;
    this.conSearchItemName = conSearchItemName;
    this.conSearchItemTime = conSearchItemTime;
    this.listIteaseLayout = listIteaseLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached, with its root layout_ attributes unresolved until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the row itself; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.row_search_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id naming the view that failed, and later
      // lookups are skipped.
      id = R.id.con_search_item_avatar;
      RoundImageView conSearchItemAvatar = rootView.findViewById(id);
      if (conSearchItemAvatar == null) {
        break missingId;
      }

      id = R.id.con_search_item_message;
      TextView conSearchItemMessage = rootView.findViewById(id);
      if (conSearchItemMessage == null) {
        break missingId;
      }

      id = R.id.con_search_item_name;
      TextView conSearchItemName = rootView.findViewById(id);
      if (conSearchItemName == null) {
        break missingId;
      }

      id = R.id.con_search_item_time;
      TextView conSearchItemTime = rootView.findViewById(id);
      if (conSearchItemTime == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is reused, so this field can never be
      // reported missing; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout listIteaseLayout = (RelativeLayout) rootView;

      return new RowSearchMessageBinding((RelativeLayout) rootView, conSearchItemAvatar,
          conSearchItemMessage, conSearchItemName, conSearchItemTime, listIteaseLayout);
    }
    // Reached only when one of the four lookups fails; for example, if only the time view is
    // absent, id holds R.id.con_search_item_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the list_group_member layout: a LinearLayout root, also exposed as
 * commonTypeItemContent, with a RoundImageView and a TextView. bind casts the root, then looks up
 * list_group_member_iv and list_group_member_tv. It returns a holder only if both are found and
 * otherwise throws with the first missing id's resource name.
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

import common.app.base.view.RoundImageView;

import messager.app.R;

public final class ListGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root itself.
   */
  @NonNull
  public final LinearLayout commonTypeItemContent;

  @NonNull
  public final RoundImageView listGroupMemberIv;

  @NonNull
  public final TextView listGroupMemberTv;

  private ListGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonTypeItemContent, @NonNull RoundImageView listGroupMemberIv,
      @NonNull TextView listGroupMemberTv) {
    this.rootView = rootView;
    this.commonTypeItemContent = commonTypeItemContent;
    this.listGroupMemberIv = listGroupMemberIv;
    this.listGroupMemberTv = listGroupMemberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is returned; when attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.list_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupMemberBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    LinearLayout commonTypeItemContent = (LinearLayout) rootView;

    int id;
    // A root that is not a LinearLayout has already failed the cast above with ClassCastException.
    missingId: {
      id = R.id.list_group_member_iv;
      RoundImageView listGroupMemberIv = rootView.findViewById(id);
      if (listGroupMemberIv == null) {
        break missingId;
      }

      id = R.id.list_group_member_tv;
      TextView listGroupMemberTv = rootView.findViewById(id);
      if (listGroupMemberTv == null) {
        break missingId;
      }

      return new ListGroupMemberBinding((LinearLayout) rootView, commonTypeItemContent,
          listGroupMemberIv, listGroupMemberTv);
    }
    // Example: if only list_group_member_tv is absent, the icon lookup passes, id becomes
    // R.id.list_group_member_tv, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

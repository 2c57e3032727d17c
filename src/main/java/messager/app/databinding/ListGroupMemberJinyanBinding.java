/*
 * Wraps one inflated group-member row so callers reach its avatar, name text and slide switch
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves each required child once and throws if one is absent. bind can
 * also be called directly on a row view that already exists.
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
import common.app.base.view.SlideSwitchButton;

import messager.app.R;

public final class ListGroupMemberJinyanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonTypeItemContent;

  @NonNull
  public final RoundImageView listGroupMemberIv;

  @NonNull
  public final TextView listGroupMemberTv;

  @NonNull
  public final SlideSwitchButton slbJinYan;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is left null.
   */
  private ListGroupMemberJinyanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonTypeItemContent, @NonNull RoundImageView listGroupMemberIv,
      @NonNull TextView listGroupMemberTv, @NonNull SlideSwitchButton slbJinYan) {
    this.rootView = rootView;
    this.commonTypeItemContent = commonTypeItemContent;
    this.listGroupMemberIv = listGroupMemberIv;
    this.listGroupMemberTv = listGroupMemberTv;
    this.slbJinYan = slbJinYan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupMemberJinyanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupMemberJinyanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters while keeping the row detached;
    // attaching is done separately below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.list_group_member_jinyan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupMemberJinyanBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the identifier being
    // searched for. For example, if list_group_member_tv is absent, the switch is never looked up
    // and the message names the text view.
    missingId: {
      // The row's root doubles as the content container, so it needs no lookup but must be a
      // LinearLayout.
      LinearLayout commonTypeItemContent = (LinearLayout) rootView;

      id = R.id.list_group_member_iv;
      RoundImageView listGroupMemberIv = (RoundImageView) rootView.findViewById(id);
      if (listGroupMemberIv == null) {
        break missingId;
      }

      id = R.id.list_group_member_tv;
      TextView listGroupMemberTv = (TextView) rootView.findViewById(id);
      if (listGroupMemberTv == null) {
        break missingId;
      }

      id = R.id.slbJinYan;
      SlideSwitchButton slbJinYan = (SlideSwitchButton) rootView.findViewById(id);
      if (slbJinYan == null) {
        break missingId;
      }

      return new ListGroupMemberJinyanBinding((LinearLayout) rootView, commonTypeItemContent,
          listGroupMemberIv, listGroupMemberTv, slbJinYan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

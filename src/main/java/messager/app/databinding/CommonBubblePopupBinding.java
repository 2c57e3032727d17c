/*
 * Binds the common_bubble_popup layout: a LinearLayout root with ten required children, two
 * RoundNumber views and eight LinearLayout entries. Callers either inflate it through one of the
 * inflate overloads or bind a root they already have. In both paths bind looks each child up by id
 * in alphabetical field order and builds the binding only when all ten are found. The first absent
 * id stops the scan and is reported by resource name in a NullPointerException, so later ids are
 * never checked.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.im.ui.view.RoundNumber;

import messager.app.R;

public final class CommonBubblePopupBinding implements ViewBinding {
  /**
   * Returned by getRoot(); no public field in this binding refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.contact_num; it is one of the two RoundNumber children, and shequnNum is the
   * other.
   */
  @NonNull
  public final RoundNumber contactNum;

  @NonNull
  public final LinearLayout hongbaojilv;

  @NonNull
  public final LinearLayout lianxiren;

  @NonNull
  public final LinearLayout pengyouquan;

  @NonNull
  public final RoundNumber shequnNum;

  @NonNull
  public final LinearLayout shoucang;

  @NonNull
  public final LinearLayout tvAddFriends;

  @NonNull
  public final LinearLayout tvCreateGroup;

  @NonNull
  public final LinearLayout tvLookGroup;

  @NonNull
  public final LinearLayout tvOpenQrcode;

  private CommonBubblePopupBinding(@NonNull LinearLayout rootView,
      @NonNull RoundNumber contactNum, @NonNull LinearLayout hongbaojilv,
      @NonNull LinearLayout lianxiren, @NonNull LinearLayout pengyouquan,
      @NonNull RoundNumber shequnNum, @NonNull LinearLayout shoucang,
      @NonNull LinearLayout tvAddFriends, @NonNull LinearLayout tvCreateGroup,
      @NonNull LinearLayout tvLookGroup, @NonNull LinearLayout tvOpenQrcode) {
    this.rootView = rootView;
    this.contactNum = contactNum;
    this.hongbaojilv = hongbaojilv;
    this.lianxiren = lianxiren;
    this.pengyouquan = pengyouquan;
    this.shequnNum = shequnNum;
    this.shoucang = shoucang;
    this.tvAddFriends = tvAddFriends;
    this.tvCreateGroup = tvCreateGroup;
    this.tvLookGroup = tvLookGroup;
    this.tvOpenQrcode = tvOpenQrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the popup view comes back detached and without a
   * parent.
   */
  @NonNull
  public static CommonBubblePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBubblePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument is used only for layout params here; attachment happens through addView
    // below, so the return value stays the popup root.
    View root = inflater.inflate(R.layout.common_bubble_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBubblePopupBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error message can name it after any of the ten breaks.
    int id;
    missingId: {
      id = R.id.contact_num;
      RoundNumber contactNum = rootView.findViewById(id);
      if (contactNum == null) {
        break missingId;
      }

      id = R.id.hongbaojilv;
      LinearLayout hongbaojilv = rootView.findViewById(id);
      if (hongbaojilv == null) {
        break missingId;
      }

      id = R.id.lianxiren;
      LinearLayout lianxiren = rootView.findViewById(id);
      if (lianxiren == null) {
        break missingId;
      }

      id = R.id.pengyouquan;
      LinearLayout pengyouquan = rootView.findViewById(id);
      if (pengyouquan == null) {
        break missingId;
      }

      id = R.id.shequn_num;
      RoundNumber shequnNum = rootView.findViewById(id);
      if (shequnNum == null) {
        break missingId;
      }

      id = R.id.shoucang;
      LinearLayout shoucang = rootView.findViewById(id);
      if (shoucang == null) {
        break missingId;
      }

      id = R.id.tv_add_friends;
      LinearLayout tvAddFriends = rootView.findViewById(id);
      if (tvAddFriends == null) {
        break missingId;
      }

      id = R.id.tv_create_group;
      LinearLayout tvCreateGroup = rootView.findViewById(id);
      if (tvCreateGroup == null) {
        break missingId;
      }

      id = R.id.tv_look_group;
      LinearLayout tvLookGroup = rootView.findViewById(id);
      if (tvLookGroup == null) {
        break missingId;
      }

      id = R.id.tv_open_qrcode;
      LinearLayout tvOpenQrcode = rootView.findViewById(id);
      if (tvOpenQrcode == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast needs the layout root to be a LinearLayout, otherwise
      // it throws ClassCastException.
      return new CommonBubblePopupBinding((LinearLayout) rootView, contactNum, hongbaojilv,
          lianxiren, pengyouquan, shequnNum, shoucang, tvAddFriends, tvCreateGroup, tvLookGroup,
          tvOpenQrcode);
    }
    // Example: if tv_look_group is absent, contact_num through tv_create_group were already found,
    // id equals R.id.tv_look_group, and tv_open_qrcode is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

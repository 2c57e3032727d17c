/*
 * Holds typed references to the root LinearLayout and twelve child views of the
 * fragment_group_browse layout. Both inflate overloads inflate that layout and end in bind, and
 * bind can also be given a view tree inflated elsewhere. bind looks up each child by id in a fixed
 * order and builds the holder only when every lookup succeeds; otherwise it throws, naming the
 * first absent id. All fields are final and set once in the private constructor.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;
import common.app.ui.view.NoScrollListView;

import messager.app.R;

public final class FragmentGroupBrowseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null by construction, because bind calls the constructor only after
   * checking each lookup result against null.
   */
  @NonNull
  public final TextView authState;

  @NonNull
  public final ImageView groupImg;

  @NonNull
  public final LinearLayout groupInfoLayout;

  @NonNull
  public final LinearLayout groupInfoTitle;

  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final TextView groupNumTv;

  @NonNull
  public final Button joinBtn;

  @NonNull
  public final NoScrollListView listView;

  @NonNull
  public final ImageView ownerAvater;

  @NonNull
  public final RelativeLayout qrLayout;

  @NonNull
  public final TopBackBar titleBar;

  @NonNull
  public final ImageView topbg;

  /**
   * Private, so bind is the only way in; it stores the references as given and looks nothing up.
   */
  private FragmentGroupBrowseBinding(@NonNull LinearLayout rootView, @NonNull TextView authState,
      @NonNull ImageView groupImg, @NonNull LinearLayout groupInfoLayout,
      @NonNull LinearLayout groupInfoTitle, @NonNull TextView groupNameTv,
      @NonNull TextView groupNumTv, @NonNull Button joinBtn, @NonNull NoScrollListView listView,
      @NonNull ImageView ownerAvater, @NonNull RelativeLayout qrLayout,
      @NonNull TopBackBar titleBar, @NonNull ImageView topbg) {
    this.rootView = rootView;
    this.authState = authState;
    this.groupImg = groupImg;
    this.groupInfoLayout = groupInfoLayout;
    this.groupInfoTitle = groupInfoTitle;
    this.groupNameTv = groupNameTv;
    this.groupNumTv = groupNumTv;
    this.joinBtn = joinBtn;
    this.listView = listView;
    this.ownerAvater = ownerAvater;
    this.qrLayout = qrLayout;
    this.titleBar = titleBar;
    this.topbg = topbg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root gets no layout params from
   * a container and is attached nowhere.
   */
  @NonNull
  public static FragmentGroupBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentGroupBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the inflated root; parent only supplies layout params here, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_group_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupBrowseBinding bind(@NonNull View rootView) {
    // Keeps the id being checked, so after a break out of missingId it still names the view that
    // was not found.
    int id;
    // Checks run in field order and stop at the first miss: if auth_state and group_img resolve
    // but group_info_layout does not, id stays R.id.group_info_layout and the nine later ids are
    // never searched.
    missingId: {
      id = R.id.auth_state;
      TextView authState = rootView.findViewById(id);
      if (authState == null) {
        break missingId;
      }

      id = R.id.group_img;
      ImageView groupImg = rootView.findViewById(id);
      if (groupImg == null) {
        break missingId;
      }

      id = R.id.group_info_layout;
      LinearLayout groupInfoLayout = rootView.findViewById(id);
      if (groupInfoLayout == null) {
        break missingId;
      }

      id = R.id.group_info_title;
      LinearLayout groupInfoTitle = rootView.findViewById(id);
      if (groupInfoTitle == null) {
        break missingId;
      }

      id = R.id.group_name_tv;
      TextView groupNameTv = rootView.findViewById(id);
      if (groupNameTv == null) {
        break missingId;
      }

      id = R.id.group_num_tv;
      TextView groupNumTv = rootView.findViewById(id);
      if (groupNumTv == null) {
        break missingId;
      }

      id = R.id.join_btn;
      Button joinBtn = rootView.findViewById(id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.list_view;
      NoScrollListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.owner_avater;
      ImageView ownerAvater = rootView.findViewById(id);
      if (ownerAvater == null) {
        break missingId;
      }

      id = R.id.qr_layout;
      RelativeLayout qrLayout = rootView.findViewById(id);
      if (qrLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TopBackBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topbg;
      ImageView topbg = rootView.findViewById(id);
      if (topbg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentGroupBrowseBinding((LinearLayout) rootView, authState, groupImg,
          groupInfoLayout, groupInfoTitle, groupNameTv, groupNumTv, joinBtn, listView, ownerAvater,
          qrLayout, titleBar, topbg);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

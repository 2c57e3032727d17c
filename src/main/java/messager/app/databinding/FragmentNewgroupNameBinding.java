/*
 * Binds the views of the fragment_newgroup_name layout to typed final fields. Every path ends in
 * bind: both inflate overloads build the view tree and pass its root to bind. bind finds each of
 * eleven child views by id and only then calls the private constructor. A binding therefore exists
 * only when every view was found, and its fields never change afterward. getRoot returns the
 * LinearLayout the tree was bound from.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;
import common.app.my.view.CircularImage;

import messager.app.R;

public final class FragmentNewgroupNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView createGroupOne;

  @NonNull
  public final LinearLayout createGroupOneLin;

  @NonNull
  public final ImageView createGroupThree;

  @NonNull
  public final LinearLayout createGroupThreeLin;

  @NonNull
  public final ImageView createGroupTwo;

  @NonNull
  public final LinearLayout createGroupTwoLin;

  @NonNull
  public final CircularImage groupLogo;

  @NonNull
  public final Button groupNameBtCreate;

  @NonNull
  public final EditText groupNameEdName;

  @NonNull
  public final TopBackBar groupNameTopBar;

  @NonNull
  public final TextView groupUserd;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded. The
   * arguments are stored without checks because bind has already rejected any null.
   */
  private FragmentNewgroupNameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView createGroupOne, @NonNull LinearLayout createGroupOneLin,
      @NonNull ImageView createGroupThree, @NonNull LinearLayout createGroupThreeLin,
      @NonNull ImageView createGroupTwo, @NonNull LinearLayout createGroupTwoLin,
      @NonNull CircularImage groupLogo, @NonNull Button groupNameBtCreate,
      @NonNull EditText groupNameEdName, @NonNull TopBackBar groupNameTopBar,
      @NonNull TextView groupUserd) {
    this.rootView = rootView;
    this.createGroupOne = createGroupOne;
    this.createGroupOneLin = createGroupOneLin;
    this.createGroupThree = createGroupThree;
    this.createGroupThreeLin = createGroupThreeLin;
    this.createGroupTwo = createGroupTwo;
    this.createGroupTwoLin = createGroupTwoLin;
    this.groupLogo = groupLogo;
    this.groupNameBtCreate = groupNameBtCreate;
    this.groupNameEdName = groupNameEdName;
    this.groupNameTopBar = groupNameTopBar;
    this.groupUserd = groupUserd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewgroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot become layout params and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewgroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true inflate returns the parent rather than
    // the layout root, and bind needs the root. The parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_newgroup_name, parent, false);
    // Attaches by hand after inflation. A true attachToParent requires a non-null parent, because
    // the next line dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewgroupNameBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out to the throw below. The return is reached only when all eleven
    // views were found. Lookups run top to bottom, so the first missing view in this order is
    // reported. For example, if create_group_one exists but create_group_one_lin does not, id
    // stays at create_group_one_lin and the remaining views are never searched.
    missingId: {
      id = R.id.create_group_one;
      // findViewById is generic, so assigning its result to ImageView casts it. A view of another
      // class under this id throws ClassCastException instead of breaking out.
      ImageView createGroupOne = rootView.findViewById(id);
      if (createGroupOne == null) {
        break missingId;
      }

      id = R.id.create_group_one_lin;
      LinearLayout createGroupOneLin = rootView.findViewById(id);
      if (createGroupOneLin == null) {
        break missingId;
      }

      id = R.id.create_group_three;
      ImageView createGroupThree = rootView.findViewById(id);
      if (createGroupThree == null) {
        break missingId;
      }

      id = R.id.create_group_three_lin;
      LinearLayout createGroupThreeLin = rootView.findViewById(id);
      if (createGroupThreeLin == null) {
        break missingId;
      }

      id = R.id.create_group_two;
      ImageView createGroupTwo = rootView.findViewById(id);
      if (createGroupTwo == null) {
        break missingId;
      }

      id = R.id.create_group_two_lin;
      LinearLayout createGroupTwoLin = rootView.findViewById(id);
      if (createGroupTwoLin == null) {
        break missingId;
      }

      id = R.id.group_logo;
      CircularImage groupLogo = rootView.findViewById(id);
      if (groupLogo == null) {
        break missingId;
      }

      id = R.id.group_name_bt_create;
      Button groupNameBtCreate = rootView.findViewById(id);
      if (groupNameBtCreate == null) {
        break missingId;
      }

      id = R.id.group_name_ed_name;
      EditText groupNameEdName = rootView.findViewById(id);
      if (groupNameEdName == null) {
        break missingId;
      }

      id = R.id.group_name_top_bar;
      TopBackBar groupNameTopBar = rootView.findViewById(id);
      if (groupNameTopBar == null) {
        break missingId;
      }

      id = R.id.group_userd;
      TextView groupUserd = rootView.findViewById(id);
      if (groupUserd == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root throws
      // ClassCastException here.
      return new FragmentNewgroupNameBinding((LinearLayout) rootView, createGroupOne,
          createGroupOneLin, createGroupThree, createGroupThreeLin, createGroupTwo,
          createGroupTwoLin, groupLogo, groupNameBtCreate, groupNameEdName, groupNameTopBar,
          groupUserd);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

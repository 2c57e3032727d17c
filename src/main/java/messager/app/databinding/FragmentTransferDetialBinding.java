/*
 * Binds the seven child views of the fragment_transfer_detial layout to public final fields under
 * a RelativeLayout root: four text views, a RoundImageView, a TopBackBar and a button. Inflating
 * goes through inflate, which always hands the new root to bind. bind can also be called directly
 * on a view that was inflated elsewhere. It resolves the ids in declaration order and stops at the
 * first one findViewById cannot find, naming it in a NullPointerException, so an object is built
 * only when all seven views are present.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;
import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentTransferDetialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView transferDetialBalance;

  @NonNull
  public final RoundImageView transferDetialIco;

  @NonNull
  public final TextView transferDetialName;

  @NonNull
  public final TextView transferDetialTime;

  @NonNull
  public final TextView transferDetialTips;

  @NonNull
  public final TopBackBar transferDetialTopbar;

  @NonNull
  public final Button transferReceive;

  private FragmentTransferDetialBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView transferDetialBalance, @NonNull RoundImageView transferDetialIco,
      @NonNull TextView transferDetialName, @NonNull TextView transferDetialTime,
      @NonNull TextView transferDetialTips, @NonNull TopBackBar transferDetialTopbar,
      @NonNull Button transferReceive) {
    this.rootView = rootView;
    this.transferDetialBalance = transferDetialBalance;
    this.transferDetialIco = transferDetialIco;
    this.transferDetialName = transferDetialName;
    this.transferDetialTime = transferDetialTime;
    this.transferDetialTips = transferDetialTips;
    this.transferDetialTopbar = transferDetialTopbar;
    this.transferReceive = transferReceive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The root then carries no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root even when parent is given.
    // parent is used here only to build layout params.
    View root = inflater.inflate(R.layout.fragment_transfer_detial, parent, false);
    if (attachToParent) {
      // Adding the view here needs parent to be non-null. If attachToParent is true and parent is
      // null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferDetialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id currently being searched for, so a break leaves it pointing at the
    // first absent view. For example, if the balance, icon and name views are present but
    // transfer_detial_time is missing, the error names transfer_detial_time.
    missingId: {
      id = R.id.transfer_detial_balance;
      TextView transferDetialBalance = rootView.findViewById(id);
      if (transferDetialBalance == null) {
        break missingId;
      }

      id = R.id.transfer_detial_ico;
      // Declared as RoundImageView, so the view with this id must be that class or a subclass, or
      // the implicit cast throws ClassCastException.
      RoundImageView transferDetialIco = rootView.findViewById(id);
      if (transferDetialIco == null) {
        break missingId;
      }

      id = R.id.transfer_detial_name;
      TextView transferDetialName = rootView.findViewById(id);
      if (transferDetialName == null) {
        break missingId;
      }

      id = R.id.transfer_detial_time;
      TextView transferDetialTime = rootView.findViewById(id);
      if (transferDetialTime == null) {
        break missingId;
      }

      id = R.id.transfer_detial_tips;
      TextView transferDetialTips = rootView.findViewById(id);
      if (transferDetialTips == null) {
        break missingId;
      }

      id = R.id.transfer_detial_topbar;
      TopBackBar transferDetialTopbar = rootView.findViewById(id);
      if (transferDetialTopbar == null) {
        break missingId;
      }

      id = R.id.transfer_receive;
      Button transferReceive = rootView.findViewById(id);
      if (transferReceive == null) {
        break missingId;
      }

      return new FragmentTransferDetialBinding((RelativeLayout) rootView, transferDetialBalance,
          transferDetialIco, transferDetialName, transferDetialTime, transferDetialTips,
          transferDetialTopbar, transferReceive);
    }
    // Converts the id to its resource name so the exception message names the missing view rather
    // than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

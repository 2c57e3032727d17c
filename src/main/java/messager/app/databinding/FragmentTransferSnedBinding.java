/*
 * Binds the six child views of the fragment_transfer_sned layout to typed fields under a
 * LinearLayout root. The views are an editable balance field, a button, a RoundImageView, two text
 * views and a TopBackBar. inflate creates the layout and always delegates to bind. bind resolves
 * each id in order and throws a NullPointerException that names the first one missing. Because the
 * constructor is private and called only after every lookup succeeds, callers can use every field
 * without null checks.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;
import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentTransferSnedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText, not a TextView, so the balance can be edited here. Its text is whatever the user
   * typed, with no checking in this class.
   */
  @NonNull
  public final EditText transferSnedBalance;

  @NonNull
  public final Button transferSnedBt;

  @NonNull
  public final RoundImageView transferSnedIco;

  @NonNull
  public final TextView transferSnedName;

  @NonNull
  public final TextView transferSnedTips;

  @NonNull
  public final TopBackBar transferSnedTopbar;

  private FragmentTransferSnedBinding(@NonNull LinearLayout rootView,
      @NonNull EditText transferSnedBalance, @NonNull Button transferSnedBt,
      @NonNull RoundImageView transferSnedIco, @NonNull TextView transferSnedName,
      @NonNull TextView transferSnedTips, @NonNull TopBackBar transferSnedTopbar) {
    this.rootView = rootView;
    this.transferSnedBalance = transferSnedBalance;
    this.transferSnedBt = transferSnedBt;
    this.transferSnedIco = transferSnedIco;
    this.transferSnedName = transferSnedName;
    this.transferSnedTips = transferSnedTips;
    this.transferSnedTopbar = transferSnedTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferSnedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is neither attached anywhere nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferSnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. When parent is non-null, it only supplies
    // layout params until the manual addView below.
    View root = inflater.inflate(R.layout.fragment_transfer_sned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferSnedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break out of this block means findViewById returned null. At that point id holds the id
    // that failed, and the views after it in the order are not searched.
    missingId: {
      id = R.id.transfer_sned_balance;
      EditText transferSnedBalance = rootView.findViewById(id);
      if (transferSnedBalance == null) {
        break missingId;
      }

      id = R.id.transfer_sned_bt;
      Button transferSnedBt = rootView.findViewById(id);
      if (transferSnedBt == null) {
        break missingId;
      }

      id = R.id.transfer_sned_ico;
      RoundImageView transferSnedIco = rootView.findViewById(id);
      if (transferSnedIco == null) {
        break missingId;
      }

      id = R.id.transfer_sned_name;
      TextView transferSnedName = rootView.findViewById(id);
      if (transferSnedName == null) {
        break missingId;
      }

      id = R.id.transfer_sned_tips;
      TextView transferSnedTips = rootView.findViewById(id);
      if (transferSnedTips == null) {
        break missingId;
      }

      id = R.id.transfer_sned_topbar;
      TopBackBar transferSnedTopbar = rootView.findViewById(id);
      if (transferSnedTopbar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout at the top of the layout, or it throws ClassCastException.
      return new FragmentTransferSnedBinding((LinearLayout) rootView, transferSnedBalance,
          transferSnedBt, transferSnedIco, transferSnedName, transferSnedTips, transferSnedTopbar);
    }
    // The exception message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

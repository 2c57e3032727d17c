/*
 * Wraps the pay_wallet_list layout: a LinearLayout root holding a NoScrollListView, a nested
 * LinearLayout and two text views. inflate creates the view tree and hands it to bind, which looks
 * up each child by ID and builds the binding only when all four are present. Because the
 * constructor is private, every instance comes through bind, so the public fields are never null.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.ui.view.NoScrollListView;

public final class PayWalletListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final LinearLayout llWalletList;

  @NonNull
  public final TextView ruleName;

  @NonNull
  public final TextView ruleNum;

  private PayWalletListBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollListView listview, @NonNull LinearLayout llWalletList,
      @NonNull TextView ruleName, @NonNull TextView ruleNum) {
    this.rootView = rootView;
    this.listview = listview;
    this.llWalletList = llWalletList;
    this.ruleName = ruleName;
    this.ruleNum = ruleNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, when given, only supplies
    // layout params, and attaching follows below if requested.
    View root = inflater.inflate(R.layout.pay_wallet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayWalletListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listview;
      // Lookups run in field order; if both listview and rule_num were absent, only listview would
      // be reported, because the first failed check breaks out.
      NoScrollListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_wallet_list;
      LinearLayout llWalletList = rootView.findViewById(id);
      if (llWalletList == null) {
        break missingId;
      }

      id = R.id.rule_name;
      TextView ruleName = rootView.findViewById(id);
      if (ruleName == null) {
        break missingId;
      }

      id = R.id.rule_num;
      TextView ruleNum = rootView.findViewById(id);
      if (ruleNum == null) {
        break missingId;
      }

      return new PayWalletListBinding((LinearLayout) rootView, listview, llWalletList, ruleName,
          ruleNum);
    }
    // Turns the numeric ID into its full resource name, so the exception message identifies the
    // missing view rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

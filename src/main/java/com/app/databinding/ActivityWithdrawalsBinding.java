/*
 * Binds the views of the activity_withdrawals layout to typed fields, so callers skip repeated
 * lookups. Either inflate overload creates the view tree and passes it to bind. bind finds each of
 * the fourteen child views by id and builds the instance through the private constructor only
 * after all of them are found. Because the constructor is reached only after every lookup
 * succeeds, each public field is non-null for the life of the object. The root must be a
 * NestedScrollView, and getRoot returns that same view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityWithdrawalsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot; it is the same
   * object passed into bind, cast to its concrete type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below holds a child view found under the root by its layout id; all are
   * final and set once in the constructor.
   */
  @NonNull
  public final TextView bankname;

  @NonNull
  public final EditText edDesc;

  @NonNull
  public final TextView getSms;

  @NonNull
  public final TextView realWallet;

  @NonNull
  public final Button request;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView shuomingNum;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final LinearLayout tixianWallet;

  @NonNull
  public final EditText wallet;

  @NonNull
  public final TextView walletLimit;

  @NonNull
  public final EditText walletSms;

  @NonNull
  public final Spinner walletType;

  @NonNull
  public final LinearLayout xuanze;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling it.
   */
  private ActivityWithdrawalsBinding(@NonNull NestedScrollView rootView, @NonNull TextView bankname,
      @NonNull EditText edDesc, @NonNull TextView getSms, @NonNull TextView realWallet,
      @NonNull Button request, @NonNull TextView shuoming, @NonNull TextView shuomingNum,
      @NonNull TitleBarView titleBar, @NonNull LinearLayout tixianWallet, @NonNull EditText wallet,
      @NonNull TextView walletLimit, @NonNull EditText walletSms, @NonNull Spinner walletType,
      @NonNull LinearLayout xuanze) {
    this.rootView = rootView;
    this.bankname = bankname;
    this.edDesc = edDesc;
    this.getSms = getSms;
    this.realWallet = realWallet;
    this.request = request;
    this.shuoming = shuoming;
    this.shuomingNum = shuomingNum;
    this.titleBar = titleBar;
    this.tixianWallet = tixianWallet;
    this.wallet = wallet;
    this.walletLimit = walletLimit;
    this.walletSms = walletSms;
    this.walletType = walletType;
    this.xuanze = xuanze;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityWithdrawalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityWithdrawalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and attaching is
    // done by hand so that inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_withdrawals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its root is a NestedScrollView that
   * holds all fourteen ids.
   */
  @NonNull
  public static ActivityWithdrawalsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and id is overwritten before each one, so when a break fires it
    // names the view that was being searched for.
    missingId: {
      id = R.id.bankname;
      TextView bankname = rootView.findViewById(id);
      if (bankname == null) {
        break missingId;
      }

      id = R.id.ed_desc;
      EditText edDesc = rootView.findViewById(id);
      if (edDesc == null) {
        break missingId;
      }

      id = R.id.get_sms;
      TextView getSms = rootView.findViewById(id);
      if (getSms == null) {
        break missingId;
      }

      id = R.id.real_wallet;
      TextView realWallet = rootView.findViewById(id);
      if (realWallet == null) {
        break missingId;
      }

      id = R.id.request;
      Button request = rootView.findViewById(id);
      if (request == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = rootView.findViewById(id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.shuoming_num;
      TextView shuomingNum = rootView.findViewById(id);
      if (shuomingNum == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tixian_wallet;
      LinearLayout tixianWallet = rootView.findViewById(id);
      if (tixianWallet == null) {
        break missingId;
      }

      id = R.id.wallet;
      EditText wallet = rootView.findViewById(id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.wallet_limit;
      TextView walletLimit = rootView.findViewById(id);
      if (walletLimit == null) {
        break missingId;
      }

      id = R.id.wallet_sms;
      EditText walletSms = rootView.findViewById(id);
      if (walletSms == null) {
        break missingId;
      }

      id = R.id.wallet_type;
      Spinner walletType = rootView.findViewById(id);
      if (walletType == null) {
        break missingId;
      }

      id = R.id.xuanze;
      LinearLayout xuanze = rootView.findViewById(id);
      if (xuanze == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type fails with ClassCastException
      // only when every child is present.
      return new ActivityWithdrawalsBinding((NestedScrollView) rootView, bankname, edDesc, getSms,
          realWallet, request, shuoming, shuomingNum, titleBar, tixianWallet, wallet, walletLimit,
          walletSms, walletType, xuanze);
    }
    // Turns the numeric id into its full resource name; for example, if bankname was found but
    // ed_desc was not, the name ends in id/ed_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, so a layout lacking any required id fails at
    // bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

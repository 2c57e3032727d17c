/*
 * Binds the activity_paymentoptions layout: a root LinearLayout together with a TextView, a
 * LinearLayout, a Button and a TitleBarView, each found by id. inflate creates the tree and
 * delegates to bind, which resolves the four ids in order and creates the binding only when all of
 * them exist. A missing id ends binding with a NullPointerException that names it.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.ui.view.TitleBarView;

public final class ActivityPaymentoptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id descTextView is camelCase in the resources, unlike the snake_case ids of the other
   * three views.
   */
  @NonNull
  public final TextView descTextView;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final Button pay;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityPaymentoptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descTextView, @NonNull LinearLayout llWallet, @NonNull Button pay,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.llWallet = llWallet;
    this.pay = pay;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentoptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentoptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the returned view the layout's root, which bind needs to cast; the
    // parent here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_paymentoptions, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentoptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.descTextView;
      TextView descTextView = rootView.findViewById(id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = rootView.findViewById(id);
      if (llWallet == null) {
        break missingId;
      }

      // The entry under pay must be a Button or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.pay;
      Button pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityPaymentoptionsBinding((LinearLayout) rootView, descTextView, llWallet,
          pay, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

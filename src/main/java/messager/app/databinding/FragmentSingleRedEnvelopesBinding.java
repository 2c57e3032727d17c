/*
 * Gives typed access to the eleven child views of the single red-envelope layout, whose root is a
 * RelativeLayout. inflate builds R.layout.fragment_single_red_envelopes and feeds the result to
 * bind. bind finds each ID in turn and throws on the first one that is absent, so only a complete
 * set reaches the private constructor. Alongside platform widgets, it resolves a TopBackBar and a
 * VirtualKeyboardView in the same way.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;

import messager.app.R;
import messager.app.im.ui.view.keyboard.VirtualKeyboardView;

public final class FragmentSingleRedEnvelopesBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument to RelativeLayout, so a root of any other class causes a
   * ClassCastException in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button singleBtnGroupPutMoney;

  @NonNull
  public final RelativeLayout singleMoneyAmountLayout;

  @NonNull
  public final TopBackBar singleReadEnvelopBar;

  @NonNull
  public final EditText singleReadEnvelopEdGreeting;

  @NonNull
  public final EditText singleReadEnvelopEtMoneyAmount;

  @NonNull
  public final TextView singleReadEnvelopTvMoneyUnit;

  @NonNull
  public final TextView singleReadEnvelopTvTotalMoney;

  @NonNull
  public final TextView singleRedEnvelopesFee;

  @NonNull
  public final VirtualKeyboardView singleRedEnvelopesKeyboard;

  @NonNull
  public final TextView singleRedEnvelopesMessage;

  @NonNull
  public final TextView singleRedEnvelopesTvMoney;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned non-null.
   */
  private FragmentSingleRedEnvelopesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button singleBtnGroupPutMoney, @NonNull RelativeLayout singleMoneyAmountLayout,
      @NonNull TopBackBar singleReadEnvelopBar, @NonNull EditText singleReadEnvelopEdGreeting,
      @NonNull EditText singleReadEnvelopEtMoneyAmount,
      @NonNull TextView singleReadEnvelopTvMoneyUnit,
      @NonNull TextView singleReadEnvelopTvTotalMoney, @NonNull TextView singleRedEnvelopesFee,
      @NonNull VirtualKeyboardView singleRedEnvelopesKeyboard,
      @NonNull TextView singleRedEnvelopesMessage, @NonNull TextView singleRedEnvelopesTvMoney) {
    this.rootView = rootView;
    this.singleBtnGroupPutMoney = singleBtnGroupPutMoney;
    this.singleMoneyAmountLayout = singleMoneyAmountLayout;
    this.singleReadEnvelopBar = singleReadEnvelopBar;
    this.singleReadEnvelopEdGreeting = singleReadEnvelopEdGreeting;
    this.singleReadEnvelopEtMoneyAmount = singleReadEnvelopEtMoneyAmount;
    this.singleReadEnvelopTvMoneyUnit = singleReadEnvelopTvMoneyUnit;
    this.singleReadEnvelopTvTotalMoney = singleReadEnvelopTvTotalMoney;
    this.singleRedEnvelopesFee = singleRedEnvelopesFee;
    this.singleRedEnvelopesKeyboard = singleRedEnvelopesKeyboard;
    this.singleRedEnvelopesMessage = singleRedEnvelopesMessage;
    this.singleRedEnvelopesTvMoney = singleRedEnvelopesTvMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root's XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never lets the inflater attach. The addView below does that, so the root
    // is always bound the same way before it is returned.
    View root = inflater.inflate(R.layout.fragment_single_red_envelopes, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleRedEnvelopesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out of this labeled block, leaving id at the failing ID.
    // For example, if single_red_envelopes_fee is missing, the seven earlier checks pass, the
    // eighth breaks, and the exception names single_red_envelopes_fee.
    missingId: {
      id = R.id.single_btn_group_put_money;
      Button singleBtnGroupPutMoney = rootView.findViewById(id);
      if (singleBtnGroupPutMoney == null) {
        break missingId;
      }

      id = R.id.single_money_amount_layout;
      RelativeLayout singleMoneyAmountLayout = rootView.findViewById(id);
      if (singleMoneyAmountLayout == null) {
        break missingId;
      }

      id = R.id.single_read_envelop_bar;
      TopBackBar singleReadEnvelopBar = rootView.findViewById(id);
      if (singleReadEnvelopBar == null) {
        break missingId;
      }

      id = R.id.single_read_envelop_ed_greeting;
      EditText singleReadEnvelopEdGreeting = rootView.findViewById(id);
      if (singleReadEnvelopEdGreeting == null) {
        break missingId;
      }

      id = R.id.single_read_envelop_et_money_amount;
      EditText singleReadEnvelopEtMoneyAmount = rootView.findViewById(id);
      if (singleReadEnvelopEtMoneyAmount == null) {
        break missingId;
      }

      id = R.id.single_read_envelop_tv_money_unit;
      TextView singleReadEnvelopTvMoneyUnit = rootView.findViewById(id);
      if (singleReadEnvelopTvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.single_read_envelop_tv_total_money;
      TextView singleReadEnvelopTvTotalMoney = rootView.findViewById(id);
      if (singleReadEnvelopTvTotalMoney == null) {
        break missingId;
      }

      id = R.id.single_red_envelopes_fee;
      TextView singleRedEnvelopesFee = rootView.findViewById(id);
      if (singleRedEnvelopesFee == null) {
        break missingId;
      }

      id = R.id.single_red_envelopes_keyboard;
      // A view with this ID that is not a VirtualKeyboardView fails the cast on assignment with a
      // ClassCastException, which bypasses the missing-ID message.
      VirtualKeyboardView singleRedEnvelopesKeyboard = rootView.findViewById(id);
      if (singleRedEnvelopesKeyboard == null) {
        break missingId;
      }

      id = R.id.single_red_envelopes_message;
      TextView singleRedEnvelopesMessage = rootView.findViewById(id);
      if (singleRedEnvelopesMessage == null) {
        break missingId;
      }

      id = R.id.single_red_envelopes_tv_money;
      TextView singleRedEnvelopesTvMoney = rootView.findViewById(id);
      if (singleRedEnvelopesTvMoney == null) {
        break missingId;
      }

      // Arguments line up with the constructor's parameters by position. Many of them are
      // TextViews or EditTexts, so reordering them would compile but bind fields to the wrong
      // widgets.
      return new FragmentSingleRedEnvelopesBinding((RelativeLayout) rootView,
          singleBtnGroupPutMoney, singleMoneyAmountLayout, singleReadEnvelopBar,
          singleReadEnvelopEdGreeting, singleReadEnvelopEtMoneyAmount,
          singleReadEnvelopTvMoneyUnit, singleReadEnvelopTvTotalMoney, singleRedEnvelopesFee,
          singleRedEnvelopesKeyboard, singleRedEnvelopesMessage, singleRedEnvelopesTvMoney);
    }
    // Only a break reaches this line. The resource name of the missing ID is put into the
    // NullPointerException message, which helps trace which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

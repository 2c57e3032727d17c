/*
 * Ties the views of the fragment_sred_envelopes layout to typed public fields, so callers can
 * reach them without looking them up themselves. Either inflate overload creates the layout and
 * hands its root to bind. bind looks up all eighteen child views by id in a fixed order and fails
 * fast on the first one it cannot find. The private constructor runs only after every lookup has
 * succeeded, so each public field of a returned object is non-null. bind casts the root to
 * RelativeLayout, so the layout must use one as its top view.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;

import messager.app.R;
import messager.app.im.ui.view.keyboard.VirtualKeyboardView;

public final class FragmentSredEnvelopesBinding implements ViewBinding {
  /**
   * The layout's top view. It is the same object that was passed to bind, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGroupPutMoney;

  @NonNull
  public final EditText etMoneyCount;

  @NonNull
  public final RelativeLayout moneyAmountLayout;

  @NonNull
  public final TopBackBar readEnvelopBar;

  @NonNull
  public final EditText readEnvelopEdGreeting;

  @NonNull
  public final EditText readEnvelopEtMoneyAmount;

  @NonNull
  public final ImageView readEnvelopIvRandomIcon;

  @NonNull
  public final TextView readEnvelopTvChangeType;

  @NonNull
  public final TextView readEnvelopTvCountUnit;

  @NonNull
  public final TextView readEnvelopTvGroupCount;

  @NonNull
  public final TextView readEnvelopTvMoneyCount;

  @NonNull
  public final TextView readEnvelopTvMoneyUnit;

  @NonNull
  public final TextView readEnvelopTvTotalMoney;

  @NonNull
  public final TextView readEnvelopTvTypeInfo;

  @NonNull
  public final TextView redEnvelopesFee;

  /**
   * Declared as the app's VirtualKeyboardView, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VirtualKeyboardView redEnvelopesKeyboard;

  @NonNull
  public final TextView redEnvelopesMessage;

  @NonNull
  public final TextView redEnvelopesTvMoney;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores the
   * references it is given and does no checks of its own.
   */
  private FragmentSredEnvelopesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGroupPutMoney, @NonNull EditText etMoneyCount,
      @NonNull RelativeLayout moneyAmountLayout, @NonNull TopBackBar readEnvelopBar,
      @NonNull EditText readEnvelopEdGreeting, @NonNull EditText readEnvelopEtMoneyAmount,
      @NonNull ImageView readEnvelopIvRandomIcon, @NonNull TextView readEnvelopTvChangeType,
      @NonNull TextView readEnvelopTvCountUnit, @NonNull TextView readEnvelopTvGroupCount,
      @NonNull TextView readEnvelopTvMoneyCount, @NonNull TextView readEnvelopTvMoneyUnit,
      @NonNull TextView readEnvelopTvTotalMoney, @NonNull TextView readEnvelopTvTypeInfo,
      @NonNull TextView redEnvelopesFee, @NonNull VirtualKeyboardView redEnvelopesKeyboard,
      @NonNull TextView redEnvelopesMessage, @NonNull TextView redEnvelopesTvMoney) {
    this.rootView = rootView;
    this.btnGroupPutMoney = btnGroupPutMoney;
    this.etMoneyCount = etMoneyCount;
    this.moneyAmountLayout = moneyAmountLayout;
    this.readEnvelopBar = readEnvelopBar;
    this.readEnvelopEdGreeting = readEnvelopEdGreeting;
    this.readEnvelopEtMoneyAmount = readEnvelopEtMoneyAmount;
    this.readEnvelopIvRandomIcon = readEnvelopIvRandomIcon;
    this.readEnvelopTvChangeType = readEnvelopTvChangeType;
    this.readEnvelopTvCountUnit = readEnvelopTvCountUnit;
    this.readEnvelopTvGroupCount = readEnvelopTvGroupCount;
    this.readEnvelopTvMoneyCount = readEnvelopTvMoneyCount;
    this.readEnvelopTvMoneyUnit = readEnvelopTvMoneyUnit;
    this.readEnvelopTvTotalMoney = readEnvelopTvTotalMoney;
    this.readEnvelopTvTypeInfo = readEnvelopTvTypeInfo;
    this.redEnvelopesFee = redEnvelopesFee;
    this.redEnvelopesKeyboard = redEnvelopesKeyboard;
    this.redEnvelopesMessage = redEnvelopesMessage;
    this.redEnvelopesTvMoney = redEnvelopesTvMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSredEnvelopesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSredEnvelopesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns this layout's own root rather than
    // parent. A non-null parent still supplies layout params, and attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_sred_envelopes, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSredEnvelopesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, and a null result breaks out of the block,
    // so id ends up naming the first missing view. For example, if btn_group_put_money is found
    // but et_money_count is not, id is left as R.id.et_money_count and the later views are never
    // searched.
    missingId: {
      id = R.id.btn_group_put_money;
      // findViewById searches rootView itself and all its descendants. The declared type acts as a
      // cast, so a view of the wrong class throws ClassCastException instead of breaking out.
      Button btnGroupPutMoney = rootView.findViewById(id);
      if (btnGroupPutMoney == null) {
        break missingId;
      }

      id = R.id.et_money_count;
      EditText etMoneyCount = rootView.findViewById(id);
      if (etMoneyCount == null) {
        break missingId;
      }

      id = R.id.money_amount_layout;
      RelativeLayout moneyAmountLayout = rootView.findViewById(id);
      if (moneyAmountLayout == null) {
        break missingId;
      }

      id = R.id.read_envelop_bar;
      TopBackBar readEnvelopBar = rootView.findViewById(id);
      if (readEnvelopBar == null) {
        break missingId;
      }

      id = R.id.read_envelop_ed_greeting;
      EditText readEnvelopEdGreeting = rootView.findViewById(id);
      if (readEnvelopEdGreeting == null) {
        break missingId;
      }

      id = R.id.read_envelop_et_money_amount;
      EditText readEnvelopEtMoneyAmount = rootView.findViewById(id);
      if (readEnvelopEtMoneyAmount == null) {
        break missingId;
      }

      id = R.id.read_envelop_iv_random_icon;
      ImageView readEnvelopIvRandomIcon = rootView.findViewById(id);
      if (readEnvelopIvRandomIcon == null) {
        break missingId;
      }

      id = R.id.read_envelop_tv_change_type;
      TextView readEnvelopTvChangeType = rootView.findViewById(id);
      if (readEnvelopTvChangeType == null) {
        break missingId;
      }

      id = R.id.read_envelop_tv_count_unit;
      TextView readEnvelopTvCountUnit = rootView.findViewById(id);
      if (readEnvelopTvCountUnit == null) {
        break missingId;
      }

      id = R.id.read_envelop_tv_group_count;
      TextView readEnvelopTvGroupCount = rootView.findViewById(id);
      if (readEnvelopTvGroupCount == null) {
        break missingId;
      }

      id = R.id.read_envelop_tv_money_count;
      TextView readEnvelopTvMoneyCount = rootView.findViewById(id);
      if (readEnvelopTvMoneyCount == null) {
        break missingId;
      }

      id = R.id.read_envelop_tv_money_unit;
      TextView readEnvelopTvMoneyUnit = rootView.findViewById(id);
      if (readEnvelopTvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.read_envelop_tv_total_money;
      TextView readEnvelopTvTotalMoney = rootView.findViewById(id);
      if (readEnvelopTvTotalMoney == null) {
        break missingId;
      }

      id = R.id.read_envelop_tv_type_info;
      TextView readEnvelopTvTypeInfo = rootView.findViewById(id);
      if (readEnvelopTvTypeInfo == null) {
        break missingId;
      }

      id = R.id.red_envelopes_fee;
      TextView redEnvelopesFee = rootView.findViewById(id);
      if (redEnvelopesFee == null) {
        break missingId;
      }

      id = R.id.red_envelopes_keyboard;
      VirtualKeyboardView redEnvelopesKeyboard = rootView.findViewById(id);
      if (redEnvelopesKeyboard == null) {
        break missingId;
      }

      id = R.id.red_envelopes_message;
      TextView redEnvelopesMessage = rootView.findViewById(id);
      if (redEnvelopesMessage == null) {
        break missingId;
      }

      id = R.id.red_envelopes_tv_money;
      TextView redEnvelopesTvMoney = rootView.findViewById(id);
      if (redEnvelopesTvMoney == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view. The cast requires the layout root
      // to be a RelativeLayout.
      return new FragmentSredEnvelopesBinding((RelativeLayout) rootView, btnGroupPutMoney,
          etMoneyCount, moneyAmountLayout, readEnvelopBar, readEnvelopEdGreeting,
          readEnvelopEtMoneyAmount, readEnvelopIvRandomIcon, readEnvelopTvChangeType,
          readEnvelopTvCountUnit, readEnvelopTvGroupCount, readEnvelopTvMoneyCount,
          readEnvelopTvMoneyUnit, readEnvelopTvTotalMoney, readEnvelopTvTypeInfo, redEnvelopesFee,
          redEnvelopesKeyboard, redEnvelopesMessage, redEnvelopesTvMoney);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in something like id/et_money_count rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as an unchecked exception, rather than as a null field
    // that would fail later at some unrelated call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

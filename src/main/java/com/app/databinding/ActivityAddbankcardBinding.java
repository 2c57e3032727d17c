/*
 * Binds the activity_addbankcard layout to typed fields: a LinearLayout root with nineteen
 * children, namely one Button, five EditTexts, six TextViews, one ImageView, one TitleBarView and
 * five LinearLayouts. inflate always builds the view detached, attaches it by hand when asked,
 * then defers to bind. bind resolves the nineteen ids one after another. It either builds the
 * binding with every view found or throws for the first id it cannot find.
 */
package com.app.databinding;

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

import com.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityAddbankcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final TextView bangdingchikaren;

  @NonNull
  public final TextView bank;

  /**
   * Field names follow the layout ids with underscores turned into camel case, so bank_detil
   * becomes bankDetil and pay_pwd_layout becomes payPwdLayout. Ids already in camel case, such as
   * bankImg, are kept as they are.
   */
  @NonNull
  public final LinearLayout bankDetil;

  @NonNull
  public final TextView bankDetilname;

  @NonNull
  public final TextView bankDetilstatus;

  @NonNull
  public final ImageView bankImg;

  @NonNull
  public final EditText bankaddress;

  @NonNull
  public final EditText bankcard;

  @NonNull
  public final EditText bankcardname;

  @NonNull
  public final TextView bankcardnameTips;

  @NonNull
  public final EditText bankname;

  @NonNull
  public final LinearLayout kaihuhang;

  @NonNull
  public final EditText payPwd;

  @NonNull
  public final LinearLayout payPwdLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final LinearLayout yinhangleixing;

  @NonNull
  public final TextView zhanghao;

  @NonNull
  public final LinearLayout zhihangdizhi;

  /**
   * Only bind calls this, and only after every lookup succeeded, which is what lets each field be
   * marked NonNull.
   */
  private ActivityAddbankcardBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull TextView bangdingchikaren, @NonNull TextView bank, @NonNull LinearLayout bankDetil,
      @NonNull TextView bankDetilname, @NonNull TextView bankDetilstatus,
      @NonNull ImageView bankImg, @NonNull EditText bankaddress, @NonNull EditText bankcard,
      @NonNull EditText bankcardname, @NonNull TextView bankcardnameTips,
      @NonNull EditText bankname, @NonNull LinearLayout kaihuhang, @NonNull EditText payPwd,
      @NonNull LinearLayout payPwdLayout, @NonNull TitleBarView titleBar,
      @NonNull LinearLayout yinhangleixing, @NonNull TextView zhanghao,
      @NonNull LinearLayout zhihangdizhi) {
    this.rootView = rootView;
    this.add = add;
    this.bangdingchikaren = bangdingchikaren;
    this.bank = bank;
    this.bankDetil = bankDetil;
    this.bankDetilname = bankDetilname;
    this.bankDetilstatus = bankDetilstatus;
    this.bankImg = bankImg;
    this.bankaddress = bankaddress;
    this.bankcard = bankcard;
    this.bankcardname = bankcardname;
    this.bankcardnameTips = bankcardnameTips;
    this.bankname = bankname;
    this.kaihuhang = kaihuhang;
    this.payPwd = payPwd;
    this.payPwdLayout = payPwdLayout;
    this.titleBar = titleBar;
    this.yinhangleixing = yinhangleixing;
    this.zhanghao = zhanghao;
    this.zhihangdizhi = zhihangdizhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from the inflated view.
    return rootView;
  }

  @NonNull
  public static ActivityAddbankcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the result stays detached until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddbankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater use parent to build layout
    // params for the root, while keeping the root as the returned view.
    View root = inflater.inflate(R.layout.activity_addbankcard, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddbankcardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // throw, with id still holding the lookup that failed.
    missingId: {
      id = R.id.add;
      // A view found under this id but of another type fails with ClassCastException at this
      // assignment rather than reaching the missing-id path.
      Button add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bangdingchikaren;
      TextView bangdingchikaren = rootView.findViewById(id);
      if (bangdingchikaren == null) {
        break missingId;
      }

      id = R.id.bank;
      TextView bank = rootView.findViewById(id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.bank_detil;
      LinearLayout bankDetil = rootView.findViewById(id);
      if (bankDetil == null) {
        break missingId;
      }

      id = R.id.bank_detilname;
      TextView bankDetilname = rootView.findViewById(id);
      if (bankDetilname == null) {
        break missingId;
      }

      id = R.id.bank_detilstatus;
      TextView bankDetilstatus = rootView.findViewById(id);
      if (bankDetilstatus == null) {
        break missingId;
      }

      id = R.id.bankImg;
      ImageView bankImg = rootView.findViewById(id);
      if (bankImg == null) {
        break missingId;
      }

      id = R.id.bankaddress;
      EditText bankaddress = rootView.findViewById(id);
      if (bankaddress == null) {
        break missingId;
      }

      id = R.id.bankcard;
      EditText bankcard = rootView.findViewById(id);
      if (bankcard == null) {
        break missingId;
      }

      id = R.id.bankcardname;
      EditText bankcardname = rootView.findViewById(id);
      if (bankcardname == null) {
        break missingId;
      }

      id = R.id.bankcardname_tips;
      TextView bankcardnameTips = rootView.findViewById(id);
      if (bankcardnameTips == null) {
        break missingId;
      }

      id = R.id.bankname;
      EditText bankname = rootView.findViewById(id);
      if (bankname == null) {
        break missingId;
      }

      id = R.id.kaihuhang;
      LinearLayout kaihuhang = rootView.findViewById(id);
      if (kaihuhang == null) {
        break missingId;
      }

      // Worked case: if pay_pwd is missing, id is R.id.pay_pwd at the break. The message then
      // names pay_pwd even when later ids such as title_bar are also absent.
      id = R.id.pay_pwd;
      EditText payPwd = rootView.findViewById(id);
      if (payPwd == null) {
        break missingId;
      }

      id = R.id.pay_pwd_layout;
      LinearLayout payPwdLayout = rootView.findViewById(id);
      if (payPwdLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.yinhangleixing;
      LinearLayout yinhangleixing = rootView.findViewById(id);
      if (yinhangleixing == null) {
        break missingId;
      }

      id = R.id.zhanghao;
      TextView zhanghao = rootView.findViewById(id);
      if (zhanghao == null) {
        break missingId;
      }

      id = R.id.zhihangdizhi;
      LinearLayout zhihangdizhi = rootView.findViewById(id);
      if (zhihangdizhi == null) {
        break missingId;
      }

      // All nineteen lookups succeeded; the cast requires the layout's root to be a LinearLayout.
      return new ActivityAddbankcardBinding((LinearLayout) rootView, add, bangdingchikaren, bank,
          bankDetil, bankDetilname, bankDetilstatus, bankImg, bankaddress, bankcard, bankcardname,
          bankcardnameTips, bankname, kaihuhang, payPwd, payPwdLayout, titleBar, yinhangleixing,
          zhanghao, zhihangdizhi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the resource entry name, for example id/bankcardname_tips, which points
    // at the layout that lacks it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the thirteen views of the activity_new_addbankcard layout as final fields, including
 * several EditTexts, TextViews, LinearLayouts and one Button. Callers obtain an instance either
 * from inflate, which creates the tree, or from bind on an existing root. bind checks the thirteen
 * ids one at a time and only calls the private constructor once all of them resolve. getRoot
 * returns the same LinearLayout that bind received.
 */
package com.app.databinding;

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

import com.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityNewAddbankcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final TextView bangdingchikaren;

  @NonNull
  public final TextView bank;

  @NonNull
  public final TextView bankCity;

  @NonNull
  public final LinearLayout bankCityLin;

  @NonNull
  public final EditText bankcard;

  @NonNull
  public final EditText bankcardname;

  @NonNull
  public final EditText bankphone;

  @NonNull
  public final EditText idcardCode;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView trueNameTips;

  @NonNull
  public final LinearLayout yinhangleixing;

  @NonNull
  public final TextView zhanghao;

  /**
   * Private and reached only from bind once every argument has passed a null check, so none of the
   * thirteen public fields can be null.
   */
  private ActivityNewAddbankcardBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull TextView bangdingchikaren, @NonNull TextView bank, @NonNull TextView bankCity,
      @NonNull LinearLayout bankCityLin, @NonNull EditText bankcard, @NonNull EditText bankcardname,
      @NonNull EditText bankphone, @NonNull EditText idcardCode, @NonNull TitleBarView titleBar,
      @NonNull TextView trueNameTips, @NonNull LinearLayout yinhangleixing,
      @NonNull TextView zhanghao) {
    this.rootView = rootView;
    this.add = add;
    this.bangdingchikaren = bangdingchikaren;
    this.bank = bank;
    this.bankCity = bankCity;
    this.bankCityLin = bankCityLin;
    this.bankcard = bankcard;
    this.bankcardname = bankcardname;
    this.bankphone = bankphone;
    this.idcardCode = idcardCode;
    this.titleBar = titleBar;
    this.trueNameTips = trueNameTips;
    this.yinhangleixing = yinhangleixing;
    this.zhanghao = zhanghao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAddbankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAddbankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the layout root and not parent, which bind
    // needs in order to cast it to LinearLayout; parent is still passed so the root gets layout
    // params that fit it.
    View root = inflater.inflate(R.layout.activity_new_addbankcard, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAddbankcardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.add;
      // findViewById is generic, so the result is assigned without a written cast. If the view
      // under this id has another type, a ClassCastException is raised on assignment rather than a
      // null being returned.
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

      id = R.id.bank_city;
      TextView bankCity = rootView.findViewById(id);
      if (bankCity == null) {
        break missingId;
      }

      id = R.id.bank_city_lin;
      LinearLayout bankCityLin = rootView.findViewById(id);
      if (bankCityLin == null) {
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

      id = R.id.bankphone;
      EditText bankphone = rootView.findViewById(id);
      if (bankphone == null) {
        break missingId;
      }

      id = R.id.idcard_code;
      EditText idcardCode = rootView.findViewById(id);
      if (idcardCode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.true_name_tips;
      TextView trueNameTips = rootView.findViewById(id);
      if (trueNameTips == null) {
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

      // The unchecked cast requires the layout's top view to be a LinearLayout; the arguments
      // follow the constructor's parameter order, which must be kept in step if a view is added.
      return new ActivityNewAddbankcardBinding((LinearLayout) rootView, add, bangdingchikaren, bank,
          bankCity, bankCityLin, bankcard, bankcardname, bankphone, idcardCode, titleBar,
          trueNameTips, yinhangleixing, zhanghao);
    }
    // id holds the first id whose lookup returned null. For example, if bankphone is missing, the
    // first seven lookups succeed and the message names bankphone, while any later ids are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

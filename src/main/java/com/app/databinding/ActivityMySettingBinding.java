/*
 * Gives the activity_my_setting screen typed access to its LinearLayout root and fifteen child
 * views: twelve SettingItem rows, a Button, a SlideSwitchButton and a TitleBarView. inflate
 * produces the tree and bind resolves the children one by one, building the instance only when all
 * fifteen are found. The fields are final and set once, so an instance keeps pointing at the tree
 * it was bound to.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.base.view.SlideSwitchButton;
import common.app.ui.view.SettingItem;
import common.app.ui.view.TitleBarView;

public final class ActivityMySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout must have one at the
   * top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItem about;

  @NonNull
  public final SettingItem accountSafe;

  @NonNull
  public final SettingItem addressSetting;

  /**
   * The only Button among the fields; bind looks it up with the Button type, so a view with this
   * id of another class throws ClassCastException.
   */
  @NonNull
  public final Button appLogout;

  @NonNull
  public final SettingItem blackTips;

  @NonNull
  public final SettingItem chatSetting;

  @NonNull
  public final SettingItem cleanCache;

  @NonNull
  public final SettingItem kindsLanguage;

  @NonNull
  public final SettingItem newInformation;

  @NonNull
  public final SlideSwitchButton nightStype;

  @NonNull
  public final SettingItem personInfo;

  @NonNull
  public final SettingItem systempower;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final SettingItem userZs;

  @NonNull
  public final SettingItem wuraomoshi;

  /**
   * Twelve of the sixteen parameters are SettingItem, so a swapped pair would still compile and
   * bind the wrong rows. The order here must match both the assignments below and the call in
   * bind.
   */
  private ActivityMySettingBinding(@NonNull LinearLayout rootView, @NonNull SettingItem about,
      @NonNull SettingItem accountSafe, @NonNull SettingItem addressSetting,
      @NonNull Button appLogout, @NonNull SettingItem blackTips, @NonNull SettingItem chatSetting,
      @NonNull SettingItem cleanCache, @NonNull SettingItem kindsLanguage,
      @NonNull SettingItem newInformation, @NonNull SlideSwitchButton nightStype,
      @NonNull SettingItem personInfo, @NonNull SettingItem systempower,
      @NonNull TitleBarView titleBar, @NonNull SettingItem userZs, @NonNull SettingItem wuraomoshi) {
    this.rootView = rootView;
    this.about = about;
    this.accountSafe = accountSafe;
    this.addressSetting = addressSetting;
    this.appLogout = appLogout;
    this.blackTips = blackTips;
    this.chatSetting = chatSetting;
    this.cleanCache = cleanCache;
    this.kindsLanguage = kindsLanguage;
    this.newInformation = newInformation;
    this.nightStype = nightStype;
    this.personInfo = personInfo;
    this.systempower = systempower;
    this.titleBar = titleBar;
    this.userZs = userZs;
    this.wuraomoshi = wuraomoshi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only supplies layout parameters. The root is added to parent by
    // hand only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_my_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The fifteen lookups follow field order, and the first null wins. With about, account_safe
      // and address_setting present but app_logout missing, the message names app_logout and the
      // remaining eleven ids are never searched.
      id = R.id.about;
      SettingItem about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.account_safe;
      SettingItem accountSafe = rootView.findViewById(id);
      if (accountSafe == null) {
        break missingId;
      }

      id = R.id.address_setting;
      SettingItem addressSetting = rootView.findViewById(id);
      if (addressSetting == null) {
        break missingId;
      }

      id = R.id.app_logout;
      Button appLogout = rootView.findViewById(id);
      if (appLogout == null) {
        break missingId;
      }

      id = R.id.black_tips;
      SettingItem blackTips = rootView.findViewById(id);
      if (blackTips == null) {
        break missingId;
      }

      id = R.id.chat_setting;
      SettingItem chatSetting = rootView.findViewById(id);
      if (chatSetting == null) {
        break missingId;
      }

      id = R.id.clean_cache;
      SettingItem cleanCache = rootView.findViewById(id);
      if (cleanCache == null) {
        break missingId;
      }

      id = R.id.kinds_language;
      SettingItem kindsLanguage = rootView.findViewById(id);
      if (kindsLanguage == null) {
        break missingId;
      }

      id = R.id.new_information;
      SettingItem newInformation = rootView.findViewById(id);
      if (newInformation == null) {
        break missingId;
      }

      // findViewById's result is cast to SlideSwitchButton by the assignment, so a matching id on
      // a different view class fails with ClassCastException rather than the missing-view error.
      id = R.id.night_stype;
      SlideSwitchButton nightStype = rootView.findViewById(id);
      if (nightStype == null) {
        break missingId;
      }

      id = R.id.person_info;
      SettingItem personInfo = rootView.findViewById(id);
      if (personInfo == null) {
        break missingId;
      }

      id = R.id.systempower;
      SettingItem systempower = rootView.findViewById(id);
      if (systempower == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_zs;
      SettingItem userZs = rootView.findViewById(id);
      if (userZs == null) {
        break missingId;
      }

      id = R.id.wuraomoshi;
      SettingItem wuraomoshi = rootView.findViewById(id);
      if (wuraomoshi == null) {
        break missingId;
      }

      // Only reached when every lookup returned non-null, so each constructor argument satisfies
      // its NonNull annotation.
      return new ActivityMySettingBinding((LinearLayout) rootView, about, accountSafe,
          addressSetting, appLogout, blackTips, chatSetting, cleanCache, kindsLanguage, newInformation,
          nightStype, personInfo, systempower, titleBar, userZs, wuraomoshi);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

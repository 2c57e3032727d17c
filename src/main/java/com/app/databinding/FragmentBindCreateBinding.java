/*
 * Inflates the fragment_bind_create layout and keeps typed references to its ten required child
 * views plus the LinearLayout root, so callers reach widgets through fields instead of repeated
 * lookups. Both inflate overloads end in bind. bind looks up each view by resource ID in a fixed
 * order and either builds the instance or throws, naming the first ID it did not find.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.base.view.RoundImageView;

public final class FragmentBindCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView bindIvAvatar;

  @NonNull
  public final Button bindNext;

  @NonNull
  public final TextView bindNickName;

  @NonNull
  public final EditText bindPhone;

  @NonNull
  public final EditText bindReP;

  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final Button getCode;

  @NonNull
  public final EditText inputPwd;

  @NonNull
  public final EditText inputPwd2;

  @NonNull
  public final EditText verCode;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * NonNull fields rely on that.
   */
  private FragmentBindCreateBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView bindIvAvatar, @NonNull Button bindNext,
      @NonNull TextView bindNickName, @NonNull EditText bindPhone, @NonNull EditText bindReP,
      @NonNull RelativeLayout codeLayout, @NonNull Button getCode, @NonNull EditText inputPwd,
      @NonNull EditText inputPwd2, @NonNull EditText verCode) {
    this.rootView = rootView;
    this.bindIvAvatar = bindIvAvatar;
    this.bindNext = bindNext;
    this.bindNickName = bindNickName;
    this.bindPhone = bindPhone;
    this.bindReP = bindReP;
    this.codeLayout = codeLayout;
    this.getCode = getCode;
    this.inputPwd = inputPwd;
    this.inputPwd2 = inputPwd2;
    this.verCode = verCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root gets no layout params derived from a parent and stays detached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are built from it. Attaching is forced off
    // so that inflate returns the layout root rather than the parent, and the view is added by
    // hand below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bind_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being looked up, so after a break it names the view that was absent.
    // The return inside the block is reached only when all ten lookups succeed.
    missingId: {
      id = R.id.bind_iv_avatar;
      RoundImageView bindIvAvatar = rootView.findViewById(id);
      if (bindIvAvatar == null) {
        break missingId;
      }

      id = R.id.bind_next;
      Button bindNext = rootView.findViewById(id);
      if (bindNext == null) {
        break missingId;
      }

      id = R.id.bind_nick_name;
      TextView bindNickName = rootView.findViewById(id);
      if (bindNickName == null) {
        break missingId;
      }

      id = R.id.bind_phone;
      EditText bindPhone = rootView.findViewById(id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.bind_reP;
      EditText bindReP = rootView.findViewById(id);
      if (bindReP == null) {
        break missingId;
      }

      id = R.id.code_layout;
      RelativeLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.get_code;
      Button getCode = rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.input_pwd;
      EditText inputPwd = rootView.findViewById(id);
      if (inputPwd == null) {
        break missingId;
      }

      id = R.id.input_pwd2;
      EditText inputPwd2 = rootView.findViewById(id);
      if (inputPwd2 == null) {
        break missingId;
      }

      id = R.id.ver_code;
      EditText verCode = rootView.findViewById(id);
      if (verCode == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBindCreateBinding((LinearLayout) rootView, bindIvAvatar, bindNext,
          bindNickName, bindPhone, bindReP, codeLayout, getCode, inputPwd, inputPwd2, verCode);
    }
    // For example, if bind_phone is absent, the first four lookups pass and id is R.id.bind_phone
    // at the break. The message then ends with that ID's full resource name, of the form
    // package:id/bind_phone. Only the first absent view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

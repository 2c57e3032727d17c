/*
 * Inflates the fragment_bind_exist layout and holds its five required child views and LinearLayout
 * root as public final fields. These reuse five of the view IDs that FragmentBindCreateBinding
 * looks up, but this layout has no code-entry or second-password views. Both inflate overloads
 * lead into bind, which either constructs the binding or throws a NullPointerException naming the
 * first missing ID.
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

import common.app.base.view.RoundImageView;

public final class FragmentBindExistBinding implements ViewBinding {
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
  public final EditText inputPwd;

  private FragmentBindExistBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView bindIvAvatar, @NonNull Button bindNext,
      @NonNull TextView bindNickName, @NonNull EditText bindPhone, @NonNull EditText inputPwd) {
    this.rootView = rootView;
    this.bindIvAvatar = bindIvAvatar;
    this.bindNext = bindNext;
    this.bindNickName = bindNickName;
    this.bindPhone = bindPhone;
    this.inputPwd = inputPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindExistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually so that the returned root is always the inflated layout. If
    // attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_bind_exist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindExistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order bind_iv_avatar, bind_next, bind_nick_name, bind_phone, input_pwd;
    // the first null jumps past the return with id still set to that ID.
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

      id = R.id.input_pwd;
      EditText inputPwd = rootView.findViewById(id);
      if (inputPwd == null) {
        break missingId;
      }

      // Succeeds only if the layout root is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentBindExistBinding((LinearLayout) rootView, bindIvAvatar, bindNext,
          bindNickName, bindPhone, inputPwd);
    }
    // For example, if only input_pwd is absent, four lookups pass and the exception text names
    // input_pwd's resource name. If an earlier view is also absent, only that earlier one is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

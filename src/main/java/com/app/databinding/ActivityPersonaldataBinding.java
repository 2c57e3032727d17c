/*
 * Wraps the activity_personaldata layout in a typed holder. The inflate overloads build the view
 * tree from that layout resource and hand its root to bind, which finds seventeen required child
 * views by id and stores them in final fields. A caller can either inflate a fresh tree or bind
 * one that already exists, and then uses getRoot as the screen's content. If any required view is
 * absent, bind throws a NullPointerException naming the first missing id, so a binding with unset
 * fields is never built.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.my.view.CircularImage;
import common.app.ui.view.TitleBarView;

public final class ActivityPersonaldataBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, cast to LinearLayout; getRoot returns it so the
   * binding serves as the ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressdetil;

  @NonNull
  public final LinearLayout birthday;

  @NonNull
  public final TextView birthdaynum;

  @NonNull
  public final LinearLayout erweima;

  @NonNull
  public final LinearLayout gerenziliao;

  @NonNull
  public final CircularImage head;

  @NonNull
  public final RadioButton manRb;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final LinearLayout nicheng;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView selectAddress;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final RadioGroup sexRg;

  @NonNull
  public final LinearLayout shouhuodizhi;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView userno;

  @NonNull
  public final RadioButton womanRb;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null before it is stored here.
   */
  private ActivityPersonaldataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressdetil, @NonNull LinearLayout birthday,
      @NonNull TextView birthdaynum, @NonNull LinearLayout erweima,
      @NonNull LinearLayout gerenziliao, @NonNull CircularImage head, @NonNull RadioButton manRb,
      @NonNull TextView mobile, @NonNull LinearLayout nicheng, @NonNull TextView nick,
      @NonNull TextView selectAddress, @NonNull LinearLayout sexLayout, @NonNull RadioGroup sexRg,
      @NonNull LinearLayout shouhuodizhi, @NonNull TitleBarView titleBar,
      @NonNull TextView userno, @NonNull RadioButton womanRb) {
    this.rootView = rootView;
    this.addressdetil = addressdetil;
    this.birthday = birthday;
    this.birthdaynum = birthdaynum;
    this.erweima = erweima;
    this.gerenziliao = gerenziliao;
    this.head = head;
    this.manRb = manRb;
    this.mobile = mobile;
    this.nicheng = nicheng;
    this.nick = nick;
    this.selectAddress = selectAddress;
    this.sexLayout = sexLayout;
    this.sexRg = sexRg;
    this.shouhuodizhi = shouhuodizhi;
    this.titleBar = titleBar;
    this.userno = userno;
    this.womanRb = womanRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonaldataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes wait until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonaldataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs, while a non-null parent still supplies LayoutParams for
    // it.
    View root = inflater.inflate(R.layout.activity_personaldata, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; attaching here rather than in inflate keeps root pointing at the layout itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonaldataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call and landing
    // on the error path with id still holding the failing id.
    missingId: {
      // Lookups run in a fixed order; for example, if addressdetil is found but birthday is not,
      // id stays at R.id.birthday and the message names that resource.
      id = R.id.addressdetil;
      TextView addressdetil = rootView.findViewById(id);
      if (addressdetil == null) {
        break missingId;
      }

      id = R.id.birthday;
      LinearLayout birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdaynum;
      TextView birthdaynum = rootView.findViewById(id);
      if (birthdaynum == null) {
        break missingId;
      }

      id = R.id.erweima;
      LinearLayout erweima = rootView.findViewById(id);
      if (erweima == null) {
        break missingId;
      }

      id = R.id.gerenziliao;
      LinearLayout gerenziliao = rootView.findViewById(id);
      if (gerenziliao == null) {
        break missingId;
      }

      id = R.id.head;
      CircularImage head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.man_rb;
      RadioButton manRb = rootView.findViewById(id);
      if (manRb == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.nicheng;
      LinearLayout nicheng = rootView.findViewById(id);
      if (nicheng == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.select_address;
      TextView selectAddress = rootView.findViewById(id);
      if (selectAddress == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      LinearLayout sexLayout = rootView.findViewById(id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.sex_rg;
      RadioGroup sexRg = rootView.findViewById(id);
      if (sexRg == null) {
        break missingId;
      }

      id = R.id.shouhuodizhi;
      LinearLayout shouhuodizhi = rootView.findViewById(id);
      if (shouhuodizhi == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userno;
      TextView userno = rootView.findViewById(id);
      if (userno == null) {
        break missingId;
      }

      id = R.id.woman_rb;
      RadioButton womanRb = rootView.findViewById(id);
      if (womanRb == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new ActivityPersonaldataBinding((LinearLayout) rootView, addressdetil, birthday,
          birthdaynum, erweima, gerenziliao, head, manRb, mobile, nicheng, nick, selectAddress,
          sexLayout, sexRg, shouhuodizhi, titleBar, userno, womanRb);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

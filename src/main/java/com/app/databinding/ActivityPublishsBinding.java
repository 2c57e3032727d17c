/*
 * Gives typed access to the sixteen required views of the activity_publishs layout. The two
 * inflate overloads create the tree from the layout resource and pass its root to bind, and bind
 * can also be called alone on a tree that already exists. bind searches the tree for each id in
 * turn, fills the final fields through the private constructor, and exposes the root LinearLayout
 * through getRoot. If a lookup comes back null, construction stops and a NullPointerException
 * names the missing resource, so callers can rely on every field being set.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.app.my.view.EmojiEditText;

import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

public final class ActivityPublishsBinding implements ViewBinding {
  /**
   * The root view given to bind, after the cast to LinearLayout; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPlay;

  @NonNull
  public final EmojiEditText content;

  @NonNull
  public final NoScrollGridView gridviewimg;

  @NonNull
  public final ImageView imageViewShow;

  @NonNull
  public final ImageView shareimg;

  @NonNull
  public final TextView sharetext;

  @NonNull
  public final RelativeLayout shareview;

  @NonNull
  public final LinearLayout shuikeyikan;

  @NonNull
  public final LinearLayout suozaiweizhi;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tixing;

  @NonNull
  public final LinearLayout tixingshuikan;

  @NonNull
  public final RelativeLayout voidview;

  @NonNull
  public final TextView weizhi;

  @NonNull
  public final TextView who;

  @NonNull
  public final TextView xuanxiang;

  /**
   * Only bind calls this, after all sixteen views have been found, so no field is ever assigned
   * null.
   */
  private ActivityPublishsBinding(@NonNull LinearLayout rootView, @NonNull Button buttonPlay,
      @NonNull EmojiEditText content, @NonNull NoScrollGridView gridviewimg,
      @NonNull ImageView imageViewShow, @NonNull ImageView shareimg, @NonNull TextView sharetext,
      @NonNull RelativeLayout shareview, @NonNull LinearLayout shuikeyikan,
      @NonNull LinearLayout suozaiweizhi, @NonNull TitleBarView titleBar, @NonNull TextView tixing,
      @NonNull LinearLayout tixingshuikan, @NonNull RelativeLayout voidview,
      @NonNull TextView weizhi, @NonNull TextView who, @NonNull TextView xuanxiang) {
    this.rootView = rootView;
    this.buttonPlay = buttonPlay;
    this.content = content;
    this.gridviewimg = gridviewimg;
    this.imageViewShow = imageViewShow;
    this.shareimg = shareimg;
    this.sharetext = sharetext;
    this.shareview = shareview;
    this.shuikeyikan = shuikeyikan;
    this.suozaiweizhi = suozaiweizhi;
    this.titleBar = titleBar;
    this.tixing = tixing;
    this.tixingshuikan = tixingshuikan;
    this.voidview = voidview;
    this.weizhi = weizhi;
    this.who = who;
    this.xuanxiang = xuanxiang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller adds the returned root
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the inflated root instead of the parent,
    // and bind can search from the layout's own top view.
    View root = inflater.inflate(R.layout.activity_publishs, parent, false);
    // A true flag with a null parent would fail at addView, so callers that pass true must also
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this label jumps to the error code below, where id still holds the id whose
    // lookup returned null.
    missingId: {
      id = R.id.button_play;
      // findViewById is generic, so a view under this id that is not a Button fails with
      // ClassCastException here rather than returning null.
      Button buttonPlay = rootView.findViewById(id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.content;
      // Same cast rule for the custom EmojiEditText type: the view under R.id.content must be that
      // class or a subclass.
      EmojiEditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gridviewimg;
      NoScrollGridView gridviewimg = rootView.findViewById(id);
      if (gridviewimg == null) {
        break missingId;
      }

      id = R.id.imageView_show;
      ImageView imageViewShow = rootView.findViewById(id);
      if (imageViewShow == null) {
        break missingId;
      }

      id = R.id.shareimg;
      ImageView shareimg = rootView.findViewById(id);
      if (shareimg == null) {
        break missingId;
      }

      id = R.id.sharetext;
      TextView sharetext = rootView.findViewById(id);
      if (sharetext == null) {
        break missingId;
      }

      id = R.id.shareview;
      RelativeLayout shareview = rootView.findViewById(id);
      if (shareview == null) {
        break missingId;
      }

      id = R.id.shuikeyikan;
      LinearLayout shuikeyikan = rootView.findViewById(id);
      if (shuikeyikan == null) {
        break missingId;
      }

      id = R.id.suozaiweizhi;
      LinearLayout suozaiweizhi = rootView.findViewById(id);
      if (suozaiweizhi == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tixing;
      TextView tixing = rootView.findViewById(id);
      if (tixing == null) {
        break missingId;
      }

      id = R.id.tixingshuikan;
      LinearLayout tixingshuikan = rootView.findViewById(id);
      if (tixingshuikan == null) {
        break missingId;
      }

      id = R.id.voidview;
      RelativeLayout voidview = rootView.findViewById(id);
      if (voidview == null) {
        break missingId;
      }

      id = R.id.weizhi;
      TextView weizhi = rootView.findViewById(id);
      if (weizhi == null) {
        break missingId;
      }

      id = R.id.who;
      TextView who = rootView.findViewById(id);
      if (who == null) {
        break missingId;
      }

      id = R.id.xuanxiang;
      // Last lookup; if only this one fails, id is R.id.xuanxiang and the message names that
      // resource, even though the other fifteen were found.
      TextView xuanxiang = rootView.findViewById(id);
      if (xuanxiang == null) {
        break missingId;
      }

      // Runs only when no break was taken; the root must really be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityPublishsBinding((LinearLayout) rootView, buttonPlay, content, gridviewimg,
          imageViewShow, shareimg, sharetext, shareview, shuikeyikan, suozaiweizhi, titleBar, tixing,
          tixingshuikan, voidview, weizhi, who, xuanxiang);
    }
    // The numeric id is turned into its resource name only on this failure path, so the lookups
    // that succeed pay no cost for the name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

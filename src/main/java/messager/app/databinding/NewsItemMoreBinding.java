/*
 * Binds a news-list row that carries a title, an author, a view-count label, a time label, an
 * overflow image and three separate image views. inflate builds the row and sends it to bind. bind
 * resolves all eight children in a fixed order. The holder is created only if every lookup
 * succeeds; otherwise it throws, naming the first view it could not find.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class NewsItemMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView lookNum;

  @NonNull
  public final ImageView moreOperate;

  /**
   * Each of the three image fields is looked up and required on its own, so a layout lacking any
   * one of them cannot be bound.
   */
  @NonNull
  public final ImageView newItemMoreIv1;

  @NonNull
  public final ImageView newItemMoreIv2;

  @NonNull
  public final ImageView newItemMoreIv3;

  @NonNull
  public final TextView newsItemTime;

  @NonNull
  public final TextView newsItemTitle;

  private NewsItemMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull TextView lookNum, @NonNull ImageView moreOperate, @NonNull ImageView newItemMoreIv1,
      @NonNull ImageView newItemMoreIv2, @NonNull ImageView newItemMoreIv3,
      @NonNull TextView newsItemTime, @NonNull TextView newsItemTitle) {
    this.rootView = rootView;
    this.author = author;
    this.lookNum = lookNum;
    this.moreOperate = moreOperate;
    this.newItemMoreIv1 = newItemMoreIv1;
    this.newItemMoreIv2 = newItemMoreIv2;
    this.newItemMoreIv3 = newItemMoreIv3;
    this.newsItemTime = newsItemTime;
    this.newsItemTitle = newsItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout parameters without adding the row. The
    // row is attached afterwards only on request, and attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.news_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemMoreBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order and stop at the first null, so later views are never
    // searched once one is missing.
    missingId: {
      id = R.id.author;
      TextView author = (TextView) rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.look_num;
      TextView lookNum = (TextView) rootView.findViewById(id);
      if (lookNum == null) {
        break missingId;
      }

      id = R.id.more_operate;
      ImageView moreOperate = (ImageView) rootView.findViewById(id);
      if (moreOperate == null) {
        break missingId;
      }

      // If only new_item_more_iv2 were absent, the block would exit on the next check with id set
      // to that identifier, and the error would name it.
      id = R.id.new_item_more_iv1;
      ImageView newItemMoreIv1 = (ImageView) rootView.findViewById(id);
      if (newItemMoreIv1 == null) {
        break missingId;
      }

      id = R.id.new_item_more_iv2;
      ImageView newItemMoreIv2 = (ImageView) rootView.findViewById(id);
      if (newItemMoreIv2 == null) {
        break missingId;
      }

      id = R.id.new_item_more_iv3;
      ImageView newItemMoreIv3 = (ImageView) rootView.findViewById(id);
      if (newItemMoreIv3 == null) {
        break missingId;
      }

      id = R.id.news_item_time;
      TextView newsItemTime = (TextView) rootView.findViewById(id);
      if (newsItemTime == null) {
        break missingId;
      }

      id = R.id.news_item_title;
      TextView newsItemTitle = (TextView) rootView.findViewById(id);
      if (newsItemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A different root class causes
      // ClassCastException instead of the missing-view message.
      return new NewsItemMoreBinding((LinearLayout) rootView, author, lookNum, moreOperate,
          newItemMoreIv1, newItemMoreIv2, newItemMoreIv3, newsItemTime, newsItemTitle);
    }
    // Resource names come back in package:type/name form, giving the exception a readable
    // identifier rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_post_artical layout: a LinearLayout root holding seven TextViews. Inflating
 * builds the tree and hands its root to bind, which finds each child by id in a fixed order. Bind
 * either returns a binding with every field filled or throws naming the first id it could not
 * find. The fields are final and set once by the private constructor.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class ItemPostArticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleContent;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView changeArticle;

  @NonNull
  public final TextView creatTime;

  @NonNull
  public final TextView delArticle;

  @NonNull
  public final TextView editTime;

  @NonNull
  public final TextView status;

  private ItemPostArticalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleContent, @NonNull TextView articleTitle,
      @NonNull TextView changeArticle, @NonNull TextView creatTime, @NonNull TextView delArticle,
      @NonNull TextView editTime, @NonNull TextView status) {
    this.rootView = rootView;
    this.articleContent = articleContent;
    this.articleTitle = articleTitle;
    this.changeArticle = changeArticle;
    this.creatTime = creatTime;
    this.delArticle = delArticle;
    this.editTime = editTime;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostArticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root has no layout parameters from a container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostArticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in this call and is applied by addView below, so the returned
    // root is the item itself. Parent must not be null when attaching.
    View root = inflater.inflate(R.layout.item_post_artical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostArticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it pointing at the
    // missing view. With article_content and article_title present but change_article absent, the
    // message names change_article and the remaining four are not searched.
    missingId: {
      id = R.id.article_content;
      TextView articleContent = rootView.findViewById(id);
      if (articleContent == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.change_article;
      TextView changeArticle = rootView.findViewById(id);
      if (changeArticle == null) {
        break missingId;
      }

      id = R.id.creat_time;
      TextView creatTime = rootView.findViewById(id);
      if (creatTime == null) {
        break missingId;
      }

      id = R.id.del_article;
      TextView delArticle = rootView.findViewById(id);
      if (delArticle == null) {
        break missingId;
      }

      id = R.id.edit_time;
      TextView editTime = rootView.findViewById(id);
      if (editTime == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      return new ItemPostArticalBinding((LinearLayout) rootView, articleContent, articleTitle,
          changeArticle, creatTime, delArticle, editTime, status);
    }
    // getResourceName gives the id's full package:type/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the group_circle_popup layout, a BubbleLayout root holding four LinearLayout entries, and
 * exposes each as a final field. inflate builds the layout with the parent only for layout params,
 * optionally adds it, then calls bind. bind looks up the four children in a fixed order and stops
 * at the first one missing, so a binding exists only when all four were found.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;
import messager.app.im.ui.view.bubble.BubbleLayout;

public final class GroupCirclePopupBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final LinearLayout changeBg;

  @NonNull
  public final LinearLayout myArticle;

  @NonNull
  public final LinearLayout publishArticle;

  @NonNull
  public final LinearLayout searchArticle;

  private GroupCirclePopupBinding(@NonNull BubbleLayout rootView, @NonNull LinearLayout changeBg,
      @NonNull LinearLayout myArticle, @NonNull LinearLayout publishArticle,
      @NonNull LinearLayout searchArticle) {
    this.rootView = rootView;
    this.changeBg = changeBg;
    this.myArticle = myArticle;
    this.publishArticle = publishArticle;
    this.searchArticle = searchArticle;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupCirclePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupCirclePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by addView below rather than in the inflater, so attachToParent set to
    // true with a null parent throws instead of returning a detached view.
    View root = inflater.inflate(R.layout.group_circle_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupCirclePopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run change_bg, my_article, publish_article, search_article; if publish_article is
    // missing, the first two succeed, search_article is never tried, and the exception names
    // publish_article.
    missingId: {
      id = R.id.change_bg;
      LinearLayout changeBg = rootView.findViewById(id);
      if (changeBg == null) {
        break missingId;
      }

      id = R.id.my_article;
      LinearLayout myArticle = rootView.findViewById(id);
      if (myArticle == null) {
        break missingId;
      }

      id = R.id.publish_article;
      LinearLayout publishArticle = rootView.findViewById(id);
      if (publishArticle == null) {
        break missingId;
      }

      id = R.id.search_article;
      LinearLayout searchArticle = rootView.findViewById(id);
      if (searchArticle == null) {
        break missingId;
      }

      // The root must be a BubbleLayout; the cast throws ClassCastException for any other root
      // type.
      return new GroupCirclePopupBinding((BubbleLayout) rootView, changeBg, myArticle,
          publishArticle, searchArticle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

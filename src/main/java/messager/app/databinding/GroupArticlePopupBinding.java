/*
 * Wraps the group_article_popup layout, whose root is a BubbleLayout holding three TextViews, and
 * exposes those views as final fields so callers skip repeated lookups. Either inflate method
 * builds the layout and passes its root to bind, or callers use bind on a view already inflated.
 * bind resolves every child once and fails at once if any is absent.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;
import messager.app.im.ui.view.bubble.BubbleLayout;

public final class GroupArticlePopupBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final TextView takeDel;

  @NonNull
  public final TextView takeEdit;

  @NonNull
  public final TextView takeTop;

  private GroupArticlePopupBinding(@NonNull BubbleLayout rootView, @NonNull TextView takeDel,
      @NonNull TextView takeEdit, @NonNull TextView takeTop) {
    this.rootView = rootView;
    this.takeDel = takeDel;
    this.takeEdit = takeEdit;
    this.takeTop = takeTop;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupArticlePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupArticlePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below lets the parent supply layout params while the flag
    // alone decides attachment; a true flag needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.group_article_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupArticlePopupBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view; if
    // take_edit is absent, take_top is never checked and the message names take_edit.
    missingId: {
      id = R.id.take_del;
      TextView takeDel = rootView.findViewById(id);
      if (takeDel == null) {
        break missingId;
      }

      id = R.id.take_edit;
      TextView takeEdit = rootView.findViewById(id);
      if (takeEdit == null) {
        break missingId;
      }

      id = R.id.take_top;
      TextView takeTop = rootView.findViewById(id);
      if (takeTop == null) {
        break missingId;
      }

      return new GroupArticlePopupBinding((BubbleLayout) rootView, takeDel, takeEdit, takeTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

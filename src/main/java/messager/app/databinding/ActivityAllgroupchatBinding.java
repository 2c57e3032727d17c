/*
 * Holds typed references to the views of one inflated layout. inflate creates the view tree and
 * hands it to bind, which looks up each required id and builds the binding only when all are
 * found. Callers that already have the view call bind directly, and getRoot returns that same root
 * either way.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.ui.view.TitleBarView;

import messager.app.R;

/**
 * Binds R.layout.activity_allgroupchat, the list of all group chats: a title bar and search row
 * over the container of the group list.
 */
public final class ActivityAllgroupchatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so a view of another type under this id makes the lookup in bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout mallview;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityAllgroupchatBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mallview,
      @NonNull LinearLayout search, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.mallview = mallview;
    this.search = search;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllgroupchatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML aren't applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllgroupchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when asked, the root is added to the parent afterwards, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_allgroupchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllgroupchatBinding bind(@NonNull View rootView) {
    // The first required view not found breaks out, leaving its id for the error message.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several are missing the error names mallview
      // first.
      id = R.id.mallview;
      FrameLayout mallview = rootView.findViewById(id);
      if (mallview == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAllgroupchatBinding((LinearLayout) rootView, mallview, search, titleBar);
    }
    // getResourceName gives the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

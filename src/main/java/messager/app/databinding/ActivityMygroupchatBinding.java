/*
 * Holds typed references to the views of the my-group-chats screen. inflate builds the tree and
 * hands it to bind, which looks up nine required ids in a fixed order and builds the binding only
 * when all are found. The first missing id stops the lookup and is named in the thrown error. The
 * private constructor leaves bind as the only way to get an instance, so every field of a returned
 * binding is non-null.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.ui.view.TitleBarView;

import messager.app.R;

/**
 * Binds R.layout.activity_mygroupchat, my group chats: two tabs (groups I own, groups I joined),
 * each a text with an underline, over the container both group lists share.
 */
public final class ActivityMygroupchatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout; a view of another type under this id makes bind throw ClassCastException
   * at the lookup.
   */
  @NonNull
  public final FrameLayout mallview;

  @NonNull
  public final TextView meJoin;

  @NonNull
  public final LinearLayout meJoinLin;

  /**
   * Plain View, so any view type under me_join_view is accepted, unlike the fields typed as
   * TextView or LinearLayout.
   */
  @NonNull
  public final View meJoinView;

  @NonNull
  public final TextView meOwner;

  @NonNull
  public final LinearLayout meOwnerLin;

  /**
   * Also a plain View, so any view type under me_owner_view passes the lookup.
   */
  @NonNull
  public final View meOwnerView;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityMygroupchatBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mallview,
      @NonNull TextView meJoin, @NonNull LinearLayout meJoinLin, @NonNull View meJoinView,
      @NonNull TextView meOwner, @NonNull LinearLayout meOwnerLin, @NonNull View meOwnerView,
      @NonNull LinearLayout search, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.mallview = mallview;
    this.meJoin = meJoin;
    this.meJoinLin = meJoinLin;
    this.meJoinView = meJoinView;
    this.meOwner = meOwner;
    this.meOwnerLin = meOwnerLin;
    this.meOwnerView = meOwnerView;
    this.search = search;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMygroupchatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes from the XML aren't applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMygroupchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when asked, the root is added to the parent afterwards, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_mygroupchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMygroupchatBinding bind(@NonNull View rootView) {
    // The first required view not found breaks out, leaving its id for the error message.
    int id;
    missingId: {
      // The nine lookups run in this order, so when several ids are missing the error names the
      // earliest one, starting with mallview.
      id = R.id.mallview;
      FrameLayout mallview = rootView.findViewById(id);
      if (mallview == null) {
        break missingId;
      }

      id = R.id.me_join;
      TextView meJoin = rootView.findViewById(id);
      if (meJoin == null) {
        break missingId;
      }

      id = R.id.me_join_lin;
      LinearLayout meJoinLin = rootView.findViewById(id);
      if (meJoinLin == null) {
        break missingId;
      }

      id = R.id.me_join_view;
      View meJoinView = rootView.findViewById(id);
      if (meJoinView == null) {
        break missingId;
      }

      id = R.id.me_owner;
      TextView meOwner = rootView.findViewById(id);
      if (meOwner == null) {
        break missingId;
      }

      id = R.id.me_owner_lin;
      LinearLayout meOwnerLin = rootView.findViewById(id);
      if (meOwnerLin == null) {
        break missingId;
      }

      id = R.id.me_owner_view;
      View meOwnerView = rootView.findViewById(id);
      if (meOwnerView == null) {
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
      return new ActivityMygroupchatBinding((LinearLayout) rootView, mallview, meJoin, meJoinLin,
          meJoinView, meOwner, meOwnerLin, meOwnerView, search, titleBar);
    }
    // getResourceName gives the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the myalertdialog layout under a LinearLayout root: a title, a description text, yes and
 * no buttons, and a plain no_view. Either inflate path ends in bind, which requires all five child
 * ids to be present and fails on the first absent one. The resulting fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class MyalertdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final Button no;

  /**
   * Typed only as View, so a view of any class with id no_view satisfies the lookup.
   */
  @NonNull
  public final View noView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button yes;

  private MyalertdialogBinding(@NonNull LinearLayout rootView, @NonNull TextView descTextView,
      @NonNull Button no, @NonNull View noView, @NonNull TextView title, @NonNull Button yes) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.no = no;
    this.noView = noView;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyalertdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyalertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.myalertdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyalertdialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.descTextView;
      TextView descTextView = rootView.findViewById(id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.no;
      // The result is cast to Button on assignment, so a view with id no of another class throws
      // ClassCastException rather than taking the missing-id path.
      Button no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.no_view;
      // Any View subclass matches here, unlike the Button and TextView lookups that assign to
      // narrower types.
      View noView = rootView.findViewById(id);
      if (noView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      return new MyalertdialogBinding((LinearLayout) rootView, descTextView, no, noView, title,
          yes);
    }
    // Reached only via break, when id holds the one that failed; for example, it is yes when the
    // first four lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates step_progress_view and holds direct references to its root LinearLayout, four
 * TextViews, a nested LinearLayout and four ImageViews. Both inflate overloads end in bind. bind
 * finds each child by ID under the given root and passes them to the private constructor, so an
 * instance exists only once all nine children were found. Lookups stop at the first absent ID and
 * throw a NullPointerException naming it. The object keeps only these final references, tied to
 * the one view tree they were found in.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class StepProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView progressText1;

  @NonNull
  public final LinearLayout progressText1Lin;

  @NonNull
  public final TextView progressText2;

  @NonNull
  public final TextView progressText3;

  @NonNull
  public final TextView progressText4;

  @NonNull
  public final ImageView round1;

  @NonNull
  public final ImageView round2;

  @NonNull
  public final ImageView round3;

  @NonNull
  public final ImageView round4;

  /**
   * Private so that bind is the only way in, and bind calls it only after every lookup has
   * returned non-null.
   */
  private StepProgressViewBinding(@NonNull LinearLayout rootView, @NonNull TextView progressText1,
      @NonNull LinearLayout progressText1Lin, @NonNull TextView progressText2,
      @NonNull TextView progressText3, @NonNull TextView progressText4,
      @NonNull ImageView round1, @NonNull ImageView round2, @NonNull ImageView round3,
      @NonNull ImageView round4) {
    this.rootView = rootView;
    this.progressText1 = progressText1;
    this.progressText1Lin = progressText1Lin;
    this.progressText2 = progressText2;
    this.progressText3 = progressText3;
    this.progressText4 = progressText4;
    this.round1 = round1;
    this.round2 = round2;
    this.round3 = round3;
    this.round4 = round4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with a null parent and false, the returned root has no parent and no
   * LayoutParams are built for it from one.
   */
  @NonNull
  public static StepProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.step_progress_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepProgressViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // break jumps past the return to the throw, with id still holding the ID whose lookup just
    // failed; for example, if round_3 is absent, the message names round_3 and round_4 is never
    // searched.
    missingId: {
      id = R.id.progress_text1;
      TextView progressText1 = rootView.findViewById(id);
      if (progressText1 == null) {
        break missingId;
      }

      id = R.id.progress_text1_lin;
      LinearLayout progressText1Lin = rootView.findViewById(id);
      if (progressText1Lin == null) {
        break missingId;
      }

      id = R.id.progress_text2;
      TextView progressText2 = rootView.findViewById(id);
      if (progressText2 == null) {
        break missingId;
      }

      id = R.id.progress_text3;
      TextView progressText3 = rootView.findViewById(id);
      if (progressText3 == null) {
        break missingId;
      }

      id = R.id.progress_text4;
      TextView progressText4 = rootView.findViewById(id);
      if (progressText4 == null) {
        break missingId;
      }

      id = R.id.round_1;
      ImageView round1 = rootView.findViewById(id);
      if (round1 == null) {
        break missingId;
      }

      id = R.id.round_2;
      ImageView round2 = rootView.findViewById(id);
      if (round2 == null) {
        break missingId;
      }

      id = R.id.round_3;
      ImageView round3 = rootView.findViewById(id);
      if (round3 == null) {
        break missingId;
      }

      id = R.id.round_4;
      ImageView round4 = rootView.findViewById(id);
      if (round4 == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root type fails this cast with
      // ClassCastException, even after all children were found.
      return new StepProgressViewBinding((LinearLayout) rootView, progressText1, progressText1Lin,
          progressText2, progressText3, progressText4, round1, round2, round3, round4);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

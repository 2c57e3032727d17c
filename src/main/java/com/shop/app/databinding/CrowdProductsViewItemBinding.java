/*
 * Binds the four child views of the crowd_products_view_item layout, one of them an AndroidX
 * RecyclerView, to public final fields. inflate creates the layout, optionally adds it to a
 * parent, and calls bind. bind looks up active_products_rv, crowd_advt, more_active_score and
 * title in that order, and returns a binding only when all four exist.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class CrowdProductsViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView activeProductsRv;

  @NonNull
  public final ImageView crowdAdvt;

  @NonNull
  public final TextView moreActiveScore;

  @NonNull
  public final TextView title;

  private CrowdProductsViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activeProductsRv, @NonNull ImageView crowdAdvt,
      @NonNull TextView moreActiveScore, @NonNull TextView title) {
    this.rootView = rootView;
    this.activeProductsRv = activeProductsRv;
    this.crowdAdvt = crowdAdvt;
    this.moreActiveScore = moreActiveScore;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrowdProductsViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrowdProductsViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the value handed to bind. When attachToParent
    // is true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.crowd_products_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrowdProductsViewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null from any lookup breaks out here and skips the constructor. For example, with
    // active_products_rv present and crowd_advt absent, the exception names crowd_advt.
    missingId: {
      id = R.id.active_products_rv;
      RecyclerView activeProductsRv = rootView.findViewById(id);
      if (activeProductsRv == null) {
        break missingId;
      }

      id = R.id.crowd_advt;
      ImageView crowdAdvt = rootView.findViewById(id);
      if (crowdAdvt == null) {
        break missingId;
      }

      id = R.id.more_active_score;
      TextView moreActiveScore = rootView.findViewById(id);
      if (moreActiveScore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws even though all four children
      // were found.
      return new CrowdProductsViewItemBinding((LinearLayout) rootView, activeProductsRv, crowdAdvt,
          moreActiveScore, title);
    }
    // Converts the failing numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

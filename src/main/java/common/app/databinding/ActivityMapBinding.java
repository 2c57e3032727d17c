/*
 * Binds the activity_map layout, whose root is a RelativeLayout, to nine typed child references,
 * among them a Baidu map MapView, two ListViews and an EditText. inflate produces the view tree,
 * optionally adds it to a parent and passes it to bind. bind looks up each id in declaration order
 * and constructs the binding only if every one is found. A missing id ends in a
 * NullPointerException that carries its resource name, so no caller ever sees a binding with a
 * null field.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;

import common.app.R;

public final class ActivityMapBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout because bind casts the root to that type, and getRoot returns it with
   * the same type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout groupSearchParent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final MapView mainBdmap;

  @NonNull
  public final ListView mainPois;

  @NonNull
  public final EditText mainSearchAddress;

  @NonNull
  public final ListView mainSearchPois;

  @NonNull
  public final RelativeLayout mainTopRL;

  @NonNull
  public final LinearLayout search;

  /**
   * Reached only from bind, after each of the nine views has passed its null check.
   */
  private ActivityMapBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout groupSearchParent, @NonNull ImageView imgBack,
      @NonNull ImageView imgMap, @NonNull MapView mainBdmap, @NonNull ListView mainPois,
      @NonNull EditText mainSearchAddress, @NonNull ListView mainSearchPois,
      @NonNull RelativeLayout mainTopRL, @NonNull LinearLayout search) {
    this.rootView = rootView;
    this.groupSearchParent = groupSearchParent;
    this.imgBack = imgBack;
    this.imgMap = imgMap;
    this.mainBdmap = mainBdmap;
    this.mainPois = mainPois;
    this.mainSearchAddress = mainSearchAddress;
    this.mainSearchPois = mainSearchPois;
    this.mainTopRL = mainTopRL;
    this.search = search;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params for the root, while attach set to
    // false makes it return the root itself instead of the parent.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.group_search_parent;
      LinearLayout groupSearchParent = rootView.findViewById(id);
      if (groupSearchParent == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_map;
      ImageView imgMap = rootView.findViewById(id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.main_bdmap;
      // MapView comes from the Baidu map SDK, and the layout must declare that class or a subclass
      // under main_bdmap for this assignment to succeed.
      MapView mainBdmap = rootView.findViewById(id);
      if (mainBdmap == null) {
        break missingId;
      }

      id = R.id.main_pois;
      ListView mainPois = rootView.findViewById(id);
      if (mainPois == null) {
        break missingId;
      }

      id = R.id.main_search_address;
      EditText mainSearchAddress = rootView.findViewById(id);
      if (mainSearchAddress == null) {
        break missingId;
      }

      id = R.id.main_search_pois;
      ListView mainSearchPois = rootView.findViewById(id);
      if (mainSearchPois == null) {
        break missingId;
      }

      // The id keeps its mixed case, main_top_RL, exactly as the layout resources declare it.
      id = R.id.main_top_RL;
      RelativeLayout mainTopRL = rootView.findViewById(id);
      if (mainTopRL == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityMapBinding((RelativeLayout) rootView, groupSearchParent, imgBack, imgMap,
          mainBdmap, mainPois, mainSearchAddress, mainSearchPois, mainTopRL, search);
    }
    // Resolves the id left behind by the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

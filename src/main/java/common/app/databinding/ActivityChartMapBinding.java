/*
 * Looks up the views of the chat map layout once and holds them as final fields, so callers use
 * them without casts or further searches. inflate builds the view tree and hands it to bind, which
 * finds each required child by id and fails on the first one absent; getRoot returns the
 * LinearLayout that bind received.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;

import common.app.R;

/**
 * Binds R.layout.activity_chart_map, the chat location picker: a Baidu map, the nearby places under
 * it, and send/search/locate controls.
 */
public final class ActivityChartMapBinding implements ViewBinding {
  /**
   * The view bind received, returned by getRoot as the layout's top-level container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dingwei;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final MapView mainBdmap;

  @NonNull
  public final ListView mainPois;

  @NonNull
  public final RelativeLayout mainTopRL;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final TextView tvSend;

  /**
   * Private; instances come only from bind, after every view has been found, so no field is ever
   * null.
   */
  private ActivityChartMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView dingwei,
      @NonNull ImageView imgBack, @NonNull MapView mainBdmap, @NonNull ListView mainPois,
      @NonNull RelativeLayout mainTopRL, @NonNull LinearLayout search, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.dingwei = dingwei;
    this.imgBack = imgBack;
    this.mainBdmap = mainBdmap;
    this.mainPois = mainPois;
    this.mainTopRL = mainTopRL;
    this.search = search;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when asked, the root is added to the parent afterwards, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_chart_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view throws after the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChartMapBinding bind(@NonNull View rootView) {
    // The first required view not found breaks out, leaving its id for the error message.
    int id;
    // Lookups run in field order, so with several views missing the message names the first of
    // them, dingwei before img_back and so on.
    missingId: {
      id = R.id.dingwei;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth of the layout.
      ImageView dingwei = rootView.findViewById(id);
      if (dingwei == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.main_bdmap;
      MapView mainBdmap = rootView.findViewById(id);
      if (mainBdmap == null) {
        break missingId;
      }

      id = R.id.main_pois;
      ListView mainPois = rootView.findViewById(id);
      if (mainPois == null) {
        break missingId;
      }

      id = R.id.main_topRL;
      RelativeLayout mainTopRL = rootView.findViewById(id);
      if (mainTopRL == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityChartMapBinding((LinearLayout) rootView, dingwei, imgBack, mainBdmap,
          mainPois, mainTopRL, search, tvSend);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in id/tv_send
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

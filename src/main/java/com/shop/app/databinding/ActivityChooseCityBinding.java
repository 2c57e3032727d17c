/*
 * Binds the activity_choose_city layout to seven typed views: two TextViews, a LinearLayout, three
 * NoScrollGridViews and a TitleBarView. inflate creates the tree without attaching it and calls
 * bind, which finds each view by id in field order and throws a NullPointerException naming the
 * first missing resource. The root must be a LinearLayout for the final cast, and only getRoot
 * exposes it.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

public final class ActivityChooseCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseLetter;

  @NonNull
  public final LinearLayout chooseLetterLin;

  /**
   * cityList, hotCityList and letterList share the NoScrollGridView type, so they are told apart
   * only by their ids.
   */
  @NonNull
  public final NoScrollGridView cityList;

  @NonNull
  public final TextView currentCity;

  @NonNull
  public final NoScrollGridView hotCityList;

  @NonNull
  public final NoScrollGridView letterList;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityChooseCityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseLetter, @NonNull LinearLayout chooseLetterLin,
      @NonNull NoScrollGridView cityList, @NonNull TextView currentCity,
      @NonNull NoScrollGridView hotCityList, @NonNull NoScrollGridView letterList,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.chooseLetter = chooseLetter;
    this.chooseLetterLin = chooseLetterLin;
    this.cityList = cityList;
    this.currentCity = currentCity;
    this.hotCityList = hotCityList;
    this.letterList = letterList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true the view is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // id is updated before each lookup and not after, so on a break it still names the view that
    // came back null. A view found with the wrong class throws ClassCastException at the
    // assignment instead.
    missingId: {
      id = R.id.choose_letter;
      TextView chooseLetter = rootView.findViewById(id);
      if (chooseLetter == null) {
        break missingId;
      }

      id = R.id.choose_letter_lin;
      LinearLayout chooseLetterLin = rootView.findViewById(id);
      if (chooseLetterLin == null) {
        break missingId;
      }

      id = R.id.city_list;
      NoScrollGridView cityList = rootView.findViewById(id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.current_city;
      TextView currentCity = rootView.findViewById(id);
      if (currentCity == null) {
        break missingId;
      }

      id = R.id.hot_city_list;
      NoScrollGridView hotCityList = rootView.findViewById(id);
      if (hotCityList == null) {
        break missingId;
      }

      id = R.id.letter_list;
      NoScrollGridView letterList = rootView.findViewById(id);
      if (letterList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed, so every public field is set to a real view.
      return new ActivityChooseCityBinding((LinearLayout) rootView, chooseLetter, chooseLetterLin,
          cityList, currentCity, hotCityList, letterList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

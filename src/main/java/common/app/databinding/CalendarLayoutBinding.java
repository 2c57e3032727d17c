/*
 * Binds the calendar_layout tree: a root LinearLayout holding seven TextViews named Tv1 to Tv7, a
 * GridView, a LinearLayoutCompat, another LinearLayout and five more TextViews. inflate builds the
 * tree from the layout resource and passes it to bind, while bind alone can wrap a tree inflated
 * elsewhere. bind resolves all fifteen children once, in a fixed order. The fields are final and
 * set only in the private constructor, so a binding is never repointed at other views.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import common.app.R;

/**
 * Binding 类，用于统一操作 calendar_layout.xml 文件中的 View
 */
public final class CalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout IDs, except that month_txt and year_txt become monthTxt and
   * yearTxt.
   */
  @NonNull
  public final TextView Tv1;

  @NonNull
  public final TextView Tv2;

  @NonNull
  public final TextView Tv3;

  @NonNull
  public final TextView Tv4;

  @NonNull
  public final TextView Tv5;

  @NonNull
  public final TextView Tv6;

  @NonNull
  public final TextView Tv7;

  @NonNull
  public final GridView calendarGv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView lastTv;

  @NonNull
  public final TextView monthTxt;

  @NonNull
  public final TextView nextTv;

  /**
   * Typed as LinearLayoutCompat, so the view with ID titleRl must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat titleRl;

  @NonNull
  public final LinearLayout weekLl;

  @NonNull
  public final TextView yearTxt;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CalendarLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView Tv1,
      @NonNull TextView Tv2, @NonNull TextView Tv3, @NonNull TextView Tv4, @NonNull TextView Tv5,
      @NonNull TextView Tv6, @NonNull TextView Tv7, @NonNull GridView calendarGv,
      @NonNull TextView dateTv, @NonNull TextView lastTv, @NonNull TextView monthTxt,
      @NonNull TextView nextTv, @NonNull LinearLayoutCompat titleRl, @NonNull LinearLayout weekLl,
      @NonNull TextView yearTxt) {
    this.rootView = rootView;
    this.Tv1 = Tv1;
    this.Tv2 = Tv2;
    this.Tv3 = Tv3;
    this.Tv4 = Tv4;
    this.Tv5 = Tv5;
    this.Tv6 = Tv6;
    this.Tv7 = Tv7;
    this.calendarGv = calendarGv;
    this.dateTv = dateTv;
    this.lastTv = lastTv;
    this.monthTxt = monthTxt;
    this.nextTv = nextTv;
    this.titleRl = titleRl;
    this.weekLl = weekLl;
    this.yearTxt = yearTxt;
  }

  /**
   * 获取界面布局根 View
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false even when attachToParent is true. The addView that follows
    // does the attaching, and with a null parent and attachToParent set to true that call fails.
    View root = inflater.inflate(R.layout.calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a null result leaves id on that exact view. For
    // example, if Tv1 and Tv2 are found but Tv3 is not, control jumps past the constructor with id
    // equal to R.id.Tv3, and the views from Tv4 to year_txt are never searched.
    missingId: {
      id = R.id.Tv1;
      TextView Tv1 = rootView.findViewById(id);
      if (Tv1 == null) {
        break missingId;
      }

      id = R.id.Tv2;
      TextView Tv2 = rootView.findViewById(id);
      if (Tv2 == null) {
        break missingId;
      }

      id = R.id.Tv3;
      TextView Tv3 = rootView.findViewById(id);
      if (Tv3 == null) {
        break missingId;
      }

      id = R.id.Tv4;
      TextView Tv4 = rootView.findViewById(id);
      if (Tv4 == null) {
        break missingId;
      }

      id = R.id.Tv5;
      TextView Tv5 = rootView.findViewById(id);
      if (Tv5 == null) {
        break missingId;
      }

      id = R.id.Tv6;
      TextView Tv6 = rootView.findViewById(id);
      if (Tv6 == null) {
        break missingId;
      }

      id = R.id.Tv7;
      TextView Tv7 = rootView.findViewById(id);
      if (Tv7 == null) {
        break missingId;
      }

      id = R.id.calendarGv;
      GridView calendarGv = rootView.findViewById(id);
      if (calendarGv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.lastTv;
      TextView lastTv = rootView.findViewById(id);
      if (lastTv == null) {
        break missingId;
      }

      id = R.id.month_txt;
      TextView monthTxt = rootView.findViewById(id);
      if (monthTxt == null) {
        break missingId;
      }

      id = R.id.nextTv;
      TextView nextTv = rootView.findViewById(id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.titleRl;
      LinearLayoutCompat titleRl = rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.weekLl;
      LinearLayout weekLl = rootView.findViewById(id);
      if (weekLl == null) {
        break missingId;
      }

      id = R.id.year_txt;
      TextView yearTxt = rootView.findViewById(id);
      if (yearTxt == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast then adds one more
      // requirement: the tree's top view must be a LinearLayout.
      return new CalendarLayoutBinding((LinearLayout) rootView, Tv1, Tv2, Tv3, Tv4, Tv5, Tv6, Tv7,
          calendarGv, dateTv, lastTv, monthTxt, nextTv, titleRl, weekLl, yearTxt);
    }
    // The message carries the full resource name, ending in :id/Tv3 in the example above, rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

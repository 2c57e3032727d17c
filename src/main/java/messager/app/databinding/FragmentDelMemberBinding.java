/*
 * Exposes the five child views of the fragment_del_member layout as typed fields: three text
 * views, a list and a search field. The object is built only after each of those views has been
 * found. inflate creates the layout and hands its root to bind, and bind may also wrap a root
 * inflated elsewhere, provided it is a LinearLayout. When a child is missing, bind throws with the
 * name of the first absent id.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class FragmentDelMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delLeftTv;

  @NonNull
  public final TextView delMiddleTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final ListView gdetialDelList;

  @NonNull
  public final EditText gdetialDelSearch;

  /**
   * Private, so every instance comes from bind with all five views already confirmed non-null.
   */
  private FragmentDelMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView delLeftTv,
      @NonNull TextView delMiddleTv, @NonNull TextView delTv, @NonNull ListView gdetialDelList,
      @NonNull EditText gdetialDelSearch) {
    this.rootView = rootView;
    this.delLeftTv = delLeftTv;
    this.delMiddleTv = delMiddleTv;
    this.delTv = delTv;
    this.gdetialDelList = gdetialDelList;
    this.gdetialDelSearch = gdetialDelSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDelMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view ends up detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes the layout params; attaching, when
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_del_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDelMemberBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.del_left_tv;
      TextView delLeftTv = rootView.findViewById(id);
      if (delLeftTv == null) {
        break missingId;
      }

      id = R.id.del_middle_tv;
      TextView delMiddleTv = rootView.findViewById(id);
      if (delMiddleTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.gdetial_del_list;
      ListView gdetialDelList = rootView.findViewById(id);
      if (gdetialDelList == null) {
        break missingId;
      }

      id = R.id.gdetial_del_search;
      EditText gdetialDelSearch = rootView.findViewById(id);
      if (gdetialDelSearch == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded; rootView must be a LinearLayout for the cast.
      return new FragmentDelMemberBinding((LinearLayout) rootView, delLeftTv, delMiddleTv, delTv,
          gdetialDelList, gdetialDelSearch);
    }
    // id holds the failed lookup's id. For example, if del_tv is missing, del_left_tv and
    // del_middle_tv are found, id equals R.id.del_tv, and the message carries that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

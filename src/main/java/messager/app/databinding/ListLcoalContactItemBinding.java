/*
 * Binds a local-contact row whose fields cover an image, a focus label, an offline name, a
 * description, a name and an included header section. inflate produces the view tree and defers to
 * bind. bind walks the required views in order, hands the included header to FriendsHeaderBinding,
 * and returns a holder whose fields are all resolved. Any absent child stops the walk and raises
 * an exception naming that child's resource.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class ListLcoalContactItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivListLcoalContactHeader;

  @NonNull
  public final TextView lcoalContactFocus;

  /**
   * The included header is exposed as its own binding, so its inner views are reached through this
   * object rather than directly from the row.
   */
  @NonNull
  public final FriendsHeaderBinding listLcoalContactHeader;

  @NonNull
  public final TextView localContactOfflineName;

  @NonNull
  public final RelativeLayout localContactParent;

  @NonNull
  public final TextView tvLcoalContactDesc;

  @NonNull
  public final TextView tvListLcoalContactName;

  private ListLcoalContactItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivListLcoalContactHeader, @NonNull TextView lcoalContactFocus,
      @NonNull FriendsHeaderBinding listLcoalContactHeader,
      @NonNull TextView localContactOfflineName, @NonNull RelativeLayout localContactParent,
      @NonNull TextView tvLcoalContactDesc, @NonNull TextView tvListLcoalContactName) {
    this.rootView = rootView;
    this.ivListLcoalContactHeader = ivListLcoalContactHeader;
    this.lcoalContactFocus = lcoalContactFocus;
    this.listLcoalContactHeader = listLcoalContactHeader;
    this.localContactOfflineName = localContactOfflineName;
    this.localContactParent = localContactParent;
    this.tvLcoalContactDesc = tvLcoalContactDesc;
    this.tvListLcoalContactName = tvListLcoalContactName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLcoalContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLcoalContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is not attached during inflation. Attaching with addView afterwards keeps layout
    // parameters from the parent while letting the caller choose; attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.list_lcoal_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLcoalContactItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the identifier that failed, which is the one reported below.
    missingId: {
      id = R.id.iv_list_lcoal_contact_header;
      ImageView ivListLcoalContactHeader = (ImageView) rootView.findViewById(id);
      if (ivListLcoalContactHeader == null) {
        break missingId;
      }

      id = R.id.lcoal_contact_focus;
      TextView lcoalContactFocus = (TextView) rootView.findViewById(id);
      if (lcoalContactFocus == null) {
        break missingId;
      }

      id = R.id.list_lcoal_contact_header;
      // The header is fetched as a plain View because it is the root of an included layout, not a
      // widget of a fixed class.
      View listLcoalContactHeader = rootView.findViewById(id);
      if (listLcoalContactHeader == null) {
        break missingId;
      }
      // The header's own children are resolved by this nested bind before the rest of the row is
      // checked.
      FriendsHeaderBinding binding_listLcoalContactHeader = FriendsHeaderBinding.bind(listLcoalContactHeader);

      id = R.id.local_contact_offline_name;
      TextView localContactOfflineName = (TextView) rootView.findViewById(id);
      if (localContactOfflineName == null) {
        break missingId;
      }

      // localContactParent is the root view reused, so it needs no lookup and is the same object
      // getRoot returns.
      RelativeLayout localContactParent = (RelativeLayout) rootView;

      id = R.id.tv_lcoal_contact_desc;
      TextView tvLcoalContactDesc = (TextView) rootView.findViewById(id);
      if (tvLcoalContactDesc == null) {
        break missingId;
      }

      id = R.id.tv_list_lcoal_contact_name;
      TextView tvListLcoalContactName = (TextView) rootView.findViewById(id);
      if (tvListLcoalContactName == null) {
        break missingId;
      }

      return new ListLcoalContactItemBinding((RelativeLayout) rootView, ivListLcoalContactHeader,
          lcoalContactFocus, binding_listLcoalContactHeader, localContactOfflineName,
          localContactParent, tvLcoalContactDesc, tvListLcoalContactName);
    }
    // Reached only through a break, so id always names a view that findViewById returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

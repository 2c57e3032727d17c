/*
 * Collects the views of the fragment_new_invitation layout into one object with a typed final
 * field for each. The inflate overloads create that layout and pass its root to bind, which can
 * also wrap a root inflated elsewhere. bind treats the root itself as contactInvitationParent and
 * finds the other seventeen views by id in a fixed order, so the constructor runs only once all of
 * them exist. The first id that cannot be found stops the lookups and is reported by resource name
 * in a NullPointerException.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;

import messager.app.R;
import messager.app.im.ui.view.DrawableCenterTextView;

public final class FragmentNewInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of looking it
   * up. It therefore can never be the id a failure reports.
   */
  @NonNull
  public final LinearLayout contactInvitationParent;

  @NonNull
  public final TopBackBar contactInvitationTopbar;

  @NonNull
  public final ImageView icContact;

  @NonNull
  public final TextView icDefaultTabTextColor;

  @NonNull
  public final ImageView icQq;

  @NonNull
  public final TextView icQqTv;

  @NonNull
  public final ImageView icWechat;

  @NonNull
  public final TextView icWechatTv;

  @NonNull
  public final RelativeLayout newInvitationContatc;

  @NonNull
  public final TextView newInvitationQq;

  @NonNull
  public final RelativeLayout newInvitationQr;

  @NonNull
  public final RelativeLayout newInvitationScan;

  @NonNull
  public final TextView newInvitationWechat;

  @NonNull
  public final ImageView saoyisao;

  @NonNull
  public final TextView saoyisaoTop;

  @NonNull
  public final DrawableCenterTextView search;

  @NonNull
  public final ImageView wodeqrcode;

  @NonNull
  public final TextView wodeqrcodeTop;

  private FragmentNewInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactInvitationParent, @NonNull TopBackBar contactInvitationTopbar,
      @NonNull ImageView icContact, @NonNull TextView icDefaultTabTextColor,
      @NonNull ImageView icQq, @NonNull TextView icQqTv, @NonNull ImageView icWechat,
      @NonNull TextView icWechatTv, @NonNull RelativeLayout newInvitationContatc,
      @NonNull TextView newInvitationQq, @NonNull RelativeLayout newInvitationQr,
      @NonNull RelativeLayout newInvitationScan, @NonNull TextView newInvitationWechat,
      @NonNull ImageView saoyisao, @NonNull TextView saoyisaoTop,
      @NonNull DrawableCenterTextView search, @NonNull ImageView wodeqrcode,
      @NonNull TextView wodeqrcodeTop) {
    this.rootView = rootView;
    this.contactInvitationParent = contactInvitationParent;
    this.contactInvitationTopbar = contactInvitationTopbar;
    this.icContact = icContact;
    this.icDefaultTabTextColor = icDefaultTabTextColor;
    this.icQq = icQq;
    this.icQqTv = icQqTv;
    this.icWechat = icWechat;
    this.icWechatTv = icWechatTv;
    this.newInvitationContatc = newInvitationContatc;
    this.newInvitationQq = newInvitationQq;
    this.newInvitationQr = newInvitationQr;
    this.newInvitationScan = newInvitationScan;
    this.newInvitationWechat = newInvitationWechat;
    this.saoyisao = saoyisao;
    this.saoyisaoTop = saoyisaoTop;
    this.search = search;
    this.wodeqrcode = wodeqrcode;
    this.wodeqrcodeTop = wodeqrcodeTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller must add the
   * returned root to a container itself.
   */
  @NonNull
  public static FragmentNewInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attachToRoot false gives the root layout params that
    // match that parent. The return value stays the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_new_invitation, parent, false);
    if (attachToParent) {
      // Done separately so bind still sees the inflated root. parent must not be null when
      // attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are resolved in the order their ids appear below. With both ic_qq and search absent, the
   * break at ic_qq comes first and ic_qq is the name reported.
   */
  @NonNull
  public static FragmentNewInvitationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException straight away, before any id is checked.
      LinearLayout contactInvitationParent = (LinearLayout) rootView;

      id = R.id.contact_invitation_topbar;
      TopBackBar contactInvitationTopbar = rootView.findViewById(id);
      if (contactInvitationTopbar == null) {
        break missingId;
      }

      id = R.id.ic_contact;
      ImageView icContact = rootView.findViewById(id);
      if (icContact == null) {
        break missingId;
      }

      id = R.id.ic_default_tab_text_color;
      TextView icDefaultTabTextColor = rootView.findViewById(id);
      if (icDefaultTabTextColor == null) {
        break missingId;
      }

      id = R.id.ic_qq;
      ImageView icQq = rootView.findViewById(id);
      if (icQq == null) {
        break missingId;
      }

      id = R.id.ic_qq_tv;
      TextView icQqTv = rootView.findViewById(id);
      if (icQqTv == null) {
        break missingId;
      }

      id = R.id.ic_wechat;
      ImageView icWechat = rootView.findViewById(id);
      if (icWechat == null) {
        break missingId;
      }

      id = R.id.ic_wechat_tv;
      TextView icWechatTv = rootView.findViewById(id);
      if (icWechatTv == null) {
        break missingId;
      }

      id = R.id.new_invitation_contatc;
      RelativeLayout newInvitationContatc = rootView.findViewById(id);
      if (newInvitationContatc == null) {
        break missingId;
      }

      id = R.id.new_invitation_qq;
      TextView newInvitationQq = rootView.findViewById(id);
      if (newInvitationQq == null) {
        break missingId;
      }

      id = R.id.new_invitation_qr;
      RelativeLayout newInvitationQr = rootView.findViewById(id);
      if (newInvitationQr == null) {
        break missingId;
      }

      id = R.id.new_invitation_scan;
      RelativeLayout newInvitationScan = rootView.findViewById(id);
      if (newInvitationScan == null) {
        break missingId;
      }

      id = R.id.new_invitation_wechat;
      TextView newInvitationWechat = rootView.findViewById(id);
      if (newInvitationWechat == null) {
        break missingId;
      }

      id = R.id.saoyisao;
      ImageView saoyisao = rootView.findViewById(id);
      if (saoyisao == null) {
        break missingId;
      }

      id = R.id.saoyisao_top;
      TextView saoyisaoTop = rootView.findViewById(id);
      if (saoyisaoTop == null) {
        break missingId;
      }

      id = R.id.search;
      DrawableCenterTextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.wodeqrcode;
      ImageView wodeqrcode = rootView.findViewById(id);
      if (wodeqrcode == null) {
        break missingId;
      }

      id = R.id.wodeqrcode_top;
      TextView wodeqrcodeTop = rootView.findViewById(id);
      if (wodeqrcodeTop == null) {
        break missingId;
      }

      // This cast repeats the one done for contactInvitationParent on the same object, so by this
      // point it cannot fail.
      return new FragmentNewInvitationBinding((LinearLayout) rootView, contactInvitationParent,
          contactInvitationTopbar, icContact, icDefaultTabTextColor, icQq, icQqTv, icWechat,
          icWechatTv, newInvitationContatc, newInvitationQq, newInvitationQr, newInvitationScan,
          newInvitationWechat, saoyisao, saoyisaoTop, search, wodeqrcode, wodeqrcodeTop);
    }
    // Only reached by a break, with id still set to the failed lookup. getResourceName turns the
    // int into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the fragment_im_setting_notice layout onto eight typed fields plus its LinearLayout root.
 * Both inflate overloads funnel into bind, and bind also accepts a tree inflated elsewhere. Bind
 * searches for each child in declaration order and constructs the binding only when all eight are
 * found, so the public fields can be used without null checks. The object keeps no state other
 * than these final references to one view tree.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.SlideSwitchButton;
import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentImSettingNoticeBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, narrowed to LinearLayout; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the common_item_item id. If several views in the tree share that id, findViewById
   * returns the first it meets, and only that one is bound.
   */
  @NonNull
  public final LinearLayout commonItemItem;

  @NonNull
  public final SlideSwitchButton imSettingNoticeReceiveShakeSlide;

  @NonNull
  public final SlideSwitchButton imSettingNoticeReceiveShowSlide;

  @NonNull
  public final SlideSwitchButton imSettingNoticeReceiveSilde;

  @NonNull
  public final RelativeLayout imSettingNoticeReceiveVoiceParent;

  @NonNull
  public final SlideSwitchButton imSettingNoticeReceiveVoiceSlide;

  @NonNull
  public final TextView imSettingNoticeReceiveVoiceType;

  @NonNull
  public final TopBackBar imSettingNoticeTopbar;

  /**
   * Private so bind is the sole caller; each parameter has already passed its null check.
   */
  private FragmentImSettingNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonItemItem,
      @NonNull SlideSwitchButton imSettingNoticeReceiveShakeSlide,
      @NonNull SlideSwitchButton imSettingNoticeReceiveShowSlide,
      @NonNull SlideSwitchButton imSettingNoticeReceiveSilde,
      @NonNull RelativeLayout imSettingNoticeReceiveVoiceParent,
      @NonNull SlideSwitchButton imSettingNoticeReceiveVoiceSlide,
      @NonNull TextView imSettingNoticeReceiveVoiceType, @NonNull TopBackBar imSettingNoticeTopbar) {
    this.rootView = rootView;
    this.commonItemItem = commonItemItem;
    this.imSettingNoticeReceiveShakeSlide = imSettingNoticeReceiveShakeSlide;
    this.imSettingNoticeReceiveShowSlide = imSettingNoticeReceiveShowSlide;
    this.imSettingNoticeReceiveSilde = imSettingNoticeReceiveSilde;
    this.imSettingNoticeReceiveVoiceParent = imSettingNoticeReceiveVoiceParent;
    this.imSettingNoticeReceiveVoiceSlide = imSettingNoticeReceiveVoiceSlide;
    this.imSettingNoticeReceiveVoiceType = imSettingNoticeReceiveVoiceType;
    this.imSettingNoticeTopbar = imSettingNoticeTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImSettingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImSettingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent yields layout params of the parent's
    // type. The root is then attached only by the addView below and only when asked, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_im_setting_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImSettingNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. When
    // im_setting_notice_receive_voice_parent is missing, four views have been found, id holds the
    // voice_parent id, and the last three lookups are skipped.
    missingId: {
      id = R.id.common_item_item;
      LinearLayout commonItemItem = rootView.findViewById(id);
      if (commonItemItem == null) {
        break missingId;
      }

      id = R.id.im_setting_notice_receive_shake_slide;
      SlideSwitchButton imSettingNoticeReceiveShakeSlide = rootView.findViewById(id);
      if (imSettingNoticeReceiveShakeSlide == null) {
        break missingId;
      }

      id = R.id.im_setting_notice_receive_show_slide;
      SlideSwitchButton imSettingNoticeReceiveShowSlide = rootView.findViewById(id);
      if (imSettingNoticeReceiveShowSlide == null) {
        break missingId;
      }

      id = R.id.im_setting_notice_receive_silde;
      SlideSwitchButton imSettingNoticeReceiveSilde = rootView.findViewById(id);
      if (imSettingNoticeReceiveSilde == null) {
        break missingId;
      }

      id = R.id.im_setting_notice_receive_voice_parent;
      RelativeLayout imSettingNoticeReceiveVoiceParent = rootView.findViewById(id);
      if (imSettingNoticeReceiveVoiceParent == null) {
        break missingId;
      }

      id = R.id.im_setting_notice_receive_voice_slide;
      SlideSwitchButton imSettingNoticeReceiveVoiceSlide = rootView.findViewById(id);
      if (imSettingNoticeReceiveVoiceSlide == null) {
        break missingId;
      }

      id = R.id.im_setting_notice_receive_voice_type;
      TextView imSettingNoticeReceiveVoiceType = rootView.findViewById(id);
      if (imSettingNoticeReceiveVoiceType == null) {
        break missingId;
      }

      id = R.id.im_setting_notice_topbar;
      TopBackBar imSettingNoticeTopbar = rootView.findViewById(id);
      if (imSettingNoticeTopbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentImSettingNoticeBinding((LinearLayout) rootView, commonItemItem,
          imSettingNoticeReceiveShakeSlide, imSettingNoticeReceiveShowSlide,
          imSettingNoticeReceiveSilde, imSettingNoticeReceiveVoiceParent,
          imSettingNoticeReceiveVoiceSlide, imSettingNoticeReceiveVoiceType, imSettingNoticeTopbar);
    }
    // The int id is resolved to its package:type/entry name so the message points at the layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

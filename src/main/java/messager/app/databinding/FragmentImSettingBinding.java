/*
 * Maps the fragment_im_setting layout onto its LinearLayout root, five TextViews and a TopBackBar,
 * all held in final public fields. Callers obtain an instance through inflate, which inflates the
 * layout and passes the root on, or through bind with a tree they already have. bind looks the six
 * children up by id in a fixed order and throws a NullPointerException naming the first absent
 * one, so a returned binding never holds a null view.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentImSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imSeetingMsgChat;

  @NonNull
  public final TextView imSeetingMsgCommon;

  @NonNull
  public final TextView imSeetingMsgNotDisturb;

  @NonNull
  public final TextView imSeetingMsgNotice;

  @NonNull
  public final TextView imSeetingMsgPrivacy;

  @NonNull
  public final TopBackBar imSeetingTopbar;

  /**
   * Private; only bind calls it, and only with six non-null children plus the cast root.
   */
  private FragmentImSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imSeetingMsgChat, @NonNull TextView imSeetingMsgCommon,
      @NonNull TextView imSeetingMsgNotDisturb, @NonNull TextView imSeetingMsgNotice,
      @NonNull TextView imSeetingMsgPrivacy, @NonNull TopBackBar imSeetingTopbar) {
    this.rootView = rootView;
    this.imSeetingMsgChat = imSeetingMsgChat;
    this.imSeetingMsgCommon = imSeetingMsgCommon;
    this.imSeetingMsgNotDisturb = imSeetingMsgNotDisturb;
    this.imSeetingMsgNotice = imSeetingMsgNotice;
    this.imSeetingMsgPrivacy = imSeetingMsgPrivacy;
    this.imSeetingTopbar = imSeetingTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument inflate with no parent and attachToParent false.
   */
  @NonNull
  public static FragmentImSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the inflated root; parent only lends layout params, and
    // when attachToParent is true the root is attached via addView, so parent must not be null
    // then.
    View root = inflater.inflate(R.layout.fragment_im_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImSettingBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: msg_chat, msg_common, msg_not_disturb, msg_notice, msg_privacy, topbar. A
    // layout missing both im_seeting_msg_notice and im_seeting_topbar reports only the notice id,
    // because the first miss breaks out before topbar is searched.
    missingId: {
      id = R.id.im_seeting_msg_chat;
      TextView imSeetingMsgChat = rootView.findViewById(id);
      if (imSeetingMsgChat == null) {
        break missingId;
      }

      id = R.id.im_seeting_msg_common;
      TextView imSeetingMsgCommon = rootView.findViewById(id);
      if (imSeetingMsgCommon == null) {
        break missingId;
      }

      id = R.id.im_seeting_msg_not_disturb;
      TextView imSeetingMsgNotDisturb = rootView.findViewById(id);
      if (imSeetingMsgNotDisturb == null) {
        break missingId;
      }

      id = R.id.im_seeting_msg_notice;
      TextView imSeetingMsgNotice = rootView.findViewById(id);
      if (imSeetingMsgNotice == null) {
        break missingId;
      }

      id = R.id.im_seeting_msg_privacy;
      TextView imSeetingMsgPrivacy = rootView.findViewById(id);
      if (imSeetingMsgPrivacy == null) {
        break missingId;
      }

      id = R.id.im_seeting_topbar;
      TopBackBar imSeetingTopbar = rootView.findViewById(id);
      if (imSeetingTopbar == null) {
        break missingId;
      }

      return new FragmentImSettingBinding((LinearLayout) rootView, imSeetingMsgChat,
          imSeetingMsgCommon, imSeetingMsgNotDisturb, imSeetingMsgNotice, imSeetingMsgPrivacy,
          imSeetingTopbar);
    }
    // Reached only via a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

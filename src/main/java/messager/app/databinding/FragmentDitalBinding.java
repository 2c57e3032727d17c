/*
 * Collects the 26 child views of the fragment_dital layout, plus its LinearLayout root, into one
 * object of final typed references, so callers reach them without repeated lookups. A caller
 * either inflates the layout through one of the inflate overloads, which always finish in bind, or
 * passes an already inflated tree straight to bind. bind looks up every id beneath the root in a
 * fixed order and builds the object only when all are found. The first absent id ends the pass
 * with a NullPointerException that names it. Instances hold references only and share no state
 * with one another.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;
import common.app.base.view.SlideSwitchButton;
import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentDitalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the view bind received, cast to
   * LinearLayout once when the object is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detialAlbum;

  @NonNull
  public final Button detialChat;

  @NonNull
  public final TextView detialCkNickName;

  @NonNull
  public final TextView detialClearCache;

  @NonNull
  public final TextView detialContent;

  @NonNull
  public final TextView detialDisturbing;

  @NonNull
  public final SlideSwitchButton detialDisturbingSlide;

  @NonNull
  public final RelativeLayout detialDisturbingSlidePrant;

  @NonNull
  public final Button detialFocus;

  @NonNull
  public final RoundImageView detialIco;

  @NonNull
  public final TextView detialId;

  @NonNull
  public final TextView detialLcoal;

  /**
   * detialLine and phoneTopDivider are typed as plain View, so only View methods are reachable on
   * them without a cast.
   */
  @NonNull
  public final View detialLine;

  @NonNull
  public final RelativeLayout detialMe;

  @NonNull
  public final TextView detialNickName;

  @NonNull
  public final TextView detialShield;

  @NonNull
  public final SlideSwitchButton detialShieldSlide;

  @NonNull
  public final RelativeLayout detialShieldSlidePrant;

  @NonNull
  public final TopBackBar detialTopbar;

  @NonNull
  public final LinearLayout jinyanLayout;

  @NonNull
  public final TextView jinyanStateTv;

  @NonNull
  public final LinearLayout middleLin;

  @NonNull
  public final View phoneTopDivider;

  @NonNull
  public final LinearLayout yhjfLayout;

  @NonNull
  public final TextView yhjfStatus;

  @NonNull
  public final Switch yhjfSwitch;

  /**
   * Private, so bind is the only way to create an instance. No argument is checked here because
   * bind has already rejected every null lookup before calling it.
   */
  private FragmentDitalBinding(@NonNull LinearLayout rootView, @NonNull TextView detialAlbum,
      @NonNull Button detialChat, @NonNull TextView detialCkNickName,
      @NonNull TextView detialClearCache, @NonNull TextView detialContent,
      @NonNull TextView detialDisturbing, @NonNull SlideSwitchButton detialDisturbingSlide,
      @NonNull RelativeLayout detialDisturbingSlidePrant, @NonNull Button detialFocus,
      @NonNull RoundImageView detialIco, @NonNull TextView detialId, @NonNull TextView detialLcoal,
      @NonNull View detialLine, @NonNull RelativeLayout detialMe, @NonNull TextView detialNickName,
      @NonNull TextView detialShield, @NonNull SlideSwitchButton detialShieldSlide,
      @NonNull RelativeLayout detialShieldSlidePrant, @NonNull TopBackBar detialTopbar,
      @NonNull LinearLayout jinyanLayout, @NonNull TextView jinyanStateTv,
      @NonNull LinearLayout middleLin, @NonNull View phoneTopDivider,
      @NonNull LinearLayout yhjfLayout, @NonNull TextView yhjfStatus, @NonNull Switch yhjfSwitch) {
    this.rootView = rootView;
    this.detialAlbum = detialAlbum;
    this.detialChat = detialChat;
    this.detialCkNickName = detialCkNickName;
    this.detialClearCache = detialClearCache;
    this.detialContent = detialContent;
    this.detialDisturbing = detialDisturbing;
    this.detialDisturbingSlide = detialDisturbingSlide;
    this.detialDisturbingSlidePrant = detialDisturbingSlidePrant;
    this.detialFocus = detialFocus;
    this.detialIco = detialIco;
    this.detialId = detialId;
    this.detialLcoal = detialLcoal;
    this.detialLine = detialLine;
    this.detialMe = detialMe;
    this.detialNickName = detialNickName;
    this.detialShield = detialShield;
    this.detialShieldSlide = detialShieldSlide;
    this.detialShieldSlidePrant = detialShieldSlidePrant;
    this.detialTopbar = detialTopbar;
    this.jinyanLayout = jinyanLayout;
    this.jinyanStateTv = jinyanStateTv;
    this.middleLin = middleLin;
    this.phoneTopDivider = phoneTopDivider;
    this.yhjfLayout = yhjfLayout;
    this.yhjfStatus = yhjfStatus;
    this.yhjfSwitch = yhjfSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same reference on every call: the root passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentDitalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout parameters from, so the
    // root's own layout attributes are not applied until a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root's layout attributes are resolved for that container, but
    // never attaches here. With attachment, inflate would return parent instead of the layout's
    // own root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_dital, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing any required id fails the same way
    // whether it was inflated or bound directly.
    return bind(root);
  }

  @NonNull
  public static FragmentDitalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each successful lookup falls through to the next. Any break skips the return and lands on
    // the error path below, with id still holding the id that failed.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view just searched for
      // rather than the last one found.
      id = R.id.detial_album;
      TextView detialAlbum = rootView.findViewById(id);
      // findViewById searches the root and its descendants. The first null stops the pass, so ids
      // after it are never searched.
      if (detialAlbum == null) {
        break missingId;
      }

      id = R.id.detial_chat;
      Button detialChat = rootView.findViewById(id);
      if (detialChat == null) {
        break missingId;
      }

      id = R.id.detial_ck_nick_name;
      TextView detialCkNickName = rootView.findViewById(id);
      if (detialCkNickName == null) {
        break missingId;
      }

      id = R.id.detial_clear_cache;
      TextView detialClearCache = rootView.findViewById(id);
      if (detialClearCache == null) {
        break missingId;
      }

      id = R.id.detial_content;
      TextView detialContent = rootView.findViewById(id);
      if (detialContent == null) {
        break missingId;
      }

      id = R.id.detial_disturbing;
      TextView detialDisturbing = rootView.findViewById(id);
      if (detialDisturbing == null) {
        break missingId;
      }

      id = R.id.detial_disturbing_slide;
      SlideSwitchButton detialDisturbingSlide = rootView.findViewById(id);
      if (detialDisturbingSlide == null) {
        break missingId;
      }

      id = R.id.detial_disturbing_slide_prant;
      RelativeLayout detialDisturbingSlidePrant = rootView.findViewById(id);
      if (detialDisturbingSlidePrant == null) {
        break missingId;
      }

      id = R.id.detial_focus;
      Button detialFocus = rootView.findViewById(id);
      if (detialFocus == null) {
        break missingId;
      }

      id = R.id.detial_ico;
      RoundImageView detialIco = rootView.findViewById(id);
      if (detialIco == null) {
        break missingId;
      }

      id = R.id.detial_id;
      TextView detialId = rootView.findViewById(id);
      if (detialId == null) {
        break missingId;
      }

      id = R.id.detial_lcoal;
      TextView detialLcoal = rootView.findViewById(id);
      if (detialLcoal == null) {
        break missingId;
      }

      id = R.id.detial_line;
      View detialLine = rootView.findViewById(id);
      if (detialLine == null) {
        break missingId;
      }

      id = R.id.detial_me;
      RelativeLayout detialMe = rootView.findViewById(id);
      if (detialMe == null) {
        break missingId;
      }

      id = R.id.detial_nickName;
      TextView detialNickName = rootView.findViewById(id);
      if (detialNickName == null) {
        break missingId;
      }

      id = R.id.detial_shield;
      TextView detialShield = rootView.findViewById(id);
      if (detialShield == null) {
        break missingId;
      }

      id = R.id.detial_shield_slide;
      SlideSwitchButton detialShieldSlide = rootView.findViewById(id);
      if (detialShieldSlide == null) {
        break missingId;
      }

      id = R.id.detial_shield_slide_prant;
      RelativeLayout detialShieldSlidePrant = rootView.findViewById(id);
      if (detialShieldSlidePrant == null) {
        break missingId;
      }

      id = R.id.detial_topbar;
      TopBackBar detialTopbar = rootView.findViewById(id);
      if (detialTopbar == null) {
        break missingId;
      }

      id = R.id.jinyan_layout;
      LinearLayout jinyanLayout = rootView.findViewById(id);
      if (jinyanLayout == null) {
        break missingId;
      }

      id = R.id.jinyan_state_tv;
      TextView jinyanStateTv = rootView.findViewById(id);
      if (jinyanStateTv == null) {
        break missingId;
      }

      id = R.id.middle_lin;
      LinearLayout middleLin = rootView.findViewById(id);
      if (middleLin == null) {
        break missingId;
      }

      id = R.id.phone_top_divider;
      View phoneTopDivider = rootView.findViewById(id);
      if (phoneTopDivider == null) {
        break missingId;
      }

      id = R.id.yhjf_layout;
      LinearLayout yhjfLayout = rootView.findViewById(id);
      if (yhjfLayout == null) {
        break missingId;
      }

      id = R.id.yhjf_status;
      TextView yhjfStatus = rootView.findViewById(id);
      if (yhjfStatus == null) {
        break missingId;
      }

      id = R.id.yhjf_switch;
      Switch yhjfSwitch = rootView.findViewById(id);
      if (yhjfSwitch == null) {
        break missingId;
      }

      // The cast runs only after all 26 lookups succeed. A root that is not a LinearLayout then
      // fails with ClassCastException instead of the missing-id error.
      return new FragmentDitalBinding((LinearLayout) rootView, detialAlbum, detialChat,
          detialCkNickName, detialClearCache, detialContent, detialDisturbing,
          detialDisturbingSlide, detialDisturbingSlidePrant, detialFocus, detialIco, detialId,
          detialLcoal, detialLine, detialMe, detialNickName, detialShield, detialShieldSlide,
          detialShieldSlidePrant, detialTopbar, jinyanLayout, jinyanStateTv, middleLin,
          phoneTopDivider, yhjfLayout, yhjfStatus, yhjfSwitch);
    }
    // getResourceName gives the full package:type/entry name. For example, if detial_album and
    // detial_chat are both absent, the pass stops at detial_album, so the message reads "Missing
    // required view with ID: <package>:id/detial_album".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

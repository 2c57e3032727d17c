/*
 * Binds the views of the confirmorder_item layout to typed fields so callers can reach each widget
 * without doing their own lookups. A binding is built in one of two ways: inflate creates the
 * layout and hands its root to bind, or bind is called alone on a root that is already inflated.
 * bind looks up all seventeen child views in a fixed order and either returns an instance with
 * every field set or throws, so no field of a returned binding is null. The root must be a
 * LinearLayout because bind casts it to one.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.NoScrollListView;

public final class ConfirmorderItemBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it as a LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chat;

  @NonNull
  public final TextView dianpu;

  @NonNull
  public final TextView dizhiTextView;

  @NonNull
  public final TextView hejijine;

  @NonNull
  public final TextView huanyizhanTextView;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final Button kuaidiOne;

  @NonNull
  public final Button kuaidiThree;

  @NonNull
  public final Button kuaidiTwo;

  /**
   * Typed as NoScrollListView from the common.app.ui.view package. findViewById is generic, so the
   * cast happens at the assignment in bind, and a view of another class under R.id.listview throws
   * ClassCastException there instead of being reported missing.
   */
  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final EditText liuyan;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView shangjia;

  @NonNull
  public final TextView totalNum;

  /**
   * Declared as a plain View, so any widget-specific call on it needs a cast by the caller.
   */
  @NonNull
  public final View xianView;

  @NonNull
  public final TextView yunfei;

  @NonNull
  public final LinearLayout zitiLinearLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ConfirmorderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chat,
      @NonNull TextView dianpu, @NonNull TextView dizhiTextView, @NonNull TextView hejijine,
      @NonNull TextView huanyizhanTextView, @NonNull ImageView ivChat, @NonNull Button kuaidiOne,
      @NonNull Button kuaidiThree, @NonNull Button kuaidiTwo, @NonNull NoScrollListView listview,
      @NonNull EditText liuyan, @NonNull TextView nameTextView, @NonNull TextView shangjia,
      @NonNull TextView totalNum, @NonNull View xianView, @NonNull TextView yunfei,
      @NonNull LinearLayout zitiLinearLayout) {
    this.rootView = rootView;
    this.chat = chat;
    this.dianpu = dianpu;
    this.dizhiTextView = dizhiTextView;
    this.hejijine = hejijine;
    this.huanyizhanTextView = huanyizhanTextView;
    this.ivChat = ivChat;
    this.kuaidiOne = kuaidiOne;
    this.kuaidiThree = kuaidiThree;
    this.kuaidiTwo = kuaidiTwo;
    this.listview = listview;
    this.liuyan = liuyan;
    this.nameTextView = nameTextView;
    this.shangjia = shangjia;
    this.totalNum = totalNum;
    this.xianView = xianView;
    this.yunfei = yunfei;
    this.zitiLinearLayout = zitiLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no parent to be turned into layout
   * parameters, and nothing is attached.
   */
  @NonNull
  public static ConfirmorderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmorderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches, which keeps the returned view as this layout's
    // root rather than the parent. The parent is still passed so layout parameters are generated
    // for the root.
    View root = inflater.inflate(R.layout.confirmorder_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing the exception is thrown while the
    // root stays added to the parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; it only searches that root and does not inflate or attach
   * anything.
   */
  @NonNull
  public static ConfirmorderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first null lookup exits this labeled block with break, which skips every later lookup
    // and the constructor and falls through to the error path. The return inside the block runs
    // only if every lookup succeeds.
    missingId: {
      id = R.id.chat;
      TextView chat = rootView.findViewById(id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.dianpu;
      TextView dianpu = rootView.findViewById(id);
      if (dianpu == null) {
        break missingId;
      }

      id = R.id.dizhiTextView;
      TextView dizhiTextView = rootView.findViewById(id);
      if (dizhiTextView == null) {
        break missingId;
      }

      id = R.id.hejijine;
      TextView hejijine = rootView.findViewById(id);
      if (hejijine == null) {
        break missingId;
      }

      id = R.id.huanyizhanTextView;
      TextView huanyizhanTextView = rootView.findViewById(id);
      if (huanyizhanTextView == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      // Lookups follow id-name order, so kuaidi_three is checked before kuaidi_two; if both are
      // absent, the error names kuaidi_three.
      id = R.id.kuaidi_one;
      Button kuaidiOne = rootView.findViewById(id);
      if (kuaidiOne == null) {
        break missingId;
      }

      id = R.id.kuaidi_three;
      Button kuaidiThree = rootView.findViewById(id);
      if (kuaidiThree == null) {
        break missingId;
      }

      id = R.id.kuaidi_two;
      Button kuaidiTwo = rootView.findViewById(id);
      if (kuaidiTwo == null) {
        break missingId;
      }

      id = R.id.listview;
      NoScrollListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.liuyan;
      EditText liuyan = rootView.findViewById(id);
      if (liuyan == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.shangjia;
      TextView shangjia = rootView.findViewById(id);
      if (shangjia == null) {
        break missingId;
      }

      id = R.id.total_num;
      TextView totalNum = rootView.findViewById(id);
      if (totalNum == null) {
        break missingId;
      }

      id = R.id.xianView;
      View xianView = rootView.findViewById(id);
      if (xianView == null) {
        break missingId;
      }

      id = R.id.yunfei;
      TextView yunfei = rootView.findViewById(id);
      if (yunfei == null) {
        break missingId;
      }

      id = R.id.zitiLinearLayout;
      LinearLayout zitiLinearLayout = rootView.findViewById(id);
      if (zitiLinearLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all
      // seventeen children were found.
      return new ConfirmorderItemBinding((LinearLayout) rootView, chat, dianpu, dizhiTextView,
          hejijine, huanyizhanTextView, ivChat, kuaidiOne, kuaidiThree, kuaidiTwo, listview, liuyan,
          nameTextView, shangjia, totalNum, xianView, yunfei, zitiLinearLayout);
    }
    // Reached only through break, with id still holding the value of the failed lookup. For
    // example, if chat and dianpu are found but dizhiTextView is not, id is R.id.dizhiTextView,
    // and its full package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

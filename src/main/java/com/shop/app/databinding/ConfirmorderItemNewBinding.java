/*
 * Binds the twenty child views of the confirmorder_item_new layout to public final fields.
 * Compared with the confirmorder_item binding, it adds biaozhi, peisongfangshi, pricelin and
 * xiaoshu and has no ivChat field, so code that switches between the two layouts must not expect
 * ivChat here. inflate creates the layout, optionally attaches it, and passes the root to bind.
 * bind performs the lookups in a fixed order and either returns an instance with every field set
 * or throws, naming the first id it could not find.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.NoScrollListView;

public final class ConfirmorderItemNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed LinearLayout because bind casts the root before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView biaozhi;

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
  public final Button kuaidiOne;

  @NonNull
  public final Button kuaidiThree;

  @NonNull
  public final Button kuaidiTwo;

  /**
   * The assignment in bind casts to NoScrollListView, so a list view of another class under
   * R.id.listview throws ClassCastException instead of being reported missing.
   */
  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final EditText liuyan;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView peisongfangshi;

  @NonNull
  public final LinearLayout pricelin;

  @NonNull
  public final TextView shangjia;

  @NonNull
  public final TextView totalNum;

  /**
   * Kept as a plain View, so any widget-specific call needs a cast by the caller.
   */
  @NonNull
  public final View xianView;

  @NonNull
  public final TextView xiaoshu;

  @NonNull
  public final TextView yunfei;

  @NonNull
  public final LinearLayout zitiLinearLayout;

  /**
   * Private, and takes all twenty views in the same order as the lookups. Only bind calls it,
   * after every argument has passed its null check.
   */
  private ConfirmorderItemNewBinding(@NonNull LinearLayout rootView, @NonNull TextView biaozhi,
      @NonNull TextView chat, @NonNull TextView dianpu, @NonNull TextView dizhiTextView,
      @NonNull TextView hejijine, @NonNull TextView huanyizhanTextView, @NonNull Button kuaidiOne,
      @NonNull Button kuaidiThree, @NonNull Button kuaidiTwo, @NonNull NoScrollListView listview,
      @NonNull EditText liuyan, @NonNull TextView nameTextView, @NonNull TextView peisongfangshi,
      @NonNull LinearLayout pricelin, @NonNull TextView shangjia, @NonNull TextView totalNum,
      @NonNull View xianView, @NonNull TextView xiaoshu, @NonNull TextView yunfei,
      @NonNull LinearLayout zitiLinearLayout) {
    this.rootView = rootView;
    this.biaozhi = biaozhi;
    this.chat = chat;
    this.dianpu = dianpu;
    this.dizhiTextView = dizhiTextView;
    this.hejijine = hejijine;
    this.huanyizhanTextView = huanyizhanTextView;
    this.kuaidiOne = kuaidiOne;
    this.kuaidiThree = kuaidiThree;
    this.kuaidiTwo = kuaidiTwo;
    this.listview = listview;
    this.liuyan = liuyan;
    this.nameTextView = nameTextView;
    this.peisongfangshi = peisongfangshi;
    this.pricelin = pricelin;
    this.shangjia = shangjia;
    this.totalNum = totalNum;
    this.xianView = xianView;
    this.xiaoshu = xiaoshu;
    this.yunfei = yunfei;
    this.zitiLinearLayout = zitiLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmorderItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root's layout_ attributes are not turned into
    // layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmorderItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is this layout's root. With true the
    // inflater would return the parent, and bind's cast and lookups would run against that view.
    View root = inflater.inflate(R.layout.confirmorder_item_new, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmorderItemNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out of this block, skipping every later lookup and
    // the constructor. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.biaozhi;
      TextView biaozhi = rootView.findViewById(id);
      if (biaozhi == null) {
        break missingId;
      }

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

      // Lookups run in id-name order, so kuaidi_three comes before kuaidi_two; if both are
      // missing, the exception names kuaidi_three.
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

      // peisongfangshi is checked just before pricelin, so if the layout lacks both, the message
      // names peisongfangshi.
      id = R.id.peisongfangshi;
      TextView peisongfangshi = rootView.findViewById(id);
      if (peisongfangshi == null) {
        break missingId;
      }

      id = R.id.pricelin;
      LinearLayout pricelin = rootView.findViewById(id);
      if (pricelin == null) {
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

      id = R.id.xiaoshu;
      TextView xiaoshu = rootView.findViewById(id);
      if (xiaoshu == null) {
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

      // Reached only when all twenty lookups succeed; the cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new ConfirmorderItemNewBinding((LinearLayout) rootView, biaozhi, chat, dianpu,
          dizhiTextView, hejijine, huanyizhanTextView, kuaidiOne, kuaidiThree, kuaidiTwo, listview,
          liuyan, nameTextView, peisongfangshi, pricelin, shangjia, totalNum, xianView, xiaoshu,
          yunfei, zitiLinearLayout);
    }
    // id holds the value from the failed lookup, and getResourceName turns it into a
    // package:type/entry name, so a missing xiaoshu is reported by its entry name rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding ever reaches callers of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

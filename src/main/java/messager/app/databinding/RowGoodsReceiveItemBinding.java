/*
 * Holds the eight required child views of the row_goods_receive_item layout, among them a
 * CheckBox, a BubbleLayout and an ImageButton, next to the RelativeLayout root. Both inflate
 * overloads build the tree and pass it to bind; bind can also take a root inflated elsewhere. bind
 * checks the children one by one and constructs the binding only when all eight are present;
 * otherwise it throws an exception naming the first missing id. The con_timestamp, con_userhead
 * and con_userid ids are the same ones RowErrorBinding looks up.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;
import messager.app.im.ui.view.bubble.BubbleLayout;

public final class RowGoodsReceiveItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final TextView conTimestamp;

  @NonNull
  public final RoundImageView conUserhead;

  @NonNull
  public final TextView conUserid;

  @NonNull
  public final BubbleLayout goodsBubble;

  @NonNull
  public final ImageButton goodsIco;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsTitle;

  /**
   * Takes the already checked views in the same order as bind found them; reordering parameters
   * means changing the call in bind too.
   */
  private RowGoodsReceiveItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbChoose,
      @NonNull TextView conTimestamp, @NonNull RoundImageView conUserhead,
      @NonNull TextView conUserid, @NonNull BubbleLayout goodsBubble,
      @NonNull ImageButton goodsIco, @NonNull TextView goodsPrice, @NonNull TextView goodsTitle) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.goodsBubble = goodsBubble;
    this.goodsIco = goodsIco;
    this.goodsPrice = goodsPrice;
    this.goodsTitle = goodsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGoodsReceiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGoodsReceiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_goods_receive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGoodsReceiveItemBinding bind(@NonNull View rootView) {
    int id;
    // If every lookup succeeds the block ends in a return, so the code after it runs only after a
    // break.
    missingId: {
      id = R.id.cbChoose;
      CheckBox cbChoose = rootView.findViewById(id);
      if (cbChoose == null) {
        break missingId;
      }

      id = R.id.con_timestamp;
      TextView conTimestamp = rootView.findViewById(id);
      if (conTimestamp == null) {
        break missingId;
      }

      id = R.id.con_userhead;
      RoundImageView conUserhead = rootView.findViewById(id);
      if (conUserhead == null) {
        break missingId;
      }

      id = R.id.con_userid;
      TextView conUserid = rootView.findViewById(id);
      if (conUserid == null) {
        break missingId;
      }

      id = R.id.goods_bubble;
      BubbleLayout goodsBubble = rootView.findViewById(id);
      if (goodsBubble == null) {
        break missingId;
      }

      id = R.id.goods_ico;
      ImageButton goodsIco = rootView.findViewById(id);
      if (goodsIco == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = rootView.findViewById(id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goods_title;
      TextView goodsTitle = rootView.findViewById(id);
      if (goodsTitle == null) {
        break missingId;
      }

      return new RowGoodsReceiveItemBinding((RelativeLayout) rootView, cbChoose, conTimestamp,
          conUserhead, conUserid, goodsBubble, goodsIco, goodsPrice, goodsTitle);
    }
    // Example: with cbChoose and con_timestamp present but con_userhead absent, the third lookup
    // breaks with id equal to R.id.con_userhead, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

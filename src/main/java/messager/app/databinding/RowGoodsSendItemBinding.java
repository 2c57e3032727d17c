/*
 * Binds the row_goods_send_item layout, which has eleven required children beside the
 * RelativeLayout root: the same eight ids as the receive row plus a ProgressBar, a status
 * ImageView and a status TextView. Views are created through inflate and typed through bind, which
 * finds each child by id and hands all of them to the private constructor. If any id is missing,
 * bind stops at the first one in lookup order and throws a NullPointerException carrying that id's
 * resource name. After construction the binding only returns references and changes no view.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;
import messager.app.im.ui.view.bubble.BubbleLayout;

public final class RowGoodsSendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final ProgressBar conPbSending;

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

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final TextView sendStatus;

  /**
   * Parameter order follows the lookup order in bind, so conPbSending comes second, right after
   * cbChoose.
   */
  private RowGoodsSendItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbChoose,
      @NonNull ProgressBar conPbSending, @NonNull TextView conTimestamp,
      @NonNull RoundImageView conUserhead, @NonNull TextView conUserid,
      @NonNull BubbleLayout goodsBubble, @NonNull ImageButton goodsIco,
      @NonNull TextView goodsPrice, @NonNull TextView goodsTitle, @NonNull ImageView msgStatus,
      @NonNull TextView sendStatus) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.conPbSending = conPbSending;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.conUserid = conUserid;
    this.goodsBubble = goodsBubble;
    this.goodsIco = goodsIco;
    this.goodsPrice = goodsPrice;
    this.goodsTitle = goodsTitle;
    this.msgStatus = msgStatus;
    this.sendStatus = sendStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that bind received.
    return rootView;
  }

  @NonNull
  public static RowGoodsSendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGoodsSendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; with attachToParent true the row is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_goods_send_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGoodsSendItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is assigned before each findViewById so the error path can
    // report it.
    int id;
    missingId: {
      id = R.id.cbChoose;
      CheckBox cbChoose = rootView.findViewById(id);
      if (cbChoose == null) {
        break missingId;
      }

      // Looked up second, so a row missing both this and con_timestamp reports con_pb_sending.
      id = R.id.con_pb_sending;
      ProgressBar conPbSending = rootView.findViewById(id);
      if (conPbSending == null) {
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

      id = R.id.msg_status;
      ImageView msgStatus = rootView.findViewById(id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.send_status;
      TextView sendStatus = rootView.findViewById(id);
      if (sendStatus == null) {
        break missingId;
      }

      // All eleven lookups succeeded; casting the root to RelativeLayout fails with
      // ClassCastException if it is any other view type.
      return new RowGoodsSendItemBinding((RelativeLayout) rootView, cbChoose, conPbSending,
          conTimestamp, conUserhead, conUserid, goodsBubble, goodsIco, goodsPrice, goodsTitle,
          msgStatus, sendStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so callers of bind and inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

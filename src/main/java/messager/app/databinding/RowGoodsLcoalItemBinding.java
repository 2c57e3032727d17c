/*
 * Gives typed access to the views of the row_goods_lcoal_item layout: a RoundImageView, price and
 * title texts and a Button. Inflating goes through inflate, which delegates to bind. bind resolves
 * the four children by id in order and either returns a binding holding them with the
 * RelativeLayout root or throws an exception naming the first absent id.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;

public final class RowGoodsLcoalItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView goodsLcoalIv;

  @NonNull
  public final TextView goodsLcoalPrice;

  @NonNull
  public final Button goodsLcoalSend;

  @NonNull
  public final TextView goodsLcoalTitle;

  /**
   * Only bind calls this, after confirming none of the four views is null, so the NonNull fields
   * hold for every instance.
   */
  private RowGoodsLcoalItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView goodsLcoalIv, @NonNull TextView goodsLcoalPrice,
      @NonNull Button goodsLcoalSend, @NonNull TextView goodsLcoalTitle) {
    this.rootView = rootView;
    this.goodsLcoalIv = goodsLcoalIv;
    this.goodsLcoalPrice = goodsLcoalPrice;
    this.goodsLcoalSend = goodsLcoalSend;
    this.goodsLcoalTitle = goodsLcoalTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGoodsLcoalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGoodsLcoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_goods_lcoal_item, parent, false);
    // When attachToParent is false the row is returned detached even if a parent was given; the
    // parent then only supplied layout params to the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGoodsLcoalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search rootView and its descendants; order matters only for which id the exception
      // reports when several are missing.
      id = R.id.goods_lcoal_iv;
      RoundImageView goodsLcoalIv = rootView.findViewById(id);
      if (goodsLcoalIv == null) {
        break missingId;
      }

      id = R.id.goods_lcoal_price;
      TextView goodsLcoalPrice = rootView.findViewById(id);
      if (goodsLcoalPrice == null) {
        break missingId;
      }

      id = R.id.goods_lcoal_send;
      Button goodsLcoalSend = rootView.findViewById(id);
      if (goodsLcoalSend == null) {
        break missingId;
      }

      id = R.id.goods_lcoal_title;
      TextView goodsLcoalTitle = rootView.findViewById(id);
      if (goodsLcoalTitle == null) {
        break missingId;
      }

      return new RowGoodsLcoalItemBinding((RelativeLayout) rootView, goodsLcoalIv, goodsLcoalPrice,
          goodsLcoalSend, goodsLcoalTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Chat row for a shared product: it picks the received or sent goods layout, parses the JSON in
 * the message's MESSAGE_SHARE_DATA attribute into a GoodsSend with Gson, and fills the icon, title
 * and price from it. The parsed object is kept in mGoodsSend so that a later bubble click can open
 * the product detail screen for it.
 */
package messager.app.im.ui.fragment.conversion.adapter.view;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import common.app.ActivityRouter;
import common.app.im.pojo.GoodsSend;
import common.app.im.utils.ShowImageUtils;

import messager.app.R;
import messager.app.im.ui.fragment.conversion.ConversionUtils;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;
import messager.app.im.ui.view.bubble.BubbleLayout;

import org.tigase.messenger.chat.XsyMessage;

public class ConRowGoods extends BaseConRow {

	private ImageButton mGoodsIco;
	private TextView mTitle;
	private TextView mPrice;

	private Gson mGson = new Gson();
	private GoodsSend mGoodsSend;

	public ConRowGoods(Fragment context, XsyMessage message, int position, ConversionAdapter adapter) {
		super(context, message, position, adapter);
	}

	@Override
	protected void onInflateView() {
		mInflater.inflate(ConversionUtils.isReceive(mEMMessage) ?
						R.layout.row_goods_receive_item :
						R.layout.row_goods_send_item,
				this);
	}

	@Override
	protected void onFindViewById() {
		mBubble = (BubbleLayout) findViewById(R.id.goods_bubble);
		mGoodsIco = (ImageButton) findViewById(R.id.goods_ico);
		mTitle = (TextView) findViewById(R.id.goods_title);
		mPrice = (TextView) findViewById(R.id.goods_price);

	}

	@Override
	protected void onUpdateView() {

	}

	@Override
	protected void onSetUpView() {
		String mDataTmp = mEMMessage.getStringAttribute("MESSAGE_SHARE_DATA", "");
		// An empty, absent or malformed attribute leaves mGoodsSend null and the row shows no goods data.
		try {
			mGoodsSend = mGson.fromJson(mDataTmp, GoodsSend.class);
		} catch (JsonParseException e) {
			mGoodsSend = null;
		}
		if (mGoodsSend == null) return;

		// The product image is loaded through the avatar helper into the icon button.
		ShowImageUtils.loadAvatar(mActivity, mGoodsSend.goodICo, mGoodsIco);
		mTitle.setText(mGoodsSend.goodTitle);
		mPrice.setText(mGoodsSend.goodPrice);
	}

	@Override
	protected void onBubbleClick() {
		// The detail screen is resolved from a class-name string through ActivityRouter. productId
		// is attached only when parsing succeeded, but the screen is started either way.
		Intent intent = ActivityRouter.getIntent(mContext, "com.shop.app.mall.CommodityDetails");
		if (null != mGoodsSend)
			intent.putExtra("productId", mGoodsSend.goodId);
		mContext.startActivity(intent);
	}
}

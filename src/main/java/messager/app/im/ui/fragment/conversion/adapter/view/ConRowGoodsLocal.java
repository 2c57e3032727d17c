/*
 * Row that previews a product in the conversation with a send button, using one layout whatever
 * the message direction. onSetUpView parses the MESSAGE_SHARE_DATA attribute into mGoodsSend with
 * Gson, fills the image, title and price, and wires the button. Pressing the button asks the
 * adapter's presenter to send that product to the current chat's bare JID.
 */
package messager.app.im.ui.fragment.conversion.adapter.view;

import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import common.app.base.view.RoundImageView;
import common.app.im.pojo.GoodsSend;
import common.app.im.utils.ShowImageUtils;

import messager.app.R;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;

import org.tigase.messenger.chat.XsyMessage;

public class ConRowGoodsLocal extends BaseConRow {

	private static final String TAG = "ConRowGoodsLocal";

	private Gson mGson = new Gson();
	private GoodsSend mGoodsSend;

	private RoundImageView mRoundImageView;
	private TextView mTitle;
	private TextView mPrice;
	private Button mSend;

	public ConRowGoodsLocal(Fragment context, XsyMessage message, int position, ConversionAdapter adapter) {
		super(context, message, position, adapter);
	}

	@Override
	protected void onInflateView() {
		mInflater.inflate(R.layout.row_goods_lcoal_item, this);
	}

	@Override
	protected void onFindViewById() {
		mRoundImageView = (RoundImageView) findViewById(R.id.goods_lcoal_iv);
		mTitle = (TextView) findViewById(R.id.goods_lcoal_title);
		mPrice = (TextView) findViewById(R.id.goods_lcoal_price);
		mSend = (Button) findViewById(R.id.goods_lcoal_send);

	}

	@Override
	protected void onUpdateView() {

	}

	@Override
	protected void onSetUpView() {


		String mDataTmp = mEMMessage.getStringAttribute("MESSAGE_SHARE_DATA","");
		mGoodsSend = mGson.fromJson(mDataTmp,GoodsSend.class);

		ShowImageUtils.loadAvatar(mActivity, mGoodsSend.goodICo,mRoundImageView);
		mTitle.setText(mGoodsSend.goodTitle);
		mPrice.setText(mGoodsSend.goodPrice);

		// The listener is set again on every setup, replacing the previous one, and it reads
		// mGoodsSend at click time.
		mSend.setOnClickListener(view -> {

			btnSendClick();
		});

	}

	/**
	 * Left empty: on this row the send button is the only action.
	 */
	@Override
	protected void onBubbleClick() {

	}

	private void btnSendClick() {
		mAdapter.getPresenter().sendProduct(mAdapter.getChat().getBareJid(), mGoodsSend, false);
	}
}

/*
 * Renders a transfer message row in the received or sent layout. It picks the icon from the
 * MSG_TYPE attribute, shows the TRANSFER_BANLANCE_TAG attribute as the amount text and the body as
 * the greeting. Tapping the layout opens TransferDetialFragment through
 * mFragment.targetFragment4S, passing the CUSTOM_MSG_ID attribute as its argument.
 */
package messager.app.im.ui.fragment.conversion.adapter.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import messager.app.R;
import messager.app.im.ui.fragment.conversion.ConversionUtils;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;
import messager.app.im.ui.fragment.transfer.detial.TransferDetialFragment;

import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyMessage;

public class ConRowTransfer extends BaseConRow {


    private ImageView mICo;
    private TextView mGreeting;
    private TextView mBalance;
    private RelativeLayout mLayout;


    public ConRowTransfer(Fragment fragment, XsyMessage message, int position, ConversionAdapter
            adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    protected void onInflateView() {

        mInflater.inflate(ConversionUtils.isReceive(mEMMessage)
                ? R.layout.row_received_transfer
                : R.layout.row_sent_transfer, this);

    }

    @Override
    protected void onFindViewById() {

        // These ids must exist in both the received and sent transfer layouts, since either may
        // have been inflated.
        mLayout = (RelativeLayout) findViewById(R.id.transfer_parent);
        mGreeting = (TextView) findViewById(R.id.transfer_greeting);
        mBalance = (TextView) findViewById(R.id.transfer_balance);
        mICo = (ImageView) findViewById(R.id.transfer_ico);

    }

    @Override
    protected void onUpdateView() {
        mAdapter.refershMessage();
    }

    @Override
    protected void onSetUpView() {
        MessageBody body = mEMMessage.getBody();
        // The id is read here and captured by the click listener below, so the detail view
        // receives the value from setup time. An absent attribute passes an empty string.
        String id = mEMMessage.getStringAttribute("CUSTOM_MSG_ID", "");
        String type = mEMMessage.getStringAttribute("MSG_TYPE", "");


        // An empty or unknown type matches no case, and this method leaves the icon unchanged.
        switch (type) {
            case "TRANSFER_BANLANCE":
                mICo.setImageResource(R.drawable.transfer_ico);
                break;
            case "TRANSFER_MONEY_COLLECTION":
                mICo.setImageResource(R.drawable.transfer_ico_colloect);
                break;
            case "TRANSFER_MONEY_COLLECTION_REJECT":
                mICo.setImageResource(R.drawable.transfer_ico_reject);
                break;
        }
        // The amount is shown exactly as stored and is empty when the attribute is absent.
        String banlance = mEMMessage.getStringAttribute("TRANSFER_BANLANCE_TAG", "");
        mBalance.setText(banlance);
        mGreeting.setText(body.getMessage());
        mLayout.setOnClickListener(view -> mFragment.targetFragment4S(TransferDetialFragment.class
                        .getName(),
                id));
    }

    @Override
    protected void onBubbleClick() {
    }
}

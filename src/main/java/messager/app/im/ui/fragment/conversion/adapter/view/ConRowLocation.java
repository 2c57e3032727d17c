/*
 * Chat row for location messages: it picks the received or sent location layout and shows the
 * address from the message body. A bubble click turns the body's latitude and longitude into a
 * Baidu LatLng, wraps it with the address in a MapInfo, and asks the hosting fragment to open
 * MapFragment with it.
 */
package messager.app.im.ui.fragment.conversion.adapter.view;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.model.LatLng;

import common.app.im.pojo.MapInfo;

import messager.app.R;
import messager.app.im.ui.fragment.conversion.ConversionUtils;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;
import messager.app.im.ui.fragment.map.MapFragment;
import messager.app.im.ui.view.bubble.BubbleLayout;

import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyMessage;

public class ConRowLocation extends BaseConRow {
    private TextView mContent;
    private MessageBody mLocationMessageBody;

    public ConRowLocation(Fragment context, XsyMessage message, int position, ConversionAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        mInflater.inflate(
                ConversionUtils.isReceive(mEMMessage) ? R.layout.row_received_location : R.layout.row_sent_location,
                this);
    }

    @Override
    protected void onFindViewById() {
        mContent = (TextView) findViewById(R.id.map_location);
        mBubble = (BubbleLayout) findViewById(R.id.location_bubble);

    }

    @Override
    protected void onUpdateView() {

        mAdapter.refershMessage();
    }

    @Override
    protected void onSetUpView() {

        // Stored because onBubbleClick reads the coordinates and address from this body, so setup
        // must run before a click.
        mLocationMessageBody = mEMMessage.getBody();
        mContent.setText(mLocationMessageBody.getAddress());
    }

    @Override
    protected void onBubbleClick() {
        LatLng location = new LatLng(mLocationMessageBody.getLatitude(), mLocationMessageBody.getLongitude());
        MapInfo mapInfo = new MapInfo(location, mLocationMessageBody.getAddress());
        // The map screen is named by its class-name string and handed to the fragment rather than
        // created here.
        mFragment.targetFragment4P(MapFragment.class.getName(), mapInfo);

    }
}

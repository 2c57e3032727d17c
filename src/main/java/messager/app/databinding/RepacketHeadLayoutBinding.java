/*
 * Binds the repacket_head_layout, a LinearLayout root with five text views and one rounded image,
 * and exposes each child as a field. Both inflate overloads inflate the layout and pass its root
 * to bind, which looks up the six children by id in field order. Bind alone calls the private
 * constructor, and only after every lookup succeeds, so all fields are non-null in any instance.
 * The first absent child aborts binding with a NullPointerException naming its resource.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;

/**
 * A view binding for a layout file.
 */
public final class RepacketHeadLayoutBinding implements ViewBinding {
    /**
     * The LinearLayout given to bind; getRoot returns this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView redPacketInfoAmount;

    @NonNull
    public final TextView redPacketInfoBalance;

    @NonNull
    public final TextView redPacketInfoBless;

    /**
     * Declared as RoundImageView, so the view with red_packet_info_ico must be that class;
     * otherwise assigning the lookup result throws ClassCastException.
     */
    @NonNull
    public final RoundImageView redPacketInfoIco;

    @NonNull
    public final TextView redPacketInfoName;

    @NonNull
    public final TextView redPacketInfoWallet;

    /**
     * Private so that bind is the single place where the six children are checked before an
     * instance exists.
     */
    private RepacketHeadLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView redPacketInfoAmount, @NonNull TextView redPacketInfoBalance,
            @NonNull TextView redPacketInfoBless, @NonNull RoundImageView redPacketInfoIco,
            @NonNull TextView redPacketInfoName, @NonNull TextView redPacketInfoWallet) {
        this.rootView = rootView;
        this.redPacketInfoAmount = redPacketInfoAmount;
        this.redPacketInfoBalance = redPacketInfoBalance;
        this.redPacketInfoBless = redPacketInfoBless;
        this.redPacketInfoIco = redPacketInfoIco;
        this.redPacketInfoName = redPacketInfoName;
        this.redPacketInfoWallet = redPacketInfoWallet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RepacketHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RepacketHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater derive the root's layout params from
        // it; the actual attach is the explicit addView below.
        View root = inflater.inflate(R.layout.repacket_head_layout, parent, false);
        // This branch dereferences parent, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RepacketHeadLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error message.
        int id;
        // Lookups run amount, balance, bless, ico, name, wallet; if amount and balance exist but
        // bless does not, id holds R.id.red_packet_info_bless and the last three lookups are
        // skipped.
        missingId: {
            id = R.id.red_packet_info_amount;
            TextView redPacketInfoAmount = rootView.findViewById(id);
            if (redPacketInfoAmount == null) {
                break missingId;
            }

            id = R.id.red_packet_info_balance;
            TextView redPacketInfoBalance = rootView.findViewById(id);
            if (redPacketInfoBalance == null) {
                break missingId;
            }

            id = R.id.red_packet_info_bless;
            TextView redPacketInfoBless = rootView.findViewById(id);
            if (redPacketInfoBless == null) {
                break missingId;
            }

            id = R.id.red_packet_info_ico;
            RoundImageView redPacketInfoIco = rootView.findViewById(id);
            if (redPacketInfoIco == null) {
                break missingId;
            }

            id = R.id.red_packet_info_name;
            TextView redPacketInfoName = rootView.findViewById(id);
            if (redPacketInfoName == null) {
                break missingId;
            }

            id = R.id.red_packet_info_wallet;
            TextView redPacketInfoWallet = rootView.findViewById(id);
            if (redPacketInfoWallet == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views; the root must itself be a
            // LinearLayout for the cast to succeed.
            return new RepacketHeadLayoutBinding((LinearLayout) rootView, redPacketInfoAmount,
                    redPacketInfoBalance, redPacketInfoBless, redPacketInfoIco, redPacketInfoName,
                    redPacketInfoWallet);
        }
        // The id becomes a full resource name, such as package:id/red_packet_info_bless, so the
        // message shows which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

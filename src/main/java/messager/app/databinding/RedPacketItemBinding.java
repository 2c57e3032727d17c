/*
 * Binds the red_packet_item layout, a RelativeLayout row with two text views and a rounded image,
 * and exposes them as fields. Callers inflate through inflate or pass an existing view to bind;
 * bind finds the three children by id and is the only caller of the private constructor. Unlike
 * the other fields, redPacketItemParent is not looked up: it is the root view itself.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;

/**
 * A view binding for a layout file.
 */
public final class RedPacketItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView redPacketItemBalance;

    @NonNull
    public final RoundImageView redPacketItemIco;

    @NonNull
    public final TextView redPacketItemName;

    /**
     * The same object as rootView and getRoot, kept as a separate field under the root's own id.
     */
    @NonNull
    public final RelativeLayout redPacketItemParent;

    /**
     * Reached only from bind once the three looked-up children were found.
     */
    private RedPacketItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView redPacketItemBalance, @NonNull RoundImageView redPacketItemIco,
            @NonNull TextView redPacketItemName, @NonNull RelativeLayout redPacketItemParent) {
        this.rootView = rootView;
        this.redPacketItemBalance = redPacketItemBalance;
        this.redPacketItemIco = redPacketItemIco;
        this.redPacketItemName = redPacketItemName;
        this.redPacketItemParent = redPacketItemParent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedPacketItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedPacketItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the attach below calls addView on it, so it
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.red_packet_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedPacketItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error message.
        int id;
        // Lookups run balance, icon, name in that order; the first null one leaves its id in place
        // and skips the rest.
        missingId: {
            id = R.id.red_packet_item_balance;
            TextView redPacketItemBalance = rootView.findViewById(id);
            if (redPacketItemBalance == null) {
                break missingId;
            }

            id = R.id.red_packet_item_ico;
            // The result is assigned to the RoundImageView type, so the view with this id must be
            // that class or a ClassCastException follows.
            RoundImageView redPacketItemIco = rootView.findViewById(id);
            if (redPacketItemIco == null) {
                break missingId;
            }

            id = R.id.red_packet_item_name;
            TextView redPacketItemName = rootView.findViewById(id);
            if (redPacketItemName == null) {
                break missingId;
            }

            // No lookup is needed because the root is the parent view; this cast and the one below
            // both require the root to be a RelativeLayout.
            RelativeLayout redPacketItemParent = (RelativeLayout) rootView;

            return new RedPacketItemBinding((RelativeLayout) rootView, redPacketItemBalance,
                    redPacketItemIco, redPacketItemName, redPacketItemParent);
        }
        // Reports only the first missing child by its full resource name, such as
        // package:id/red_packet_item_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

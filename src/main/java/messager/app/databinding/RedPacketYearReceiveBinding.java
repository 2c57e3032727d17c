/*
 * Binds the red_packet_year_receive layout, a RelativeLayout row with three text views, and
 * exposes each as a field for callers to fill. Both inflate overloads hand the inflated root to
 * bind, which finds each child by id before calling the private constructor. Every field is
 * therefore set once an instance exists, and a missing child stops binding with a
 * NullPointerException naming it.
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

import messager.app.R;

/**
 * A view binding for a layout file.
 */
public final class RedPacketYearReceiveBinding implements ViewBinding {
    /**
     * The view given to bind, cast to RelativeLayout; getRoot returns this object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView yearReceiveItmeBalance;

    @NonNull
    public final TextView yearReceiveItmeName;

    @NonNull
    public final TextView yearReceiveItmeTime;

    /**
     * Only bind calls this, after all three lookups returned views.
     */
    private RedPacketYearReceiveBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView yearReceiveItmeBalance, @NonNull TextView yearReceiveItmeName,
            @NonNull TextView yearReceiveItmeTime) {
        this.rootView = rootView;
        this.yearReceiveItmeBalance = yearReceiveItmeBalance;
        this.yearReceiveItmeName = yearReceiveItmeName;
        this.yearReceiveItmeTime = yearReceiveItmeTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedPacketYearReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedPacketYearReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's layout params without attaching it; the addView below needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.red_packet_year_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedPacketYearReceiveBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error message.
        int id;
        // Checks go balance, name, time; if year_receive_itme_name is absent, id holds that
        // resource and year_receive_itme_time is never looked up.
        missingId: {
            id = R.id.year_receive_itme_balance;
            TextView yearReceiveItmeBalance = rootView.findViewById(id);
            if (yearReceiveItmeBalance == null) {
                break missingId;
            }

            id = R.id.year_receive_itme_name;
            TextView yearReceiveItmeName = rootView.findViewById(id);
            if (yearReceiveItmeName == null) {
                break missingId;
            }

            id = R.id.year_receive_itme_time;
            TextView yearReceiveItmeTime = rootView.findViewById(id);
            if (yearReceiveItmeTime == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout for this cast to succeed.
            return new RedPacketYearReceiveBinding((RelativeLayout) rootView, yearReceiveItmeBalance,
                    yearReceiveItmeName, yearReceiveItmeTime);
        }
        // Converts the failing id into a full resource name so the message names the exact child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the red_packet_year_send layout, a RelativeLayout row whose four text views are exposed as
 * public fields. Callers create it through inflate, which inflates the layout and then binds it,
 * or through bind on a view they already hold. Bind looks up each child by id in field order and
 * is the only caller of the private constructor, so no field is null once an instance exists. The
 * first child that cannot be found aborts binding with a NullPointerException naming that
 * resource.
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
public final class RedPacketYearSendBinding implements ViewBinding {
    /**
     * Holds the view passed to bind after casting it to RelativeLayout; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView yearSendItemBalance;

    @NonNull
    public final TextView yearSendItemCount;

    @NonNull
    public final TextView yearSendItemTime;

    @NonNull
    public final TextView yearSendItemType;

    /**
     * Reached only from bind after all four lookups succeeded.
     */
    private RedPacketYearSendBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView yearSendItemBalance, @NonNull TextView yearSendItemCount,
            @NonNull TextView yearSendItemTime, @NonNull TextView yearSendItemType) {
        this.rootView = rootView;
        this.yearSendItemBalance = yearSendItemBalance;
        this.yearSendItemCount = yearSendItemCount;
        this.yearSendItemTime = yearSendItemTime;
        this.yearSendItemType = yearSendItemType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedPacketYearSendBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the root receives no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedPacketYearSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here, since the inflater is told not to attach.
        View root = inflater.inflate(R.layout.red_packet_year_send, parent, false);
        // Parent is dereferenced only on this branch, so it may be null only when attachToParent
        // is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedPacketYearSendBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error message.
        int id;
        // Four lookups in field order; a null result breaks out with id still holding that child's
        // resource, skipping the lookups after it.
        missingId: {
            id = R.id.year_send_item_balance;
            TextView yearSendItemBalance = rootView.findViewById(id);
            if (yearSendItemBalance == null) {
                break missingId;
            }

            id = R.id.year_send_item_count;
            TextView yearSendItemCount = rootView.findViewById(id);
            if (yearSendItemCount == null) {
                break missingId;
            }

            id = R.id.year_send_item_time;
            TextView yearSendItemTime = rootView.findViewById(id);
            if (yearSendItemTime == null) {
                break missingId;
            }

            id = R.id.year_send_item_type;
            TextView yearSendItemType = rootView.findViewById(id);
            if (yearSendItemType == null) {
                break missingId;
            }

            // The cast requires the root itself to be a RelativeLayout.
            return new RedPacketYearSendBinding((RelativeLayout) rootView, yearSendItemBalance,
                    yearSendItemCount, yearSendItemTime, yearSendItemType);
        }
        // Only the first missing child is named, using the full resource name such as
        // package:id/year_send_item_type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

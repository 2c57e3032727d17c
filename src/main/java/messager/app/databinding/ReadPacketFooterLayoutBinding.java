/*
 * Binds the read_packet_footer_layout, a LinearLayout root with two text views, and exposes both
 * as fields. Inflating goes through bind, which finds each child by id and only then calls the
 * private constructor, so neither field is ever null. A missing child ends binding with a
 * NullPointerException naming its resource.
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

import messager.app.R;

/**
 * A view binding for a layout file.
 */
public final class ReadPacketFooterLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView readEnvelopFooter;

    @NonNull
    public final TextView redPacketInfoYear;

    /**
     * Called only from bind after both lookups succeeded.
     */
    private ReadPacketFooterLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView readEnvelopFooter, @NonNull TextView redPacketInfoYear) {
        this.rootView = rootView;
        this.readEnvelopFooter = readEnvelopFooter;
        this.redPacketInfoYear = redPacketInfoYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadPacketFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadPacketFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; adding to it happens on the next step and
        // dereferences parent, so it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.read_packet_footer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadPacketFooterLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error message.
        int id;
        // If read_envelop_footer is absent the block exits at once with id set to it, and the
        // second lookup never runs.
        missingId: {
            id = R.id.read_envelop_footer;
            TextView readEnvelopFooter = rootView.findViewById(id);
            if (readEnvelopFooter == null) {
                break missingId;
            }

            id = R.id.red_packet_info_year;
            TextView redPacketInfoYear = rootView.findViewById(id);
            if (redPacketInfoYear == null) {
                break missingId;
            }

            return new ReadPacketFooterLayoutBinding((LinearLayout) rootView, readEnvelopFooter,
                    redPacketInfoYear);
        }
        // The full resource name, such as package:id/red_packet_info_year, identifies which child
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

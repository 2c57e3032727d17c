/*
 * Binds the row_received_location layout to six typed child-view fields. Either inflate overload
 * inflates that layout and hands the root to bind. bind resolves the ids in declaration order and
 * constructs the binding only when all are present; otherwise it throws naming the first absent
 * id.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;
import messager.app.im.ui.view.bubble.BubbleLayout;

/**
 * A view binding class for the layout: <code>row_received_location.xml</code>
 *
 * @see ViewBinding
 */
@SuppressWarnings("ALL")
public final class RowReceivedLocationBinding implements ViewBinding {

    /**
     * Root of the tree; the view fields all point at descendants of it or at it, as found by bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbChoose;

    @NonNull
    public final TextView conTimestamp;

    @NonNull
    public final RoundImageView conUserhead;

    @NonNull
    public final TextView conUserid;

    @NonNull
    public final BubbleLayout locationBubble;

    @NonNull
    public final TextView mapLocation;

    /**
     * Only bind calls this, after checking every argument, so the final fields below are never
     * null.
     */
    private RowReceivedLocationBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox cbChoose, @NonNull TextView conTimestamp,
            @NonNull RoundImageView conUserhead, @NonNull TextView conUserid,
            @NonNull BubbleLayout locationBubble, @NonNull TextView mapLocation) {
        this.rootView = rootView;
        this.cbChoose = cbChoose;
        this.conTimestamp = conTimestamp;
        this.conUserhead = conUserhead;
        this.conUserid = conUserid;
        this.locationBubble = locationBubble;
        this.mapLocation = mapLocation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching.
     */
    @NonNull
    public static RowReceivedLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowReceivedLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater returns the row itself; when attachToParent is true, the
        // row is then added to parent explicitly, and bind still receives the row.
        View root = inflater.inflate(R.layout.row_received_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowReceivedLocationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported.
        int id;
        // Each lookup stores its id before searching, so a break here leaves the failed id for the
        // message. For example, if cbChoose and con_timestamp exist but con_userhead does not, the
        // third check breaks.
        missingId: {
            id = R.id.cbChoose;
            CheckBox cbChoose = rootView.findViewById(id);
            if (cbChoose == null) {
                break missingId;
            }

            id = R.id.con_timestamp;
            TextView conTimestamp = rootView.findViewById(id);
            if (conTimestamp == null) {
                break missingId;
            }

            id = R.id.con_userhead;
            RoundImageView conUserhead = rootView.findViewById(id);
            if (conUserhead == null) {
                break missingId;
            }

            id = R.id.con_userid;
            TextView conUserid = rootView.findViewById(id);
            if (conUserid == null) {
                break missingId;
            }

            id = R.id.location_bubble;
            BubbleLayout locationBubble = rootView.findViewById(id);
            if (locationBubble == null) {
                break missingId;
            }

            id = R.id.map_location;
            TextView mapLocation = rootView.findViewById(id);
            if (mapLocation == null) {
                break missingId;
            }

            // All six lookups succeeded; the cast assumes a RelativeLayout root and throws
            // ClassCastException otherwise.
            return new RowReceivedLocationBinding((RelativeLayout) rootView, cbChoose, conTimestamp,
                    conUserhead, conUserid, locationBubble, mapLocation);
        }
        // Converts the failed id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

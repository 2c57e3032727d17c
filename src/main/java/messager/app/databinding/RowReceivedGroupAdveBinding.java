/*
 * Wraps the row_received_group_adve layout so callers reach its twelve child views through typed
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required id in a fixed order and either returns a fully populated
 * instance or throws, naming the first id it could not find. An instance holds only references
 * into the one tree it was bound to.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;
import messager.app.im.ui.view.bubble.BubbleLayout;

/**
 * A view binding class for the layout: <code>row_received_group_adve.xml</code>
 *
 * @see ViewBinding
 */
@SuppressWarnings("ALL")
public final class RowReceivedGroupAdveBinding implements ViewBinding {

    /**
     * Root of the bound tree, reachable only through getRoot so callers can place it in a parent.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field is final and set only by the private constructor, which bind calls
     * only after each lookup returned non-null, so no field of a built instance is null.
     */
    @NonNull
    public final ImageView appLogo;

    @NonNull
    public final TextView appName;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final CheckBox cbChoose;

    @NonNull
    public final TextView conTimestamp;

    @NonNull
    public final RoundImageView conUserhead;

    @NonNull
    public final TextView conUserid;

    @NonNull
    public final BubbleLayout shareBubble;

    @NonNull
    public final TextView shareChatContent;

    @NonNull
    public final LinearLayout shareDataLayout;

    @NonNull
    public final TextView shareDigst;

    @NonNull
    public final ImageButton shareIco;

    /**
     * Private, so instances come only from bind, which has already checked every argument.
     */
    private RowReceivedGroupAdveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appLogo,
            @NonNull TextView appName, @NonNull View bottomLine, @NonNull CheckBox cbChoose,
            @NonNull TextView conTimestamp, @NonNull RoundImageView conUserhead,
            @NonNull TextView conUserid, @NonNull BubbleLayout shareBubble,
            @NonNull TextView shareChatContent, @NonNull LinearLayout shareDataLayout,
            @NonNull TextView shareDigst, @NonNull ImageButton shareIco) {
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.appName = appName;
        this.bottomLine = bottomLine;
        this.cbChoose = cbChoose;
        this.conTimestamp = conTimestamp;
        this.conUserhead = conUserhead;
        this.conUserid = conUserid;
        this.shareBubble = shareBubble;
        this.shareChatContent = shareChatContent;
        this.shareDataLayout = shareDataLayout;
        this.shareDigst = shareDigst;
        this.shareIco = shareIco;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the row is not attached and its layout_ attributes have no
     * container to resolve against; the caller adds it somewhere itself.
     */
    @NonNull
    public static RowReceivedGroupAdveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowReceivedGroupAdveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always given false, and attaching is done by hand below. With true it
        // would return the parent instead of the new row, and bind would search and cast the wrong
        // view. Passing parent still lets the row's layout attributes be resolved.
        View root = inflater.inflate(R.layout.row_received_group_adve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView itself and all its descendants. If an id occurs more than once,
     * findViewById returns the first match it meets in the tree.
     */
    @NonNull
    public static RowReceivedGroupAdveBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported.
        int id;
        // A failed check breaks out of this labelled block, skipping the constructor and reaching
        // the throw. For example, if app_logo is found but app_name is not, the break comes at the
        // second check and the message names app_name.
        missingId: {
            id = R.id.app_logo;
            ImageView appLogo = rootView.findViewById(id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.app_name;
            TextView appName = rootView.findViewById(id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.bottom_line;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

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

            id = R.id.share_bubble;
            BubbleLayout shareBubble = rootView.findViewById(id);
            if (shareBubble == null) {
                break missingId;
            }

            id = R.id.share_chat_content;
            TextView shareChatContent = rootView.findViewById(id);
            if (shareChatContent == null) {
                break missingId;
            }

            id = R.id.share_data_layout;
            LinearLayout shareDataLayout = rootView.findViewById(id);
            if (shareDataLayout == null) {
                break missingId;
            }

            id = R.id.share_digst;
            TextView shareDigst = rootView.findViewById(id);
            if (shareDigst == null) {
                break missingId;
            }

            id = R.id.share_ico;
            ImageButton shareIco = rootView.findViewById(id);
            if (shareIco == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; a root of another type
            // would fail here with ClassCastException rather than with the missing-id message.
            return new RowReceivedGroupAdveBinding((RelativeLayout) rootView, appLogo, appName,
                    bottomLine, cbChoose, conTimestamp, conUserhead, conUserid, shareBubble,
                    shareChatContent, shareDataLayout, shareDigst, shareIco);
        }
        // Reached only through a break; getResourceName turns the integer id into its readable
        // package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the row_received_notice_type_1 layout to eight typed child-view fields under a
 * RelativeLayout root. The inflate overloads produce the view tree and then call bind. bind finds
 * each id in turn and returns a complete binding, or throws with the name of the first id that is
 * missing.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;

/**
 * A view binding class for the layout: <code>row_received_notice_type_1.xml</code>
 *
 * @see ViewBinding
 */
@SuppressWarnings("ALL")
public final class RowReceivedNoticeType1Binding implements ViewBinding {

    /**
     * Root of the bound tree, returned as is by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This and the following public fields are final and are set once, by the constructor bind
     * calls after confirming each lookup found a view.
     */
    @NonNull
    public final TextView changeBalance;

    @NonNull
    public final TextView changeRemarket;

    @NonNull
    public final TextView conTimestamp;

    @NonNull
    public final RoundImageView conUserhead;

    @NonNull
    public final TextView noticeSubTitle1;

    @NonNull
    public final TextView noticeTitle1;

    @NonNull
    public final LinearLayout noticeTitleParent;

    @NonNull
    public final TextView walletSeeContent;

    /**
     * Private; bind is the only way in, and it passes only non-null views.
     */
    private RowReceivedNoticeType1Binding(@NonNull RelativeLayout rootView,
            @NonNull TextView changeBalance, @NonNull TextView changeRemarket,
            @NonNull TextView conTimestamp, @NonNull RoundImageView conUserhead,
            @NonNull TextView noticeSubTitle1, @NonNull TextView noticeTitle1,
            @NonNull LinearLayout noticeTitleParent, @NonNull TextView walletSeeContent) {
        this.rootView = rootView;
        this.changeBalance = changeBalance;
        this.changeRemarket = changeRemarket;
        this.conTimestamp = conTimestamp;
        this.conUserhead = conUserhead;
        this.noticeSubTitle1 = noticeSubTitle1;
        this.noticeTitle1 = noticeTitle1;
        this.noticeTitleParent = noticeTitleParent;
        this.walletSeeContent = walletSeeContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and false, so the row comes back unattached.
     */
    @NonNull
    public static RowReceivedNoticeType1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowReceivedNoticeType1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the row itself; attaching is done separately below, and
        // only when requested, so bind always gets the row and not parent.
        View root = inflater.inflate(R.layout.row_received_notice_type_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and every descendant; when an id is repeated, the first match found in the
     * tree is bound.
     */
    @NonNull
    public static RowReceivedNoticeType1Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported.
        int id;
        // A missing view ends the block early through break, leaving id set to that view. For
        // example, if notice_sub_title_1 is absent, the fifth check breaks before notice_title_1,
        // notice_title_parent and wallet_see_content are looked up.
        missingId: {
            id = R.id.change_balance;
            TextView changeBalance = rootView.findViewById(id);
            if (changeBalance == null) {
                break missingId;
            }

            id = R.id.change_remarket;
            TextView changeRemarket = rootView.findViewById(id);
            if (changeRemarket == null) {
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

            id = R.id.notice_sub_title_1;
            TextView noticeSubTitle1 = rootView.findViewById(id);
            if (noticeSubTitle1 == null) {
                break missingId;
            }

            id = R.id.notice_title_1;
            TextView noticeTitle1 = rootView.findViewById(id);
            if (noticeTitle1 == null) {
                break missingId;
            }

            id = R.id.notice_title_parent;
            LinearLayout noticeTitleParent = rootView.findViewById(id);
            if (noticeTitleParent == null) {
                break missingId;
            }

            id = R.id.wallet_see_content;
            TextView walletSeeContent = rootView.findViewById(id);
            if (walletSeeContent == null) {
                break missingId;
            }

            // Eight views were found; the cast assumes the root is a RelativeLayout and throws
            // ClassCastException if it is not.
            return new RowReceivedNoticeType1Binding((RelativeLayout) rootView, changeBalance,
                    changeRemarket, conTimestamp, conUserhead, noticeSubTitle1, noticeTitle1,
                    noticeTitleParent, walletSeeContent);
        }
        // Reached only after a break; looks up the readable name of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds row_received_notice_type_2 to six typed child-view fields. inflate creates the tree and
 * calls bind. bind looks up the ids in a fixed order and constructs the binding only when all six
 * exist; otherwise it throws, naming the first id it could not find.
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
 * A view binding class for the layout: <code>row_received_notice_type_2.xml</code>
 *
 * @see ViewBinding
 */
@SuppressWarnings("ALL")
public final class RowReceivedNoticeType2Binding implements ViewBinding {

    /**
     * Root view, of the RelativeLayout type that bind casts to.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView chatSeeContent;

    @NonNull
    public final TextView conTimestamp;

    @NonNull
    public final RoundImageView conUserhead;

    @NonNull
    public final TextView noticeTitle1;

    @NonNull
    public final LinearLayout noticeTitleParent;

    @NonNull
    public final TextView noticeType2Data;

    /**
     * Only bind calls this, once each argument has been checked to be non-null.
     */
    private RowReceivedNoticeType2Binding(@NonNull RelativeLayout rootView,
            @NonNull TextView chatSeeContent, @NonNull TextView conTimestamp,
            @NonNull RoundImageView conUserhead, @NonNull TextView noticeTitle1,
            @NonNull LinearLayout noticeTitleParent, @NonNull TextView noticeType2Data) {
        this.rootView = rootView;
        this.chatSeeContent = chatSeeContent;
        this.conTimestamp = conTimestamp;
        this.conUserhead = conUserhead;
        this.noticeTitle1 = noticeTitle1;
        this.noticeTitleParent = noticeTitleParent;
        this.noticeType2Data = noticeType2Data;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the returned row is detached.
     */
    @NonNull
    public static RowReceivedNoticeType2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowReceivedNoticeType2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the row and not parent. Any attaching
        // happens separately below, so bind always gets the row.
        View root = inflater.inflate(R.layout.row_received_notice_type_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowReceivedNoticeType2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported.
        int id;
        // The first null lookup breaks to the throw with id still holding that view's id. For
        // example, if chat_see_content is found but con_timestamp is not, the second check breaks
        // and the message names con_timestamp.
        missingId: {
            id = R.id.chat_see_content;
            TextView chatSeeContent = rootView.findViewById(id);
            if (chatSeeContent == null) {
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

            id = R.id.notice_type_2_data;
            TextView noticeType2Data = rootView.findViewById(id);
            if (noticeType2Data == null) {
                break missingId;
            }

            // Reached only when all six views were found; a root that is not a RelativeLayout
            // fails the cast here.
            return new RowReceivedNoticeType2Binding((RelativeLayout) rootView, chatSeeContent,
                    conTimestamp, conUserhead, noticeTitle1, noticeTitleParent, noticeType2Data);
        }
        // Turns the failed id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

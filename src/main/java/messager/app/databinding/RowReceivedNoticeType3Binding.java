/*
 * Binds row_received_notice_type_3 to eight typed child-view fields under a RelativeLayout root.
 * inflate builds the tree and hands its root to bind. bind resolves each id in sequence and
 * returns a complete binding, or throws a NullPointerException naming the first missing id.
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
 * A view binding class for the layout: <code>row_received_notice_type_3.xml</code>
 *
 * @see ViewBinding
 */
@SuppressWarnings("ALL")
public final class RowReceivedNoticeType3Binding implements ViewBinding {

    /**
     * Root of the bound tree, returned unchanged by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView conTimestamp;

    @NonNull
    public final RoundImageView conUserhead;

    /**
     * Same view type as conUserhead but found under its own id, goods_ico, so the two fields never
     * refer to the same view unless the layout reuses an id.
     */
    @NonNull
    public final RoundImageView goodsIco;

    @NonNull
    public final TextView goodsSeeContent;

    @NonNull
    public final TextView goodsTips;

    @NonNull
    public final TextView noticeTitle1;

    @NonNull
    public final LinearLayout noticeTitleParent;

    @NonNull
    public final TextView subTips;

    /**
     * Private; reached only from bind after all eight lookups succeeded.
     */
    private RowReceivedNoticeType3Binding(@NonNull RelativeLayout rootView,
            @NonNull TextView conTimestamp, @NonNull RoundImageView conUserhead,
            @NonNull RoundImageView goodsIco, @NonNull TextView goodsSeeContent,
            @NonNull TextView goodsTips, @NonNull TextView noticeTitle1,
            @NonNull LinearLayout noticeTitleParent, @NonNull TextView subTips) {
        this.rootView = rootView;
        this.conTimestamp = conTimestamp;
        this.conUserhead = conUserhead;
        this.goodsIco = goodsIco;
        this.goodsSeeContent = goodsSeeContent;
        this.goodsTips = goodsTips;
        this.noticeTitle1 = noticeTitle1;
        this.noticeTitleParent = noticeTitleParent;
        this.subTips = subTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the full overload with a null parent, so nothing is attached.
     */
    @NonNull
    public static RowReceivedNoticeType3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowReceivedNoticeType3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so the result is the row rather than parent. When asked, the
        // row is then added to parent, and bind is still given the row.
        View root = inflater.inflate(R.layout.row_received_notice_type_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowReceivedNoticeType3Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported.
        int id;
        // The lookups run in this order and stop at the first absence. For example, if goods_ico
        // is missing, the third check breaks and goods_see_content, goods_tips, notice_title_1,
        // notice_title_parent and sub_tips are never searched.
        missingId: {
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

            id = R.id.goods_ico;
            RoundImageView goodsIco = rootView.findViewById(id);
            if (goodsIco == null) {
                break missingId;
            }

            id = R.id.goods_see_content;
            TextView goodsSeeContent = rootView.findViewById(id);
            if (goodsSeeContent == null) {
                break missingId;
            }

            id = R.id.goods_tips;
            TextView goodsTips = rootView.findViewById(id);
            if (goodsTips == null) {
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

            id = R.id.sub_tips;
            TextView subTips = rootView.findViewById(id);
            if (subTips == null) {
                break missingId;
            }

            // All eight views were found; the cast needs a RelativeLayout root and throws
            // ClassCastException for any other root type.
            return new RowReceivedNoticeType3Binding((RelativeLayout) rootView, conTimestamp,
                    conUserhead, goodsIco, goodsSeeContent, goodsTips, noticeTitle1,
                    noticeTitleParent, subTips);
        }
        // Only a break reaches here; the failed id's resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the views of the push_notice_new layout, a RelativeLayout with nine required children:
 * text fields, an image, a rounded user image and a LinearLayout container. A caller gets an
 * instance either from inflate, which inflates the layout and then binds it, or from bind on a
 * view it already has. The private constructor is reached only from bind after each child has been
 * found, so every public field is set and non-null. Any absent child stops binding with a
 * NullPointerException naming that child's resource.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
public final class PushNoticeNewBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind, so that view must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView conTimestamp;

    /**
     * The lookup result is assigned to this RoundImageView type, so the view carrying con_userhead
     * must be of that class or the assignment throws ClassCastException.
     */
    @NonNull
    public final RoundImageView conUserhead;

    @NonNull
    public final TextView conUserid;

    /**
     * A container inside the layout rather than a text or image leaf; callers reach its own
     * children through it.
     */
    @NonNull
    public final LinearLayout newPushContent;

    @NonNull
    public final TextView newPushDes;

    @NonNull
    public final ImageView newPushImg;

    @NonNull
    public final TextView newPushSeeAll;

    @NonNull
    public final TextView newPushTime;

    @NonNull
    public final TextView newPushTitle;

    /**
     * Private so that bind is the single point where the nine references are checked before an
     * instance exists.
     */
    private PushNoticeNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView conTimestamp,
            @NonNull RoundImageView conUserhead, @NonNull TextView conUserid,
            @NonNull LinearLayout newPushContent, @NonNull TextView newPushDes,
            @NonNull ImageView newPushImg, @NonNull TextView newPushSeeAll,
            @NonNull TextView newPushTime, @NonNull TextView newPushTitle) {
        this.rootView = rootView;
        this.conTimestamp = conTimestamp;
        this.conUserhead = conUserhead;
        this.conUserid = conUserid;
        this.newPushContent = newPushContent;
        this.newPushDes = newPushDes;
        this.newPushImg = newPushImg;
        this.newPushSeeAll = newPushSeeAll;
        this.newPushTime = newPushTime;
        this.newPushTitle = newPushTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PushNoticeNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attaching; the root receives no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PushNoticeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; the actual attach is the explicit
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.push_notice_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PushNoticeNewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error message.
        int id;
        // Checks run in field order; if con_timestamp exists but con_userhead does not, the block
        // exits with id still holding R.id.con_userhead and the remaining seven lookups are
        // skipped.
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

            id = R.id.con_userid;
            TextView conUserid = rootView.findViewById(id);
            if (conUserid == null) {
                break missingId;
            }

            id = R.id.new_push_content;
            LinearLayout newPushContent = rootView.findViewById(id);
            if (newPushContent == null) {
                break missingId;
            }

            id = R.id.new_push_des;
            TextView newPushDes = rootView.findViewById(id);
            if (newPushDes == null) {
                break missingId;
            }

            id = R.id.new_push_img;
            ImageView newPushImg = rootView.findViewById(id);
            if (newPushImg == null) {
                break missingId;
            }

            id = R.id.new_push_see_all;
            TextView newPushSeeAll = rootView.findViewById(id);
            if (newPushSeeAll == null) {
                break missingId;
            }

            id = R.id.new_push_time;
            TextView newPushTime = rootView.findViewById(id);
            if (newPushTime == null) {
                break missingId;
            }

            id = R.id.new_push_title;
            TextView newPushTitle = rootView.findViewById(id);
            if (newPushTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned views; the cast requires the root itself
            // to be a RelativeLayout.
            return new PushNoticeNewBinding((RelativeLayout) rootView, conTimestamp, conUserhead,
                    conUserid, newPushContent, newPushDes, newPushImg, newPushSeeAll, newPushTime,
                    newPushTitle);
        }
        // Turns the failing id into its full resource name so the exception message identifies
        // which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds row_received_message, whose root is a LinearLayout, to nine typed child-view fields.
 * Inflating goes through the three-argument inflate, which always ends in bind. bind checks nine
 * ids one after another and returns a binding only if every one resolves; the first unresolved id
 * is reported in a NullPointerException.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;
import messager.app.im.ui.view.bubble.BubbleLayout;

/**
 * A view binding class for the layout: <code>row_received_message.xml</code>
 *
 * @see ViewBinding
 */
@SuppressWarnings("ALL")
public final class RowReceivedMessageBinding implements ViewBinding {

    /**
     * Typed as LinearLayout here, unlike the RelativeLayout roots of the other row bindings, so
     * getRoot returns that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public final references into the bound tree; the private constructor is reached only once
     * all nine lookups are non-null, so each is safe to dereference without a check.
     */
    @NonNull
    public final CheckBox cbChoose;

    @NonNull
    public final TextView conChatContent;

    @NonNull
    public final TextView conTimestamp;

    @NonNull
    public final RoundImageView conUserhead;

    @NonNull
    public final TextView conUserid;

    @NonNull
    public final ImageView emojiImg;

    @NonNull
    public final ImageView ivYdjf;

    @NonNull
    public final BubbleLayout textBubble;

    @NonNull
    public final TextView tvYdjfTime;

    /**
     * Takes the root plus one argument per field, in the same order bind finds them.
     */
    private RowReceivedMessageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbChoose,
            @NonNull TextView conChatContent, @NonNull TextView conTimestamp,
            @NonNull RoundImageView conUserhead, @NonNull TextView conUserid,
            @NonNull ImageView emojiImg, @NonNull ImageView ivYdjf,
            @NonNull BubbleLayout textBubble, @NonNull TextView tvYdjfTime) {
        this.rootView = rootView;
        this.cbChoose = cbChoose;
        this.conChatContent = conChatContent;
        this.conTimestamp = conTimestamp;
        this.conUserhead = conUserhead;
        this.conUserid = conUserid;
        this.emojiImg = emojiImg;
        this.ivYdjf = ivYdjf;
        this.textBubble = textBubble;
        this.tvYdjfTime = tvYdjfTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent, so the row is neither attached nor given layout params from a
     * container.
     */
    @NonNull
    public static RowReceivedMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attaching is requested, so the returned view is the row
        // rather than parent. Adding it afterwards keeps bind working on the row.
        View root = inflater.inflate(R.layout.row_received_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks in rootView and its whole subtree. With duplicate ids, the first view findViewById
     * reaches is the one bound.
     */
    @NonNull
    public static RowReceivedMessageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported.
        int id;
        // Ids are checked in this order, and only the first failure is reported. For example, a
        // layout lacking both emoji_img and tv_ydjf_time breaks at emoji_img, the sixth check, and
        // tv_ydjf_time is never looked up.
        missingId: {
            id = R.id.cbChoose;
            CheckBox cbChoose = rootView.findViewById(id);
            if (cbChoose == null) {
                break missingId;
            }

            id = R.id.con_chat_content;
            TextView conChatContent = rootView.findViewById(id);
            if (conChatContent == null) {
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

            id = R.id.emoji_img;
            ImageView emojiImg = rootView.findViewById(id);
            if (emojiImg == null) {
                break missingId;
            }

            id = R.id.iv_ydjf;
            ImageView ivYdjf = rootView.findViewById(id);
            if (ivYdjf == null) {
                break missingId;
            }

            id = R.id.text_bubble;
            BubbleLayout textBubble = rootView.findViewById(id);
            if (textBubble == null) {
                break missingId;
            }

            id = R.id.tv_ydjf_time;
            TextView tvYdjfTime = rootView.findViewById(id);
            if (tvYdjfTime == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; any other root type raises ClassCastException
            // here.
            return new RowReceivedMessageBinding((LinearLayout) rootView, cbChoose, conChatContent,
                    conTimestamp, conUserhead, conUserid, emojiImg, ivYdjf, textBubble,
                    tvYdjfTime);
        }
        // Only a break reaches this point; the id's full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

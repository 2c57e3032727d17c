/*
 * Wraps the inflated news_item_top layout, whose root is a LinearLayout, and keeps direct
 * references to six child views so callers can fill a news row without repeated lookups. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor. An
 * instance therefore exists only after every required child was found.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

/**
 * A view binding for a layout file.
 */
public final class NewsItemTopBinding implements ViewBinding {
    /**
     * Must be the LinearLayout handed to bind; getRoot returns this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView author;

    @NonNull
    public final TextView lookNum;

    @NonNull
    public final ImageView moreOperate;

    @NonNull
    public final TextView newsItemTime;

    @NonNull
    public final TextView newsItemTitle;

    @NonNull
    public final TextView newsItemTopSubTitle;

    /**
     * Reached only from bind once all six lookups succeeded, which is what makes every non-null
     * mark on the fields hold.
     */
    private NewsItemTopBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
            @NonNull TextView lookNum, @NonNull ImageView moreOperate,
            @NonNull TextView newsItemTime, @NonNull TextView newsItemTitle,
            @NonNull TextView newsItemTopSubTitle) {
        this.rootView = rootView;
        this.author = author;
        this.lookNum = lookNum;
        this.moreOperate = moreOperate;
        this.newsItemTime = newsItemTime;
        this.newsItemTitle = newsItemTitle;
        this.newsItemTopSubTitle = newsItemTopSubTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsItemTopBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsItemTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build the root's layout params from
        // that container; attaching, if wanted, happens on the next step.
        View root = inflater.inflate(R.layout.news_item_top, parent, false);
        // Parent is dereferenced only on this branch, so it may be null only when attachToParent
        // is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemTopBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error message.
        int id;
        // Lookups run in field order and stop at the first absent view, so only that id is
        // reported even when several are missing.
        missingId: {
            id = R.id.author;
            TextView author = rootView.findViewById(id);
            if (author == null) {
                break missingId;
            }

            id = R.id.look_num;
            TextView lookNum = rootView.findViewById(id);
            if (lookNum == null) {
                break missingId;
            }

            id = R.id.more_operate;
            ImageView moreOperate = rootView.findViewById(id);
            if (moreOperate == null) {
                break missingId;
            }

            id = R.id.news_item_time;
            TextView newsItemTime = rootView.findViewById(id);
            if (newsItemTime == null) {
                break missingId;
            }

            id = R.id.news_item_title;
            TextView newsItemTitle = rootView.findViewById(id);
            if (newsItemTitle == null) {
                break missingId;
            }

            id = R.id.news_item_top_sub_title;
            TextView newsItemTopSubTitle = rootView.findViewById(id);
            if (newsItemTopSubTitle == null) {
                break missingId;
            }

            return new NewsItemTopBinding((LinearLayout) rootView, author, lookNum, moreOperate,
                    newsItemTime, newsItemTitle, newsItemTopSubTitle);
        }
        // The name has the form package:id/entry, so if only author is absent the message ends in
        // id/author.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the qq_dialog_loading layout, a LinearLayout root holding an image, an inner LinearLayout
 * and a text view, keeping a typed reference to each. Both inflate overloads pass through bind,
 * the only caller of the private constructor, so an instance always has all three children set. A
 * child that cannot be found aborts binding with a NullPointerException that names its resource.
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
public final class QqDialogLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView qqLoadingIv;

    /**
     * A LinearLayout found by id under the root; findViewById also matches the root itself, so
     * this is whichever view in the tree carries qq_loading_parent.
     */
    @NonNull
    public final LinearLayout qqLoadingParent;

    @NonNull
    public final TextView qqLoadingTv;

    private QqDialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView qqLoadingIv,
            @NonNull LinearLayout qqLoadingParent, @NonNull TextView qqLoadingTv) {
        this.rootView = rootView;
        this.qqLoadingIv = qqLoadingIv;
        this.qqLoadingParent = qqLoadingParent;
        this.qqLoadingTv = qqLoadingTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QqDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QqDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to that
        // parent; attaching is done by addView only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.qq_dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QqDialogLoadingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error message.
        int id;
        // Three lookups in field order; the first one that returns null leaves its id behind and
        // skips the rest.
        missingId: {
            id = R.id.qq_loading_iv;
            ImageView qqLoadingIv = rootView.findViewById(id);
            if (qqLoadingIv == null) {
                break missingId;
            }

            id = R.id.qq_loading_parent;
            LinearLayout qqLoadingParent = rootView.findViewById(id);
            if (qqLoadingParent == null) {
                break missingId;
            }

            id = R.id.qq_loading_tv;
            TextView qqLoadingTv = rootView.findViewById(id);
            if (qqLoadingTv == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout for this cast to succeed.
            return new QqDialogLoadingBinding((LinearLayout) rootView, qqLoadingIv,
                    qqLoadingParent, qqLoadingTv);
        }
        // Only the first missing child is reported, by its full resource name such as
        // package:id/qq_loading_iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

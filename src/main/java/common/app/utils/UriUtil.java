/*
 * Builds a Uri for a file. From API level N onward it uses FileProvider with a fixed authority,
 * which must match the provider declared in the manifest. On earlier levels it uses a plain file
 * Uri.
 */
package common.app.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtil {

    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, "com.zskj.app.fileprovider", file);
        } else {
            return Uri.fromFile(file);
        }
    }
}

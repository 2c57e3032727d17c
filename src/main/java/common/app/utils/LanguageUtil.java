/*
 * Reads the current interface language and lets the user switch between Simplified Chinese and
 * English. LABELS and LOCALES are parallel arrays, so the dialog's index picks both the label and
 * the locale. A switch saves the language tag, updates the application and activity resources and
 * the JVM default locale, then calls OnLanguageChanged.
 */
package common.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 界面语言：当前语言名称和切换对话框。
 */
public class LanguageUtil {
    private static final String NAME = "language_setting";
    private static final String KEY = "language";
    private static final String[] LABELS = {"简体中文", "English"};
    private static final Locale[] LOCALES = {Locale.SIMPLIFIED_CHINESE, Locale.US};

    public interface OnLanguageChanged {
        void onChanged();
    }

    /** 当前界面语言的名称 */
    public static String getNowLanguageStr(Context context) {
        Locale now = context.getResources().getConfiguration().getLocales().get(0);
        // Any language other than zh, whatever its region, is shown as English.
        return "zh".equals(now.getLanguage()) ? LABELS[0] : LABELS[1];
    }

    /** 选择语言；选了和当前不同的语言时保存、应用到资源配置并回调 */
    public static void showSettingDialog(Activity activity, OnLanguageChanged callback) {
        Locale now = activity.getResources().getConfiguration().getLocales().get(0);
        int checked = "zh".equals(now.getLanguage()) ? 0 : 1;
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(LABELS, checked, (dialog, which) -> {
                    dialog.dismiss();
                    // Picking the language already in use only closes the dialog; nothing is
                    // saved.
                    if (which == checked) {
                        return;
                    }
                    Locale locale = LOCALES[which];
                    // Saved as the tag zh-CN or en-US under KEY, in a preferences file of its own.
                    activity.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)
                            .edit().putString(KEY, locale.toLanguageTag()).apply();
                    apply(activity.getApplicationContext().getResources(), locale);
                    // The application and the activity hold separate configurations, so both are
                    // updated. Otherwise strings loaded through one of them would stay in the old
                    // language.
                    apply(activity.getResources(), locale);
                    Locale.setDefault(locale);
                    if (callback != null) {
                        callback.onChanged();
                    }
                })
                .show();
    }

    private static void apply(Resources res, Locale locale) {
        // A copy is changed, so the configuration object handed out by the resources is not
        // mutated directly.
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}

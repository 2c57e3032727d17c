/*
 * Inflates every generated ViewBinding class of the five app packages under Robolectric and fails
 * with one line per binding whose inflate() throws or gives no root. bindingClasses() scans the
 * class path's databinding folders for class files ending in Binding. The test then calls each
 * class's static inflate(LayoutInflater) by reflection with a themed inflater. Failures are
 * collected rather than thrown, so one broken layout does not hide the others, and the final
 * message lists them all.
 */
package common.app;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * 每个 ViewBinding 类都能经由自己的 inflate() 加载它的布局：布局里有 bind() 要找的每个 id，
 * 根视图和各个视图也是它要的类型.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    /** The five packages whose databinding folders hold the binding classes. */
    private static final String[] PACKAGES = {
            "com.app", "com.shop.app", "com.shop.app.merchants", "common.app", "messager.app"};

    /**
     * Bindings left out, one by one, with the reason (none at present: every binding class is in
     * the build and inflates under Robolectric).
     */
    private static final Set<String> SKIP = new HashSet<>(Arrays.asList(new String[]{
    }));

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wrapping the application in AppTheme gives the layouts the app theme's attributes to
        // resolve while inflating.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : bindingClasses()) {
            if (SKIP.contains(name)) {
                continue;
            }
            Method inflate = Class.forName(name).getMethod("inflate", LayoutInflater.class);
            try {
                // inflate is static, hence the null receiver; anything thrown inside it arrives
                // wrapped in InvocationTargetException.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                if (binding.getRoot() == null) {
                    failures.add(name + ": no root view");
                }
                inflated++;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                cause.printStackTrace();
                // Walks down the cause chain to the innermost exception, but stops at the first
                // NullPointerException so that one is reported instead of anything beneath it.
                while (cause.getCause() != null && !(cause instanceof NullPointerException)) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        // Keeps an empty scan from passing with nothing checked, for example when no databinding
        // folder is found as a plain directory.
        assertTrue("no binding classes found", inflated > 0);
        assertTrue(failures.size() + " of " + (inflated + failures.size()) + " layouts fail:\n"
                + String.join("\n", failures), failures.isEmpty());
    }

    /** The binding classes of the build, found in the class path's databinding folders. */
    private Set<String> bindingClasses() throws Exception {
        Set<String> names = new TreeSet<>();
        ClassLoader loader = getClass().getClassLoader();
        for (String pkg : PACKAGES) {
            String dir = pkg.replace('.', '/') + "/databinding";
            Enumeration<URL> urls = loader.getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                // Only file URLs can be listed through File, so folders inside jars are skipped.
                if (!"file".equals(url.getProtocol())) {
                    continue;
                }
                // The URL path is percent-encoded, so it is decoded before making a File; list()
                // gives null when the path is not a listable directory, handled below as no files.
                String[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).list();
                for (String file : files == null ? new String[0] : files) {
                    if (file.endsWith("Binding.class")) {
                        // Removes the six characters of ".class"; for example
                        // "ItemRowBinding.class" becomes pkg.databinding.ItemRowBinding. The
                        // TreeSet keeps names sorted and drops duplicates when several class path
                        // roots hold the same folder.
                        names.add(pkg + ".databinding." + file.substring(0, file.length() - 6));
                    }
                }
            }
        }
        return names;
    }
}

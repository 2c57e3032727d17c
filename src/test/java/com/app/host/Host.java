/*
 * Plays the Android system around the app in a Robolectric test: an activity task stack, routing
 * of results, service lifecycles, window stacking and simulated touches and keys. Everything is
 * driven from settle, which advances the main looper in 50 ms slices. Between slices it repeatedly
 * drains the activities and services the app asked for (startRequested, closeFinished,
 * runServices) until nothing changes, then draws the changed windows. Requests for a result that
 * leave the app (camera, crop, permissions) are parked in outside with the asking activity until
 * camera, crop or allow answers them. Lookups by name search only the windows reachable returns,
 * which come from windows() filtered to the top activity. launch must run before any step, and the
 * static runXmppService shares the per-Application service map with runServices.
 */
package com.app.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.LocationClient;

import org.robolectric.Robolectric;
import org.tigase.messenger.phone.pro.service.XMPPService;
import org.tigase.messenger.service.XMPPServiceConnection;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDrawable;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The host's part of running the app under Robolectric: what Android itself would do. It launches
 * the manifest's LAUNCHER activity, starts the activities the app asks for (keeping a task stack,
 * finishing and returning results), lets the main looper run in step with real time (so network
 * answers and delayed work arrive), performs what a person would do (tap a view by its id name or
 * its text, type into a view, press back), and reports the screen: its activity, fragments,
 * windows and visible texts, and a PNG of the windows.
 */
public class Host {
    /**
     * The task's activities, bottom first, so the last entry is the top activity; start and
     * closeFinished are the only places that add or remove entries.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Intents started for a result with a non-negative request code. One stays here until the
     * activity it started closes (requestOf) or an outside answer takes it (pending), and it is
     * matched by identity or filterEquals.
     */
    private final List<Intent> forResult = new ArrayList<>();
    /** Intents for a result that no activity of the app handles (the camera app...), with the activity that asked. */
    private final Map<Intent, ActivityController<? extends Activity>> outside = new LinkedHashMap<>();
    /**
     * The request code of each intent for a result. allow hands it to dispatchActivityResult; the
     * other paths only drop it when the request ends.
     */
    private final Map<Intent, Integer> requestCodes = new LinkedHashMap<>();
    /** The window roots drawn so far, and the canvas a frame is drawn into. */
    private final Set<View> drawn = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Backing bitmap reused by drawFrame. It grows to the largest width and height seen and never
     * shrinks, and its pixels are read nowhere in this class: drawing into it is what lets scrolls
     * and animations advance.
     */
    private Bitmap frame;
    /** The app's services that run, by class name (Android runs them once started). */
    private static final Map<String, ServiceController<? extends Service>> SERVICES = new LinkedHashMap<>();
    /**
     * The Application the static SERVICES map belongs to. A different Application from
     * RuntimeEnvironment means a fresh environment, so services() resets the map.
     */
    private static Application servicesOf;
    /**
     * Set by launch; until then settle leaves started services alone, although runXmppService can
     * already register the XMPP service.
     */
    private boolean runsServices;
    /**
     * The start id for onStartCommand, increased once per start across all services, so ids run 1,
     * 2, 3 and so on.
     */
    private int startId;
    /**
     * The last toast text printed, so a toast is printed once however many passes see it; the same
     * text shown twice in a row prints only once.
     */
    private String lastToast;

    /**
     * What Android does for the app's XMPP service, which the chat client binds: the service runs
     * in the app's process and the binding hands over its binder. Returns the service.
     */
    public static XMPPService runXmppService() {
        Application app = RuntimeEnvironment.getApplication();
        // Bindings the app made before the service ran (the Application binds it in onCreate) get
        // its binder once it runs.
        shadowOf(Looper.getMainLooper()).idle();
        // The copy is taken before the binder is registered, so it holds only connections made
        // while no service answered them.
        List<ServiceConnection> waiting = new ArrayList<>(shadowOf(app).getBoundServiceConnections());
        ServiceController<XMPPService> controller = Robolectric.buildService(XMPPService.class);
        XMPPService xmpp = controller.get();
        ComponentName name = new ComponentName(app, XMPPService.class);
        // onBind runs on the instance the controller already holds, before create, and the binder
        // is registered for this component so later bindService calls connect with it.
        shadowOf(app).setComponentNameAndServiceForBindService(name, xmpp.onBind(new Intent(app, XMPPService.class)));
        controller.create();
        // Stored in the shared map so runServices delivers later startService calls to this same
        // instance and reports it as running.
        services().put(XMPPService.class.getName(), controller);
        for (ServiceConnection c : waiting) {
            // Only XMPPServiceConnection instances still without a service are connected by hand,
            // each with the binder of a fresh onBind call; other connections are left as they are.
            if (c instanceof XMPPServiceConnection && ((XMPPServiceConnection) c).getService() == null) {
                c.onServiceConnected(name, xmpp.onBind(new Intent(app, XMPPService.class)));
            }
        }
        return xmpp;
    }

    private static Map<String, ServiceController<? extends Service>> services() {
        // Compared by identity: the map is static and outlives one Robolectric environment, so
        // when a new Application appears the old controllers are destroyed and forgotten before
        // any lookup.
        if (servicesOf != RuntimeEnvironment.getApplication()) {
            // a new process: the earlier one's services are gone with it, and their connections closed
            for (ServiceController<? extends Service> c : SERVICES.values()) {
                c.destroy();
            }
            SERVICES.clear();
            servicesOf = RuntimeEnvironment.getApplication();
        }
        return SERVICES;
    }

    /** Starts the LAUNCHER activity and runs until the screen settles. */
    public Host launch() {
        // Turned on before the first start, so services that the launcher activity starts in
        // onCreate run in the first settle.
        runsServices = true;
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's MAIN/LAUNCHER intent for this package; start turns its component into an
        // activity class.
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // With from null there is no activity below to pause or stop.
        start(main, null);
        settle(3000);
        return this;
    }

    /**
     * Null before launch or once every activity has finished; back, describe and windows check for
     * that, while png expects a top activity.
     */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Lets the main looper run for about ms milliseconds, the virtual clock moving with real time,
     * while starting the activities asked for and closing the finished ones.
     */
    public void settle(long ms) {
        // A wall-clock deadline checked only at the end of a pass, so settle(0) still runs one
        // pass; hold(name, ms) relies on that to move the app's clock 50 ms per call.
        long end = System.currentTimeMillis() + ms;
        do {
            // Each pass advances the app's clock by 50 ms but sleeps only 20 ms of real time. If a
            // pass takes 30 ms in all, settle(3000) makes about 100 passes, which is 5 s of app
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            boolean changed;
            do {
                // The non-short-circuit | makes all three checks run every time. The loop repeats
                // while any one changed something, since a started activity may at once start
                // another, finish, or start a service.
                changed = startRequested() | closeFinished() | (runsServices && runServices());
                // Runs what the lifecycle calls just posted before the next check looks again.
                shadowOf(Looper.getMainLooper()).idle();
            } while (changed);
            // Drawn once per pass, after the stack has stopped changing, so windows shown in this
            // pass are drawn too.
            drawFrame();
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) {
                lastToast = toast;
                System.out.println("[toast] " + toast);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns at once, leaving the rest of the time
                // unwaited.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Performs one step: "tap:NAME", "hold:NAME", "hold:NAME=SECONDS", "type:NAME=TEXT", "pull:NAME", "push:NAME",
     * "slide:NAME", "page:NAME.METHOD=A|B", "back", "allow", "camera", "camera:FILE", "crop", "at:LAT,LNG" or "wait:SECONDS".
     */
    public void step(String step) {
        System.out.println("[step] " + step);
        if (step.startsWith("wait:")) {
            // For example, "wait:1.5" settles for 1500 ms and performs nothing.
            settle((long) (Double.parseDouble(step.substring(5)) * 1000));
            return;
        }
        perform(step);
        // Every other step gets a fixed 3 s settle so the screen's answer (replies, started
        // activities, toasts) arrives before the next step runs.
        settle(3000);
    }

    /**
     * Does what a person's step asks ("tap:NAME", "hold:NAME", "hold:NAME=SECONDS", "type:NAME=TEXT", "pull:NAME",
     * "push:NAME", "slide:NAME", "page:NAME.METHOD=A|B", "back", "allow", "camera", "camera:FILE", "crop" or "at:LAT,LNG"),
     * without waiting for the screen to answer.
     */
    public void perform(String step) {
        if (step.equals("back")) {
            back();
        } else if (step.equals("allow")) {
            allow();
        } else if (step.equals("camera")) {
            camera();
        } else if (step.startsWith("camera:")) {
            camera(step.substring(7));
        } else if (step.equals("crop")) {
            crop();
        } else if (step.startsWith("tap:")) {
            // The name may end in #K, which find resolves to the K-th matching view.
            tap(step.substring(4));
        } else if (step.startsWith("pull:")) {
            pull(step.substring(5));
        } else if (step.startsWith("push:")) {
            push(step.substring(5));
        } else if (step.startsWith("slide:")) {
            slide(step.substring(6));
        } else if (step.matches("hold:.+=[0-9.]+")) {
            int eq = step.lastIndexOf('=');
            hold(step.substring(5, eq), (long) (Double.parseDouble(step.substring(eq + 1)) * 1000));
        } else if (step.startsWith("hold:")) {
            hold(step.substring(5));
        } else if (step.startsWith("at:")) {
            at(step.substring(3));
        } else if (step.startsWith("type:")) {
            String arg = step.substring(5);
            // Splits at the first "=", so the text may contain more: "type:note=a=b" types "a=b"
            // into note.
            int eq = arg.indexOf('=');
            type(arg.substring(0, eq), arg.substring(eq + 1));
        } else if (step.startsWith("page:")) {
            String arg = step.substring(5);
            int eq = arg.indexOf('=');
            // The limit -1 keeps empty trailing arguments: "page:app.save=x|" passes "x" and "".
            page(arg.substring(0, eq), arg.substring(eq + 1).split("\\|", -1));
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /**
     * What the display does each frame: draws the windows that changed since it last drew them
     * (a pager moved by code scrolls, and view animations run, while their views are drawn).
     */
    private void drawFrame() {
        for (View root : windows()) {
            int w = root.getWidth();
            int h = root.getHeight();
            // Skips windows that are not laid out, and windows already drawn that are not dirty.
            // drawn holds roots weakly, so closed windows drop out of it on their own.
            if (w == 0 || h == 0 || (drawn.contains(root) && !root.isDirty())) {
                continue;
            }
            // The frame grows to cover the old size and the new one: a 360x640 frame and a 300x700
            // dialog give 360x700.
            if (frame == null || frame.getWidth() < w || frame.getHeight() < h) {
                frame = Bitmap.createBitmap(Math.max(w, frame == null ? 1 : frame.getWidth()),
                        Math.max(h, frame == null ? 1 : frame.getHeight()), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(frame);
            // The frame may be larger than this window, so drawing is clipped to the window's own
            // size.
            canvas.clipRect(0, 0, w, h);
            root.draw(canvas);
            drawn.add(root);
        }
    }

    /**
     * The camera app answers the latest photo asked for (MediaStore.ACTION_IMAGE_CAPTURE): the person
     * takes a photo, which is written as a JPEG to EXTRA_OUTPUT, or handed back as a small bitmap in
     * "data" when the request names no EXTRA_OUTPUT; the asking screen then gets RESULT_OK.
     */
    public void camera() {
        // A 640x480 grey picture: the full one goes to EXTRA_OUTPUT, and photograph halves it to
        // 160x120 for "data".
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        photograph(photo);
    }

    /**
     * The same, with the camera held to the picture in a file (as to another phone's screen): "FILE" takes
     * the whole picture, "FILE@X,Y,W,H" the part a person frames (in the picture's pixels).
     */
    public void camera(String picture) {
        // lastIndexOf means the path may itself contain "@" as long as the frame part follows the
        // last one.
        int at = picture.lastIndexOf('@');
        Bitmap photo = BitmapFactory.decodeFile(at < 0 ? picture : picture.substring(0, at));
        if (photo == null) {
            throw new IllegalArgumentException("no picture in " + picture);
        }
        if (at >= 0) {
            // X,Y,W,H must be four integers lying inside the picture, since createBitmap throws
            // for a region outside it.
            int[] r = Arrays.stream(picture.substring(at + 1).split(",")).mapToInt(Integer::parseInt).toArray();
            photo = Bitmap.createBitmap(photo, r[0], r[1], r[2], r[3]);
        }
        photograph(photo);
    }

    /** Hands the photo back as the camera app does: the one in "data" halved until it has at most 50 x 1024 pixels. */
    private void photograph(Bitmap photo) {
        Bitmap small = photo;
        // Halves both sides until width times height is at most 51200: 1000x800 becomes 500x400
        // (200000 pixels), then 250x200 (50000), and stops there.
        while (small.getWidth() * small.getHeight() > 50 * 1024) {
            small = Bitmap.createScaledBitmap(small, small.getWidth() / 2, small.getHeight() / 2, true);
        }
        // pending throws with the screen described if no image capture is waiting, and otherwise
        // takes the latest one.
        answer(pending(MediaStore.ACTION_IMAGE_CAPTURE), photo, small);
    }

    /**
     * The phone's crop screen answers the latest crop asked for (com.android.camera.action.CROP): the
     * person keeps the whole picture the request names (its data uri), which is scaled to outputX x
     * outputY where the request gives them and written as a JPEG to EXTRA_OUTPUT, or handed back in
     * "data" when the request names no EXTRA_OUTPUT; the asking screen then gets RESULT_OK.
     */
    public void crop() {
        // pending also drops the request from forResult, so no later closing activity can claim
        // it.
        Intent request = pending("com.android.camera.action.CROP");
        Bitmap picture;
        // Read through the app's ContentResolver, so a media-store uri that answer registered
        // earlier, such as a camera photo, can be read back here.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(request.getData())) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalStateException("the picture " + request.getData() + " could not be read", e);
        }
        // Missing extras read as 0, and scaling happens only when both are positive.
        int x = request.getIntExtra("outputX", 0);
        int y = request.getIntExtra("outputY", 0);
        if (x > 0 && y > 0) {
            picture = Bitmap.createScaledBitmap(picture, x, y, true);
        }
        // The same picture serves as the file output and as the inline "data".
        answer(request, picture, picture);
    }

    /**
     * Hands a picture back for a request that went to the camera or the crop screen: written as a JPEG
     * to its EXTRA_OUTPUT, else inline in "data"; the asking screen, which that screen covered, gets
     * RESULT_OK. An output in the media store (which has no provider here) is kept as the media store
     * would keep it: reading the uri gives the picture.
     */
    private void answer(Intent request, Bitmap picture, Bitmap inline) {
        // Taking the request out of outside and requestCodes ends it, so a second answer finds
        // nothing pending.
        ActivityController<? extends Activity> asker = outside.remove(request);
        requestCodes.remove(request);
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent data = null;
        // A media-store uri cannot be opened for writing here, so the JPEG bytes are registered
        // with the shadow resolver, and every read of the uri gets a new stream over the same
        // bytes.
        if (output != null && MediaStore.AUTHORITY.equals(output.getAuthority())) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerInputStreamSupplier(output, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        } else if (output != null) {
            try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                throw new IllegalStateException("the picture could not be written to " + output, e);
            }
        } else {
            // The action is only a label; the asking activity reads just the "data" extra.
            data = new Intent("inline-data").putExtra("data", inline);
        }
        // The camera or crop screen covered the asking screen; it comes back with the result
        boolean covered = asker == stack.get(stack.size() - 1);
        // Only when the asker is still the top is it paused, stopped and brought back; if
        // something else now covers it, it receives the result without lifecycle calls.
        if (covered) {
            asker.pause().stop();
        }
        // The result arrives between onStop and onRestart, so onActivityResult runs before the
        // activity resumes.
        shadowOf(asker.get()).receiveResult(request, Activity.RESULT_OK, data);
        if (covered) {
            asker.restart().start().resume();
        }
    }

    /**
     * The person takes the phone to latitude,longitude: the location stand-in reports it from its next fix
     * (the SharedPreferences "stub_location" it reads).
     */
    public void at(String latLng) {
        // "at:31.2,121.5" stores "31.2" and "121.5" as strings, with nothing parsed here; apply
        // updates the in-memory preferences at once, so the next read sees them.
        String[] ll = latLng.split(",");
        RuntimeEnvironment.getApplication().getSharedPreferences(LocationClient.PREFS, Context.MODE_PRIVATE).edit()
                .putString(LocationClient.KEY_LATITUDE, ll[0].trim()).putString(LocationClient.KEY_LONGITUDE, ll[1].trim()).apply();
    }

    /**
     * The person allows what the latest permission request asks for (Android's permission dialog):
     * the permissions are granted and the asking screen gets its onRequestPermissionsResult.
     */
    public void allow() {
        // A permission request arrives as an intent for a result with this action, which start
        // parks in outside because no activity of the app handles it.
        Intent request = pending("android.content.pm.action.REQUEST_PERMISSIONS");
        ActivityController<? extends Activity> asker = outside.remove(request);
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Every name in the request is granted; this step has no way to deny some of them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // new int[n] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so each name reads
        // as granted.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
        // The dialog paused the asking screen; it resumes with the answer
        boolean covered = asker == stack.get(stack.size() - 1);
        // Only paused and resumed, not stopped as in answer, because the dialog leaves the asking
        // screen visible beneath it.
        if (covered) {
            asker.pause();
        }
        try {
            Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult", String.class, int.class,
                    int.class, Intent.class, String.class);
            dispatch.setAccessible(true);
            // dispatchActivityResult is private in Activity. A who string starting with this
            // prefix makes it call onRequestPermissionsResult, and the stored request code is
            // removed and passed in one go.
            dispatch.invoke(asker.get(), "@android:requestPermissions:", requestCodes.remove(request),
                    Activity.RESULT_OK, data, "allow");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (covered) {
            asker.resume();
        }
    }

    /** The latest request with the action that went outside the app for a result, now taken from the pending ones. */
    private Intent pending(String action) {
        Intent request = null;
        // Scans every pending request and keeps the last match; outside keeps insertion order, so
        // the latest request with the action wins.
        for (Intent i : outside.keySet()) {
            if (action.equals(i.getAction())) {
                request = i;
            }
        }
        if (request == null) {
            throw new AssertionError("nothing asked for " + action + ":\n" + describe());
        }
        // Removed from forResult only, since each caller removes it from outside and requestCodes
        // itself.
        forResult.remove(request);
        return request;
    }

    /**
     * Walks up from the found view to the first ancestor that reacts to clicks, as a touch on a
     * child reaches its clickable parent.
     */
    public void tap(String name) {
        View v = onScreenView(name);
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            // A list or grid row with no listener of its own turns the tap into the AdapterView's
            // item click, with that row's position and id.
            if (c.getParent() instanceof AdapterView && !c.hasOnClickListeners()) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                return;
            }
            if (c.hasOnClickListeners() || c.isClickable()) {
                // A disabled clickable view takes the tap and does nothing, so no ancestor above
                // it gets the tap either.
                if (!c.isEnabled()) {
                    System.out.println("[host] \"" + name + "\" is disabled: the tap does nothing");
                    return;
                }
                c.performClick();
                return;
            }
        }
        // Nothing in the chain reacts to clicks, so the view's own performClick is still called.
        v.performClick();
    }

    /** A finger presses the view and holds it: the long click of the view or of the nearest container that has one. */
    public void hold(String name) {
        View v = onScreenView(name);
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            // The first long-clickable view from the target upward takes the long click; whether
            // it is enabled is not checked.
            if (c.isLongClickable()) {
                c.performLongClick();
                return;
            }
        }
        v.performLongClick();
    }

    /**
     * A finger presses the view in its middle and stays down for ms milliseconds of the app's clock while
     * the screen runs on (as a person holds a button to speak), then lets go.
     */
    public void hold(String name, long ms) {
        View v = onScreenView(name);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The view's centre in window coordinates, which is what the root's dispatchTouchEvent
        // expects.
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Each settle(0) advances the app's clock by 50 ms, so "hold:talk=2" makes about 40 passes
        // before the finger lifts.
        while (SystemClock.uptimeMillis() - t < ms) {
            settle(0);
        }
        // The up event keeps t as its down time, so the view sees the down and the up as one
        // gesture.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger pulls the view down: it presses near its top, drags down 3/4 of its height and lets go. */
    public void pull(String name) {
        View v = onScreenView(name);
        // Starts 10 px below the top: on a 400 px list the finger moves 300 px down.
        drag(v, 10, v.getHeight() * 0.75f);
    }

    /** A finger pushes the view up: it presses near its bottom, drags up 3/4 of its height and lets go. */
    public void push(String name) {
        View v = onScreenView(name);
        // Starts 10 px above the bottom and moves up by three quarters of the height: on a 400 px
        // list, from 390 to 90.
        drag(v, v.getHeight() - 10, -v.getHeight() * 0.75f);
    }

    /**
     * A finger presses the view in the middle of its width, y below its top, drags it by dy (up when
     * negative) in 20 moves and lets go.
     */
    public void drag(View v, float y, float dy) {
        swipe(v, v.getWidth() / 2f, y, 0, dy);
    }

    /** A finger slides the view from near its left end to near its right end and lets go, as a slider is pushed across. */
    public void slide(String name) {
        View v = onScreenView(name);
        // Runs at mid-height from x = 2 to x = width - 2: on a 300 px slider, from 2 to 298.
        swipe(v, 2, v.getHeight() / 2f, v.getWidth() - 4, 0);
    }

    /** A finger presses the view at x, y (from its top left), moves by dx, dy in 20 moves and lets go. */
    private void swipe(View v, float x, float y, float dx, float dy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The start point becomes a window coordinate, since the events go to the root view.
        x += at[0];
        y += at[1];
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            // The moves are 10 ms apart in event time only. No looper runs between them, so the
            // whole gesture is dispatched in one go.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 20, y + dy * i / 20, 0));
        }
        // The up event is stamped t + 300 though the last move is at t + 200, and it lies exactly
        // where the last move ended.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** The view find gives for name; a step on a view that is not on the screen fails with the screen described. */
    private View onScreenView(String name) {
        // find may already have scrolled the view into place; a null result ends the step with the
        // screen described.
        View v = find(name);
        if (v == null) {
            throw new AssertionError("no view \"" + name + "\" on the screen:\n" + describe());
        }
        return v;
    }

    public void type(String name, String text) {
        // A plain find: a missing view fails the EditText check below, with the same description
        // of the screen.
        View v = find(name);
        if (v instanceof WebView) {
            typeIntoPage((WebView) v, text);
            return;
        }
        if (!(v instanceof EditText)) {
            throw new AssertionError("no text field \"" + name + "\" on the screen:\n" + describe());
        }
        if (!v.isEnabled()) {
            System.out.println("[host] \"" + name + "\" is disabled: nothing can be typed into it");
            return;
        }
        // Focus first, then setText replaces the whole content and fires the field's TextWatchers;
        // no key events are sent.
        v.requestFocus();
        ((EditText) v).setText(text);
    }

    /**
     * Typing into a page's editable area. Robolectric's WebView runs no script, so the host does what a
     * page's input handler does: it reports the area's new content, the text as a paragraph, to the app
     * through each of the page's JavaScript interface methods that take one String.
     */
    @SuppressWarnings("unchecked")
    private void typeIntoPage(WebView page, String text) {
        try {
            // Reads the shadow's private map of registered interfaces to reach every registered
            // object without knowing the names they were registered under.
            Field registered = ShadowWebView.class.getDeclaredField("javascriptInterfaces");
            registered.setAccessible(true);
            for (Object bridge : ((Map<String, Object>) registered.get(shadowOf(page))).values()) {
                for (Method m : bridge.getClass().getDeclaredMethods()) {
                    // Every annotated method taking exactly one String is called, on every bridge,
                    // so a page with two such methods gets the text twice.
                    if (m.isAnnotationPresent(JavascriptInterface.class)
                            && Arrays.equals(m.getParameterTypes(), new Class<?>[] {String.class})) {
                        m.setAccessible(true);
                        // htmlEncode escapes markup characters, so "a<b" arrives as
                        // "<p>a&lt;b</p>".
                        m.invoke(bridge, "<p>" + TextUtils.htmlEncode(text) + "</p>");
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs the work the bridge methods posted to the main thread before the step returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The shown page calls one of the app's JavaScript interfaces, "NAME.METHOD" (the name the app
     * registered it under), with these arguments, as the page's script would: Robolectric's WebView runs no script.
     */
    public void page(String call, String... args) {
        // Splits at the first dot: "app.save" means the interface registered as "app" and its
        // method "save".
        int dot = call.indexOf('.');
        List<View> roots = windows();
        // Topmost window first, so a page shown in a dialog is chosen over one in the activity
        // beneath it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            Object bridge = bridge(roots.get(i), call.substring(0, dot));
            if (bridge == null) {
                continue;
            }
            // getMethods also sees inherited public methods. Overloads are told apart only by
            // argument count, and every argument is passed as a String.
            for (Method m : bridge.getClass().getMethods()) {
                if (m.isAnnotationPresent(JavascriptInterface.class) && m.getName().equals(call.substring(dot + 1))
                        && m.getParameterCount() == args.length) {
                    try {
                        m.invoke(bridge, (Object[]) args);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no page on the screen offers " + call + " with " + args.length + " arguments:\n" + describe());
    }

    /** The JavaScript interface named name of a page shown in v. */
    private static Object bridge(View v, String name) {
        // Hidden, off-screen and sizeless subtrees are skipped, so a page on a pager's other page
        // is never called.
        if (!onScreen(v) || sizeless(v)) {
            return null;
        }
        if (v instanceof WebView && shadowOf((WebView) v).getJavascriptInterface(name) != null) {
            return shadowOf((WebView) v).getJavascriptInterface(name);
        }
        // Depth first, children in order, and the first registered match wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Object found = bridge(((ViewGroup) v).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The phone's back key: it goes to the focused window, the topmost one that takes keys (a shown dialog, which
     * closes if it is cancelable, or a focusable popup, which closes), else to the top activity.
     */
    public void back() {
        Activity top = top();
        List<View> roots = windows();
        // Goes from the top window down and stops at the activity's own window, so windows beneath
        // it never get the key.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            if (top != null && root == top.getWindow().getDecorView()) {
                break;
            }
            // A window without FLAG_NOT_FOCUSABLE takes keys and gets both the down and the up
            // back event; a non-focusable popup above it is passed over.
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                long t = SystemClock.uptimeMillis();
                root.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                root.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
                return;
            }
        }
        // No window above took the key, so the top activity gets onBackPressed; if that finishes
        // it, closeFinished removes it in the next settle.
        if (top != null) {
            top.onBackPressed();
        }
    }

    /**
     * The windows a finger reaches, topmost first: those above the topmost window that takes the touch (a shown
     * dialog, a focusable popup, else the activity) and that window; the screen beneath it takes no touch.
     */
    private List<View> reachable() {
        List<View> roots = windows();
        // Stops at i > 0 because the bottom window is always reachable. The first window from the
        // top that is focusable and touch-modal cuts off everything below it.
        for (int i = roots.size() - 1; i > 0; i--) {
            View root = roots.get(i);
            int flags = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) root.getLayoutParams()).flags : 0;
            // Either flag lets touches reach the windows underneath, so such a window does not end
            // the search.
            if ((flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) {
                return new ArrayList<>(roots.subList(i, roots.size()));
            }
        }
        // No modal window lies above the bottom one, so every window is reachable.
        return roots;
    }

    /**
     * The shown view whose id, text or picture (its resource name) is name (in the windows a finger reaches,
     * topmost first), laid out with a size (an empty row a person can't see is not on the screen): one on the screen, else one a
     * person would scroll to (below the fold of its window, not on a pager's other page), which is
     * then scrolled into view.
     */
    public View find(String name) {
        // Only K from 1 upward takes this path. "name#0" or "name#x" falls through and is looked
        // up as the whole string.
        if (name.matches(".+#[1-9][0-9]*")) {
            int hash = name.lastIndexOf('#');
            return nth(name.substring(0, hash), Integer.parseInt(name.substring(hash + 1)));
        }
        Application app = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 when the package has no id of that name, and id 0 matches no
        // view, so the name is then compared only with texts and pictures.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<View> roots = reachable();
        // The first pass looks only at views already on screen. The second accepts any VISIBLE
        // view, which may lie below the fold, and scrolls it into view once found.
        for (boolean scroll : new boolean[] {false, true}) {
            // Topmost reachable window first, so a dialog's view wins over a same-named one in the
            // activity.
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = find(roots.get(i), id, name, scroll);
                if (found != null) {
                    if (scroll) {
                        // immediate = true makes the scrolling parents jump without animation, and
                        // the idle lets the scroll take effect before the view is returned.
                        found.requestRectangleOnScreen(new Rect(0, 0, found.getWidth(), found.getHeight()), true);
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * "NAME#K": the K-th view on the screen (counted from 1 in screen order, in the topmost window
     * a finger reaches that shows one) whose id or text is NAME, such as one of a grid's icon tiles that share an id.
     */
    private View nth(String name, int k) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<View> roots = reachable();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            collect(roots.get(i), id, name, found);
            if (!found.isEmpty()) {
                // Only the topmost window with any match counts. If it has fewer than K matches
                // the result is null and lower windows are not searched: "tile#3" with two tiles
                // gives null.
                return k <= found.size() ? found.get(k - 1) : null;
            }
        }
        return null;
    }

    /**
     * Pre-order, children in child order, which is the order nth counts in.
     */
    private static void collect(View v, int id, String text, List<View> out) {
        if (!onScreen(v) || sizeless(v)) {
            return;
        }
        // A view matches by resource id, by exact text, or by the resource name of its image, the
        // same tests as find uses.
        if ((id != 0 && v.getId() == id) || (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
                || pictured(v, text)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, text, out);
            }
        }
    }

    /**
     * The scroll flag chooses how strictly the view must show; it is passed unchanged down the
     * tree.
     */
    private View find(View v, int id, String text, boolean scroll) {
        // In the scroll pass only VISIBLE is asked of the view itself, so a view outside a scroll
        // viewport is still found; sizeless views are skipped in both passes.
        if (sizeless(v) || (scroll ? v.getVisibility() != View.VISIBLE : !onScreen(v))) {
            return null;
        }
        if ((id != 0 && v.getId() == id)
                || (v instanceof TextView && text.contentEquals(((TextView) v).getText())) || pictured(v, text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children last to first, so when several match, the one drawn on top is found first.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                // In a ViewPager only the child whose left edge equals the pager's scroll, the
                // current page, is searched; the pages beside it are skipped even in the scroll
                // pass.
                if (g instanceof ViewPager && c.getLeft() != g.getScrollX()) {
                    continue;
                }
                View f = find(c, id, text, scroll);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** An image view that shows the picture of the resource named name (an icon with neither id nor text). */
    private static boolean pictured(View v, String name) {
        Object s = v instanceof ImageView && ((ImageView) v).getDrawable() != null
                ? Shadow.extract(((ImageView) v).getDrawable()) : null;
        // Robolectric's drawable shadow records the resource a drawable was loaded from; a
        // drawable not loaded from a resource gives 0 and so no match.
        int res = s instanceof ShadowDrawable ? ((ShadowDrawable) s).getCreatedFromResId() : 0;
        // Only the entry name is compared, so "ic_back" matches a drawable or a mipmap of that
        // name alike.
        return res > 0 && name.equals(v.getResources().getResourceEntryName(res));
    }

    /** The screen in words: the activity stack, the fragments shown, each window and its texts. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        for (ActivityController<? extends Activity> c : stack) {
            // The whole stack bottom first, then the top activity's fragments indented by nesting,
            // then each shown window bottom to top with its texts.
            sb.append("activity ").append(c.get().getClass().getName()).append('\n');
        }
        Activity top = top();
        if (top instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                fragments(f, "  ", sb);
            }
        }
        for (View root : windows()) {
            sb.append(top != null && root == top.getWindow().getDecorView() ? "window of the activity"
                    : "window " + root.getClass().getSimpleName() + " (dialog or popup)").append('\n');
            texts(root, sb);
        }
        return sb.toString();
    }

    public List<String> texts() {
        List<String> out = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (View root : windows()) {
            texts(root, sb);
        }
        // The same lines texts(View, StringBuilder) writes, trimmed, with blank ones dropped.
        for (String line : sb.toString().split("\n")) {
            if (!line.trim().isEmpty()) {
                out.add(line.trim());
            }
        }
        return out;
    }

    private static void fragments(Fragment f, String indent, StringBuilder sb) {
        // Fragments not added, and everything beneath them, are left out; added but hidden ones
        // are listed with "(hidden)".
        if (!f.isAdded()) {
            return;
        }
        sb.append(indent).append("fragment ").append(f.getClass().getName())
                .append(f.isVisible() ? "" : " (hidden)").append('\n');
        for (Fragment c : f.getChildFragmentManager().getFragments()) {
            fragments(c, indent + "  ", sb);
        }
    }

    private static void texts(View v, StringBuilder sb) {
        // Invisible or off-window views and their whole subtrees are skipped; unlike find,
        // sizeless views are still listed.
        if (!onScreen(v)) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty field shows its hint, marked "(hint)", and newlines become spaces so each
            // text stays on one line.
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) {
                sb.append("  ").append(s.toString().replace('\n', ' '))
                        .append(t.getText().length() == 0 ? " (hint)" : "").append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), sb);
            }
        }
    }

    /**
     * Laid out with no width or no height: nothing of it shows, so a step can't act on it or inside it.
     * Robolectric's WebView keeps no frame when laid out, so a page counts by the size it was measured to.
     */
    private static boolean sizeless(View v) {
        // A view that is not laid out yet never counts as sizeless, so freshly added views are
        // still searched.
        return v.isLaidOut() && (v instanceof WebView ? v.getMeasuredWidth() == 0 || v.getMeasuredHeight() == 0
                : v.getWidth() == 0 || v.getHeight() == 0);
    }

    /** Shown and at least partly inside its window (not a pager's page beside the current one). */
    private static boolean onScreen(View v) {
        // A width of 0 skips the geometry test, so a view not yet laid out counts if VISIBLE;
        // getGlobalVisibleRect is false when its parents clip it away entirely.
        return v.getVisibility() == View.VISIBLE && (v.getWidth() == 0 || v.getGlobalVisibleRect(new Rect()));
    }

    /** Draws the windows, bottom to top, into a PNG the size of the screen. */
    public File png(File file) throws IOException {
        Activity top = top();
        // The top activity's window sets the screen size, at least 1x1.
        View decor = top.getWindow().getDecorView();
        int w = Math.max(decor.getWidth(), 1);
        int h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                continue;
            }
            int x = 0;
            int y = 0;
            if (root != decor && root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                // Other windows are placed by their gravity: LEFT uses lp.x, otherwise centred;
                // TOP uses lp.y, BOTTOM the bottom edge, otherwise centred. A 300x200 dialog on a
                // 360x640 screen lands at 30,220.
                int vertical = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                x = (lp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? lp.x : (w - root.getWidth()) / 2;
                y = vertical == Gravity.TOP ? lp.y : vertical == Gravity.BOTTOM ? h - root.getHeight()
                        : (h - root.getHeight()) / 2;
                // The dim covers everything painted so far, before the window itself is drawn, as
                // a dialog darkens the screen behind it: dimAmount 0.6 paints black at alpha 153.
                if (lp.dimAmount > 0 && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                }
            }
            canvas.save();
            canvas.translate(x, y);
            root.draw(canvas);
            canvas.restore();
        }
        // The parent directories are created first, so the default target/screen.png works on a
        // fresh checkout.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The root views of the windows that are shown, bottom to top: the top activity's window, then the
     * windows above it (dialogs, popups) in the order of their window types, each popup just above the
     * window it belongs to, as the window manager stacks them.
     */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        List<View> all;
        try {
            // WindowManagerGlobal is hidden API, and its mViews list holds the root of every
            // window added, in the order added.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // Copied, so the list being filtered cannot change while this method runs.
            all = new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Activity top = top();
        List<View> below = new ArrayList<>();
        // Activities beneath the top one lose their windows here even when the window manager
        // still holds them as VISIBLE.
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() != top) {
                below.add(c.get().getWindow().getDecorView());
            }
        }
        List<View> shown = new ArrayList<>();
        for (View v : all) {
            Activity owner = ownerOf(v);
            // A window owned by another activity, such as a dialog of a covered screen, is
            // dropped; a window whose context is no Activity, such as a toast, is kept.
            if (v.getVisibility() == View.VISIBLE && !below.contains(v) && (owner == null || owner == top)) {
                shown.add(v);
            }
        }
        // The sort is stable: the top decor sorts first with 0, then by window type, so a dialog
        // (TYPE_APPLICATION, 2) lies above it and a toast (2005) above both, with equal types kept
        // in the order added.
        shown.sort((a, b) -> Integer.compare(typeOf(a, top), typeOf(b, top)));
        // A popup or a panel (a sub-window) lies just above the window it belongs to (its token)
        List<View> stacked = new ArrayList<>();
        for (View v : shown) {
            if (!subWindow(v)) {
                stacked.add(v);
            }
        }
        // Each sub-window goes right after its parent window and after the sub-windows already
        // placed above that parent; with no parent found it goes on top.
        for (View v : shown) {
            if (subWindow(v)) {
                int at = stacked.size();
                for (int i = 0; i < stacked.size(); i++) {
                    // The parent is the non-sub window whose token equals the sub-window's
                    // lp.token; if several match, the last one wins.
                    if (!subWindow(stacked.get(i)) && stacked.get(i).getWindowToken() != null
                            && stacked.get(i).getWindowToken() == ((WindowManager.LayoutParams) v.getLayoutParams()).token) {
                        for (at = i + 1; at < stacked.size() && subWindow(stacked.get(at)); at++) {
                        }
                    }
                }
                stacked.add(at, v);
            }
        }
        return stacked;
    }

    private static boolean subWindow(View v) {
        int type = v.getLayoutParams() instanceof WindowManager.LayoutParams
                ? ((WindowManager.LayoutParams) v.getLayoutParams()).type : WindowManager.LayoutParams.TYPE_APPLICATION;
        // Types 1000 to 1999 are sub-windows such as panels and popups; a root without
        // WindowManager params counts as an application window.
        return type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW;
    }

    private static int typeOf(View v, Activity top) {
        // The top activity's decor gets 0, below every real window type, so it always sorts to the
        // bottom.
        if (top != null && v == top.getWindow().getDecorView()) {
            return 0;
        }
        return v.getLayoutParams() instanceof WindowManager.LayoutParams
                ? ((WindowManager.LayoutParams) v.getLayoutParams()).type : WindowManager.LayoutParams.TYPE_APPLICATION;
    }

    private static Activity ownerOf(View v) {
        android.content.Context c = v.getContext();
        // Unwraps ContextWrappers such as themed contexts until an Activity turns up; the
        // Application's chain ends in a plain Context, so it gives null.
        while (c instanceof android.content.ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    // ---- the activity stack ----

    /**
     * Runs the app's services that were started (or bound) since the last look, stops the ones
     * asked to stop, and keeps what ActivityManager.getRunningServices reports up to date.
     */
    private boolean runServices() {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = false;
        Intent intent;
        // Drains every startService intent recorded since the last call; intents without an
        // explicit component are dropped.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> cls = serviceClass(intent);
            if (cls == null) {
                continue;
            }
            ServiceController<? extends Service> c = services().get(cls.getName());
            // A service runs once: the first start builds and creates it, and later starts only
            // deliver onStartCommand to that same instance.
            if (c == null) {
                c = Robolectric.buildService(cls, intent).create();
                services().put(cls.getName(), c);
            }
            // Flags are 0 and the start id is the next one counted by this Host.
            c.withIntent(intent).startCommand(0, ++startId);
            changed = true;
        }
        // stopService destroys the instance and forgets it, so the next start creates a new one; a
        // stop for a service that is not running changes nothing.
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            Class<? extends Service> cls = serviceClass(intent);
            ServiceController<? extends Service> c = cls == null ? null : services().remove(cls.getName());
            if (c != null) {
                c.destroy();
                changed = true;
            }
        }
        // Rebuilt from the map on every call, each entry reported as started, so
        // getRunningServices matches what runs, the XMPP service included.
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (String name : services().keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, name);
            info.started = true;
            running.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
        return changed;
    }

    private static Class<? extends Service> serviceClass(Intent intent) {
        if (intent.getComponent() == null) {
            return null;
        }
        try {
            // A class missing from the classpath, or one that is not a Service, gives null, and
            // the caller skips the intent.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }

    /** What ActivityManager.getRunningTasks reports: the app's one task, with its top activity. */
    private void runningTask() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Called after every change to the stack so getRunningTasks stays current; an empty stack
        // reports no task.
        if (!stack.isEmpty()) {
            task.baseActivity = new ComponentName(app, stack.get(0).get().getClass());
            task.topActivity = new ComponentName(app, top().getClass());
            task.numActivities = stack.size();
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(stack.isEmpty() ? new ArrayList<>() : Collections.singletonList(task));
    }

    private boolean startRequested() {
        Application app = RuntimeEnvironment.getApplication();
        boolean started = false;
        ShadowActivity.IntentForResult r;
        Intent intent;
        do {
            // what a screen asked for a result, the one that started just now in its onResume too
            while ((r = shadowOf(app).getNextStartedActivityForResult()) != null) {
                // startActivity arrives with request code -1, so only real requests for a result
                // are recorded.
                if (r.requestCode >= 0) {
                    forResult.add(r.intent);
                    requestCodes.put(r.intent, r.requestCode);
                }
            }
            // Starts one intent at a time, with the current top as the starter, then drains
            // results again, until nothing more was started.
            if ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                start(intent, top());
                started = true;
            }
        } while (intent != null);
        return started;
    }

    private void start(Intent intent, Activity from) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            // An implicit intent is resolved through the package manager; if nothing handles it,
            // component stays null.
            component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        }
        Class<? extends Activity> cls = null;
        if (component != null) {
            try {
                cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException | ClassCastException e) {
                cls = null;
            }
        }
        // No activity of the app takes it. If it was asked for a result, the current top is
        // recorded as its asker for camera, crop or allow to answer.
        if (cls == null) {
            System.out.println("[outside the app] " + intent);
            for (Intent i : forResult) {
                // filterEquals compares action, data, type, class and categories but not extras.
                if ((i == intent || i.filterEquals(intent)) && !stack.isEmpty()) {
                    outside.put(i, stack.get(stack.size() - 1));
                }
            }
            return;
        }
        int existing = -1;
        // Keeps the last match, which is the topmost instance of the class.
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).get().getClass() == cls) {
                existing = i;
            }
        }
        // For singleTask, the activities above the existing instance close from the top down, and
        // that instance gets onNewIntent instead of a new one being made.
        if (existing >= 0 && launchMode(component) == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // A singleTask activity already in the task: the ones above it close, it gets the intent
            while (stack.size() > existing + 1) {
                ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
                System.out.println("[finish] " + c.get().getClass().getName());
                c.get().finish();
                c.pause().stop().destroy();
            }
            runningTask();
            ActivityController<? extends Activity> c = stack.get(existing);
            System.out.println("[new intent] " + cls.getName());
            // The reused instance gets the new intent, then onRestart, onStart and onResume.
            c.newIntent(delivered(intent)).restart().start().resume();
            return;
        }
        // CLEAR_TASK empties the whole stack. CLEAR_TOP closes the topmost instance of the class
        // and everything above it, and a new instance is still created.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
                c.get().finish();
                c.pause().stop().destroy();
            }
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            int at = -1;
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).get().getClass() == cls) {
                    at = i;
                }
            }
            while (at >= 0 && stack.size() > at) {
                ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
                c.get().finish();
                c.pause().stop().destroy();
            }
        }
        // The starter is paused before the new activity is created and stopped only after it is
        // shown; a starter that is finishing is left for closeFinished.
        if (from != null && !from.isFinishing()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            below.pause();
        }
        System.out.println("[start] " + cls.getName());
        // The activity receives the parcelled copy from delivered, not the starter's own intent.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, delivered(intent));
        stack.add(c);
        runningTask();
        c.setup().visible();
        if (from != null && !from.isFinishing() && stack.size() > 1) {
            stack.get(stack.size() - 2).stop();
        }
    }

    private boolean closeFinished() {
        boolean closed = false;
        // Goes from the top down, so removing index i does not shift entries still to be checked.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            Activity a = c.get();
            if (!a.isFinishing()) {
                continue;
            }
            // Only closing the top brings the one beneath back and gives it the result; a
            // finishing activity lower down is just destroyed.
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            runningTask();
            System.out.println("[finish] " + a.getClass().getName());
            c.pause().stop().destroy();
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                // A result is delivered only when a was started for one, carrying the code and
                // intent a's setResult left.
                Intent request = requestOf(a);
                if (request != null) {
                    shadowOf(below.get()).receiveResult(request, shadowOf(a).getResultCode(),
                            shadowOf(a).getResultIntent());
                }
                // The activity beneath was stopped when a started, so it comes back through
                // onRestart, onStart and onResume.
                below.restart().start().resume();
            }
            closed = true;
        }
        return closed;
    }

    private static int launchMode(ComponentName component) {
        try {
            // Read from the manifest; an activity the package manager does not know counts as
            // standard, so it is stacked again.
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    /**
     * The intent as the started activity gets it: Android carries it across processes in a Parcel,
     * so the activity's extras are copies, never the objects the starter still holds.
     */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Rewound before reading. The copy unparcels its extras with the test's class loader
            // so the app's Parcelable classes resolve.
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(Host.class.getClassLoader());
            return copy;
        } finally {
            // Recycled in finally, even when reading the copy fails.
            parcel.recycle();
        }
    }

    /** The intent for result that started a, if it was started for a result. */
    private Intent requestOf(Activity a) {
        for (Intent i : forResult) {
            // The first recorded request matching the activity's intent. Both bookkeeping entries
            // are removed, so each request gets at most one result, and the loop returns right
            // after the removal.
            if (i == a.getIntent() || i.filterEquals(a.getIntent())) {
                forResult.remove(i);
                requestCodes.remove(i);
                return i;
            }
        }
        return null;
    }
}

// Stand-in for the Baidu Map SDK's MapView (not served by Maven Central). There are no map tiles
// here: the view draws a plain grid in Web Mercator projection around the map's centre, the
// markers at their points (their icons, or a red pin), the own-location dot with its accuracy
// circle, and a cross at the centre; the info window is a child view above its point. A drag
// moves the centre, a tap reports the marker under it or the map point.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    /** Where a new map is centred: 天府广场, 成都. */
    static final LatLng DEFAULT_CENTRE = new LatLng(30.6574, 104.0659);
    private static final double TILE = 256;

    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private boolean zoomControls = true;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (SDKInitializer.getContext() == null) {
            SDKInitializer.initialize(context);
        }
        setWillNotDraw(false);
        setClickable(true);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        map = new BaiduMap(this, DEFAULT_CENTRE);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * This stub keeps the flag but draws no zoom buttons; the SDK's view shows or hides its zoom
     * controls.
     */
    public void showZoomControls(boolean show) {
        zoomControls = show;
    }

    public void onResume() {
        invalidate();
    }

    /**
     * This stub does nothing here, where the SDK's view pauses its map rendering.
     */
    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
        removeAllViews();
    }

    void showInfoWindow(InfoWindow window) {
        removeAllViews();
        if (window != null && window.view != null) {
            if (window.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) window.view.getParent()).removeView(window.view);
            }
            addView(window.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    // Web Mercator: world pixels at the map's zoom.
    private double worldSize() {
        return TILE * density * Math.pow(2, map.getMapStatus().zoom);
    }

    private static double worldX(double lng, double size) {
        return (lng + 180) / 360 * size;
    }

    private static double worldY(double lat, double size) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * size;
    }

    PointF toScreen(LatLng p) {
        double size = worldSize();
        LatLng c = map.getMapStatus().target;
        return new PointF((float) (getWidth() / 2.0 + worldX(p.longitude, size) - worldX(c.longitude, size)),
                (float) (getHeight() / 2.0 + worldY(p.latitude, size) - worldY(c.latitude, size)));
    }

    LatLng fromScreen(float x, float y) {
        double size = worldSize();
        LatLng c = map.getMapStatus().target;
        double wx = worldX(c.longitude, size) + x - getWidth() / 2.0;
        double wy = worldY(c.latitude, size) + y - getHeight() / 2.0;
        double lng = wx / size * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size))));
        return new LatLng(lat, lng);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow w = map.infoWindow;
        if (w != null && w.view != null && w.view.getParent() == this && w.position != null) {
            PointF p = toScreen(w.position);
            int cw = w.view.getMeasuredWidth(), ch = w.view.getMeasuredHeight();
            int l = Math.round(p.x - cw / 2f);
            int t = Math.round(p.y - ch + w.yOffset);
            w.view.layout(l, t, l + cw, t + ch);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        // Grid lines on the tile borders.
        double tile = TILE * density;
        PointF origin = toScreen(new LatLng(0, 0));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.rgb(0xDD, 0xD8, 0xCF));
        float x0 = (float) (((origin.x % tile) + tile) % tile);
        float y0 = (float) (((origin.y % tile) + tile) % tile);
        for (float x = x0; x < getWidth(); x += tile) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = y0; y < getHeight(); y += tile) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        // Markers, in z order.
        for (Overlay o : map.overlays) {
            if (o instanceof Marker) {
                drawMarker(canvas, (Marker) o);
            }
        }
        // Own location.
        MyLocationData d = map.myLocationData;
        if (map.myLocationEnabled && d != null) {
            PointF p = toScreen(new LatLng(d.latitude, d.longitude));
            double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(d.latitude))
                    / Math.pow(2, map.getMapStatus().zoom) / density;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(0x40, 0x1E, 0x88, 0xE5));
            canvas.drawCircle(p.x, p.y, (float) (d.accuracy / metresPerPixel), paint);
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(p.x, p.y, 6 * density, paint);
        }
        // The centre.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.DKGRAY);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, arm = 8 * density;
        canvas.drawLine(cx - arm, cy, cx + arm, cy, paint);
        canvas.drawLine(cx, cy - arm, cx, cy + arm, paint);
    }

    private RectF markerBounds(Marker m) {
        PointF p = toScreen(m.position);
        Bitmap b = m.icon == null ? null : m.icon.load(getContext());
        float w = b != null ? b.getWidth() : 20 * density;
        float h = b != null ? b.getHeight() : 28 * density;
        return new RectF(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
    }

    private void drawMarker(Canvas canvas, Marker m) {
        RectF r = markerBounds(m);
        Bitmap b = m.icon == null ? null : m.icon.load(getContext());
        if (b != null && !b.isRecycled()) {
            canvas.drawBitmap(b, r.left, r.top, null);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
            canvas.drawCircle(r.centerX(), r.top + r.width() / 2, r.width() / 2, paint);
            canvas.drawLine(r.centerX(), r.top + r.width() / 2, r.centerX(), r.bottom, paint);
        }
    }

    private Marker markerAt(float x, float y) {
        for (int i = map.overlays.size() - 1; i >= 0; i--) {
            Overlay o = map.overlays.get(i);
            if (o instanceof Marker && markerBounds((Marker) o).contains(x, y)) {
                return (Marker) o;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This stub handles only one-finger drags and taps; the SDK's view also zooms on pinch and
        // double tap.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    map.gestureStart();
                }
                if (dragging) {
                    LatLng centre = fromScreen(getWidth() / 2f - (event.getX() - lastX),
                            getHeight() / 2f - (event.getY() - lastY));
                    lastX = event.getX();
                    lastY = event.getY();
                    map.gestureMove(centre);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    map.gestureEnd();
                } else {
                    map.tap(markerAt(event.getX(), event.getY()), fromScreen(event.getX(), event.getY()));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.gestureEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

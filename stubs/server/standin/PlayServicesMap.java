package standin;

import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;

/**
 * Stand-in for the map engine of Google Play services, which Robolectric lacks (there the Maps SDK
 * shows its "needs Google Play services" note and never calls back). SupportMapFragment shows an
 * empty view and getMapAsync hands its callback a GoogleMap that keeps the camera, the markers
 * and the listeners (nothing is drawn), and calls back as a loaded map does: ready, then loaded,
 * and after each camera move, move started and idle. A marker can be tapped. Installed as a shadow
 * in robolectric.properties, with "com.google.android.gms.maps" among the instrumented packages.
 */
@Implements(SupportMapFragment.class)
public class PlayServicesMap {
    private static final List<Engine> maps = new CopyOnWriteArrayList<>();

    @Resetter
    public static void reset() {
        maps.clear();
    }

    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        Engine engine = new Engine();
        maps.add(engine);
        engine.main.post(() -> {
            callback.onMapReady(engine.map);
            engine.main.post(() -> engine.call("setOnMapLoadedCallback"));
        });
    }

    /** The map handed out last; null before any. */
    public static Engine last() {
        return maps.isEmpty() ? null : maps.get(maps.size() - 1);
    }

    /** The map behind a GoogleMap: camera, markers and listeners. */
    public static class Engine {
        public final GoogleMap map;
        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<Mark> marks = new CopyOnWriteArrayList<>();
        private final Map<String, Object[]> listeners = new HashMap<>();
        private LatLng target = new LatLng(0, 0);
        private float zoom = 15;
        private long changed;

        Engine() {
            CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) fake(ICameraUpdateFactoryDelegate.class, null));
            BitmapDescriptorFactory.zza((zze) fake(zze.class, null));
            map = new GoogleMap((IGoogleMapDelegate) fake(IGoogleMapDelegate.class, this::answer));
        }

        private Object answer(Method method, Object[] args) {
            String name = method.getName();
            if (name.startsWith("setOn")) {
                listeners.put(name, new Object[]{method.getParameterTypes()[0], args[0]});
                return Boolean.TRUE;
            }
            switch (name) {
                case "getCameraPosition":
                    return new CameraPosition(target, zoom, 0, 0);
                case "getProjection":
                    return fake(IProjectionDelegate.class, (call, a) -> call.getName().equals("getVisibleRegion") ? visibleRegion() : null);
                case "moveCamera":
                case "animateCamera":
                    Object update = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    if (update instanceof Object[] && ((Object[]) update)[0] instanceof LatLng) {
                        target = (LatLng) ((Object[]) update)[0];
                        if (((Object[]) update).length > 1 && ((Object[]) update)[1] instanceof Float) {
                            zoom = (Float) ((Object[]) update)[1];
                        }
                    }
                    main.post(() -> {
                        call("setOnCameraMoveStartedListener", GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
                        call("setOnCameraIdleListener");
                    });
                    return Boolean.TRUE;
                case "addMarker":
                    MarkerOptions options = (MarkerOptions) args[0];
                    Mark mark = new Mark(options.getTitle(), options.getPosition());
                    marks.add(mark);
                    changed = System.currentTimeMillis();
                    return mark.engine;
                case "clear":
                    marks.clear();
                    changed = System.currentTimeMillis();
                    return Boolean.TRUE;
            }
            return null;
        }

        /** Calls the listener the app set through the named setter, if any, and gives its answer. */
        private Object call(String setter, Object... args) {
            Object[] listener = listeners.get(setter);
            if (listener == null || listener[1] == null) {
                return null;
            }
            try {
                for (Method method : ((Class<?>) listener[0]).getDeclaredMethods()) {
                    if (method.getParameterTypes().length == args.length) {
                        return method.invoke(listener[1], args);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return null;
        }

        /** The markers on the map, oldest first, as "title at latitude,longitude". */
        public List<String> markers() {
            List<String> shown = new ArrayList<>();
            for (Mark mark : marks) {
                shown.add((mark.title == null ? "" : mark.title) + String.format(Locale.ROOT, " at %.5f,%.5f", mark.position.latitude, mark.position.longitude));
            }
            return shown;
        }

        /** True when a marker with the title is on the map. */
        public boolean has(String title) {
            for (Mark mark : marks) {
                if (title.equals(mark.title)) {
                    return true;
                }
            }
            return false;
        }

        /** When a marker was last added, moved or removed. */
        public long changed() {
            return changed;
        }

        /**
         * A user's tap on the marker with the title: of several drawn on one another (a cluster
         * manager that the app has replaced may still draw its own), the map's marker listener
         * gets the newest first, and the next while it takes none. False when none is taken.
         */
        public boolean tap(String title) {
            for (int i = marks.size() - 1; i >= 0; i--) {
                if (title.equals(marks.get(i).title) && Boolean.TRUE.equals(call("setOnMarkerClickListener", marks.get(i).engine))) {
                    return true;
                }
            }
            return false;
        }

        private VisibleRegion visibleRegion() {
            LatLng sw = new LatLng(target.latitude - 0.05, target.longitude - 0.05);
            LatLng ne = new LatLng(target.latitude + 0.05, target.longitude + 0.05);
            return new VisibleRegion(sw, new LatLng(sw.latitude, ne.longitude), new LatLng(ne.latitude, sw.longitude), ne, new LatLngBounds(sw, ne));
        }

        /** A marker on the map and its engine object, which the app's Marker calls. */
        private class Mark {
            String title;
            LatLng position;
            final Object engine;

            Mark(String title, LatLng position) {
                this.title = title;
                this.position = position;
                engine = fake(zzt.class, (method, args) -> {
                    switch (method.getName()) {
                        case "getTitle":
                            return this.title;
                        case "setTitle":
                            this.title = (String) args[0];
                            return Boolean.TRUE;
                        case "getPosition":
                            return this.position;
                        case "setPosition":
                            this.position = (LatLng) args[0];
                            changed = System.currentTimeMillis();
                            return Boolean.TRUE;
                        case "remove":
                            marks.remove(this);
                            changed = System.currentTimeMillis();
                            return Boolean.TRUE;
                        case "isVisible":
                            return Boolean.TRUE;
                    }
                    return null;
                });
            }
        }
    }

    /** An engine object answering the calls named by the function, and defaults for the rest. */
    private static Object fake(Class<?> type, BiFunction<Method, Object[], Object> answer) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Object value = answer == null ? null : answer.apply(method, args);
            if (value != null) {
                return value == Boolean.TRUE && method.getReturnType() == void.class ? null : value;
            }
            Class<?> returns = method.getReturnType();
            // A Marker hashes and compares through its engine object (hashCodeRemote and
            // equalsRemote, named zzj in this library version).
            if (type == zzt.class && method.getName().equals("zzj")) {
                return args == null ? System.identityHashCode(proxy) : (Object) (proxy == args[0]);
            }
            if (returns == boolean.class) {
                return false;
            }
            if (returns == float.class) {
                return 0f;
            }
            if (returns == int.class) {
                return 0;
            }
            if (returns == double.class) {
                return 0d;
            }
            if (returns == long.class) {
                return 0L;
            }
            if (returns == IObjectWrapper.class) {
                return ObjectWrapper.wrap(args == null ? new Object[0] : args);
            }
            if (returns.isInterface() && IInterface.class.isAssignableFrom(returns)) {
                return fake(returns, null);
            }
            if (method.getName().equals("toString")) {
                return type.getSimpleName();
            }
            return null;
        });
    }
}

package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetwork;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Plays the part of the device and its system around the app under Robolectric: starts the
 * stand-in backend and points the app at it, launches activities as the system would (following
 * startActivity and handing results back), tells the app's network callbacks that the network is
 * there, and runs the main looper with its clock in step with real time while the backend answers.
 */
public class Host {
    public final StandInServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final java.util.Map<Activity, Object[]> parentOf = new java.util.HashMap<>();
    private final Set<ConnectivityManager.NetworkCallback> told = new HashSet<>();
    private final List<Intent> external = new ArrayList<>();
    private PrintStream out;
    private boolean online = true;
    private android.location.Location fix;
    private boolean allowing;
    private final Set<Object> answered = new HashSet<>();

    public Host() {
        server = new StandInServer().start();
        System.setProperty("api.origin", server.origin());
        // On a device Retrofit finds the Android VM and answers on the main thread; this JVM
        // names itself otherwise, so Retrofit is shown the device's VM name while it starts up.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Host.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        // The manifest registers Picasso's provider, which hands Picasso the app's context; Robolectric
        // creates no provider of the manifest, so it is created here as the device would.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, context().getPackageName() + ".com.squareup.picasso");
    }

    /** Prints each activity that comes up and the texts it shows. */
    public Host printTo(PrintStream out) {
        this.out = out;
        return this;
    }

    public Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's MAIN/LAUNCHER activity, with the intent's data if given. */
    public Activity launchMain(android.net.Uri data) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context().getPackageName());
        List<ResolveInfo> found = context().getPackageManager().queryIntentActivities(main, 0);
        Intent intent = new Intent(Intent.ACTION_VIEW, data).setClassName(context(), found.get(0).activityInfo.name);
        return launch(intent);
    }

    /** Starts an activity as the system would, on top of those running. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            locateIn(controller.get());
            controller.setup();
            stack.add(controller);
            if (out != null) {
                out.println("== " + type.getSimpleName());
            }
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(intent.toString(), e);
        }
    }

    /** Replaces the activity on top by one restored from its saved state, as after the app's process is killed. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T restoreFromSavedState() {
        ActivityController<T> old = (ActivityController<T>) stack.remove(stack.size() - 1);
        Bundle saved = new Bundle();
        old.pause().stop().saveInstanceState(saved).destroy();
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(saved);
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(context().getClassLoader());
        parcel.recycle();
        ActivityController<T> controller = Robolectric.buildActivity((Class<T>) old.get().getClass(), old.get().getIntent());
        locateIn(controller.get());
        controller.setup(restored);
        stack.add(controller);
        Object[] parent = parentOf.remove(old.get());
        if (parent != null) {
            parentOf.put(controller.get(), parent);
        }
        return controller.get();
    }

    /** The activity on top. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T current() {
        return stack.isEmpty() ? null : (T) stack.get(stack.size() - 1).get();
    }

    /** Intents the app sent out of itself (browser, maps, store, dialer, ...). */
    public List<Intent> external() {
        return external;
    }

    /** Runs the app for the given time of its clock (and as much real time). */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Runs the app until the condition holds; false if it doesn't within the time, which is
     * tripled, as a loaded machine runs the app slower than a test's times assume.
     */
    public boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + 3 * millis;
        while (System.currentTimeMillis() < end) {
            step();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** Runs until the activity on top is of the given class; null if it doesn't come up in time. */
    public <T extends Activity> T waitForActivity(Class<T> type, long millis) {
        return waitFor(() -> type.isInstance(current()), millis) ? type.cast(current()) : null;
    }

    /**
     * Gives the device a GPS fix. Robolectric keeps a location manager per context; on a device
     * they share the fix, so each activity's is given it too.
     */
    public void locate(double latitude, double longitude) {
        fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        locateIn(context());
        for (ActivityController<? extends Activity> controller : stack) {
            locateIn(controller.get());
        }
    }

    private void locateIn(Context context) {
        if (fix != null) {
            shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        }
    }

    /** Answers the system's permission requests from now on as a user who allows them would. */
    public Host allowPermissions() {
        allowing = true;
        return this;
    }

    /** Tells the app's network callbacks that the network is gone. */
    public void loseNetwork() {
        online = false;
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            callback.onLost(ShadowNetwork.newInstance(1));
        }
        run(200);
    }

    /** From now on the app's requests find no server, as when the network drops while in use. */
    public void dropRequests() {
        try (java.net.ServerSocket nobody = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            System.setProperty("api.origin", "http://127.0.0.1:" + nobody.getLocalPort());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            if (online && told.add(callback)) {
                callback.onAvailable(ShadowNetwork.newInstance(1));
            }
        }
        followActivities();
        ShadowActivity.PermissionsRequest asked = !allowing || current() == null ? null : shadowOf((Activity) current()).getLastRequestedPermission();
        if (asked != null && answered.add(asked)) {
            shadowOf((android.app.Application) context()).grantPermissions(asked.requestedPermissions);
            int[] results = new int[asked.requestedPermissions.length];
            ((Activity) current()).onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        }
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void followActivities() {
        if (stack.isEmpty()) {
            return;
        }
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf((Activity) current()).getNextStartedActivityForResult()) != null) {
            Intent intent = started.intent;
            if (intent.getComponent() == null) {
                // A copy is resolved, so the intent sent stays as it was and its result can be handed back.
                intent = new Intent(intent).setPackage(context().getPackageName());
                List<ResolveInfo> own = context().getPackageManager().queryIntentActivities(intent, 0);
                if (own.isEmpty()) {
                    intent = started.intent;
                    external.add(intent);
                    if (out != null) {
                        out.println("-> " + intent);
                    }
                    continue;
                }
                intent.setClassName(context(), own.get(0).activityInfo.name);
            }
            Activity parent = current();
            launch(intent);
            parentOf.put(current(), new Object[]{parent, started.intent, started.requestCode});
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            Activity activity = controller.get();
            if (activity.isFinishing() || activity.isDestroyed()) {
                stack.remove(i);
                Object[] parent = parentOf.remove(activity);
                if (parent != null && !((Activity) parent[0]).isFinishing()) {
                    ShadowActivity shadow = shadowOf(activity);
                    // Handed back under the request code of this start: Robolectric keeps one code per
                    // intent filter, which a later start of the same activity (from the child) replaces.
                    shadowOf((Activity) parent[0]).internalCallDispatchActivityResult(null, (Integer) parent[2], shadow.getResultCode(), shadow.getResultIntent());
                }
                if (!activity.isDestroyed()) {
                    controller.pause().stop().destroy();
                }
                if (i == stack.size() && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).start().resume();
                    if (out != null) {
                        out.println("<- " + current().getClass().getSimpleName());
                    }
                }
            }
        }
    }

    /** The texts shown on screen in the activity on top (its window and any dialogs). */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) {
            collect(root, texts);
        }
        return texts;
    }

    /** The root views of the windows on top: the activity's and its dialogs'. */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** True when some text on screen contains the given one. */
    public boolean shows(String text) {
        for (String shown : texts()) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The shown view with the id, in the dialogs first, then the activity; null if none. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), v -> v.getId() == id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** The shown text view whose text is the given one, dialogs first; null if none. */
    public TextView text(String text) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
            if (found != null) {
                return (TextView) found;
            }
        }
        return null;
    }

    /** Clicks the shown view with the id, as a user's tap would, and lets the app answer. */
    public void click(int id) {
        View view = view(id);
        if (view == null) {
            throw new AssertionError("no view " + context().getResources().getResourceEntryName(id) + " on screen: " + texts());
        }
        view.performClick();
        run(200);
    }

    /** Clicks the shown view with the text, or the clickable view around it. */
    public void click(String text) {
        View view = text(text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen: " + texts());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        run(200);
    }

    /** Scrolls the shown list with the id, as a user's swipe does, until a row with the text shows. */
    public void scrollTo(int list, String text) {
        androidx.recyclerview.widget.RecyclerView rows = view(list);
        for (int i = 0; text(text) == null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            run(50);
        }
    }

    /** Taps the item of a shown list or grid whose text is the given one, as a user's tap would. */
    public void clickItem(String text) {
        View view = itemOf(text(text));
        if (view == null) {
            throw new AssertionError("no item \"" + text + "\" on screen: " + texts());
        }
        android.widget.AdapterView<?> items = (android.widget.AdapterView<?>) view.getParent();
        int position = items.getPositionForView(view);
        items.performItemClick(view, position, items.getAdapter().getItemId(position));
        run(200);
    }

    /** The item of a list or grid that holds the view, or null when none does. */
    private static View itemOf(View view) {
        while (view != null && !(view.getParent() instanceof android.widget.AdapterView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view != null && view.getParent() instanceof android.widget.AdapterView ? view : null;
    }

    /**
     * A user's tap on the map's marker with the title, once it is on the map and the map has
     * settled (the map reloads its stations after each camera move).
     */
    public void tapMarker(String title) {
        if (!waitFor(() -> PlayServicesMap.last() != null && PlayServicesMap.last().has(title)
                && System.currentTimeMillis() - PlayServicesMap.last().changed() > 500, 5000)
                || !PlayServicesMap.last().tap(title)) {
            throw new AssertionError("no marker " + title + " takes a tap");
        }
        run(300);
    }

    /**
     * A tap as the start names it: "back", "id/" and a view's id name, "marker/" and a marker's
     * title, or a text on screen (an item of a list or grid, or a clickable view).
     */
    public void tap(String what) {
        if (what.equals("back")) {
            current().onBackPressed();
            run(200);
        } else if (what.startsWith("id/")) {
            click(context().getResources().getIdentifier(what.substring(3), "id", context().getPackageName()));
        } else if (what.startsWith("marker/")) {
            tapMarker(what.substring(7));
        } else {
            if (itemOf(text(what)) != null) {
                clickItem(what);
            } else {
                click(what);
            }
        }
    }

    /** Types into the shown text field with the id, replacing what it holds. */
    public void type(int id, String text) {
        TextView field = view(id);
        if (field == null) {
            throw new AssertionError("no field " + context().getResources().getResourceEntryName(id) + " on screen");
        }
        field.setText(text);
    }

    private static View find(View view, java.util.function.Predicate<View> test) {
        if (!view.isShown()) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Prints the texts on screen. */
    public void printTexts() {
        if (out != null) {
            for (String text : texts()) {
                out.println("   " + text.replace('\n', ' '));
            }
        }
    }

    public void stop() {
        server.stop();
        System.clearProperty("api.origin");
    }
}

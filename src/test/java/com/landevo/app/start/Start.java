package com.landevo.app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.landevo.servers.LocalServers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The start: runs the app in Robolectric, its host. The Application is created from the manifest,
 * then the launcher activity; after each step the screen is printed as text, and plain commands
 * are read from standard input: tap TEXT, type TEXT, back, wait MS, open URL, quit.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    static final PrintStream out = new PrintStream(new java.io.FileOutputStream(java.io.FileDescriptor.out), true, java.nio.charset.StandardCharsets.UTF_8);
    final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    final java.util.Set<Object> answeredPermissions = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    public static void main(String[] args) {
        boolean ok;
        try (LocalServers servers = LocalServers.start().exportSystemProperties()) {
            org.junit.runner.Result result = JUnitCore.runClasses(Start.class);
            result.getFailures().forEach(f -> out.println(f.getTrace()));
            ok = result.wasSuccessful();
        }
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        out.println("== application " + app.getClass().getName());
        // The host device is on Wi-Fi.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // A grill is nearby: Bluetooth is on and the system answers the app's pairing requests.
        NearbyGrill.install(RuntimeEnvironment.getApplication());
        // The phone's gallery holds a picture, which a photo pick is answered with.
        Gallery.install();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            out.println("(the manifest names no launcher activity that is in the build)");
            return;
        }
        launch(launcher);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, java.nio.charset.StandardCharsets.UTF_8));
        print();
        for (String line; (line = in.readLine()) != null; print()) {
            String cmd = line.trim(), arg = cmd.contains(" ") ? cmd.substring(cmd.indexOf(' ') + 1) : "";
            out.println("> " + cmd);
            if (cmd.startsWith("quit")) break;
            else if (cmd.startsWith("tap ")) out.println(dialog() != null && tap(dialog(), arg) || tap(root(), arg) ? "" : "(no such text)");
            else if (cmd.startsWith("type ")) out.println(type(root(), arg) ? "" : "(no field)");
            else if (cmd.equals("back")) current().onBackPressed();
            else if (cmd.startsWith("wait ")) advance(Long.parseLong(arg));
            else if (cmd.startsWith("open ")) open(arg);
            else out.println("commands: tap TEXT, type TEXT, back, wait MS, open URL, quit");
        }
    }

    void launch(Intent intent) {
        if (intent.getComponent() == null && Gallery.answer(current(), intent)) {
            out.println("== picked " + Gallery.PICTURE);
            return;
        }
        if (intent.getComponent() == null) {
            out.println("== intent " + intent.getAction() + " (not one of the app's activities)");
            return;
        }
        out.println("== start " + intent.getComponent().getClassName());
        try {
            Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.push(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens a link as the system would: the app's activity whose intent filters take it. */
    void open(String url) {
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        android.content.pm.ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        if (r == null) out.println("(no activity of the app opens " + url + ")");
        else launch(view.setClassName(r.activityInfo.packageName, r.activityInfo.name));
    }

    Activity current() {
        return stack.peek().get();
    }

    View root() {
        // A dialog on top (the onboarding questionnaire's steps) is what the user sees and taps.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return current().getWindow().getDecorView();
    }

    /** The dialog showing over the screen, if any. */
    View dialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    /** Runs what is due on the main looper, follows started activities and drops finished ones. */
    void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        NearbyGrill.step(current());
        // A permission the app asks for (notifications): the user allows it.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(current()).getLastRequestedPermission();
        if (asked != null && answeredPermissions.add(asked)) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            launch(next);
            shadowOf(Looper.getMainLooper()).idle();
        }
        while (stack.size() > 1 && current().isFinishing()) {
            Activity done = stack.pop().pause().stop().destroy().get();
            try { // a screen started for a result hands it back
                shadowOf(current()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started without startActivityForResult
            }
            stack.peek().resume();
        }
    }

    void advance(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    void print() {
        settle();
        out.println("== screen " + current().getClass().getName());
        print(root(), "");
        if (dialog() != null) {
            out.println("== dialog");
            print(dialog(), "");
        }
    }

    void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        Method m = method(v, "describe");
        if (m != null) {
            out.print(String.valueOf(call(m, v)).replaceAll("(?m)^", indent));
            return;
        }
        if (v instanceof EditText) {
            out.println(indent + "[field " + ((EditText) v).getHint() + ": " + ((EditText) v).getText() + "]");
        } else if (v instanceof android.widget.CompoundButton) {
            out.println(indent + (((android.widget.CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + ((TextView) v).getText());
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.println(indent + (v.isClickable() ? "[" + ((TextView) v).getText() + "]" : ((TextView) v).getText()));
        } else if (v.getContentDescription() != null) {
            out.println(indent + "(image " + v.getContentDescription() + ")");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + " ");
        }
    }

    /** Clicks the nearest clickable view holding the text, or a clickable image so described, or asks a Compose host to. */
    boolean tap(View v, String text) {
        Method m = method(v, "tap", String.class);
        if (m != null) return (Boolean) call(m, v, text);
        if (v.isClickable() && v.getVisibility() == View.VISIBLE && v.getContentDescription() != null && v.getContentDescription().toString().equals(text)) return v.performClick();
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
                // A box ticks without a listener, so performClick's false does not mean nothing happened.
                if (c.isClickable()) return c.performClick() || c instanceof android.widget.CompoundButton;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Types into the field named before ": " (LABEL: TEXT), else the focused field, else the first one. */
    boolean type(View v, String text) {
        View focused = v.findFocus();
        if (focused instanceof EditText) {
            ((EditText) focused).setText(text);
            return true;
        }
        Method named = method(v, "type", String.class, String.class);
        int colon = text.indexOf(": ");
        if (named != null && colon > 0 && (Boolean) call(named, v, text.substring(0, colon), text.substring(colon + 2))) return true;
        Method m = method(v, "type", String.class);
        if (m != null) return (Boolean) call(m, v, text);
        if (v instanceof EditText) {
            ((EditText) v).setText(text);
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (type(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    static Method method(View v, String name, Class<?>... types) {
        try {
            return v.getClass().getMethod(name, types);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    static Object call(Method m, Object target, Object... args) {
        try {
            return m.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

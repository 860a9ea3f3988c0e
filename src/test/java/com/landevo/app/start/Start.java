/*
 * Runs the app's launcher activity under Robolectric as an interactive session driven from
 * standard input. main starts the local servers, exports their addresses as system properties and
 * runs run through JUnitCore. run sets up the device (Wi-Fi, a nearby grill, a gallery picture),
 * launches the app and then reads commands in a loop. After each command, print calls settle,
 * which keeps the stack of activity controllers in step with what the app started and finished.
 * Screens are read and driven by reflection: a view with public describe, tap, swipe or type
 * methods answers for itself, and other views are walked child by child.
 */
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

import com.google.android.material.textfield.TextInputLayout;
import com.landevo.servers.LocalServers;
import com.ncorti.slidetoact.SlideToActView;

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
    /**
     * Writes straight to file descriptor 1 in UTF-8, flushing on each println, so output bypasses
     * whatever System.out currently is.
     */
    static final PrintStream out = new PrintStream(new java.io.FileOutputStream(java.io.FileDescriptor.out), true, java.nio.charset.StandardCharsets.UTF_8);
    /**
     * Launched activities, newest on top; current() peeks at the top. settle pops finished ones
     * but always leaves at least one.
     */
    final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * getLastRequestedPermission keeps returning the same request, so this identity set stops
     * settle from answering that request again on every call.
     */
    final java.util.Set<Object> answeredPermissions = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    /**
     * getLatestToast keeps returning the last toast, so this set lets each toast be printed only
     * once.
     */
    final java.util.Set<Object> shownToasts = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /**
     * The servers stay up while JUnit runs, and try-with-resources closes them before the exit
     * code is set: 0 on success, 1 otherwise.
     */
    public static void main(String[] args) {
        boolean ok;
        try (LocalServers servers = LocalServers.start().exportSystemProperties()) {
            // Going through JUnitCore lets RobolectricTestRunner give run its Android environment.
            org.junit.runner.Result result = JUnitCore.runClasses(Start.class);
            result.getFailures().forEach(f -> out.println(f.getTrace()));
            ok = result.wasSuccessful();
        }
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The Application here is the one Robolectric created from the manifest.
        android.content.Context app = RuntimeEnvironment.getApplication();
        out.println("== application " + app.getClass().getName());
        // The host device is on Wi-Fi.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The active network reports Wi-Fi with the internet and validated capabilities, so the
        // app sees itself as online.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // A grill is nearby: Bluetooth is on and the system answers the app's pairing requests.
        NearbyGrill.install(RuntimeEnvironment.getApplication());
        // The phone's gallery holds a picture, which a photo pick is answered with.
        Gallery.install();
        // The launcher intent is explicit, so launch builds its activity directly. Without one,
        // nothing can start.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            out.println("(the manifest names no launcher activity that is in the build)");
            return;
        }
        launch(launcher);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, java.nio.charset.StandardCharsets.UTF_8));
        print();
        // The for-update prints the screen after every command, including unknown ones. The loop
        // ends at end of input or on quit, and quit skips the last print.
        for (String line; (line = in.readLine()) != null; print()) {
            // arg is everything after the first space: "wait 500" gives "500", and a command with
            // no space gives "".
            String cmd = line.trim(), arg = cmd.contains(" ") ? cmd.substring(cmd.indexOf(' ') + 1) : "";
            out.println("> " + cmd);
            // Commands are dispatched by prefix. tap tries the showing dialog first, then the root
            // view. wait uses Long.parseLong, so an argument that is not a number throws out of
            // run.
            if (cmd.startsWith("quit")) break;
            else if (cmd.startsWith("tap ")) out.println(dialog() != null && tap(dialog(), arg) || tap(root(), arg) ? "" : "(no such text)");
            else if (cmd.startsWith("swipe ")) out.println(swipe(root(), arg) ? "" : "(no such text)");
            else if (cmd.startsWith("type ")) out.println(type(root(), arg) ? "" : "(no field)");
            else if (cmd.equals("back")) current().onBackPressed();
            else if (cmd.startsWith("wait ")) advance(Long.parseLong(arg));
            else if (cmd.startsWith("open ")) open(arg);
            else if (cmd.startsWith("push ")) push(arg);
            else out.println("commands: tap TEXT, swipe TEXT, type TEXT, back, wait MS, open URL, push CHANNEL|TITLE|BODY[|DESTINATION], quit");
        }
    }

    /**
     * An implicit intent is first offered to Gallery, which answers a content pick as a result to
     * the current activity. Otherwise the intent is resolved among the app's own activities.
     * Intents that still name no component are printed and dropped; the rest are built through
     * setup and pushed.
     */
    void launch(Intent intent) {
        if (intent.getComponent() == null && Gallery.answer(current(), intent)) {
            out.println("== picked " + Gallery.PICTURE);
            return;
        }
        // The package is set on a copy, so the intent that gets launched receives only the
        // resolved class name.
        android.content.pm.ResolveInfo r = intent.getComponent() != null ? null : RuntimeEnvironment.getApplication().getPackageManager()
            .resolveActivity(new Intent(intent).setPackage(RuntimeEnvironment.getApplication().getPackageName()), android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
        if (r != null) intent.setClassName(r.activityInfo.packageName, r.activityInfo.name);
        if (intent.getComponent() == null) {
            out.println("== intent " + intent.getAction() + " (not one of the app's activities)");
            return;
        }
        out.println("== start " + intent.getComponent().getClassName());
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.push(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens a link as the system would: the app's activity whose intent filters take it. */
    void open(String url) {
        // The BROWSABLE category plus the app's package means only the app's activities whose
        // filters take browsable links of this URL can match.
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        android.content.pm.ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        if (r == null) out.println("(no activity of the app opens " + url + ")");
        else launch(view.setClassName(r.activityInfo.packageName, r.activityInfo.name));
    }

    /**
     * A push message (CHANNEL|TITLE|BODY[|DESTINATION]) as FCM hands it to the manifest's messaging service: the app is
     * in the background once its last screen is closed (back), else in the foreground; then the tray is printed.
     */
    void push(String data) throws Exception {
        // Appending "|||" guarantees at least four fields, and the -1 limit keeps empty ones:
        // "c|T|B" becomes "c|T|B|||", which splits to c, T, B, "", "", "". Since d[3] is empty, no
        // destination extra is added.
        String[] d = (data + "|||").split("\\|", -1);
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The title, body and channel go under the gcm.n. keys that Firebase Messaging reads for a
        // notification message.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()).putExtra("from", "start")
            .putExtra("gcm.n.e", "1").putExtra("gcm.n.android_channel_id", d[0]).putExtra("gcm.n.title", d[1]).putExtra("gcm.n.body", d[2]);
        if (!d[3].isEmpty()) message.putExtra("destination", d[3]);
        android.app.ActivityManager.RunningAppProcessInfo process = new android.app.ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        // After back on the last screen, that activity stays on the stack but is finishing, so the
        // process is reported as cached, that is, in the background.
        process.importance = current().isFinishing() ? android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED : android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(app.getSystemService(android.app.ActivityManager.class)).setProcesses(java.util.List.of(process));
        String service = app.getPackageManager().resolveService(message, 0).serviceInfo.name;
        // Creates the service the manifest names for MESSAGING_EVENT and delivers the message with
        // flags 0 and start id 1.
        Robolectric.buildService(Class.forName(service).asSubclass(android.app.Service.class), message).create().startCommand(0, 1);
        // Prints every active notification, including any posted by earlier pushes.
        for (android.service.notification.StatusBarNotification n : app.getSystemService(android.app.NotificationManager.class).getActiveNotifications()) {
            android.os.Bundle extras = n.getNotification().extras;
            out.println("== notification " + n.getNotification().getChannelId() + ": " + extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " / " + extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        }
    }

    /**
     * The stack is never empty once launch has pushed the launcher activity, because settle never
     * pops the last entry.
     */
    Activity current() {
        return stack.peek().get();
    }

    View root() {
        // A dialog on top (the onboarding questionnaire's steps) is what the user sees and taps.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // getLatestDialog still returns a dismissed dialog, so isShowing decides whether it is on
        // top.
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return current().getWindow().getDecorView();
    }

    /** The dialog showing over the screen, if any. */
    View dialog() {
        // Returns null when no dialog is showing.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    /** Runs what is due on the main looper, follows started activities and drops finished ones. */
    void settle() {
        // The order matters. Idling first lets the app post its requests. NearbyGrill and the
        // permission answer then reply to them. The second idle runs what those replies posted,
        // before the queue of started activities is drained.
        shadowOf(Looper.getMainLooper()).idle();
        NearbyGrill.step(current());
        // A permission the app asks for (notifications): the user allows it.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(current()).getLastRequestedPermission();
        // The result array is all zeros, which is PERMISSION_GRANTED, so every requested
        // permission reads as granted.
        if (asked != null && answeredPermissions.add(asked)) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // Each launch may queue further starts, and idling after each one lets chains of starts be
        // followed until the queue is empty.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            launch(next);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The size check keeps the last screen on the stack even when it is finishing; push relies
        // on that to tell the foreground from the background.
        while (stack.size() > 1 && current().isFinishing()) {
            // Takes the finished activity through pause, stop and destroy, as the system would
            // when leaving it.
            Activity done = stack.pop().pause().stop().destroy().get();
            try { // a screen started for a result hands it back
                // receiveResult throws when the intent was not started for a result from the
                // activity below; the catch covers that case.
                shadowOf(current()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started without startActivityForResult
            }
            // The activity revealed underneath is resumed after receiving any result.
            stack.peek().resume();
        }
    }

    /**
     * Each 100 ms step sleeps 20 ms of real time so the servers' threads can answer, moves the
     * looper clock 100 ms and settles. For example, ms = 250 runs steps at t = 0, 100 and 200,
     * which is 300 ms of looper time.
     */
    void advance(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    /**
     * Settles before printing, so the output reflects the state after the last command.
     */
    void print() {
        settle();
        out.println("== screen " + current().getClass().getName());
        print(root(), "");
        if (dialog() != null) {
            out.println("== dialog");
            print(dialog(), "");
        }
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // A toast is printed only the first time it is seen.
        if (toast != null && shownToasts.add(toast)) out.println("== toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    void print(View v, String indent) {
        // An invisible view hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        Method m = method(v, "describe");
        if (m != null) {
            // The regex (?m)^ matches at every line start, so each line of the description gets
            // the indent.
            out.print(String.valueOf(call(m, v)).replaceAll("(?m)^", indent));
            return;
        }
        // EditText and CompoundButton are both TextViews, so they are tested before the generic
        // TextView branch. Clickable text is shown in brackets to mark it as tappable.
        if (v instanceof EditText) {
            out.println(indent + "[field " + ((EditText) v).getHint() + ": " + ((EditText) v).getText() + "]");
        } else if (v instanceof android.widget.CompoundButton) {
            out.println(indent + (((android.widget.CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + ((TextView) v).getText());
        } else if (v instanceof SlideToActView) {
            out.println(indent + "[" + ((SlideToActView) v).getText() + "]");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.println(indent + (v.isClickable() ? "[" + ((TextView) v).getText() + "]" : ((TextView) v).getText()));
        } else if (v.getContentDescription() != null) {
            out.println(indent + "(image " + v.getContentDescription() + ")");
        }
        // Each level of children is indented one more space.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + " ");
        }
    }

    /**
     * Clicks the nearest clickable view holding the text, or a clickable image so described, or asks a Compose host to;
     * a slide-to-confirm control's text completes its slide, as a finished swipe does.
     */
    boolean tap(View v, String text) {
        // Tried in order: a Compose host, a slide-to-confirm control, a clickable view whose
        // content description matches, then a view whose text matches exactly.
        Method m = method(v, "tap", String.class);
        if (m != null) return (Boolean) call(m, v, text);
        if (v instanceof SlideToActView && ((SlideToActView) v).getText().toString().equals(text)) {
            ((SlideToActView) v).completeSlider();
            return true;
        }
        // Matches images by their content description, and only clickable, visible ones.
        if (v.isClickable() && v.getVisibility() == View.VISIBLE && v.getContentDescription() != null && v.getContentDescription().toString().equals(text)) return v.performClick();
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            // Walks up from the matching text to the first clickable ancestor and clicks that, so
            // text inside a clickable row works.
            for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
                // A box ticks without a listener, so performClick's false does not mean nothing happened.
                if (c.isClickable()) return c.performClick() || c instanceof android.widget.CompoundButton;
            }
        }
        // Depth-first; the first successful tap stops the search.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Asks the Compose host holding the text to swipe its pager on to the next page. */
    boolean swipe(View v, String text) {
        Method m = method(v, "swipe", String.class);
        if (m != null) return (Boolean) call(m, v, text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (swipe(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Types into the field named before ": " (LABEL: TEXT, an empty TEXT clears it), else the focused field, else the first one. */
    boolean type(View v, String text) {
        // colon marks the label's end. "Email: a@b" gives colon 5, label "Email" and value "a@b".
        // "Email:" gives colon 5, and Math.min keeps the substring in range, so the value is "".
        // ": x" gives colon 0, so there is no label.
        int colon = text.endsWith(":") ? text.length() - 1 : text.indexOf(": ");
        String label = colon > 0 ? text.substring(0, colon) : null, value = colon > 0 ? text.substring(Math.min(colon + 2, text.length())) : text;
        EditText field = label != null ? field(v, label) : null;
        if (field != null) {
            field.setText(value);
            return true;
        }
        // If the label was not found, the focused field receives the whole text, label included.
        View focused = v.findFocus();
        if (focused instanceof EditText) {
            ((EditText) focused).setText(text);
            return true;
        }
        // Lets a Compose host fill a field it names itself.
        Method named = method(v, "type", String.class, String.class);
        if (named != null && label != null && (Boolean) call(named, v, label, value)) return true;
        Method m = method(v, "type", String.class);
        if (m != null) return (Boolean) call(m, v, text);
        // Recursion passes the whole text, so each child parses the label again.
        if (v instanceof EditText) {
            ((EditText) v).setText(text);
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (type(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The View field named so: an EditText with this hint, or the first one after a text or TextInputLayout hint so reading. */
    static EditText field(View v, String label) {
        // The list serves as a pre-order walk. Once any visible view's text or hint equals the
        // label, the flag stays set and the next EditText in that order is returned.
        java.util.List<View> views = new java.util.ArrayList<>(java.util.List.of(v));
        boolean named = false;
        for (int i = 0; i < views.size(); i++) {
            View c = views.get(i);
            if (c.getVisibility() != View.VISIBLE) continue;
            CharSequence name = c instanceof EditText ? ((EditText) c).getHint() : c instanceof TextView ? ((TextView) c).getText()
                : c instanceof TextInputLayout ? ((TextInputLayout) c).getHint() : null;
            named |= name != null && name.toString().equals(label);
            if (named && c instanceof EditText) return (EditText) c;
            // Children are inserted from last to first at i + 1, so the first child comes right
            // after its parent and document order is kept.
            if (c instanceof ViewGroup) for (int j = ((ViewGroup) c).getChildCount() - 1; j >= 0; j--) views.add(i + 1, ((ViewGroup) c).getChildAt(j));
        }
        return null;
    }

    /**
     * getMethod finds only public methods, including inherited ones, with exactly these parameter
     * types; null means the view lacks the method.
     */
    static Method method(View v, String name, Class<?>... types) {
        try {
            return v.getClass().getMethod(name, types);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * Reflective failures are rethrown unchecked, so a broken host method stops the session
     * instead of being read as "no such text".
     */
    static Object call(Method m, Object target, Object... args) {
        try {
            return m.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

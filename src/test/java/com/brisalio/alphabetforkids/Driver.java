package com.brisalio.alphabetforkids;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the app in its host, Robolectric, as a person would on a device: it starts the launcher,
 * follows the activities that the app starts and finishes, taps, touches and waits, and plays the
 * host's part that Robolectric leaves out (what each sound is, the speech engine's start).
 * Used by the README's start command and by the tests.
 */
public class Driver {
    /** Sounds longer than a tap, in milliseconds; every other raw sound lasts one second. */
    static final Map<String, Integer> LONG_SOUNDS = Map.of(
            "abcsong1", 80000, "abcsong2", 80000, "abcdefj", 6000, "hijklmnop", 6000,
            "qrstuv", 6000, "wxyz", 6000);

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Map<TextToSpeech, Integer> speechSeen = new IdentityHashMap<>();
    /** What happened since the last {@link #report()}: sounds started and words spoken. */
    final List<String> sounds = new ArrayList<>();
    final List<String> spoken = new ArrayList<>();
    private final Set<String> files = new LinkedHashSet<>();
    private int toastsSeen;
    private Dialog dialogSeen;

    public Driver() {
        // Time passes only with the steps (a frame each, or waitMs), as on a device; left running, Robolectric's
        // frames would push the clock on while any animation runs, forever on an endless game.
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String name = soundName(source);
            sounds.add(name);
            return new ShadowMediaPlayer.MediaInfo(LONG_SOUNDS.getOrDefault(name, 1000), 0);
        });
        files.addAll(listFiles());
        createProviders();
    }

    /** Creates the content providers of the manifest, as a device does when the app starts. */
    private static void createProviders() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class),
                        provider.authority);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the launcher, then, when a screen is named, opens it from there as a tap would. */
    public Activity start(Class<? extends Activity> screen) {
        show(Robolectric.buildActivity(MainActivity.class));
        if (screen != null && screen != MainActivity.class) {
            top().startActivity(new Intent(top(), screen));
            settle();
        }
        return top();
    }

    public Activity top() {
        return screens.isEmpty() ? null : screens.peek().get();
    }

    private void show(ActivityController<? extends Activity> controller) {
        if (!screens.isEmpty()) {
            screens.peek().pause().stop();
        }
        screens.push(controller);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        startSpeech();
    }

    /** Follows what the app did: a started activity comes on top, a finished one goes. */
    public void settle() {
        for (boolean moved = true; moved; ) {
            moved = false;
            Activity top = top();
            if (top == null) {
                return;
            }
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // The system's permission dialog: the person allows what the app asks for.
                shadowOf(top.getApplication()).grantPermissions(
                        next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
                moved = true;
            } else if (next != null) {
                try {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class);
                    show(Robolectric.buildActivity(cls, next));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                moved = true;
            } else if (top.isFinishing()) {
                screens.pop().pause().stop().destroy();
                if (!screens.isEmpty()) {
                    screens.peek().restart().resume();
                }
                moved = true;
            }
        }
        startSpeech();
    }

    /**
     * Calls each new speech engine's init listener, as a device's engine would once ready; what the app asked it to
     * say before that is not heard, as on a device.
     */
    private void startSpeech() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts != null && !speechSeen.containsKey(tts)) {
            ShadowTextToSpeech shadow = Shadow.extract(tts);
            speechSeen.put(tts, shadow.getSpokenTextList().size());
            if (shadow.getOnInitListener() != null) {
                shadow.getOnInitListener().onInit(TextToSpeech.SUCCESS);
            }
        }
    }

    /** Lets ms milliseconds of the app's clock pass. */
    public void waitMs(long ms) {
        for (long left = ms; left > 0; left -= 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
            settle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        settle();
    }

    public View view(String name) {
        String[] parts = name.split("#");
        View view = lookUp(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            view = ((ViewGroup) view).getChildAt(Integer.parseInt(parts[i]));
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + name + " on " + top().getClass().getSimpleName());
        }
        return view;
    }

    private View lookUp(String name) {
        Activity activity = top();
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        if (id != 0 && activity.findViewById(id) != null) {
            return activity.findViewById(id);
        }
        for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return (View) field.get(activity);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    public void click(String name) {
        View view = view(name);
        if (!view.isShown() || !view.isEnabled()) {
            throw new IllegalStateException(name + " can't be tapped now");
        }
        view.performClick();
        idle();
    }

    /** Taps item n of a list or grid. */
    public void item(String name, int n) {
        View view = view(name);
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(n);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            list.findViewHolderForAdapterPosition(n).itemView.performClick();
        } else {
            AdapterView<?> grid = (AdapterView<?>) view;
            if (!grid.isEnabled()) {
                throw new IllegalStateException(name + " can't be tapped now");
            }
            View child = grid.getChildAt(n - grid.getFirstVisiblePosition());
            grid.performItemClick(child, n, grid.getAdapter().getItemId(n));
        }
        idle();
    }

    /** A point: a view's centre (V or V#N) or "x,y" in window pixels. */
    public float[] point(String p) {
        if (p.matches("-?[0-9.]+,-?[0-9.]+")) {
            String[] xy = p.split(",");
            return new float[] {Float.parseFloat(xy[0]), Float.parseFloat(xy[1])};
        }
        View view = view(p);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isAttachedToWindow() && view.getParent() instanceof View) {
            // A grid's first cell, made while measuring, is drawn in place but never told it is attached
            ((View) view.getParent()).getLocationInWindow(at);
            at[0] += (int) view.getX();
            at[1] += (int) view.getY();
        }
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** Puts a finger down at the first point, moves through the others and lifts at the last. */
    public void drag(String... points) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            float[] p = point(points[i]);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            touch(down, action, p);
            if (i == points.length - 1) {
                touch(down, MotionEvent.ACTION_UP, p);
            }
        }
        idle();
    }

    private void touch(long down, int action, float[] p) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, p[0], p[1], 0);
        top().getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Presses the button of the open dialog whose label is text. */
    public void dialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new IllegalStateException("no dialog is open");
        }
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            Button button = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                    : ((androidx.appcompat.app.AlertDialog) dialog).getButton(which);
            if (button != null && button.getText().toString().equalsIgnoreCase(text)) {
                button.performClick();
                idle();
                return;
            }
        }
        throw new IllegalArgumentException("the dialog has no button " + text);
    }

    public void back() {
        top().onBackPressed();
        idle();
    }

    /** Runs what is due, then one frame passes: the screen lays itself out and animates, as after a tap. */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        settle();
    }

    /** Writes a PNG of the window as a person would see it. */
    public void shot(String file) throws IOException {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The visible texts of the screen on top, in the order of its views. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        if (top() != null) {
            collectTexts(top().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Everything a person would notice since the last report, one line each. */
    public List<String> report() {
        List<String> lines = new ArrayList<>();
        lines.add("screen: " + (top() == null ? "(app closed)" : top().getClass().getSimpleName()));
        lines.add("texts: " + texts());
        collectSpeech();
        if (!spoken.isEmpty()) {
            lines.add("spoken: " + spoken);
        }
        if (!sounds.isEmpty()) {
            lines.add("sounds: " + sounds);
        }
        List<Toast> toasts = shadowOf((Application) RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast toast : toasts.subList(toastsSeen, toasts.size())) {
            lines.add("toast: " + shadowOf(toast).getTextOfLatestToast());
        }
        toastsSeen = toasts.size();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            collectTexts(dialog.getWindow().getDecorView(), dialogTexts);
            lines.add("dialog: " + dialogTexts);
        } else if (dialogSeen != null) {
            lines.add("dialog closed");
        }
        dialogSeen = dialog != null && dialog.isShowing() ? dialog : null;
        for (String file : listFiles()) {
            if (files.add(file)) {
                lines.add("file written: " + file + " (" + new File(file).length() + " bytes)");
            }
        }
        sounds.clear();
        spoken.clear();
        return lines;
    }

    private void collectSpeech() {
        for (Map.Entry<TextToSpeech, Integer> e : speechSeen.entrySet()) {
            List<String> all = ((ShadowTextToSpeech) Shadow.extract(e.getKey())).getSpokenTextList();
            spoken.addAll(all.subList(e.getValue(), all.size()));
            e.setValue(all.size());
        }
    }

    /** The words spoken since the last report or call. */
    public List<String> spoken() {
        collectSpeech();
        List<String> words = new ArrayList<>(spoken);
        spoken.clear();
        return words;
    }

    private static List<String> listFiles() {
        List<String> all = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        for (File root : new File[] {app.getFilesDir(), app.getExternalFilesDir(null),
                Environment.getExternalStorageDirectory()}) {
            walk(root, all);
        }
        return all;
    }

    private static void walk(File file, List<String> all) {
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            if (file != null && file.isFile()) {
                all.add(file.getPath());
            }
            return;
        }
        for (File child : children) {
            walk(child, all);
        }
    }

    /** The raw resource name behind a media data source. */
    private static String soundName(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            String path = (String) field.get(source);
            String last = path.substring(path.lastIndexOf('/') + 1);
            if (last.matches("[0-9]+")) {
                return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(Integer.parseInt(last));
            }
            return last;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

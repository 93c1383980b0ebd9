/*
 * Replays steps against the app in Robolectric on a 360 by 640 dp screen, printing Driver's report
 * after the opening and after each step. Steps come one per line from a file; each is a verb,
 * optionally followed by a colon and a value, that the switch maps to one Driver call.
 */
package com.brisalio.alphabetforkids;

import android.app.Activity;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (./start): opens the launcher, or the named screen from it, then
 * runs each step and prints what a person would notice. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class Start {
    @Test
    public void run() throws Exception {
        List<String> args = new ArrayList<>(Files.readAllLines(Paths.get(System.getProperty("start.args", "target/start-args"))));
        // Blank lines, such as a trailing newline, would otherwise reach the default branch and
        // throw.
        args.removeIf(String::isEmpty);
        Driver app = new Driver();
        Class<? extends Activity> screen = null;
        // Only a first line without a colon that is not back names a screen class in this package;
        // it is removed so the loop skips it.
        if (!args.isEmpty() && !args.get(0).contains(":") && !args.get(0).equals("back")) {
            screen = Class.forName(Start.class.getPackage().getName() + "." + args.remove(0)).asSubclass(Activity.class);
        }
        app.start(screen);
        print("start", app);
        for (String step : args) {
            // The limit of 2 keeps later colons in the value: drag:a:b gives a:b, which the drag
            // case splits into a and b.
            String[] parts = step.split(":", 2);
            String value = parts.length > 1 ? parts[1] : "";
            switch (parts[0]) {
                case "click": app.click(value); break;
                // The value splits at its last #, so list#3 calls item with list and 3.
                case "item": app.item(value.substring(0, value.lastIndexOf('#')),
                        Integer.parseInt(value.substring(value.lastIndexOf('#') + 1))); break;
                case "touch": app.drag(value); break;
                case "drag": app.drag(value.split(":")); break;
                case "dialog": app.dialog(value); break;
                case "back": app.back(); break;
                case "wait": app.waitMs(Long.parseLong(value)); break;
                case "shot": app.shot(value); break;
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            print(step, app);
        }
    }

    private static void print(String step, Driver app) {
        System.out.println("> " + step);
        for (String line : app.report()) {
            System.out.println("  " + line);
        }
    }
}

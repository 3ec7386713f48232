/*
 * Drives the app inside Robolectric from standard input: run() builds the launcher activity, then
 * turns each input line into a click on a view, an event, a screen name or a numeric message for
 * the activity. After startup and after each line, show() lets pending work run and prints what is
 * visible: the game state when no dialog covers the activity, or else the views of the top dialog
 * that have resource names. The fields logs and toasts are cursors into Robolectric's shared log
 * and toast lists, so each entry is printed once across calls.
 */
package com.pelbelor.jungle.adventure.world;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.jungle.game.core.MrTocGame;
import com.jungle.game.core.ShopScreen;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: starts the app as Android does under Robolectric, with the config server
 * served on this machine, then reads what the game and the player do from standard input, one line
 * each (a message id, "tap NAME", "event TEXT", "screen TEXT", "quit"), and prints what a person
 * would see after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private Application app;
    private MrTocAndroid activity;
    /**
     * Counts of log items and toasts already printed; show() advances them, so later calls print
     * only new entries.
     */
    private int logs;
    private int toasts;

    /**
     * Runs the test class through JUnit, so the command exits with 0 only when run() finishes
     * without failure.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Called before the activity is built, because setup() takes the activity through its
        // launch lifecycle straight away.
        Host.serve();
        app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolves the launcher activity from the package's launch intent and casts it, so a
        // launcher other than MrTocAndroid throws ClassCastException.
        activity = (MrTocAndroid) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch)
                .setup().get();
        show("start");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Stops at end of input or at a line that trims to quit; that line is neither dispatched
        // nor shown.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            line = line.trim();
            // Splits at the first space only, so "event level up" gives the command event and the
            // rest "level up"; a one-word line leaves rest empty.
            String[] words = line.split(" ", 2);
            String rest = words.length > 1 ? words[1] : "";
            if (words[0].equals("tap")) {
                // Looks the name up as an id resource of the app's package, searching only the top
                // window; a name that isn't found there prints "no view".
                View view = top().findViewById(app.getResources().getIdentifier(rest, "id", app.getPackageName()));
                if (view == null) {
                    System.out.println("no view " + rest);
                } else {
                    view.performClick();
                }
            } else if (words[0].equals("event")) {
                activity.sendEvent(rest);
            } else if (words[0].equals("screen")) {
                activity.trackScreen(rest);
            } else if (line.matches("-?\\d+")) {
                activity.sendMessage(Integer.parseInt(line));
            } else if (!line.isEmpty()) {
                System.out.println("unknown: " + line);
            }
            // Blank lines and unknown commands are still followed by a full printout.
            show(line);
        }
    }

    /**
     * The topmost showing dialog's content, else the activity's.
     */
    private View top() {
        // Walks the shown dialogs from the last, so the one opened latest wins; dialogs no longer
        // showing are skipped.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        return activity.getWindow().getDecorView();
    }

    private void show(String line) throws Exception {
        Host.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.settle();
        System.out.println("== " + line);
        View top = top();
        // Compared by identity: top() returns the activity's decor view only when no dialog is
        // showing.
        if (top == activity.getWindow().getDecorView()) {
            Game game = (Game) Gdx.app.getApplicationListener();
            System.out.println("window: " + activity.getClass().getSimpleName() + ", game screen "
                    + (game.getScreen() == null ? "none" : game.getScreen().getClass().getSimpleName())
                    + ", game started " + MrTocGame.started + ", coins "
                    + Gdx.app.getPreferences(ShopScreen.PREFERENCES).getInteger(ShopScreen.COINS, 0));
        } else {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.getWindow().getDecorView() == top) {
                    System.out.println("window: " + dialog.getClass().getSimpleName());
                }
            }
            views(top);
        }
        for (; toasts < ShadowToast.shownToastCount(); toasts++) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Drains started intents; an intent with an action prints the action and its data, and any
        // other prints its component's short class name.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("intent: " + (intent.getAction() != null ? intent.getAction() + " " + intent.getData()
                    : intent.getComponent().getShortClassName()));
        }
        List<ShadowLog.LogItem> items = ShadowLog.getLogs();
        for (; logs < items.size(); logs++) {
            // Only INFO and above are printed, but the cursor moves past every item, so VERBOSE
            // and DEBUG items are never looked at again.
            if (items.get(logs).type >= Log.INFO) {
                System.out.println("log " + items.get(logs).tag + ": " + items.get(logs).msg);
            }
        }
        System.out.println("finishing: " + activity.isFinishing());
    }

    private void views(View view) {
        // Ids above 0x7f000000 belong to the app's own resources, so framework ids and views
        // without an id are left out.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            String image = view instanceof ImageView ? (((ImageView) view).getDrawable() != null ? " image set" : " no image") : "";
            System.out.println("  " + app.getResources().getResourceEntryName(view.getId()) + text + image
                    + (view.isShown() ? " shown" : " hidden"));
        }
        // Children of a hidden group are not listed, though the hidden view itself is printed as
        // hidden.
        if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

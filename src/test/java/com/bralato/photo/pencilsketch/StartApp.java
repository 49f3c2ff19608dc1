/*
 * main runs the Launch test through JUnitCore, prints the trace of each failure, and exits with 0
 * on success or 1 otherwise. launch asks the package manager for the launcher intent, builds that
 * activity through create, start and resume, and then prints the application class, the screen
 * class and the non-empty text of every visible TextView, depth-first through the window's view
 * tree.
 */
package com.bralato.photo.pencilsketch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here (mvn -q test-compile exec:exec@start): the
 * Application comes from the manifest, the manifest's launcher activity is launched, and what
 * that screen shows is printed. Not one of the tests.
 */
public class StartApp {

    public static void main(String[] args) {
        // JUnitCore runs the class with RobolectricTestRunner, which supplies the Android
        // environment that RuntimeEnvironment and Robolectric need.
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            android.content.Context context = RuntimeEnvironment.getApplication();
            // getLaunchIntentForPackage returns null when the manifest declares no launcher
            // activity. The next line then throws, and main exits with 1.
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // asSubclass throws if the launcher class is not an Activity.
            Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
            System.out.println("Application: " + context.getClass().getName());
            System.out.println("Screen: " + screen.getName());
            print(activity.getWindow().getDecorView());
        }

        private static void print(View view) {
            // A view that is not VISIBLE is skipped together with all of its children.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Buttons and other TextView subclasses are printed too. Empty texts are left out.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}

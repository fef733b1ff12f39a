/*
 * A Robolectric base for app tests. Each test starts an AppServer before it and stops it after,
 * along with every activity launched through launch. The helpers drain the main looper after each
 * action, and waitFor repeats that while server answers arrive from background threads. launchMain
 * sets consent first, so the agreement dialog never covers the screen; loggedIn adds a QQ sign-in
 * on top.
 */
package com.rallalio.ppt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.ppt.util.QqUtils;
import com.rallalio.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against stubs/server's AppServer on the port that base_url names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Passed to AppServer, so tests can compare it with what the app receives.
     */
    protected static final String QQ = "123456789";
    protected AppServer server;
    /**
     * Every controller made by launch, kept so tearDown can destroy each one.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        // A new server for every test, so no state carries over.
        server = new AppServer(AppServer.DEFAULT_PORT, QQ);
        server.start();
    }

    @After
    public void tearDown() {
        // server is null when the constructor failed, and stopping it would throw.
        if (server != null) {
            server.stop();
        }
        // Destroying the activities unregisters their fragments from EventBus before the next test.
        for (ActivityController<?> controller : controllers) {
            // Moves each activity through pause, stop and destroy, in the order Android would.
            controller.pause().stop().destroy();
        }
    }

    protected <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        // setup runs create, start, postCreate, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        // Runs what the launch posted to the main looper before the activity is returned.
        idle();
        return controller.get();
    }

    /** The launcher after the agreement was accepted once. */
    protected MainActivity launchMain() {
        // Must come before launch, because MainActivity checks consent in onCreate.
        SPUtils.setAgree(RuntimeEnvironment.getApplication());
        return launch(MainActivity.class, null);
    }

    /** The launcher with a user signed in through QQ. */
    protected MainActivity loggedIn() throws InterruptedException {
        MainActivity main = launchMain();
        // Starts the QQ login flow with the activity as host.
        QqUtils.getInstance().login(main);
        TextView loginState = main.findViewById(R.id.tvLoginState);
        // Login finishes only after the server answers on another thread, so the test polls
        // instead of idling once.
        waitFor(() -> loginState.getText().toString().startsWith("QQ用户"));
        return main;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds, as answers from the server arrive. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s, each followed by draining the main looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails the test when the condition is still false after the last round.
        assertTrue(condition.getAsBoolean());
    }

    protected static void click(View view) {
        // Idling after the click runs whatever the click posted, such as showing a dialog.
        view.performClick();
        idle();
    }

    protected static View dialogView(FragmentActivity activity, String tag, int id) {
        // The cast fails when no dialog has this tag, and requireView throws when the dialog has
        // no view yet.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView().findViewById(id);
    }
}

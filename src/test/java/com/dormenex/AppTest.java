package com.dormenex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dormenex.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.MallServer;

/** Base of the app's tests: the mall server stand-in on a free port, the app pointed at it by the proxy properties. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MallServer server;

    @Before
    public void startServer() {
        server = MallServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertTrue(v.performClick());
    }

    /** The app as it starts: DormenexApp, then the launcher MainActivity. */
    protected static MainActivity startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Logs in through the login screen, as a user would; the session is then in the app's preferences. */
    protected static void login(String name, String password) {
        com.dormenex.util.SharePreferenceUtil.clearSharePreference("dormenex");
        com.dormenex.ui.LoginActivity login = start(com.dormenex.ui.LoginActivity.class, new Intent());
        ((android.widget.EditText) login.findViewById(R.id.et_login)).setText(name);
        ((android.widget.EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login, R.id.btn_login);
        await(() -> com.dormenex.util.SharePreferenceUtil.obtainSharePreference("dormenex", "token") != null);
    }

    /** The seeded member with cash and 零钱 (stubs/server/seed.json). */
    protected static final String MEMBER = "13900000000";
    protected static final String PASSWORD = "123456";
    protected static final String PAY_PASSWORD = "888888";

    /** The next activity the given one started, or fails. */
    protected static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        org.junit.Assert.assertNotNull("no activity started", next);
        return next;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}

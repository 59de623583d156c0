package com.dormenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.BaseBean;
import com.dormenex.ui.GoodsDetialActivity;
import com.dormenex.ui.LoginActivity;
import com.dormenex.ui.MainActivity;
import com.dormenex.util.SharePreferenceUtil;
import com.jady.retrofitclient.HttpManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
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
    public void stopServer() throws Exception {
        settle();   // the calls still on their way belong to this test, not to the next one's start
        server.stop();
    }

    /** Lets every call on its way arrive and its reply run on the main looper. */
    protected static void settle() throws Exception {
        Field client = HttpManager.class.getDeclaredField("client");
        client.setAccessible(true);
        OkHttpClient calls = (OkHttpClient) client.get(null);
        await(() -> calls.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds the server's replies on these paths until the latch opens: slow replies. */
    protected void hold(CountDownLatch open, String... paths) {
        for (String path : paths) {
            MallServer.Handler h = server.routes.get(path);
            server.routes.put(path, r -> {
                try {
                    open.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return h.handle(r);
            });
        }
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

    protected static void fill(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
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
        SharePreferenceUtil.clearSharePreference("dormenex");
        LoginActivity login = start(LoginActivity.class, new Intent());
        fill(login, R.id.et_login, name);
        fill(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        await(() -> SharePreferenceUtil.obtainSharePreference("dormenex", "token") != null);
    }

    /** The seeded member with cash and 零钱 (stubs/server/seed.json). */
    protected static final String MEMBER = "13900000000";
    protected static final String PASSWORD = "123456";
    protected static final String PAY_PASSWORD = "888888";

    /** The next activity the given one started, or fails. */
    protected static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", next);
        return next;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static String pref(String key) {
        return SharePreferenceUtil.obtainSharePreference("dormenex", key);
    }

    /** Waits until the activity has started a screen of this class (the reply has arrived), and gives its intent. */
    protected static Intent awaitStarted(Activity activity, Class<?> cls) {
        await(() -> started(activity, cls));
        return next(activity);
    }

    /** Whether the last screen started is of this class (MainActivity's permission request is no screen). */
    protected static boolean started(Activity activity, Class<?> cls) {
        Intent i = shadowOf(activity).peekNextStartedActivity();
        return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName());
    }

    /** A goods' detail opened with the extras the lists pass, once loaded. */
    protected static GoodsDetialActivity open(String goods, String type) {
        GoodsDetialActivity detail = start(GoodsDetialActivity.class,
                new Intent().putExtra("goods", goods).putExtra("type", type));
        await(() -> !text(detail, R.id.tv_name_value).isEmpty());
        return detail;
    }

    /** Opens a goods' detail as the lists do and adds it to the cart in its default spec and colour. */
    protected static void addToCart(String goods, String type) {
        GoodsDetialActivity detail = open(goods, type);
        PopupWindow before = latestPopup();
        click(detail, R.id.btn_cart);
        await(() -> latestPopup() != before);
    }

    /** Buys one goods now from cash (fangshi 1) or 零钱 (2) to address 1, through the app's API as the order screen does. */
    protected static void buy(String goods, String guige, String yanse, String fangshi) {
        AtomicReference<String> code = new AtomicReference<>();
        API.HuiyuaJieSuan(pref("token"), pref("user_id"), goods, guige, yanse, "1", fangshi, "1", "",
                new CommonCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        code.set(data.getCode());
                    }

                    @Override
                    public void onFailure(String error_code, String error_message) {
                        code.set(error_message);
                    }
                });
        await(() -> code.get() != null);
        assertEquals("1", code.get());
    }

    /** The list's row at this position, the list laid out first (its views exist only then). */
    protected static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The rows a MyDetailListActivity shows once its first page has arrived. */
    protected static List<String> rows(Activity list) {
        ListView view = list.findViewById(R.id.dlist);
        await(() -> view.getAdapter() != null);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            View row = view.getAdapter().getView(i, null, view);
            out.add(((TextView) row.findViewById(R.id.tv_detial)).getText().toString());
        }
        return out;
    }

    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** GETs the URL as a WebView or an image loader would, through the proxy to the server stand-in. */
    protected static byte[] fetch(String url) throws IOException {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    protected static Fragment visibleFragment(FragmentActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** Fills the product upload's text fields (GooduploadActivity) as a seller would. */
    protected static void describeProduct(Activity up) {
        fill(up, R.id.gd_name_iv, "二手吉他");
        fill(up, R.id.gd_spec_iv, "41寸");
        fill(up, R.id.gd_color_iv, "原木色");
        fill(up, R.id.gd_original_cost_iv, "600");
        fill(up, R.id.gd_current_price_iv, "150");
        fill(up, R.id.gd_goodsstatus_iv, "八成新");
    }

    /** Picks a small image from the album for this image view, as the user does, and waits for its upload. */
    protected static void photo(Activity activity, int id) throws Exception {
        click(activity, id);
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choose).clickOnItem(1);   // 从相册选择
        Intent get = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(get, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        await(() -> ShadowDialog.getLatestDialog() != choose && !ShadowDialog.getLatestDialog().isShowing());
    }
}

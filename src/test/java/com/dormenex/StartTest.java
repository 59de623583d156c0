/*
 * Drives the app's start-up: the tabs of MainActivity and ShopMainActivity, and the update dialog
 * chosen from the version the test server stores. It also creates every activity in the manifest,
 * restores tab fragments after recreate, and lets replies arrive after their screens are
 * destroyed. Tests share the server and helpers of AppTest. Tabs are switched by clicking the
 * bottom views and read back through visibleFragment. Tabs that need a login are recognised by the
 * activity they start, read with nextActivity.
 */
package com.dormenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.concurrent.CountDownLatch;

import com.dormenex.shop.ShopMainActivity;
import com.dormenex.ui.GoodsDetialActivity;
import com.dormenex.shop.fragment.ShopKefuFragment;
import com.dormenex.shop.fragment.ShopSortFragment;
import com.dormenex.ui.LoginActivity;
import com.dormenex.ui.MainActivity;
import com.dormenex.ui.fragment.SortFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start: DormenexApp, the launcher MainActivity and its tabs; the shop mode's tabs. */
public class StartTest extends AppTest {

    @Test
    public void mainActivityShowsTitleAndOpensEachTab() {
        // The home tab comes first, and its title bar is visible.
        MainActivity main = startApp();
        assertEquals("首页", text(main, R.id.top_name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.il_top).getVisibility());

        click(main, R.id.sort);
        assertEquals("分类", text(main, R.id.top_name));
        Fragment sort = visibleFragment(main);
        assertEquals(SortFragment.class, sort.getClass());
        RecyclerView goods = sort.getView().findViewById(R.id.rv_goods);
        // The sort tab loads its goods from the server, so the count is polled rather than read at
        // once.
        await(() -> goods.getAdapter().getItemCount() > 0);

        // 购物车 and 我的 send a logged-out user to the login screen
        click(main, R.id.cart);
        assertEquals(LoginActivity.class.getName(), nextActivity(main));
        click(main, R.id.myCenter);
        assertEquals(LoginActivity.class.getName(), nextActivity(main));
        // After 我的 has been clicked the shared top bar is gone, even though LoginActivity was
        // started in place of the tab's content.
        assertEquals(View.GONE, main.findViewById(R.id.il_top).getVisibility());
    }

    @Test
    public void startOffersAnUpdateOnlyWhenTheServersVersionIsNewer() {
        MainActivity same = startApp();
        RecyclerView goods = same.findViewById(R.id.rv_index_fra);
        // Waiting for the home list gives the start-up replies time to arrive, so the null below
        // means no offer rather than an offer still on its way.
        await(() -> goods.getAdapter().getItemCount() > 0);
        assertNull(updateOffer());   // 1.0, as installed

        // Editing the stored version record makes the next start see 1.10 against the installed
        // 1.0, with detail as the dialog's message.
        server.store.getAsJsonObject("version").addProperty("banben", "1.10");
        server.store.getAsJsonObject("version").addProperty("detail", "修复了已知问题");
        startApp();
        await(() -> updateOffer() != null);
        assertEquals("修复了已知问题", shadowOf(updateOffer()).getMessage().toString());
    }

    /**
     * Returns the first shown AlertDialog that is not a ProgressDialog, or null if there is none.
     * ProgressDialog extends AlertDialog, so without the second check a loading spinner would
     * count as an update offer.
     */
    private static AlertDialog updateOffer() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog)) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void shopMainActivityOpensItsFiveTabs() {
        startApp();
        ShopMainActivity shop = start(ShopMainActivity.class,
                new Intent().putExtra("shopid", "1"));
        click(shop, R.id.sort);
        assertEquals(ShopSortFragment.class, visibleFragment(shop).getClass());
        RecyclerView shopGoods = visibleFragment(shop).getView().findViewById(R.id.rv_goods);
        await(() -> shopGoods.getAdapter().getItemCount() > 0);
        click(shop, R.id.kefu);
        View kefu = visibleFragment(shop).getView();
        assertEquals(ShopKefuFragment.class, visibleFragment(shop).getClass());
        // The customer-service tab fills in a phone number from the server; kefu is the view
        // captured right after the click, so the wait watches that fragment.
        await(() -> !((android.widget.TextView) kefu.findViewById(R.id.tv_kefu_phone)).getText().toString().isEmpty());
        click(shop, R.id.cart);
        assertEquals(LoginActivity.class.getName(), nextActivity(shop));
        click(shop, R.id.myCenter);
        // The 我的 click is not checked here; returning to the index tab must still leave a visible
        // fragment.
        click(shop, R.id.index);
        assertNotNull(visibleFragment(shop));
    }

    @Test
    public void everyDeclaredActivityCanBeCreated() throws Exception {
        startApp();
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.pm.ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities;
        // The manifest must declare exactly 51 activities, so adding or removing one means
        // changing this count.
        assertEquals(51, activities.length);
        for (android.content.pm.ActivityInfo info : activities) {
            try {
                // Each activity is built with no intent extras. A RuntimeException is tolerated
                // unless its cause chain shows a missing class, resource or layout.
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(android.app.Activity.class)).setup();
            } catch (RuntimeException e) {
                // a screen may need its caller's extras; none may lack a class, layout or resource
                for (Throwable c = e; c != null; c = c.getCause()) {
                    if (c instanceof LinkageError || c instanceof android.content.res.Resources.NotFoundException
                            || c instanceof android.view.InflateException || c instanceof ClassNotFoundException) {
                        // The message names the failing activity class, and the original exception
                        // is kept as the cause.
                        throw new AssertionError(info.name, e);
                    }
                }
            }
        }
    }

    @Test
    public void recreatedMainActivityKeepsOneFragmentPerTab() {
        // setup takes the activity through create, start and resume, so the home tab is already
        // attached when sort is clicked.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), R.id.sort);
        c.recreate();   // e.g. after rotation: 首页 and 分类 come back from the saved state
        MainActivity main = c.get();
        // Restored fragments are added by transactions that may still be pending, so these are run
        // before counting.
        main.getSupportFragmentManager().executePendingTransactions();
        int tabs = 0, shown = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the main_fragment container count as tabs.
            if (f.getId() == R.id.main_fragment) {
                tabs++;
                shown += f.isHidden() ? 0 : 1;
            }
        }
        // Home and sort come back as exactly two fragments with one shown; a copy added again on
        // recreate would raise the count.
        assertEquals(2, tabs);
        assertEquals(1, shown);
    }

    @Test
    public void screensLeftBeforeTheirRepliesArriveIgnoreThem() throws Exception {
        startApp();
        login(MEMBER, PASSWORD);
        CountDownLatch left = new CountDownLatch(1);
        // The latch given to hold is counted down only after both screens are destroyed, so the
        // replies for these three paths are meant to come after the screens are gone.
        hold(left, "index/index", "huiyuan/index", "index/xiangqing");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();   // 首页
        click(main.get(), R.id.myCenter);   // 我的
        ActivityController<GoodsDetialActivity> detail = Robolectric.buildActivity(GoodsDetialActivity.class,
                new Intent().putExtra("goods", "1").putExtra("type", "0")).setup();
        detail.destroy();
        main.destroy();
        left.countDown();
        // The test asserts nothing itself; it fails only if an exception is thrown while the late
        // replies are delivered.
        settle();
    }

    /**
     * getComponent is null for an intent with no explicit component, so this helper fits only
     * screens started by class.
     */
    private static String nextActivity(android.app.Activity activity) {
        return next(activity).getComponent().getClassName();
    }
}

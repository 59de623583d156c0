package com.dormenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dormenex.shop.ShopMainActivity;
import com.dormenex.shop.fragment.ShopKefuFragment;
import com.dormenex.shop.fragment.ShopSortFragment;
import com.dormenex.ui.LoginActivity;
import com.dormenex.ui.MainActivity;
import com.dormenex.ui.fragment.SortFragment;

import org.junit.Test;

/** The start: DormenexApp, the launcher MainActivity and its tabs; the shop mode's tabs. */
public class StartTest extends AppTest {

    @Test
    public void mainActivityShowsTitleAndOpensEachTab() {
        MainActivity main = startApp();
        assertEquals("首页", text(main, R.id.top_name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.il_top).getVisibility());

        click(main, R.id.sort);
        assertEquals("分类", text(main, R.id.top_name));
        Fragment sort = visibleFragment(main);
        assertEquals(SortFragment.class, sort.getClass());
        RecyclerView goods = sort.getView().findViewById(R.id.rv_goods);
        await(() -> goods.getAdapter().getItemCount() > 0);

        // 购物车 and 我的 send a logged-out user to the login screen
        click(main, R.id.cart);
        assertEquals(LoginActivity.class.getName(), nextActivity(main));
        click(main, R.id.myCenter);
        assertEquals(LoginActivity.class.getName(), nextActivity(main));
        assertEquals(View.GONE, main.findViewById(R.id.il_top).getVisibility());
    }

    @Test
    public void shopMainActivityOpensItsFiveTabs() {
        startApp();
        ShopMainActivity shop = start(ShopMainActivity.class,
                new Intent().putExtra("shopid", "1"));
        click(shop, R.id.sort);
        assertEquals(ShopSortFragment.class, visibleFragment(shop).getClass());
        click(shop, R.id.kefu);
        View kefu = visibleFragment(shop).getView();
        assertEquals(ShopKefuFragment.class, visibleFragment(shop).getClass());
        await(() -> !((android.widget.TextView) kefu.findViewById(R.id.tv_kefu_phone)).getText().toString().isEmpty());
        click(shop, R.id.cart);
        assertEquals(LoginActivity.class.getName(), nextActivity(shop));
        click(shop, R.id.myCenter);
        click(shop, R.id.index);
        assertNotNull(visibleFragment(shop));
    }

    private static Fragment visibleFragment(android.support.v4.app.FragmentActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private static String nextActivity(android.app.Activity activity) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }
}

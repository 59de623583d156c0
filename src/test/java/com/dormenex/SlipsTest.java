/*
 * Checks four screens through the helpers of AppTest. The order list and the goods manager each
 * fill their first list on open. The prize screen shows two amounts passed in its intent extras.
 * Goods upload refuses to save with too few images. The order test first has MEMBER buy from the
 * shop, so the account 13800000000 has exactly one order to find.
 */
package com.dormenex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dormenex.ui.my.MemberOrderActivity;
import com.dormenex.ui.my.PrizeActivity;
import com.dormenex.ui.my.Trade.GoodManagerActivity;
import com.dormenex.ui.my.Trade.GooduploadActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The jobs that issue 13's mended slips had stopped. */
public class SlipsTest extends AppTest {

    @Test
    public void memberOrdersLoadTheFirstTabOnOpen() {
        startApp();
        login(MEMBER, PASSWORD);
        // the member buys the shop's T-shirt from cash; the shop belongs to the root member
        buy("1", "101", "111", "1");

        // The second login switches the session to the account whose order list is read; the
        // purchase made above is the one item expected there.
        login("13800000000", "123456");
        MemberOrderActivity orders = start(MemberOrderActivity.class, new Intent());
        // 待发货, the first page
        RecyclerView list = ((MemberOrderActivity.MyPagerAdapter) ((android.support.v4.view.ViewPager)
                orders.findViewById(R.id.vPager)).getAdapter()).mListViews.get(0).findViewById(R.id.rv_order_fra);
        // The adapter may still be unset right after the screen is created, so the null check
        // comes first; the count must be exactly one, the order just bought.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void productManagementLoadsMyGoodsOnOpen() {
        startApp();
        login("13800000000", "123456");
        GoodManagerActivity manager = start(GoodManagerActivity.class, new Intent());
        RecyclerView list = manager.findViewById(R.id.rv_goods_fra);
        // One item is expected: the goods that 13800000000 already has when the test starts.
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void prizeShowsTheFirstTradeFirst() {
        startApp();
        PrizeActivity prize = start(PrizeActivity.class,
                new Intent().putExtra("diybi1", "10.00").putExtra("dierbi1", "20.00"));
        // Each amount from diybi1 and dierbi1 must appear unchanged after its label, in the order
        // the extras were given.
        assertEquals("第一笔交易：10.00", text(prize, R.id.tv_first));
        assertEquals("第二笔交易：20.00", text(prize, R.id.tv_two));
    }

    @Test
    public void productUploadAsksForThreeImagesBesideTheMainOne() throws Exception {
        startApp();
        login(MEMBER, PASSWORD);
        GooduploadActivity up = start(GooduploadActivity.class, new Intent());
        // The form is filled only after gd_code_iv has text, so the screen's own loading cannot
        // overwrite what describeProduct enters.
        await(() -> !text(up, R.id.gd_code_iv).isEmpty());
        describeProduct(up);
        // Only the main image and two more are supplied, which is one short of the three extra
        // images the rule asks for.
        for (int id : new int[]{R.id.gd_main_img_iv, R.id.gd_img1_iv, R.id.gd_img2_iv}) {
            photo(up, id);
        }
        click(up, R.id.btn_new_goods_save);
        // the screen's own rule answers at once, before anything is sent
        assertEquals("请上传至少三张图片", ShadowToast.getTextOfLatestToast());
    }
}

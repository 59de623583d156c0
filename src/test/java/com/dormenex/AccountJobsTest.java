/*
 * End-to-end Robolectric tests of the member screens against the test server: address editing,
 * address picking at checkout, real-name submission with photos, login and pay password changes,
 * referred members, the referral link and its QR code, product upload and shelf toggling, the
 * sales and distribution lists, and prize eggs. Each test logs in through my, reaches screens by
 * clicking rows and starting the intent the host fired, then checks both what the screen shows and
 * what the server stored. AppTest supplies login, waiting, field filling and the server.
 */
package com.dormenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormenex.ui.GoodsDetialActivity;
import com.dormenex.ui.MainActivity;
import com.dormenex.ui.OrderSubmitActivity;
import com.dormenex.ui.my.DistributionActivity;
import com.dormenex.ui.my.MyDetailListActivity;
import com.dormenex.ui.my.PrizeActivity;
import com.dormenex.ui.my.Address.AddAdressActivity;
import com.dormenex.ui.my.Address.AddressListActivity;
import com.dormenex.ui.my.Apply.ApplyActivity;
import com.dormenex.ui.my.Apply.AuthActivity;
import com.dormenex.ui.my.Apply.LoginPasswordActivity;
import com.dormenex.ui.my.Apply.PasswordActivity;
import com.dormenex.ui.my.Apply.PayPasswordActivity;
import com.dormenex.ui.my.Extension.ExtensionActivity;
import com.dormenex.ui.my.Extension.LinkActivity;
import com.dormenex.ui.my.Extension.MemberActivity;
import com.dormenex.ui.my.Trade.GoodManagerActivity;
import com.dormenex.ui.my.Trade.GooduploadActivity;
import com.dormenex.ui.my.Trade.TradeActivity;
import com.dormenex.util.SharePreferenceUtil;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import server.MallServer;

/** Issue 11's jobs: addresses, real name, passwords, members, link and QR, own goods, distribution, prize eggs. */
public class AccountJobsTest extends AppTest {

    /**
     * Usernames are phone numbers: ROOT owns the bike and sees its sale, and MEMBER3 is the member
     * MEMBER referred and the one holding prize eggs.
     */
    private static final String ROOT = "13800000000";
    private static final String MEMBER3 = "13700000000";
    /** The end of the seller's line for the bike's sale (distribution centre, 销售明细). */
    private static final String BIKE_SALE = "售出 九成新山地自行车 300.00元，买家 " + MEMBER + "（待发货）";

    @Test
    public void addressIsAddedEditedAndDeletedAndAWrongPhoneRefused() {
        MainActivity main = my(MEMBER, PASSWORD);
        ActivityController<AddressListActivity> c = Robolectric.buildActivity(AddressListActivity.class,
                started(main, tap(main, R.id.my_address_rl), AddressListActivity.class)).setup();
        AddressListActivity list = c.get();
        RecyclerView rv = list.findViewById(R.id.common_address_list);
        // The list starts with one stored address, so the new one lands at row 1.
        await(() -> count(rv) == 1);

        AddAdressActivity add = open(list, list.findViewById(R.id.btn_common_add_address), AddAdressActivity.class);
        fill(add, R.id.add_username, "李四");
        // Seven digits fail the phone check, so the form stays open and shows a toast.
        fill(add, R.id.add_phone, "1381111");
        click(add, R.id.btn_save_address);
        awaitToast("请输入正确手机号!");
        fill(add, R.id.add_phone, "13811112222");
        click(add, R.id.rl_add_address);
        // The region picker is three dialogs in turn, each answered by item index; the joined text
        // ends with a space.
        for (int item : new int[]{0, 1, 1}) {   // 河北省, 保定市, 莲池区
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        }
        assertEquals("河北省 保定市 莲池区 ", text(add, R.id.add_address));
        fill(add, R.id.add_address_detial, "东风路8号");
        click(add, R.id.btn_save_address);
        awaitToast("添加成功");
        assertTrue(add.isFinishing());
        // Pausing and resuming makes the list fetch again, which is how it shows the saved
        // address.
        c.pause().resume();
        await(() -> count(rv) == 2);
        assertEquals("河北省 保定市 莲池区 东风路8号", text(row(rv, 1), R.id.tv_address_detail));

        // Editing reopens the form filled from that row, checked here through its phone.
        AddAdressActivity edit = open(list, row(rv, 1).findViewById(R.id.img_address_edit), AddAdressActivity.class);
        assertEquals("13811112222", text(edit, R.id.add_phone));
        fill(edit, R.id.add_address_detial, "东风路9号");
        click(edit, R.id.btn_save_address);
        await(edit::isFinishing);   // back to the list, which reloads as it shows again
        c.pause().resume();
        await(() -> text(row(rv, 1), R.id.tv_address_detail).equals("河北省 保定市 莲池区 东风路9号"));

        // Deleting row 0 goes through a confirm popup, after which the address added above is the
        // only one left.
        row(rv, 0).findViewById(R.id.img_address_del).performClick();
        PopupWindow confirm = latestPopup();
        assertTrue(confirm.getContentView().findViewById(R.id.ok_btn).performClick());
        await(() -> count(rv) == 1);
        assertEquals("李四", text(row(rv, 0), R.id.tv_address_name));
    }

    @Test
    public void checkoutTakesTheAddressPickedFromTheList() {
        startApp();
        relogin(MEMBER, PASSWORD);
        OrderSubmitActivity order = checkoutBike();
        // Paying before an address is chosen is refused with a toast.
        click(order, R.id.rl_pay);
        awaitToast("请选择收货地址");
        pickFirstAddress(order);
        assertEquals("姓名：张三\n省份：河北省石家庄市长安区\n详细地址：中山东路1号\n", text(order, R.id.tv_address_value));
        pay(order);
        // The newest order of member "2" must record the picked address: dizhi "1" and its street.
        JsonObject o = last(server.find("orders", "member", "2"));
        assertEquals("1", o.get("dizhi").getAsString());
        assertEquals("中山东路1号", o.get("street").getAsString());
    }

    @Test
    public void realNameIsSubmittedWithIdPhotosAndShownForEditing() throws Exception {
        MainActivity main = my(MEMBER, PASSWORD);
        ApplyActivity apply = open(main, tap(main, R.id.my_apply_rl), ApplyActivity.class);
        AuthActivity auth = open(apply, apply.findViewById(R.id.my_auth_rl), AuthActivity.class);
        fill(auth, R.id.et_name, "张三");
        fill(auth, R.id.et_card, "13010219900101123X");
        fill(auth, R.id.et_bank, "工商银行石家庄分行");
        fill(auth, R.id.et_bank_no, "6222020402001234567");
        fill(auth, R.id.et_phone, "13900000000");
        click(auth, R.id.btn_save);
        // Text fields alone are refused; both ID photos are needed.
        awaitToast("请上传身份证正面照片");
        photo(auth, R.id.my_cardz_iv);
        photo(auth, R.id.my_cardf_iv);
        click(auth, R.id.btn_save);
        await(auth::isFinishing);

        JsonObject row = server.one("shiming", "member", "2");
        String front = row.get("zhengcard").getAsString();
        // The stored URL must point at an uploaded file the server holds with content.
        assertTrue(front, front.startsWith(MallServer.HOST + "/img/up"));
        assertTrue(server.files.get(front.substring(front.lastIndexOf('/') + 1)).length > 0);
        AuthActivity shown = open(apply, apply.findViewById(R.id.my_auth_rl), AuthActivity.class);
        // Once saved, the screen loads the record for editing: the button reads 修改 and the delete
        // button is visible.
        await(() -> text(shown, R.id.btn_save).equals("修改"));
        assertEquals("13010219900101123X", text(shown, R.id.et_card));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.btn_del).getVisibility());
    }

    @Test
    public void loginAndPayPasswordsChangeOnlyWithTheRightOldOne() {
        MainActivity main = my(MEMBER, PASSWORD);
        ApplyActivity apply = open(main, tap(main, R.id.my_apply_rl), ApplyActivity.class);
        PasswordActivity pw = open(apply, apply.findViewById(R.id.my_editpassword_rl), PasswordActivity.class);
        LoginPasswordActivity login = open(pw, pw.findViewById(R.id.my_login_rl), LoginPasswordActivity.class);
        change(login, "000000", "654321");
        awaitToast("原密码填写错误");
        change(login, PASSWORD, "654321");
        await(login::isFinishing);
        PayPasswordActivity pay = open(pw, pw.findViewById(R.id.my_pay_rl), PayPasswordActivity.class);
        // The same toast text is expected again, so earlier toasts are cleared and only one from
        // the pay screen can match.
        ShadowToast.reset();
        change(pay, PASSWORD, "999999");   // the login password is not the pay password
        awaitToast("原密码填写错误");
        change(pay, PAY_PASSWORD, "999999");
        await(pay::isFinishing);

        // The pay password is stored in passwords; logging in with the new login password must
        // then store user_id "2".
        assertEquals("999999", server.memberByName(MEMBER).get("passwords").getAsString());
        relogin(MEMBER, "654321");
        assertEquals("2", SharePreferenceUtil.obtainSharePreference("dormenex", "user_id"));
    }

    @Test
    public void myMembersListsTheMembersIReferred() {
        MainActivity main = my(MEMBER, PASSWORD);
        ExtensionActivity ext = open(main, tap(main, R.id.my_extension_rl), ExtensionActivity.class);
        MemberActivity members = open(ext, ext.findViewById(R.id.my_member_rl), MemberActivity.class);
        RecyclerView rv = members.findViewById(R.id.rv_member_fra);
        await(() -> count(rv) == 1);
        assertEquals(MEMBER3, text(row(rv, 0), R.id.tv_username));
        assertEquals("普通用户", text(row(rv, 0), R.id.tv_type));
        assertEquals("2024-04-01 10:00:00", text(row(rv, 0), R.id.tv_time));
    }

    @Test
    public void myLinkShowsTheReferralUrlAndItsQr() throws Exception {
        List<String> loaded = new ArrayList<>();   // the image URLs the screens hand to Picasso
        // Picasso keeps one global instance and setSingletonInstance refuses to replace an
        // existing one, so the private field is nulled by reflection first.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        // The request transformer records every requested URI, so the test can later fetch the QR
        // image itself.
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).requestTransformer(r -> {
            loaded.add(r.uri.toString());
            return r;
        }).build());
        MainActivity main = my(MEMBER, PASSWORD);
        ExtensionActivity ext = open(main, tap(main, R.id.my_extension_rl), ExtensionActivity.class);
        LinkActivity link = open(ext, ext.findViewById(R.id.my_extension_rl), LinkActivity.class);
        await(() -> text(link, R.id.tv_url).equals("http://www.mall.example/huiyuan.php/zhuce/index?username=" + MEMBER));
        android.widget.ImageView qr = link.findViewById(R.id.my_erweima_iv);
        await(() -> {   // Picasso hands over its finished images in batches, 200 ms apart
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Checking the class name means only an image Picasso delivered passes, not some other
            // drawable.
            return qr.getDrawable() != null && qr.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
        // The last recorded URL is taken as the QR image; ZXing decodes its pixels, which must
        // give back the displayed link.
        BufferedImage png = ImageIO.read(new ByteArrayInputStream(fetch(loaded.get(loaded.size() - 1))));
        int w = png.getWidth();
        int h = png.getHeight();
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, png.getRGB(0, 0, w, h, null, 0, w))));
        assertEquals(text(link, R.id.tv_url), new QRCodeReader().decode(bits).getText());
    }

    @Test
    public void productUploadWithCodeFieldsAndImagesGoesOnTheShelf() throws Exception {
        MainActivity main = my(MEMBER, PASSWORD);
        TradeActivity trade = open(main, tap(main, R.id.my_trade_rl), TradeActivity.class);
        GooduploadActivity up = open(trade, trade.findViewById(R.id.my_goodupload_rl), GooduploadActivity.class);
        await(() -> text(up, R.id.gd_code_iv).equals("ZM0002"));   // ZM0001 is the bike's
        describeProduct(up);
        // Photos go to the main image slot and the three extra slots.
        for (int id : new int[]{R.id.gd_main_img_iv, R.id.gd_img1_iv, R.id.gd_img2_iv, R.id.gd_img3_iv}) {
            photo(up, id);
        }
        click(up, R.id.btn_new_goods_save);
        await(up::isFinishing);

        GoodManagerActivity manager = open(trade, trade.findViewById(R.id.my_goodManager_rl), GoodManagerActivity.class);
        RecyclerView rv = manager.findViewById(R.id.rv_goods_fra);
        await(() -> count(rv) == 1);
        assertEquals("二手吉他", text(row(rv, 0), R.id.tv_goods_name));
        assertEquals("￥150.00", text(row(rv, 0), R.id.tv_goods_price));
        assertEquals("库存：1", text(row(rv, 0), R.id.tv_goods_kucun));
        // The stored third image's URL must name a file the server holds.
        String pic = server.one("goods", "bianma", "ZM0002").get("picthree").getAsString();
        assertTrue(server.files.containsKey(pic.substring(pic.lastIndexOf('/') + 1)));
    }

    @Test
    public void sellerTakesHisProductOffAndBackOnTheShelf() {
        MainActivity main = my(ROOT, "123456");
        TradeActivity trade = open(main, tap(main, R.id.my_trade_rl), TradeActivity.class);
        GoodManagerActivity manager = open(trade, trade.findViewById(R.id.my_goodManager_rl), GoodManagerActivity.class);
        RecyclerView rv = manager.findViewById(R.id.rv_goods_fra);
        await(() -> count(rv) == 1);
        assertEquals("九成新山地自行车", text(row(rv, 0), R.id.tv_goods_name));
        assertEquals("库存：1", text(row(rv, 0), R.id.tv_goods_kucun));
        // The same button toggles: first it asks about 下架 and stock drops to 0, then 上架 brings it
        // back to 1.
        shelf(rv, "确保产品下架吗？");
        await(() -> text(row(rv, 0), R.id.tv_goods_kucun).equals("库存：0"));
        shelf(rv, "确保产品上架吗？");
        await(() -> text(row(rv, 0), R.id.tv_goods_kucun).equals("库存：1"));
    }

    @Test
    public void distributionCentreShowsTheMembersSales() {
        // The member buys the bike first, so ROOT has a sale to see.
        memberBuysTheBike();
        MainActivity main = my(ROOT, "123456");
        DistributionActivity d = open(main, tap(main, R.id.my_distribution_rl), DistributionActivity.class);
        ListView lv = d.findViewById(R.id.lv_distribution);
        await(() -> lv.getAdapter().getCount() == 1);
        // The row view is built straight from the adapter, and only the end of its text is
        // compared.
        View line = lv.getAdapter().getView(0, null, lv);
        assertTrue(text(line, R.id.tv_detial).endsWith(BIKE_SALE));
    }

    @Test
    public void salesDetailsListTheMembersSales() {
        memberBuysTheBike();
        MainActivity main = my(ROOT, "123456");
        TradeActivity trade = open(main, tap(main, R.id.my_trade_rl), TradeActivity.class);
        MyDetailListActivity sales = open(trade, trade.findViewById(R.id.my_sale_rl), MyDetailListActivity.class);
        assertEquals("自贸销售明细", text(sales, R.id.top_name));
        List<String> lines = rows(sales);
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).endsWith(BIKE_SALE));
    }

    @Test
    public void prizeEggsOpenFromMyPageAndAreClaimedIntoLingqian() {
        MainActivity main = my(MEMBER3, "123456");
        // PrizeActivity is not opened by a tap: 我的 starts it on its own for this member, and the
        // test takes that intent.
        PrizeActivity prize = start(PrizeActivity.class, screen(main, PrizeActivity.class));
        assertEquals("第一笔交易：2024-04-02 消费 100.00元", text(prize, R.id.tv_first));
        assertEquals("二等奖：5.00", text(prize, R.id.tv_five));
        egg(prize, R.id.iv_egg1, "恭喜您获得一等奖：零钱20.00元");
        egg(prize, R.id.iv_egg2, "恭喜您获得二等奖：零钱5.00元");
        await(prize::isFinishing);
        // The two prizes, 20.00 and 5.00, add 25.0 to lingqian, compared within 0.001.
        assertEquals(25.0, server.memberByName(MEMBER3).get("lingqian").getAsDouble(), 0.001);

        MainActivity after = my(MEMBER3, "123456");   // no egg left: 我的 fills in instead
        await(() -> text(after, R.id.tv_grade).equals("普通用户"));
    }

    // ---------------------------------------------------------------- steps

    /** Logged in afresh, the app's 我的 tab opened. */
    private MainActivity my(String name, String password) {
        // MainActivity is started again after login so that the returned screen is created after
        // the new login; executePendingTransactions makes the 我的 fragment's view exist before tap
        // looks into it.
        startApp();
        relogin(name, password);
        MainActivity main = startApp();
        click(main, R.id.myCenter);
        main.getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    private static void relogin(String name, String password) {
        login(name, password);
        drain();   // the login screen's MainActivity
    }

    /** Robolectric keeps one stack of started screens for all activities: clears it before a tap. */
    private static void drain() {
        // Pulls started intents off the application-wide queue until it is empty, so later lookups
        // see only what the next click starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** Clicks a row of the 我的 tab (a fragment of main). */
    private static View tap(MainActivity main, int id) {
        // Takes the first fragment that is not hidden, so it relies on tabs being hidden rather
        // than removed when switched; the caller clicks the returned view.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f.getView().findViewById(id);
            }
        }
        // Reached when every fragment is hidden or none is attached.
        throw new AssertionError("no tab shown");
    }

    /** Clicks the view and starts the screen of this class that the host then started. */
    private static <T extends Activity> T open(Activity host, View v, Class<T> cls) {
        return start(cls, started(host, v, cls));
    }

    private static Intent started(Activity host, View v, Class<?> cls) {
        drain();
        // performClick returns true only when a click listener is set, so a row without one fails
        // here instead of timing out later.
        assertTrue(v.performClick());
        return screen(host, cls);
    }

    /** Waits until a screen of this class has been started (skipping others) and gives its intent. */
    private static Intent screen(Activity host, Class<?> cls) {
        // A one-slot array carries the intent out of the lambda, which can capture only
        // effectively final variables.
        Intent[] found = new Intent[1];
        await(() -> {
            // Intents for other classes are consumed and dropped while searching.
            for (Intent i; (i = shadowOf(host).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The bike's checkout, reached from its detail (as the lists open it) by 立即购买. */
    private static OrderSubmitActivity checkoutBike() {
        // Opened with the same "goods" and "type" extra keys that SortFragment puts in.
        GoodsDetialActivity detail = start(GoodsDetialActivity.class,
                new Intent().putExtra("goods", "6").putExtra("type", "5"));
        // Waits for the loaded price before 立即购买 is tapped.
        await(() -> text(detail, R.id.tv_current_value).equals("300.00元"));
        OrderSubmitActivity order = open(detail, detail.findViewById(R.id.btn_buy), OrderSubmitActivity.class);
        await(() -> text(order, R.id.tv_payable_value).equals("300.00元"));
        return order;
    }

    /** The member buys the root member's bike now, to his first address, paid from cash. */
    private static void memberBuysTheBike() {
        startApp();
        relogin(MEMBER, PASSWORD);
        OrderSubmitActivity order = checkoutBike();
        pickFirstAddress(order);
        pay(order);
    }

    /** 收货地址 → the address list for result → the first address. */
    private static void pickFirstAddress(OrderSubmitActivity order) {
        Intent pick = started(order, order.findViewById(R.id.rl_address), AddressListActivity.class);
        AddressListActivity list = start(AddressListActivity.class, pick);
        RecyclerView rv = list.findViewById(R.id.common_address_list);
        await(() -> count(rv) > 0);
        row(rv, 0).findViewById(R.id.ll_address).performClick();
        assertTrue(list.isFinishing());
        // The address list was started for result as a separately built activity, so its result is
        // handed to the order screen by hand.
        shadowOf(order).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** 付款 with the pay password, then 现金; the paid order returns to 我的. */
    private static void pay(OrderSubmitActivity order) {
        click(order, R.id.rl_pay);
        PopupWindow password = latestPopup();
        ((EditText) password.getContentView().findViewById(R.id.et_password)).setText(PAY_PASSWORD);
        assertTrue(password.getContentView().findViewById(R.id.btn_ok).performClick());
        // After the password popup, a second popup offers the payment choice; a different latest
        // popup shows it has opened.
        await(() -> latestPopup() != password);
        // Tapping 现金 must start MainActivity, which is how a paid order leaves the screen.
        started(order, latestPopup().getContentView().findViewById(R.id.btn_cash), MainActivity.class);
    }

    private static void change(Activity screen, String old, String neu) {
        fill(screen, R.id.oldpassword, old);
        fill(screen, R.id.newpassword, neu);
        // The confirmation field gets the new password too.
        fill(screen, R.id.password2, neu);
        click(screen, R.id.ok_btn);
    }

    /** 上下架 on the first product, checking the confirmation's question, then 确定. */
    private static void shelf(RecyclerView rv, String question) {
        assertTrue(row(rv, 0).findViewById(R.id.btn_lower).performClick());
        PopupWindow confirm = latestPopup();
        assertEquals(question, text(confirm.getContentView(), R.id.is_content_tv));
        assertTrue(confirm.getContentView().findViewById(R.id.ok_btn).performClick());
    }

    /** Taps an egg, reads the prize window, claims. */
    private static void egg(PrizeActivity prize, int id, String shown) {
        click(prize, id);
        await(() -> latestPopup() != null && latestPopup().isShowing());
        assertEquals(shown, text(latestPopup().getContentView(), R.id.tv_jianli));
        assertTrue(latestPopup().getContentView().findViewById(R.id.btn_ok).performClick());
    }

    // ---------------------------------------------------------------- views

    private static int count(RecyclerView rv) {
        // Gives -1 before any adapter is set, so a wait for 0 or 1 rows cannot pass early.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static <T> T last(List<T> rows) {
        // Throws IndexOutOfBoundsException on an empty list.
        return rows.get(rows.size() - 1);
    }

    @Test
    public void productTakenOffTheShelfIsPutBackOnALaterVisit() {
        MainActivity main = my(ROOT, "123456");
        TradeActivity trade = open(main, tap(main, R.id.my_trade_rl), TradeActivity.class);
        RecyclerView rv = myGoods(trade);
        shelf(rv, "确保产品下架吗？");
        await(() -> text(row(rv, 0), R.id.tv_goods_kucun).equals("库存：0"));
        RecyclerView later = myGoods(trade);   // the bike's own state decides, not the screen's last action
        shelf(later, "确保产品上架吗？");
        await(() -> text(row(later, 0), R.id.tv_goods_kucun).equals("库存：1"));
    }

    /** 产品管理 opened from 自贸, once its one product has arrived. */
    private static RecyclerView myGoods(TradeActivity trade) {
        GoodManagerActivity manager = open(trade, trade.findViewById(R.id.my_goodManager_rl), GoodManagerActivity.class);
        RecyclerView rv = manager.findViewById(R.id.rv_goods_fra);
        // Returns only once the product has loaded, so callers can act on row 0 right away.
        await(() -> count(rv) == 1);
        return rv;
    }
}

/*
 * Hosts the app's four bottom tabs (home, category, cart and my center) as fragments in one
 * container. It switches tabs by hiding every visible fragment and then adding or showing the
 * chosen one, all in a single transaction. onCreate sets the HTTP client's base address and takes
 * back fragments the framework restored. It then wires the tab bar, selects the starting tab held
 * by the app singleton, asks the server for version data and, on Android 6.0 and later, requests
 * runtime permissions. The four fragment fields also record which tabs exist: a null field means
 * the next selection must add that fragment, and a non-null one means it only needs showing.
 * Pressing back here sends the user to the home launcher instead of closing the screen.
 */
package com.dormenex.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jady.retrofitclient.HttpManager;
import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.app.DormenexApp;
import com.dormenex.bean.VersionBean;
import com.dormenex.ui.fragment.CartFragment;
import com.dormenex.ui.fragment.Indexfragment;
import com.dormenex.ui.fragment.MyCenterFragment;
import com.dormenex.ui.fragment.SortFragment;
import com.dormenex.util.AppManager;
import com.dormenex.util.PermissionUtils;
import com.dormenex.util.ToastUtil;
import com.dormenex.util.VersionUpdataUtils;

public class MainActivity extends FragmentActivity implements View.OnClickListener {

    private MyCenterFragment myCenterFragment;
    private CartFragment cartFragment;
    private Indexfragment indexFragment;
    private SortFragment sortFragment;

    private LinearLayout index;
    private LinearLayout myCenter;
    private LinearLayout cart;
    private LinearLayout sort;
    private ImageView iv_index;
    private ImageView iv_sort;
    private ImageView iv_cart;
    private ImageView iv_myCenter;

    private TextView tv_index;
    private TextView tv_sort;
    private TextView tv_cart;
    private TextView tv_myCenter;
    private FragmentManager fragmentManager;
    private RelativeLayout il_top;
    private TextView top_name;
    private ImageView back_btn;
    private VersionUpdataUtils version;
    private ImageView img_loaction;
    private static String Address;
    private static String AoiName;
    private static String user_id;
    private static String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragmentManager = getSupportFragmentManager();
        // Any fragment of another type is left alone. A tab that was never created before
        // recreation stays null and is added when it is first selected.
        if (savedInstanceState != null) {
            // 重建时取回已恢复的 fragment，不再重复添加
            for (Fragment f : fragmentManager.getFragments()) {
                if (f instanceof Indexfragment) indexFragment = (Indexfragment) f;
                else if (f instanceof SortFragment) sortFragment = (SortFragment) f;
                else if (f instanceof CartFragment) cartFragment = (CartFragment) f;
                else if (f instanceof MyCenterFragment) myCenterFragment = (MyCenterFragment) f;
            }
        }
        // The base address is set before GetVersion sends this screen's first request.
        HttpManager.init(this, "http://www.mall-host.example/accept.php/");
        AppManager.getAppManager().addActivity(this);
        initViews();
        // The starting tab comes from DormenexApp's index field. Only values 0 to 3 select a tab;
        // any other value resets the bar, hides the fragments and shows none.
        setTabSelection(DormenexApp.getInstance().index);
        GetVersion();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMorePermissions();//6.0权限请求
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void initViews() {
        il_top = (RelativeLayout) findViewById(R.id.il_top);
        index = (LinearLayout) findViewById(R.id.index);
        sort = (LinearLayout) findViewById(R.id.sort);
        cart = (LinearLayout) findViewById(R.id.cart);
        myCenter = (LinearLayout) findViewById(R.id.myCenter);
        back_btn = (ImageView) findViewById(R.id.back_btn);
        // The back button is hidden once here. The tab clicks only hide it again and never show
        // it, so it stays gone on this screen.
        back_btn.setVisibility(View.GONE);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("首页");
        index.setOnClickListener(this);
        sort.setOnClickListener(this);
        cart.setOnClickListener(this);
        myCenter.setOnClickListener(this);

        iv_index = (ImageView) findViewById(R.id.iv_index);
        iv_sort = (ImageView) findViewById(R.id.iv_sort);
        iv_cart = (ImageView) findViewById(R.id.iv_cart);
        iv_myCenter = (ImageView) findViewById(R.id.iv_myCenter);

        tv_index = (TextView) findViewById(R.id.tv_index);
        tv_sort = (TextView) findViewById(R.id.tv_sort);
        tv_cart = (TextView) findViewById(R.id.tv_cart);
        tv_myCenter = (TextView) findViewById(R.id.tv_myCenter);

    }

    @Override
    public void onClick(View v) {
        // Each click switches the fragment first and then sets the title text; only the category
        // and cart tabs hide the back button again.
        switch (v.getId()) {
            case R.id.index:
                setTabSelection(0);
                top_name.setText("首页");
                break;
            case R.id.sort:
                setTabSelection(1);
                top_name.setText("分类");
                back_btn.setVisibility(View.GONE);
                break;
            case R.id.cart:
                setTabSelection(2);
                top_name.setText("购物车");
                back_btn.setVisibility(View.GONE);
                break;
            case R.id.myCenter:
                setTabSelection(3);
                top_name.setText("我的");
                break;
            default:
                break;
        }

    }

    /**
     * 重置按钮
     */
    private void resetBtn() {
        // Every tab icon and label is returned to the unselected look, so setTabSelection only has
        // to highlight one.
        iv_index.setBackgroundResource(R.mipmap.index);
        tv_index.setTextColor(getResources().getColor(R.color.font_color));

        iv_sort.setBackgroundResource(R.mipmap.sort);
        tv_sort.setTextColor(getResources().getColor(R.color.font_color));

        iv_cart.setBackgroundResource(R.mipmap.cart);
        tv_cart.setTextColor(getResources().getColor(R.color.font_color));

        iv_myCenter.setBackgroundResource(R.mipmap.my);
        tv_myCenter.setTextColor(getResources().getColor(R.color.font_color));
    }


    /**
     * The order matters: icons are reset, every visible fragment is hidden inside the new
     * transaction, the chosen one is added or shown, and the transaction is committed once. For
     * example, going from cart to home gives cart a hide and home a show (or an add the first
     * time), so only home is left visible.
     */
    private void setTabSelection(int index) {
        resetBtn();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                // Tabs 0 to 2 show the top bar; only tab 3 hides it.
                il_top.setVisibility(View.VISIBLE);
                iv_index.setBackgroundResource(R.mipmap.index_bg);
                tv_index.setTextColor(getResources().getColor(R.color.top_bg));
                // A null field means this tab was neither created nor restored, so it is created
                // and added; otherwise it is only shown, which keeps its existing state.
                if (indexFragment == null) {
                    indexFragment = new Indexfragment();
                    if(!indexFragment.isAdded())
                        transaction.add(R.id.main_fragment, indexFragment);
                } else {
                    transaction.show(indexFragment);
                }
                break;
            case 1:
                il_top.setVisibility(View.VISIBLE);
                iv_sort.setBackgroundResource(R.mipmap.sort_bg);
                tv_sort.setTextColor(getResources().getColor(R.color.top_bg));
                if (sortFragment == null) {
                    sortFragment = new SortFragment();
                    if(!sortFragment.isAdded())
                        transaction.add(R.id.main_fragment, sortFragment);
                } else {
                    transaction.show(sortFragment);
                }
                break;
            case 2:
                il_top.setVisibility(View.VISIBLE);
                iv_cart.setBackgroundResource(R.mipmap.cart_bg);
                tv_cart.setTextColor(getResources().getColor(R.color.top_bg));
                if (cartFragment == null) {
                    cartFragment = new CartFragment();
                    if(!cartFragment.isAdded())
                        transaction.add(R.id.main_fragment, cartFragment);
                } else {
                    transaction.show(cartFragment);
                }
                break;
            case 3:
                il_top.setVisibility(View.GONE);
                iv_myCenter.setBackgroundResource(R.mipmap.my_bg);
                tv_myCenter.setTextColor(getResources().getColor(R.color.top_bg));
                if (myCenterFragment == null) {
                    myCenterFragment = new MyCenterFragment();
                    if(!myCenterFragment.isAdded())
                        transaction.add(R.id.main_fragment, myCenterFragment);
                } else {
                    transaction.show(myCenterFragment);
                }
                break;

        }
        // commit is asynchronous: the changes take effect when the fragment manager runs its
        // pending transactions.
        transaction.commit();
    }

    /**
     * Only fragments that exist and are not already hidden get a hide call, so tabs that were
     * never created are skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (sortFragment != null && !sortFragment.isHidden()) {
            transaction.hide(sortFragment);
        }
        if (cartFragment != null && !cartFragment.isHidden()) {
            transaction.hide(cartFragment);
        }
        if (indexFragment != null && !indexFragment.isHidden()) {
            transaction.hide(indexFragment);
        }
        if (myCenterFragment != null && !myCenterFragment.isHidden()) {
            transaction.hide(myCenterFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches addActivity in onCreate and runs after the framework's own teardown in
        // super.onDestroy.
        AppManager.getAppManager().finishActivity(this);
    }

    private final int REQUEST_CODE_CAMERA = 1;
    private final int REQUEST_CODE_PERMISSIONS = 2;
    /**
     * Passed with REQUEST_CODE_PERMISSIONS to PermissionUtils in requestMorePermissions. The list
     * mixes runtime permissions with install-time ones such as INTERNET.
     */
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CALL_PHONE, Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH
    };


    /**
     * Back-key exit state: Wait_Click means the next press only warns, and Wait_Close means the
     * next press exits. The flag starts in Wait_Click.
     */
    private int xxmKey_Down_Back_Wait_Click = 1;
    private int xxmKey_Down_Back_Wait_Close = 2;
    private int xxmKey_Down_Back_Flag = xxmKey_Down_Back_Wait_Click;

    /**
     * Double-press to exit. The first press shows a toast, switches to Wait_Close and starts a
     * thread that switches back after 3000 ms. A second press within that window finishes every
     * activity through AppManager and then finishes this one.
     */
    private void xxfHandleKey_Down_Back() {

        if (xxmKey_Down_Back_Flag == xxmKey_Down_Back_Wait_Close) {
            xxmKey_Down_Back_Flag = xxmKey_Down_Back_Wait_Click;

            AppManager.getAppManager().finishAllActivity();
            finish();

        } else if (xxmKey_Down_Back_Flag == xxmKey_Down_Back_Wait_Click) {
            xxmKey_Down_Back_Flag = xxmKey_Down_Back_Wait_Close;

            Toast.makeText(this, "再按一次返回键关闭程序", Toast.LENGTH_SHORT).show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If the thread is interrupted, the sleep ends early, the assignment below
                        // is skipped and the flag stays in Wait_Close.
                        Thread.sleep(3000);
                        xxmKey_Down_Back_Flag = xxmKey_Down_Back_Wait_Click;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断手机返回键

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back starts the launcher's home activity in a new task and returns true, so
            // MainActivity stays alive in the background instead of being finished; other keys get
            // the default handling.
            Intent i = new Intent("android.intent.action.MAIN");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory("android.intent.category.HOME");
            startActivity(i);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void GetVersion() {
        API.HuiyuanBanben(new CommonCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean data) {
                // Only code 1 builds a VersionUpdataUtils from the returned banben, url and detail
                // values. Other codes are ignored without a message, and a network failure shows a
                // toast.
                if (data.getCode().equals("1")) {
                    VersionBean.VersionInfo bean = data.getData();
                    version = new VersionUpdataUtils(MainActivity.this, bean.getBanben(), bean.getUrl(), bean.getDetail());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MainActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    //申请运行时权限
    private void requestMorePermissions() {
        // The success callback is empty, so nothing more happens once the permissions are granted.
        PermissionUtils.checkAndRequestMorePermissions(this, PERMISSIONS, REQUEST_CODE_PERMISSIONS, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {


            }
        });
    }

    //设置添加屏幕的背景透明度
    private void BackgroudAlpha(float f) {
        // The alpha applies to the whole window: 1f is fully opaque, and lower values make it more
        // see-through.
        WindowManager.LayoutParams l = getWindow().getAttributes();
        l.alpha = f;
        getWindow().setAttributes(l);
    }

    //添加弹出的popueWindow消失的监听
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {
        /**
         * When a popup closes, the window's alpha is set back to 1f, undoing any change made
         * through BackgroudAlpha.
         */
        @Override
        public void onDismiss() {
            BackgroudAlpha(1f);
        }
    }

}

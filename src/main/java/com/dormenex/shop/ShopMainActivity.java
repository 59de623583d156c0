/*
 * Hosts the shop's five bottom tabs (home, categories, cart, my center, customer service) in one
 * FragmentActivity and swaps their fragments in a single container. onCreate binds the views, then
 * opens tab 0; every later tab tap goes through onClick to setTabSelection, which resets all tab
 * icons, hides every fragment already created and then adds or shows only the chosen one in one
 * transaction. Each fragment is created the first time its tab is chosen and kept in a field, so
 * later visits show the same instance; when the activity is recreated, the fragments the system
 * restored are taken back into those fields. The shop id from the launching Intent is handed to
 * the home and category fragments when they are created or taken back.
 */
package com.dormenex.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.shop.fragment.ShopCartFragment;
import com.dormenex.shop.fragment.ShopIndexfragment;
import com.dormenex.shop.fragment.ShopKefuFragment;
import com.dormenex.shop.fragment.ShopMyCenterFragment;
import com.dormenex.shop.fragment.ShopSortFragment;
import com.dormenex.util.AppManager;

/**
 * 商城主页面
 * 
 */
public class ShopMainActivity extends FragmentActivity implements
		View.OnClickListener {
	private ShopSortFragment sortFragment;//分类Fragment
	private ShopCartFragment cartFragment;//购物车Fragment
	private ShopIndexfragment indexFragment;//首页Fragment
	private ShopMyCenterFragment myCenterFragment;//我的商城Fragment
	private ShopKefuFragment kefuFragment;//客服
	private FragmentManager fragmentManager;//Fragment管理器

	private LinearLayout index, sort, cart, myCenter, kefu;//底部导航按钮
	private RelativeLayout il_top;//头部layout
	private ImageView iv_index, iv_sort, iv_cart, iv_myCenter, iv_kefu, back_btn;//底部按钮图片及返回按钮
	private TextView tv_index, tv_sort, tv_cart, tv_myCenter, tv_kefu, top_name;//底部按钮文字及头部title

	private static String token;//用户令牌
	private static String user_id;//用户id
	/**
	 * Static, so the value is shared by every instance of this activity; each initViews call
	 * overwrites it with the current Intent's extra.
	 */
	private static String shopid;//商城id
	
	private ImageView img_loaction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_main);
		// The manager must be set before setTabSelection(0) below, which begins a transaction on
		// it.
		fragmentManager = getSupportFragmentManager();
		AppManager.getAppManager().addActivity(this);
		initViews();
		if (savedInstanceState != null) {
			// 重建时取回系统恢复的Fragment，不再重复添加；商城id不随Fragment保存，重新交给它们
			for (Fragment f : fragmentManager.getFragments()) {
				if (f instanceof ShopIndexfragment) {
					indexFragment = (ShopIndexfragment) f;
					indexFragment.shopid = shopid;
				} else if (f instanceof ShopSortFragment) {
					sortFragment = (ShopSortFragment) f;
					sortFragment.shopid = shopid;
				} else if (f instanceof ShopCartFragment) {
					cartFragment = (ShopCartFragment) f;
				} else if (f instanceof ShopMyCenterFragment) {
					myCenterFragment = (ShopMyCenterFragment) f;
				} else if (f instanceof ShopKefuFragment) {
					kefuFragment = (ShopKefuFragment) f;
				}
			}
		}
		// Runs after initViews because it uses the header, icons and labels that initViews looks
		// up.
		setTabSelection(0);//加载主界面（商城首页）
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	/**
	 * 初始化控件
	 */
	private void initViews() {
		// Null if the launching Intent carries no "shopid" extra; the value is only read when the
		// home or category fragment is first created.
		shopid = getIntent().getStringExtra("shopid");//获取商城id
		il_top = (RelativeLayout) findViewById(R.id.il_top);//头部
		index = (LinearLayout) findViewById(R.id.index);//首页
		sort = (LinearLayout) findViewById(R.id.sort);//分类
		cart = (LinearLayout) findViewById(R.id.cart);//购物车
		myCenter = (LinearLayout) findViewById(R.id.myCenter);//我
		kefu = (LinearLayout) findViewById(R.id.kefu);//客服
		back_btn = (ImageView) findViewById(R.id.back_btn);//返回按钮
		back_btn.setVisibility(View.GONE);//消失
		top_name = (TextView) findViewById(R.id.top_name);//头部title
		top_name.setText("首页");//初始化为“首页”
		index.setOnClickListener(this);
		sort.setOnClickListener(this);//分类按钮
		cart.setOnClickListener(this);//购物车按钮
		myCenter.setOnClickListener(this);//我的按钮
		kefu.setOnClickListener(this);//客服按钮
		iv_index = (ImageView) findViewById(R.id.iv_index);//底部导航首页按钮
		iv_sort = (ImageView) findViewById(R.id.iv_sort);//底部导航分类按钮
		iv_cart = (ImageView) findViewById(R.id.iv_cart);//底部导航购物车按钮
		iv_myCenter = (ImageView) findViewById(R.id.iv_myCenter);//底部导航我的按钮
		iv_kefu = (ImageView) findViewById(R.id.iv_kefu);//底部导航客服按钮
		tv_index = (TextView) findViewById(R.id.tv_index);//底部导航文字（首页）
		tv_sort = (TextView) findViewById(R.id.tv_sort);//底部导航文字（分类）
		tv_cart = (TextView) findViewById(R.id.tv_cart);//底部导航文字（购物车）
		tv_myCenter = (TextView) findViewById(R.id.tv_myCenter);//底部导航文字（我的）
		tv_kefu = (TextView) findViewById(R.id.tv_kefu);//底部导航文字（客服）
	}


	@Override
	public void onClick(View v) {
		// Each case opens the tab, then sets the header title; only the category and cart cases
		// also hide the back button, while the other cases leave its visibility unchanged.
		switch (v.getId()) {
		case R.id.index:
			setTabSelection(0);//首页
			top_name.setText("商城");
			break;
		case R.id.sort:
			setTabSelection(1);//分类
			top_name.setText("分类");
			back_btn.setVisibility(View.GONE);
			break;
		case R.id.cart:
			setTabSelection(2);//购物车
			top_name.setText("购物车");
			back_btn.setVisibility(View.GONE);
			break;
		case R.id.myCenter:
			setTabSelection(3);//我的
			top_name.setText("我的");
			break;
		case R.id.kefu:
			setTabSelection(4);//客服
			top_name.setText("客服");
			break;
		default:
			break;
		}
	}

	/**
	 * 清除掉所有的选中状态。
	 */
	private void resetBtn() {
		// Sets all five icons and labels to the unselected look so that setTabSelection only has
		// to highlight the chosen tab.
		iv_index.setBackgroundResource(R.mipmap.index);
		tv_index.setTextColor(getResources().getColor(R.color.font_color));
		iv_sort.setBackgroundResource(R.mipmap.sort);
		tv_sort.setTextColor(getResources().getColor(R.color.font_color));
		iv_cart.setBackgroundResource(R.mipmap.cart);
		tv_cart.setTextColor(getResources().getColor(R.color.font_color));
		iv_myCenter.setBackgroundResource(R.mipmap.my);
		tv_myCenter.setTextColor(getResources().getColor(R.color.font_color));
		iv_kefu.setBackgroundResource(R.mipmap.my);
		tv_kefu.setTextColor(getResources().getColor(R.color.font_color));
	}

	/**
	 * 根据传入的index参数来设置选中的tab页。
	 * 
	 * @param index
	 *            每个tab页对应的下标。0表示首页，1表示分类，2表示购物车，3表示我的，4表示客服
	 */
	private void setTabSelection(int index) {
		// 重置按钮
		resetBtn();
		// 开启一个Fragment事务
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
		hideFragments(transaction);
		// For example, the first tap on categories (1) hides the home fragment and adds a new sort
		// fragment; tapping home (0) again hides the sort fragment and shows the existing home
		// fragment. An index outside 0 to 4 commits a transaction that only hides, leaving the
		// container empty and every tab unselected.
		switch (index) {
		case 0://首页
			il_top.setVisibility(View.VISIBLE);
			iv_index.setBackgroundResource(R.mipmap.index_bg);
			tv_index.setTextColor(getResources().getColor(R.color.top_bg));
			if (indexFragment == null) {
				// 如果indexFragment为空，则创建一个并添加到界面上
				indexFragment = new ShopIndexfragment();
				// Assigned before the fragment is added, so the id is already set when the
				// fragment starts.
				indexFragment.shopid = shopid;
				// A fragment built on the line above has not been added yet, so this check always
				// passes here.
				if (!indexFragment.isAdded()) {
					transaction.add(R.id.main_fragment, indexFragment);
				}

			} else {
				// 如果indexFragment不为空，则直接将它显示出来
				transaction.show(indexFragment);
			}
			break;
		case 1://分类
			il_top.setVisibility(View.VISIBLE);
			iv_sort.setBackgroundResource(R.mipmap.sort_bg);
			tv_sort.setTextColor(getResources().getColor(R.color.top_bg));
			if (sortFragment == null) {
				// 如果sortFragment为空，则创建一个并添加到界面上
				sortFragment = new ShopSortFragment();
				sortFragment.shopid = shopid;
				if (!sortFragment.isAdded()) {
					transaction.add(R.id.main_fragment, sortFragment);
				}
			} else {
				// 如果sortFragment不为空，则直接将它显示出来
				transaction.show(sortFragment);
			}
			break;
		case 2://购物车
			il_top.setVisibility(View.VISIBLE);
			iv_cart.setBackgroundResource(R.mipmap.cart_bg);
			tv_cart.setTextColor(getResources().getColor(R.color.top_bg));
			if (cartFragment == null) {
				// 如果CartFragment为空，则创建一个并添加到界面上
				cartFragment = new ShopCartFragment();
				if (!cartFragment.isAdded()) {
					transaction.add(R.id.main_fragment, cartFragment);
				}
			} else {
				// 如果CartFragment不为空，则直接将它显示出来
				transaction.show(cartFragment);
			}
			break;
		case 3://我的
			// My center is the only tab that hides the shared header; every other tab makes it
			// visible again.
			il_top.setVisibility(View.GONE);
			iv_myCenter.setBackgroundResource(R.mipmap.my_bg);
			tv_myCenter.setTextColor(getResources().getColor(R.color.top_bg));
			if (myCenterFragment == null) {
				// 如果MyCenterFragment为空，则创建一个并添加到界面上
				myCenterFragment = new ShopMyCenterFragment();
				if (!myCenterFragment.isAdded()) {
					transaction.add(R.id.main_fragment, myCenterFragment);
				}
			} else {
				// 如果MyCenterFragment不为空，则直接将它显示出来
				transaction.show(myCenterFragment);
			}
			break;
		case 4://客服
			il_top.setVisibility(View.VISIBLE);
			iv_kefu.setBackgroundResource(R.mipmap.my_bg);
			tv_kefu.setTextColor(getResources().getColor(R.color.top_bg));
			if (kefuFragment == null) {
				// 如果KefuFragment为空，则创建一个并添加到界面上
				kefuFragment = new ShopKefuFragment();
				if (!kefuFragment.isAdded()) {
					transaction.add(R.id.main_fragment, kefuFragment);
				}
			} else {
				// 如果KefuFragment不为空，则直接将它显示出来
				transaction.show(kefuFragment);
			}
			break;

		default:
			break;
		}
		// A single commit applies the hides and the add or show together, so only the chosen
		// fragment is displayed afterwards.
		transaction.commit();
	}

	/**
	 * 将所有的Fragment都置为隐藏状态。
	 * 
	 * @param transaction
	 *            用于对Fragment执行操作的事务
	 */
	private void hideFragments(FragmentTransaction transaction) {
		// Null means the tab has never been opened; fragments that are already hidden are skipped
		// so hide is not queued twice.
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
		if (kefuFragment != null && !kefuFragment.isHidden()) {
			transaction.hide(kefuFragment);
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with addActivity in onCreate so AppManager stops tracking this activity once it is
		// destroyed.
		super.onDestroy();
		// 销毁时通知AppManager结束本Activity
		AppManager.getAppManager().finishActivity(this);
	}

	/**
	 * 设置添加屏幕的背景透明度
	 * 
	 * @param bgAlpha
	 *            窗口透明度
	 */
	private void BackgroudAlpha(float bgAlpha) {
		// The alpha applies to the whole window: 1f is fully opaque and lower values down to 0f
		// make it more transparent.
		WindowManager.LayoutParams l = getWindow().getAttributes();
		l.alpha = bgAlpha;
		getWindow().setAttributes(l);
	}

	/**
	 * An inner, non-static class, so it can call BackgroudAlpha on the activity that owns the
	 * popup.
	 */
	class popupwindowdismisslistener implements
			PopupWindow.OnDismissListener {
		@Override
		public void onDismiss() {
			// Returns the window to full opacity when the popup closes.
			BackgroudAlpha(1f);
		}
	}

}

/*
 * Builds a shop home screen from one server response: a rotating banner, up to ten shortcut
 * entries, a stack of image sections and a goods list. onCreateView binds every widget in
 * initViews and then calls GetData, which sends the saved token and the public shopid to
 * API.ShopIndex; on success, initLunbo, initDaohang and initBankuai fill the views from the
 * response and the goods go to the adapter. Taps are routed through onClick by view id to list,
 * search, detail or city-picker screens. Picking a new city, or showing the fragment again after
 * it was hidden, clears state and reloads. The static images list is shared by every instance of
 * this class, so it outlives any one fragment.
 */
package com.dormenex.shop.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lljjcoder.style.citylist.CityListSelectActivity;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dormenex.R;
import com.dormenex.adapter.GoodsAdapter;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.app.DormenexApp;
import com.dormenex.bean.ShouyeBean;
import com.dormenex.ui.GoodsDetialActivity;
import com.dormenex.ui.GoodsListActivity;
import com.dormenex.ui.HuiyuanFuliActivity;
import com.dormenex.ui.SearchActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.GlideImageLoader;
import com.dormenex.util.Imageutils;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the click listener of each shortcut entry, the search bar and the address label,
 * so every tap arrives in onClick and is told apart by view id.
 */
public class ShopIndexfragment extends Fragment implements View.OnClickListener  {
    private View view = null;
    private LinearLayout daohang1,daohang2,daohang3,daohang4,daohang5,daohang6,daohang7,daohang8,daohang9,daohang10;
    private ImageView img_daohang1,img_daohang2,img_daohang3,img_daohang4,img_daohang5,img_daohang6,img_daohang7,img_daohang8,img_daohang9,img_daohang10;
    private TextView tv_daohang1,tv_daohang2,tv_daohang3,tv_daohang4,tv_daohang5, tv_daohang6,tv_daohang7,tv_daohang8,tv_daohang9,tv_daohang10;
    private TextView tv_address;
    private RelativeLayout rl_search;
    /**
     * Labels of the shortcut entries from the last successful load; onClick passes them as the
     * "Type" extra, so a tap before the first load sends a null extra.
     */
    private String daohang1_name,daohang2_name,daohang3_name,daohang4_name,daohang5_name,daohang6_name,daohang7_name,daohang8_name,daohang9_name,daohang10_name;
    private String city;
    private LinearLayout ll_add_new_goods;
    /**
     * Read once in initViews from the "dormenex" preferences and sent unchanged with every
     * ShopIndex request.
     */
    public String token;
    private RecyclerView rv_index_fra;
    private LinearLayoutManager linearLayoutManager;
    private RefreshLayout refreshLayout;
    private GoodsAdapter goodsAdapter;

    /**
     * Never assigned in this class; whatever the caller stores here is passed as is to ShopIndex.
     */
    public String shopid;
    private Banner banner;
    /**
     * Static, so it is shared by all instances; initLunbo clears and refills it, and onDestroy may
     * set it to null, which is why initLunbo recreates it when null.
     */
    public static List<String> images = new ArrayList<>();
    /**
     * Every section ImageView that was given an image load; onDestroy releases each one, and
     * GetData empties it before sections are rebuilt.
     */
    private List<ImageView> imgView = new ArrayList<>();
    /**
     * Both lists are replaced in onSuccess by the lists from the response rather than filled in
     * place.
     */
    private List<ShouyeBean.ShouyeInfo.Bankuai> bankuai = new ArrayList<ShouyeBean.ShouyeInfo.Bankuai>();
    private List<ShouyeBean.ShouyeInfo.Goods> goods = new ArrayList<ShouyeBean.ShouyeInfo.Goods>();
    private TextView tv_sortname;
    private ShouyeBean.ShouyeInfo.User user;
    private ShouyeBean.ShouyeInfo.Lunbo lunbo;
    private ShouyeBean.ShouyeInfo.Daohang daohang;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.shopindexfragment, container,
                false);
        // initViews must run first: GetData's callback writes to fields that only initViews
        // assigns.
        initViews();
        GetData();
        return view;
    }

    @Override
    public void onStart() {
        // The banner is bound in onCreateView, which runs before onStart, so it is never null
        // here; auto-play runs only while the fragment is started.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires only on show/hide transactions; on becoming visible the city is re-read from the
        // app object, since another screen may have changed it, and the whole page is reloaded.
        if (!hidden){
            city = DormenexApp.getInstance().city;
            GetData();
        }
    }

    public void initViews()
    {
        city = DormenexApp.getInstance().city;
        token = SharePreferenceUtil.obtainSharePreference("dormenex","token");

        daohang1 = (LinearLayout)view.findViewById(R.id.daohang1);
        daohang1.setOnClickListener(this);
        daohang2 = (LinearLayout)view.findViewById(R.id.daohang2);
        daohang2.setOnClickListener(this);
        daohang3 = (LinearLayout)view.findViewById(R.id.daohang3);
        daohang3.setOnClickListener(this);
        daohang4 = (LinearLayout)view.findViewById(R.id.daohang4);
        daohang4.setOnClickListener(this);
        daohang5 = (LinearLayout)view.findViewById(R.id.daohang5);
        daohang5.setOnClickListener(this);
        daohang6 = (LinearLayout)view.findViewById(R.id.daohang6);
        daohang6.setOnClickListener(this);
        daohang7 = (LinearLayout)view.findViewById(R.id.daohang7);
        daohang7.setOnClickListener(this);
        daohang8 = (LinearLayout)view.findViewById(R.id.daohang8);
        daohang8.setOnClickListener(this);
        daohang9 = (LinearLayout)view.findViewById(R.id.daohang9);
        daohang9.setOnClickListener(this);
        daohang10 = (LinearLayout)view.findViewById(R.id.daohang10);
        daohang10.setOnClickListener(this);

        tv_daohang1 = (TextView)view.findViewById(R.id.tv_daohang1);
        tv_daohang2 = (TextView)view.findViewById(R.id.tv_daohang2);
        tv_daohang3 = (TextView)view.findViewById(R.id.tv_daohang3);
        tv_daohang4 = (TextView)view.findViewById(R.id.tv_daohang4);
        tv_daohang5 = (TextView)view.findViewById(R.id.tv_daohang5);
        tv_daohang6 = (TextView)view.findViewById(R.id.tv_daohang6);
        tv_daohang7 = (TextView)view.findViewById(R.id.tv_daohang7);
        tv_daohang8 = (TextView)view.findViewById(R.id.tv_daohang8);
        tv_daohang9 = (TextView)view.findViewById(R.id.tv_daohang9);
        tv_daohang10 = (TextView)view.findViewById(R.id.tv_daohang10);

        img_daohang1 = (ImageView)view.findViewById(R.id.img_daohang1);
        img_daohang2 = (ImageView)view.findViewById(R.id.img_daohang2);
        img_daohang3 = (ImageView)view.findViewById(R.id.img_daohang3);
        img_daohang4 = (ImageView)view.findViewById(R.id.img_daohang4);
        img_daohang5 = (ImageView)view.findViewById(R.id.img_daohang5);
        img_daohang6 = (ImageView)view.findViewById(R.id.img_daohang6);
        img_daohang7 = (ImageView)view.findViewById(R.id.img_daohang7);
        img_daohang8 = (ImageView)view.findViewById(R.id.img_daohang8);
        img_daohang9 = (ImageView)view.findViewById(R.id.img_daohang9);
        img_daohang10 = (ImageView)view.findViewById(R.id.img_daohang10);
        rl_search = (RelativeLayout)view.findViewById(R.id.rl_search);
        rl_search.setOnClickListener(this);
        tv_address = (TextView)view.findViewById(R.id.tv_address);
        tv_address.setText(city);
        tv_address.setOnClickListener(this);
        rv_index_fra = (RecyclerView)view.findViewById(R.id.rv_index_fra);
        // Takes the list out of nested scrolling, so it scrolls together with its parents instead
        // of on its own.
        rv_index_fra.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_index_fra.setLayoutManager(linearLayoutManager);
        rv_index_fra.setFocusable(false);
        refreshLayout = (RefreshLayout)view.findViewById(R.id.refreshLayout);
        goodsAdapter = new GoodsAdapter(getActivity());
        rv_index_fra.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's own list, which after a load holds the goods
                // passed to setData; the detail screen receives that item's id and type.
                ShouyeBean.ShouyeInfo.Goods rec = goodsAdapter.GetList().get(position);
                Intent its = new Intent();
                its.setClass(getActivity(), GoodsDetialActivity.class);
                its.putExtra("goods",rec.getId());
                its.putExtra("type",rec.getType());
                startActivity(its);
            }
        });
        // Container that initBankuai appends one inflated section view to per section.
        ll_add_new_goods = (LinearLayout)view.findViewById(R.id.ll_add_new_goods);
        banner = (Banner)view.findViewById(R.id.banner);
    }

    @Override
    public void onClick(View v)
    {
        // Shared by every case except the address label, which builds its own intent for a result
        // request.
        Intent its = new Intent();
        switch (v.getId())
        {
            case R.id.tv_address:
                Intent intent = new Intent(getActivity(),
                        CityListSelectActivity.class);
                // Request code 50 is the one onActivityResult checks for the city choice.
                startActivityForResult(intent, 50);
                break;
            // Entries one to nine all open the goods list with their saved label; ids not listed
            // here do nothing.
            case  R.id.daohang1:
                its.setClass(getActivity(), GoodsListActivity.class);
                its.putExtra("Type",daohang1_name);
                startActivity(its);
                break;
            case  R.id.daohang2:
                its.setClass(getActivity(), GoodsListActivity.class);
                its.putExtra("Type",daohang2_name);
                startActivity(its);
                break;
            case  R.id.daohang3:
                its.setClass(getActivity(), GoodsListActivity.class);
                its.putExtra("Type",daohang3_name);
                startActivity(its);
                break;
            case  R.id.daohang4:
                its.setClass(getActivity(), GoodsListActivity.class);
                its.putExtra("Type",daohang4_name);
                startActivity(its);
                break;
            case  R.id.daohang5:
                its.setClass(getActivity(), GoodsListActivity.class);
                its.putExtra("Type",daohang5_name);
                startActivity(its);
                break;
            case  R.id.daohang6:
                its.setClass(getActivity(), GoodsListActivity.class);
                its.putExtra("Type",daohang6_name);
                startActivity(its);
                break;
            case  R.id.daohang7:
                its.setClass(getActivity(), GoodsListActivity.class);
                its.putExtra("Type",daohang7_name);
                startActivity(its);
                break;
            case  R.id.daohang8:
                its.setClass(getActivity(), GoodsListActivity.class);
                its.putExtra("Type",daohang8_name);
                startActivity(its);
                break;
            case  R.id.rl_search:
                its.setClass(getActivity(), SearchActivity.class);
                startActivity(its);
                break;
            case  R.id.daohang9:
                its.setClass(getActivity(), GoodsListActivity.class);
                its.putExtra("Type",daohang9_name);
                startActivity(its);
                break;
            case  R.id.daohang10:
                // The tenth entry ignores its saved label and opens its own screen with no extras.
                its.setClass(getActivity(), HuiyuanFuliActivity.class);
                startActivity(its);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the city and content unchanged.
        if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The picker returns the chosen city as a Parcelable under "cityinfo"; a missing
                // entry skips the whole reset.
                CityInfoBean cityInfoBean = data.getExtras().getParcelable(
                        "cityinfo");
                if (cityInfoBean != null)
                {

                    tv_address.setText(cityInfoBean.getName());
                    city = cityInfoBean.getName();
                    // Written back to the shared app object so that onHiddenChanged and other
                    // screens see the same city.
                    DormenexApp.getInstance().city = cityInfoBean.getName();
                    // Old carousel, section and goods state is cleared before reloading, so the
                    // previous city's content is not shown while the request is pending.
                    if(images != null && images.size()>0)
                    {
                        images.clear();
                    }
                    ll_add_new_goods.removeAllViews();
                    lunbo = null;
                    daohang = null;
                    if (bankuai.size()>0)
                    {
                        bankuai.clear();
                    }
                    if (goods.size()>0)
                    {
                        goods.clear();
                        // Notifies the adapter after emptying goods so the list redraws with its
                        // current contents.
                        goodsAdapter.notifyDataSetChanged();
                    }

                   GetData();
                }
            }
        }
    }

    /**
     * 初始化首页数据
     */
    private void GetData()
    {
        // A new dialog is shown per call; the callback dismisses it in each result branch once the
        // fragment is found still attached.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.show();
        API.ShopIndex(token,shopid, new CommonCallback<ShouyeBean>(){
            @Override
            public void onSuccess(ShouyeBean data)
            {
                // The response can arrive after the user has left; getActivity and the views
                // cannot be relied on then, so the callback stops here.
                if (!isAdded()) return;//已离开商城
                // "1" means success; "37" or "38" wipe the stored preferences and exit the app;
                // any other code just shows the server's message.
                if (data.getCode().equals("1"))
                {
                    user = data.getData().getUsername();
                    lunbo = data.getData().getLunbo();
                    daohang = data.getData().getDaohang();
                    bankuai = data.getData().getBankuai();
                    // Stored into fields so onDestroy and later reloads work on the same lists and
                    // objects.
                    goods = data.getData().getGoods();
                    //显示轮播
                    initLunbo();
                    //显示导航
                    initDaohang();
                    //显示板块
                    ll_add_new_goods.removeAllViews();
                    imgView.clear();
                    initBankuai();
                    //显示商品数据
                    goodsAdapter.setData(goods);

                    if (progressDialog.isShowing()){progressDialog.dismiss();}
                }
                else if (data.getCode().equals("37") || data.getCode().equals("38"))
                {
                    if (progressDialog.isShowing()){progressDialog.dismiss();}
                    ToastUtil.showToast(getActivity(),data.getMessage());
                    // Clears the whole "dormenex" preference file, token included, before AppExit
                    // closes the app.
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getActivity());
                }
                else
                {
                    if (progressDialog.isShowing()){progressDialog.dismiss();}
                    ToastUtil.showToast(getActivity(),data.getMessage());
                }
            }
            @Override
            public void onFailure(String error_code, String error_message)
            {
                if (!isAdded()) return;
                if (progressDialog.isShowing()){progressDialog.dismiss();}
                // The failure code and message are not shown; the user sees one generic
                // network-error toast.
                ToastUtil.showToast(getActivity(),"网络异常,请稍后重试！");
            }
        });
    }

    /**
     * 显示轮播
     */
    private void initLunbo()
    {
        // With no carousel data the banner keeps whatever images it already had.
        if(lunbo != null)
        {
            // The static list may be null after an earlier instance's onDestroy nulled it.
            if (images == null){images = new ArrayList<>();}
            images.clear();
            // Only non-null URLs are added, in order; e.g. if only the first and third are set,
            // the banner gets two images, first then third.
            if (lunbo.getLunbo1() != null){images.add(lunbo.getLunbo1());}
            if (lunbo.getLunbo2() != null){images.add(lunbo.getLunbo2());}
            if (lunbo.getLunbo3() != null){images.add(lunbo.getLunbo3());}
            if (lunbo.getLunbo4() != null){images.add(lunbo.getLunbo4());}
            if (lunbo.getLunbo5() != null){images.add(lunbo.getLunbo5());}
            // The banner loads each image URL through GlideImageLoader and begins showing them.
            banner.setImages(images)
                    .setImageLoader(new GlideImageLoader())
                    .start();
        }
    }

    /**
     * 显示导航
     */
    private void initDaohang()
    {
        int i = 0;
        // daohang must be non-null here. Each of the nine slots is shown with its label when
        // present and hidden when absent; a hidden slot keeps its old saved name, but it cannot be
        // tapped.
        if (daohang.getDaohang1() != null) {
            tv_daohang1.setText(daohang.getDaohang1().toString());
            daohang1_name = daohang.getDaohang1().toString();
            daohang1.setVisibility(View.VISIBLE);

            i++;
        }else{
            daohang1.setVisibility(View.GONE);
        }

        if (daohang.getDaohang2() != null) {
            tv_daohang2.setText(daohang.getDaohang2().toString());
            daohang2_name = daohang.getDaohang2().toString();
            daohang2.setVisibility(View.VISIBLE);
            i++;
        }else{
            daohang2.setVisibility(View.GONE);
        }

        if (daohang.getDaohang3() != null) {
            tv_daohang3.setText(daohang.getDaohang3().toString());
            daohang3_name = daohang.getDaohang3().toString();
            daohang3.setVisibility(View.VISIBLE);
            i++;
        }else
        {
            daohang3.setVisibility(View.GONE);
        }

        if (daohang.getDaohang4() != null) {
            tv_daohang4.setText(daohang.getDaohang4().toString());
            daohang4_name = daohang.getDaohang4().toString();
            daohang4.setVisibility(View.VISIBLE);
            i++;
        }else
        {
            daohang4.setVisibility(View.GONE);
        }

        if (daohang.getDaohang5() != null) {
            tv_daohang5.setText(daohang.getDaohang5().toString());
            daohang5_name = daohang.getDaohang5().toString();
            daohang5.setVisibility(View.VISIBLE);
            i++;
        }else
        {
            daohang5.setVisibility(View.GONE);
        }

        if (daohang.getDaohang6() != null) {
            tv_daohang6.setText(daohang.getDaohang6().toString());
            daohang6_name = daohang.getDaohang6().toString();
            daohang6.setVisibility(View.VISIBLE);
            i++;
        }else
        {
            daohang6.setVisibility(View.GONE);
        }

        if (daohang.getDaohang7() != null) {
            tv_daohang7.setText(daohang.getDaohang7().toString());
            daohang7_name = daohang.getDaohang7().toString();
            daohang7.setVisibility(View.VISIBLE);
            i++;
        }else
        {
            daohang7.setVisibility(View.GONE);
        }

        if (daohang.getDaohang8() != null) {
            tv_daohang8.setText(daohang.getDaohang8().toString());
            daohang8_name = daohang.getDaohang8().toString();
            daohang8.setVisibility(View.VISIBLE);
            i++;
        }else
        {
            daohang8.setVisibility(View.GONE);
        }

        if (daohang.getDaohang9() != null) {
            tv_daohang9.setText(daohang.getDaohang9().toString());
            daohang9_name = daohang.getDaohang9().toString();
            daohang9.setVisibility(View.VISIBLE);
            i++;
        }else
        {
            daohang9.setVisibility(View.GONE);
        }

        {
            // The tenth entry always gets this fixed label and its visibility is never changed
            // here, whatever the response holds.
            tv_daohang10.setText("会员福利");
            daohang10_name = "会员福利";
        }
    }

    /**
     * 显示板块
     */
    public void initBankuai()
    {
        // Sections are added in response order; an empty list leaves the container empty, since
        // GetData already removed the old views.
        if (bankuai.size() > 0)
        {
            for (int i=0 ; i<bankuai.size(); i++)
            {
                ShouyeBean.ShouyeInfo.Bankuai bean = bankuai.get(i);
                // Inflated with no parent; layout parameters come from the container when addView
                // runs.
                View bk = View.inflate(getActivity(), R.layout.bankuai_list_itme,null);
                TextView title = (TextView)bk.findViewById(R.id.tv_bk_title);
                // These locals shadow the class fields of the same names and refer to the eight
                // image slots inside this one section view.
                ImageView img_daohang1 = (ImageView)bk.findViewById(R.id.img_daohang1);
                ImageView img_daohang2 = (ImageView)bk.findViewById(R.id.img_daohang2);
                ImageView img_daohang3 = (ImageView)bk.findViewById(R.id.img_daohang3);
                ImageView img_daohang4 = (ImageView)bk.findViewById(R.id.img_daohang4);
                ImageView img_daohang5 = (ImageView)bk.findViewById(R.id.img_daohang5);
                ImageView img_daohang6 = (ImageView)bk.findViewById(R.id.img_daohang6);
                ImageView img_daohang7 = (ImageView)bk.findViewById(R.id.img_daohang7);
                ImageView img_daohang8 = (ImageView)bk.findViewById(R.id.img_daohang8);

                // Slots whose URL is null or empty are not loaded and keep their layout default;
                // only loaded slots are recorded in imgView so onDestroy releases just those.
                title.setText(bean.getBankuai());
                if (bean.getGgw1() != null && !bean.getGgw1().isEmpty())
                {
                    // fit resizes to the view's measured size and centerCrop fills it, cropping
                    // the overflow.
                    Picasso.with(getActivity()).load(bean.getGgw1()).fit().centerCrop().into(img_daohang1);
                    imgView.add(img_daohang1);
                }
                if (bean.getGgw2() != null && !bean.getGgw2().isEmpty())
                {
                    Picasso.with(getActivity()).load(bean.getGgw2()).fit().centerCrop().into(img_daohang2);
                    imgView.add(img_daohang2);
                }
                if (bean.getGgw3() != null && !bean.getGgw3().isEmpty())
                {
                    Picasso.with(getActivity()).load(bean.getGgw3()).fit().centerCrop().into(img_daohang3);
                    imgView.add(img_daohang3);
                }
                if (bean.getGgw4() != null && !bean.getGgw4().isEmpty())
                {
                    Picasso.with(getActivity()).load(bean.getGgw4()).fit().centerCrop().into(img_daohang4);
                    imgView.add(img_daohang4);
                }
                if (bean.getGgw5() != null && !bean.getGgw5().isEmpty())
                {
                    Picasso.with(getActivity()).load(bean.getGgw5()).fit().centerCrop().into(img_daohang5);
                    imgView.add(img_daohang5);
                }
                if (bean.getGgw6() != null && !bean.getGgw6().isEmpty())
                {
                    Picasso.with(getActivity()).load(bean.getGgw6()).fit().centerCrop().into(img_daohang6);
                    imgView.add(img_daohang6);
                }
                if (bean.getGgw7() != null && !bean.getGgw7().isEmpty())
                {
                    Picasso.with(getActivity()).load(bean.getGgw7()).fit().centerCrop().into(img_daohang7);
                    imgView.add(img_daohang7);
                }
                if (bean.getGgw8() != null && !bean.getGgw8().isEmpty())
                {
                    Picasso.with(getActivity()).load(bean.getGgw8()).fit().centerCrop().into(img_daohang8);
                    imgView.add(img_daohang8);
                }
                ll_add_new_goods.addView(bk);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Section views are removed before their images are released.
        ll_add_new_goods.removeAllViews();
        if (imgView.size()>0)
        {
            for (int i=0;i<imgView.size();i++)
            {
                // Each ImageView is released through Imageutils.
                Imageutils.releaseImageView(imgView.get(i));
            }
        }
        // Because images is static, clearing and nulling it here also empties the carousel list
        // seen by any other instance; an empty list is left as is rather than nulled.
        if (images != null && images.size()>0)
        {
           images.clear();
           images = null;
        }
        // Only non-empty lists are nulled; an empty bankuai or goods list stays as an empty list.
        if (bankuai.size()>0)
        {
            bankuai.clear();
            bankuai = null;
        }
        if (goods.size()>0)
        {
            goods.clear();
            goods = null;
        }
        lunbo = null;
        daohang = null;
        super.onDestroy();
    }
}

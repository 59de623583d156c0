/*
 * Lists the user's direct members page by page in a RecyclerView with pull-to-refresh and
 * load-more. initView reads the token and user_id, then sets up the adapter and the two refresh
 * listeners, and initData loads page 1. GetMember requests one page. On code "1" it either
 * replaces the adapter's data (first load or refresh) or appends to it (load-more). pageNum is the
 * shared cursor: refresh resets it to 1, load-more advances it before the request, and a failed
 * load-more steps it back.
 */
package com.dormenex.ui.my.Extension;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dormenex.R;
import com.dormenex.adapter.MemberAdapter;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.MemberBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberActivity extends BaseActivity implements View.OnClickListener{
    private String token;             //token
    private String user_id;             //user_id

    private ImageView back_btn;            //返回按钮
    private TextView top_name;             //标题
    private RefreshLayout refreshLayout;//下拉刷新
    /**
     * This is the next page to request, starting at 1, and both listeners and GetMember's failure
     * paths change it. pageSize stays 10 for every request.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    protected RecyclerView rvMemberFra;
    private LinearLayoutManager linearLayoutManager;
    private MemberAdapter adapter;
    /**
     * After each successful call this holds only the page just received, not the accumulated rows.
     */
    private List<MemberBean.MemberInfo> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intiLayout();
        AppManager.getAppManager().addActivity(this);
        initView();
        initData();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_member;
    }

    @Override
    public void initView() {
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");

        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("直属会员");
        back_btn.setOnClickListener(this);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        rvMemberFra = (RecyclerView) findViewById(R.id.rv_member_fra);
        linearLayoutManager = new LinearLayoutManager(this);
        rvMemberFra.setLayoutManager(linearLayoutManager);
        adapter = new MemberAdapter(this);
        rvMemberFra.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 before the call makes a refresh reload the first page and replace
                // any pages appended earlier.
                pageNum = 1;
                GetMember(false,pageNum,pageSize);
                // finishRefresh(100) closes the indicator after 100 ms without waiting for the
                // response, which arrives later through the callback.
                refreshlayout.finishRefresh(100);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request. For example, with pages 1 and 2
                // shown, pageNum becomes 3 and page 3 is requested.
                pageNum++;
                GetMember(true,pageNum,pageSize);
                refreshlayout.finishLoadMore(100);
            }
        });

    }

    @Override
    public void initData() {
        GetMember(false,pageNum,pageSize);
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
            case R.id.back_btn:
               finish();
               break;
        }

    }

    /**
     * The parameters shadow the fields of the same name, so the callbacks use
     * MemberActivity.this.pageNum to correct the field.
     */
    private void GetMember(final boolean isLoadingMore, int pageNum, int pageSize){

        API.HuiyuaMember(token, user_id,pageNum, pageSize,new CommonCallback<MemberBean>() {

            @Override
            public void onSuccess(final MemberBean data) {
                if (data.getCode().equals("1")) {
                    if (isLoadingMore) {
                        dataList = data.getData();
                        adapter.addMore(dataList);
                    } else {
                        dataList = data.getData();
                        adapter.setData(dataList);
                    }
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    // Undoing the earlier increment makes the next pull ask for the same page
                    // again. For example, if loading page 3 fails, pageNum goes back to 2, and the
                    // retry requests 3 again. A failed refresh leaves pageNum at 1.
                    if (isLoadingMore) MemberActivity.this.pageNum--;
                    ToastUtil.showToast(MemberActivity.this, data.getMessage());
                }
            }
            @Override
            public void onFailure(String error_code, String error_message) {
                if (isLoadingMore) MemberActivity.this.pageNum--;
                ToastUtil.showToast(MemberActivity.this, "网络异常,请稍后重试！");
            }
        });

    }

}

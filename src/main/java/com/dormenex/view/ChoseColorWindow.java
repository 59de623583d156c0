/*
 * Shows a popup where the user picks a specification and a type from two lists, and shows price,
 * reward and stock for the goods. SetData fills each list with the default item followed by the
 * alternatives, sets the labels from the price type, and sets the selection to the defaults. The
 * adapters call back selectedAttribute through SKUInterface, which matches the tapped name against
 * the default and alternative items and records the matching id, name and stock. The getters then
 * return that state, so SetData has to run before any getter is read or any item is tapped.
 */
package com.dormenex.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.bean.GoodsDetialBean;
import com.dormenex.sku.GoodsAttrsAdapter;
import com.dormenex.sku.GoodsAttrsBean;
import com.dormenex.sku.SKUInterface;
import com.dormenex.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择颜色PopWindow窗口类
 */
public class ChoseColorWindow extends PopupWindow implements SKUInterface{
	/**
	 * Inflates the layout, gives both lists vertical linear layout managers without focus, and
	 * wires the confirm and cancel buttons to the caller's listener; the lists stay empty until
	 * SetData gives them adapters.
	 */
	public ChoseColorWindow(Activity mContext, View.OnClickListener itemsOnClick) {
		this.mContext=mContext;
		view = LayoutInflater.from(mContext).inflate(R.layout.chose_color_window, null);
		rv_type=(RecyclerView) view.findViewById(R.id.rv_type);
		rv_yanse=(RecyclerView) view.findViewById(R.id.rv_yanse);
		LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rv_type.setLayoutManager(linearLayoutManager);
		rv_type.setFocusable(false);
		LinearLayoutManager linearLayoutManager1=new LinearLayoutManager(mContext);
		linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
		rv_yanse.setLayoutManager(linearLayoutManager1);
		rv_yanse.setFocusable(false);
		tv_current=(TextView) view.findViewById(R.id.tv_current);		
		tv_hongbao=(TextView) view.findViewById(R.id.tv_hongbao);
		tv_market=(TextView) view.findViewById(R.id.tv_market);
		tv_market_value=(TextView) view.findViewById(R.id.tv_market_value);
		tv_hongbao_value=(TextView) view.findViewById(R.id.tv_hongbao_value);
		tv_current_value=(TextView) view.findViewById(R.id.tv_current_value);
		tv_kucun_value=(TextView) view.findViewById(R.id.tv_kucun_value);
		rl_hongbao=(RelativeLayout) view.findViewById(R.id.rl_hongbao);
		btn_ok=(Button) view.findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(itemsOnClick);
		btn_canal=(Button) view.findViewById(R.id.btn_canal);
		btn_canal.setOnClickListener(itemsOnClick);
		setOutsideTouchable(true);		
		// 设置PopupWindow的View
		this.setContentView(view);
		Window dialogWindow = mContext.getWindow();
		WindowManager windowManager = mContext.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// 设置PopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置PopupWindow弹出窗体的宽
		this.setWidth((int) (display.getWidth() * 0.8));
		// 设置PopupWindow弹出窗体可点击
		this.setFocusable(true);
	}
	//商品dialog
	private View view;
	private Context mContext;
	private RecyclerView rv_type;
	private RecyclerView rv_yanse;
	private TextView tv_current;
	private TextView tv_hongbao;
	private TextView tv_market;
	private TextView tv_market_value;
	private TextView tv_hongbao_value;
	private TextView tv_current_value;
	private TextView tv_kucun_value;
	private RelativeLayout rl_hongbao;
	private Button btn_ok;
	private Button btn_canal;
	private List<GoodsDetialBean.Guigedetailxunhuan> guigeList;
	private List<GoodsDetialBean.GoodsDetialInfo.Guigexunhuan> yanseList;
	GoodsDetialBean.GoodsDetialInfo.Guige yanse;//默认颜色
	GoodsDetialBean.GoodsDetialInfo.Guigedetail guige;//默认规格	
    /**
     * Id of the chosen type, set to the default in SetData and replaced by selectedAttribute; the
     * spec id below follows the same rule.
     */
    private String yanseId;//颜色id
    private String guigeId;//规格id
	//商品类型Adapter
	private List<GoodsAttrsBean.AttributesBean> YansAtt = new ArrayList<>();
	private List<GoodsAttrsBean.AttributesBean> GuigeAtt = new ArrayList<>();
	/**
	 * Stock lists handed to the two adapters; nothing in this class adds to them.
	 */
	private List<GoodsAttrsBean.StockGoodsBean> YansGoods = new ArrayList<>();
	private List<GoodsAttrsBean.StockGoodsBean> GuiGoods = new ArrayList<>();
	private GoodsAttrsAdapter yAdapter;
	private GoodsAttrsAdapter tAdapter;
	/**
	 * One-element arrays naming the item each adapter preselects, filled with the default names in
	 * SetData.
	 */
	private String[] sType;
	private String[] sYanse;
	private String strYanse;//颜色
	private String strGuige;//规格
	private String strKucun;//库存
	
	public String GetYanSe() {
		return strYanse;
	}
	/**
	 * Stock of the chosen type; picking a spec never changes it.
	 */
	public String GetKucun() {
		return strKucun;
	}
	public String GetGuige() {
		return strGuige;
	}
	/**
	 * Returns the chosen type id, or shows a toast and returns an empty string when the id is
	 * empty, so callers check for an empty result before using it.
	 */
	public String GetYanSeID() {
		if(yanseId.isEmpty()) {
			ToastUtil.showToast(mContext, "请选择商品类型！");
			return "";
		}else {
			return yanseId;//返回的是类型ID
		}				
	}
	/**
	 * Same rule as GetYanSeID, applied to the spec id with its own toast.
	 */
	public String GetGuigeID() {
		if(guigeId.isEmpty()) {
			ToastUtil.showToast(mContext, "请选择商品规格！");
			return "";
		}else {
			return guigeId;//返回的是规格ID
		}		
	}
	/**
	 * 设置窗口内容
	 * @param yanse 颜色类型
	 * @param guige 规格
	 * @param yanseList 主页传来的颜色数组
	 * @param guigeList 主页穿来的规格数组
	 */
	public void SetData(GoodsDetialBean.GoodsDetialInfo.Guige yanse,GoodsDetialBean.GoodsDetialInfo.Guigedetail guige,List<GoodsDetialBean.GoodsDetialInfo.Guigexunhuan> yanseList,List<GoodsDetialBean.Guigedetailxunhuan> guigeList) {
		// Spec group with tab id 0 whose items are the default spec then each alternative in
		// order, e.g. default S with alternatives M and L gives [S, M, L].
		GoodsAttrsBean.AttributesBean gBean=new GoodsAttrsBean.AttributesBean();
		this.yanseList=yanseList;
		this.guigeList=guigeList;
		this.guige=guige;
		this.yanse=yanse;
		// Selection state starts at the defaults so the getters have values before the user taps
		// anything.
		yanseId=yanse.getId();
		guigeId=guige.getId();
		strYanse=yanse.getYanse();//第一次传见颜色初始化
		strGuige=guige.getGuige();
		strKucun=yanse.getShengyu();//第一次传见库存初始化
		sType=new String[1];
		sYanse=new String[1];
		gBean.setTabID(0);
		gBean.setTabName("规格：");
		List<String> guigeItem = new ArrayList<>();
		guigeItem.add(guige.getGuige());
		if(guigeList.size()>0) {
			for(int i=0;i<guigeList.size();i++) {
				guigeItem.add(guigeList.get(i).getGuige());
			}
		}
		gBean.setAttributesItem(guigeItem);
		if(GuigeAtt.size() > 0) {
			GuigeAtt.clear();
		}
		GuigeAtt.add(gBean);
		// A new adapter is made on each call; registering this window as its SKUInterface routes
		// taps to selectedAttribute.
		tAdapter =new GoodsAttrsAdapter(mContext, GuigeAtt, GuiGoods);
		tAdapter.setSKUInterface(this);
		sType[0]=guige.getGuige();
		tAdapter.setDefaultSelect(sType);
		rv_type.setAdapter(tAdapter);
		GoodsAttrsBean.AttributesBean yBean=new GoodsAttrsBean.AttributesBean();
		yBean.setTabID(0);
		yBean.setTabName("类型：");
		List<String> yansItem = new ArrayList<>();
		yansItem.add(yanse.getYanse());
		if(yanseList.size()>0) {
			for(int i=0;i<yanseList.size();i++) {
				yansItem.add(yanseList.get(i).getYanse());
			}
		}
		yBean.setAttributesItem(yansItem);
		if(YansAtt.size() > 0) {
			YansAtt.clear();
		}
		YansAtt.add(yBean);
		yAdapter = new GoodsAttrsAdapter(mContext, YansAtt, YansGoods);
		yAdapter.setSKUInterface(this);
		sYanse[0]=yanse.getYanse();
		yAdapter.setDefaultSelect(sYanse);
		rv_yanse.setAdapter(yAdapter);
		// The stock line starts at the default type's remaining stock.
		tv_kucun_value.setText(yanse.getShengyu());	
		// The price type picks the labels below, and Integer.parseInt throws NumberFormatException
		// on non-numeric text. Type 5 skips reading the reward kind, and types 2 and 5 match no
		// case, so the labels keep their earlier text.
		int type=Integer.parseInt(guige.getType());//价格类型
		int rebate=0;
		if(type!=5) {
			// The reward kind 1, 2 or 3 picks the suffix after the amount; any other value leaves
			// the current value text unchanged.
			rebate=Integer.parseInt(yanse.getJiangli());
		}
		switch(type) {
		case 0:
			tv_market.setText("价格：");
			tv_current.setText("返利：");
			rl_hongbao.setVisibility(View.GONE);
			tv_market_value.setText(yanse.getShichang()+"元");
			switch(rebate) {
				// E.g. money 20 with reward kind 2 shows "20元 (零钱)".
				case 1:tv_current_value.setText(yanse.getMoney()+"元 (现金)");break;
				case 2:tv_current_value.setText(yanse.getMoney()+"元 (零钱)");break;
				case 3:tv_current_value.setText(yanse.getMoney()+"元 (整钱)");break;
			}
		break;
		case 1:
			tv_market.setText("价格：");
			tv_current.setText("奖励：");
			// Type 1 shows the red packet row and, unlike the other types, takes the reward amount
			// from getErxianjin.
			rl_hongbao.setVisibility(View.VISIBLE);
			tv_hongbao_value.setText(yanse.getHongbao()+"元");
			tv_market_value.setText(yanse.getShichang()+"元");
			switch(rebate) {
				case 1:tv_current_value.setText(yanse.getErxianjin()+"元 (现金)");break;
				case 2:tv_current_value.setText(yanse.getErxianjin()+"元 (零钱)");break;
				case 3:tv_current_value.setText(yanse.getErxianjin()+"元 (整钱)");break;
			}
		break;
		case 3:
			tv_market.setText("价格：");
			tv_current.setText("参与金额：");
			rl_hongbao.setVisibility(View.GONE);
			tv_market_value.setText(yanse.getShichang()+"元");
			switch(rebate) {
			case 1:tv_current_value.setText(yanse.getMoney()+"元 (现金)");break;
			case 2:tv_current_value.setText(yanse.getMoney()+"元 (零钱)");break;
			case 3:tv_current_value.setText(yanse.getMoney()+"元 (整钱)");break;
			}
		break;
		case 4:
			tv_market.setText("市场价：");
			// The strike-through flag is OR-ed into the paint and nothing here clears it, so it
			// stays on if SetData later runs with another type.
			tv_market.getPaint().setFlags(tv_market.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); 
			tv_current.setText("现售价：");
			rl_hongbao.setVisibility(View.GONE);
			tv_market_value.setText(yanse.getShichang()+"元");
			tv_current_value.setText(yanse.getMoney()+"元");
			tv_market_value.getPaint().setFlags(tv_market_value.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); 
		break;
		case 6:			
			tv_market.setText("价格：");
			tv_current.setText("奖励：");
			rl_hongbao.setVisibility(View.GONE);
			tv_market_value.setText(yanse.getShichang()+"元");
			switch(rebate) {
			case 1:tv_current_value.setText(yanse.getMoney()+"元 (现金)");break;
			case 2:tv_current_value.setText(yanse.getMoney()+"元 (零钱)");break;
			case 3:tv_current_value.setText(yanse.getMoney()+"元 (整钱)");break;
			}
		break;
		case 7:
			tv_market.setText("价格：");
			tv_current.setText("奖励：");			
			// Type 7 shows the red packet row only when its value is non-null, and then relabels
			// that row as a reward.
			if(yanse.getHongbao()==null) {				
				rl_hongbao.setVisibility(View.GONE);
			}else {
				rl_hongbao.setVisibility(View.VISIBLE);
				tv_hongbao.setText("奖励：");
				tv_hongbao_value.setText(yanse.getHongbao()+"元 (红包)");
			}		
			tv_market_value.setText(yanse.getShichang()+"元");
			switch(rebate) {
			case 1:tv_current_value.setText(yanse.getMoney()+"元 (现金)");break;
			case 2:tv_current_value.setText(yanse.getMoney()+"元 (零钱)");break;
			case 3:tv_current_value.setText(yanse.getMoney()+"元 (整钱)");break;
			}
		break;
		}
	}
	@Override
	public void selectedAttribute(String[] attr) {		
		// Only attr[0] is read and is checked against spec names and type names alike, so a name
		// found in both updates both selections. If several alternatives share the name, the last
		// match in the loop wins.
		if(guige.getGuige().equals(attr[0])) {
			// Setting the stock text to its own value leaves it unchanged, since stock here
			// depends only on the type.
			tv_kucun_value.setText(tv_kucun_value.getText());
			guigeId= guige.getId();
			strGuige=attr[0];
		}
		if(yanse.getYanse().equals(attr[0])) {
			tv_kucun_value.setText(yanse.getShengyu());
			yanseId=yanse.getId();
			strYanse=attr[0];
			strKucun=yanse.getShengyu();
		}
		if(yanseList.size()>0) {
			for(int i=0;i<yanseList.size();i++) {
				if(yanseList.get(i).getYanse().equals(attr[0])) {
					// A type match sets both the shown stock and strKucun to that type's remaining
					// stock.
					tv_kucun_value.setText(yanseList.get(i).getShengyu());
					yanseId=yanseList.get(i).getId();
					strYanse=attr[0];
					strKucun=yanseList.get(i).getShengyu();
				}
			}
		}
		if(guigeList.size()>0) {
			for(int i=0;i<guigeList.size();i++) {
				if(guigeList.get(i).getGuige().equals(attr[0])) {
					tv_kucun_value.setText(tv_kucun_value.getText());
					guigeId=guigeList.get(i).getId();
					strGuige=attr[0];
				}
			}
		}
	}
	/**
	 * Deselecting does nothing, so the last selection stays in force.
	 */
	@Override
	public void uncheckAttribute(String[] attr) {
		
	}	
}

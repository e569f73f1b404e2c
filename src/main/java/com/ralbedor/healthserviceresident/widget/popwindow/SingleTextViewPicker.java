/*
 * Shows a bottom-style popup with a single scrolling wheel of strings, preselects a given entry
 * and reports the chosen entry through a callback. The constructor stores the list and initial
 * text, then initView builds the wheel, buttons and window settings in one pass. The host Activity
 * window is dimmed as soon as the picker is built, and it is restored on cancel or dismiss. The
 * submit button does nothing until setMbuttonClickInterface attaches the callback, which reads the
 * wheel's current index at click time.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;

import java.util.ArrayList;

import kankan.wheel.widget.WheelTextView;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * @desc 滚轮选择器
 *
 */
public class SingleTextViewPicker extends PopupWindow {

	private Button btn_submit, btn_cancel; // 选择正确按钮和取消按钮定义

	private View mMainView; // 自定义view定义

	private Activity mContext;

	private WheelView wheelView; // 选择器

	/**
	 * The inner adapter reads this list live, so the wheel's rows and the submit callback's lookup
	 * both index into it.
	 */
	private ArrayList<String> mDatas = new ArrayList<>(); // 选择器内容数据

	/**
	 * Initial selection; when empty or not found in the list the wheel starts at the first row.
	 */
	private String selectedText = ""; // 选中内容

	/**
	 * 构造函数
	 */
	public SingleTextViewPicker(Activity mContext, ArrayList<String> mDatas, String selectedText) {
		super(mContext);

		this.mContext = mContext;
		this.mDatas = mDatas;
		this.selectedText = selectedText;
		// initView must run after the fields are set, because it reads mDatas and selectedText.
		initView();
	}

	/**
	 * 初始化数据
	 */
	private void initView() {

		LayoutInflater mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMainView = mInflater.inflate(R.layout.textview_picker_layout, null);

		wheelView = (WheelView) mMainView.findViewById(R.id.items);
		// The wheel shows three rows at a time: the selected one in the middle and one on each
		// side.
		wheelView.setVisibleItems(3);
		wheelView.setViewAdapter(new ItemsTextAdapter(mContext)); //设置数据内容
		// indexOf matches by equals. For example, with list [A, B, C] and "B" the wheel starts at
		// index 1, and with "D" it starts at 0.
		if(!TextUtils.isEmpty(selectedText) && mDatas.indexOf(selectedText) != -1){
			int selectedPosition = mDatas.indexOf(selectedText);
			wheelView.setCurrentItem(selectedPosition); //定位到选中的位置上
		}
		else {
			wheelView.setCurrentItem(0);
		}
		// No click listener is set on submit here; it only responds after setMbuttonClickInterface
		// is called.
		btn_submit = (Button) mMainView.findViewById(R.id.submit);
		btn_cancel = (Button) mMainView.findViewById(R.id.cancel);

		// 设置SelectPicPopupWindow的View
		this.setContentView(mMainView);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		// 设置SelectPicPopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 背景透明
		this.setBackgroundDrawable(new ColorDrawable(0));
		// 刷新状态
		this.update();
		// 设置灰色
		backgroundAlpha(0.5f);
		// Runs on every dismiss, including touches outside the focusable popup, so the host window
		// always gets its full alpha back.
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// 消失时
				backgroundAlpha(1f);
			}
		});
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backgroundAlpha(1f);
				dismiss();
			}
		});
	}

	/**
	 * 设置屏幕透明度
	 *
	 * @param f
	 *            值0~1之间
	 */
	public void backgroundAlpha(float f) {
		// Changes the Activity's own window: alpha below 1 adds FLAG_DIM_BEHIND, and exactly 1
		// clears it, so callers pass 1f to undo the dim.
		WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
		lp.alpha = f;
		if (f == 1) {
			mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		mContext.getWindow().setAttributes(lp);
	}

	/**
	 * 1 设置接口
	 *
	 */
	public interface buttonClickInterface {
		/**
		 * Receives the selected string and its index in the list passed to the constructor.
		 */
		public void submitClick(String timeString, int position);
	}

	/**
	 * 3 建立方法获得内部类的返回值，添加接口方法，在activity里面调用该方法，实现对里面的方法实现里面的方法
	 *
	 */
	public void setMbuttonClickInterface(
			buttonClickInterface mbuttonClickInterface) {
		// Each call replaces the previous submit listener. The index is read when the button is
		// clicked, not when the listener is set.
		btn_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mbuttonClickInterface != null) {
					mbuttonClickInterface.submitClick(mDatas.get(wheelView.getCurrentItem()),
							wheelView.getCurrentItem());
				}
			}
		});
	}

	/**
	 * Supplies rows from the shared mDatas list and renders each one with a WheelTextView, so
	 * selected and unselected rows can have separate colors.
	 */
	private class ItemsTextAdapter extends AbstractWheelTextAdapter {

		public ItemsTextAdapter(Context context) {
			super(context);
			setTextSize(16);
		}

		@Override
		protected CharSequence getItemText(int index) {
			return mDatas.get(index);
		}

		@Override
		public int getItemsCount() {
			return mDatas.size();
		}

		@Override
		protected void configureTextView(TextView view) {
			super.configureTextView(view);
			view.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		}
		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			// Out-of-range indexes return null instead of a view.
			if (index >= 0 && index < getItemsCount()) {
				if (convertView == null) {
					// The two colors are set only when a new view is created; recycled views keep
					// the colors they already have.
					convertView = new WheelTextView(context);
					((WheelTextView)convertView).setDefaultColor(Color.parseColor("#FFCCCCCC"));
					((WheelTextView)convertView).setCurrentColor(Color.parseColor("#00c36d"));
				}

				WheelTextView textView = (WheelTextView)convertView;
				CharSequence text = getItemText(index);
				// A null entry is shown as an empty row instead of failing in setText.
				if (text == null) {
					text = "";
				}
				textView.setText(text);
				configureTextView(textView);
				return convertView;
			}
			return null;
		}
	}

}

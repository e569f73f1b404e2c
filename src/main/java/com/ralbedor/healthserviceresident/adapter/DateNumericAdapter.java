/*
 * A number wheel adapter whose labels are each integer in its range followed by a suffix string
 * set through setDataType. getItem builds or reuses a WheelTextView, colors it, fills in the label
 * from getItemText and then styles it through configureTextView.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;

import kankan.wheel.widget.WheelTextView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * Numeric Wheel adapter.
 */
public class DateNumericAdapter extends NumericWheelAdapter {

	// 默认值
	private String dataType = "";

	/**
	 * Constructor
	 * 
	 * @param context
	 *            the current context
	 * @param minValue
	 *            the wheel min value
	 * @param maxValue
	 *            the wheel max value
	 * @param current
	 *            the current value
	 */
	public DateNumericAdapter(Context context, int minValue, int maxValue,
			int current) {
		super(context, minValue, maxValue);
		// Size 16 is set once here, for every item this adapter later configures.
		setTextSize(16);
	}

	@Override
	public CharSequence getItemText(int index) {
		// The suffix is appended to the base numeric label: with suffix "日", value 5 reads "5日".
		return super.getItemText(index) + dataType;

	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	@Override
	protected void configureTextView(TextView view) {
		super.configureTextView(view);
		view.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		// An index outside the range yields null, so no view is drawn for it.
		if (index >= 0 && index < getItemsCount()) {
			if (cachedView == null) {
				// A view is only created when the wheel has none to recycle; a recycled view is
				// cast to WheelTextView on the next line.
				cachedView = new WheelTextView(context);
			}
			WheelTextView textView = (WheelTextView) cachedView;
			textView.setCurrentColor(context.getResources().getColor(
					R.color.color_green_16cc82));
			CharSequence text = getItemText(index);
			textView.setText(text != null ? text : "");
			// Styling runs last on every bind, so new and recycled views get the same sans-serif
			// typeface.
			configureTextView(textView);
			return textView;
		}
		return null;
	}
}

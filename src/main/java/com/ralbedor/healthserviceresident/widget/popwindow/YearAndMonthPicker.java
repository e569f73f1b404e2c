package com.ralbedor.healthserviceresident.widget.popwindow;

public class YearAndMonthPicker {
}

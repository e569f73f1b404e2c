package com.ralbedor.healthserviceresident.widget.popwindow;

public class SignProtocolWindow2 {
}

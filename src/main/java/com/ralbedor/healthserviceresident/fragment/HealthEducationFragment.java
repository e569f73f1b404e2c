package com.ralbedor.healthserviceresident.fragment;

public class HealthEducationFragment {
}

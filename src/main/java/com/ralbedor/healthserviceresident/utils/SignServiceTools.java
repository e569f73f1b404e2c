package com.ralbedor.healthserviceresident.utils;

public class SignServiceTools {
}

package com.ralbedor.healthserviceresident;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {

  /**
   * Permission name the app declares for receiving its own messages; the string must match the
   * manifest declaration exactly.
   */
  public static final class permission {
    public static final String RECEIVE_MSG = "com.ralbedor.healthserviceresident.permission.RECEIVE_MSG";
  }
}

/*
 * Declares the app's custom permission string for push message delivery.
 */
package com.ralvenex.medical;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.ralvenex.medical.permission.JPUSH_MESSAGE";
  }
}

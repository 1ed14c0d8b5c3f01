/*
 * Declares one permission name as a string constant in a nested class.
 */
package com.first.viise;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.first.viise.permission.JPUSH_MESSAGE";
  }
}

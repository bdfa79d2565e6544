/*
 * Holds one permission-name string constant inside the nested permission class.
 */
package com.belvabex.xindi;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.belvabex.xindi.permission.JPUSH_MESSAGE";
  }
}

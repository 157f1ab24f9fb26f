/*
 * Integer ids for bindable variables and properties; setVariable implementations compare against
 * these, and _all, zero, stands for every property.
 */
package com.selreno.bigday;

public class BR {
  public static final int _all = 0;

  public static final int ad = 1;

  public static final int bookmark = 2;

  public static final int data = 3;

  public static final int dayData = 4;

  public static final int event = 5;

  public static final int handler = 6;

  public static final int message = 7;

  public static final int userGroup = 8;

  public static final int viewModel = 9;
}

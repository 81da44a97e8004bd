package com.obdevex.aizo;

/** Resource ids of the AIZO library package: the attributes it reads come from appcompat. */
public final class R {
  private R() {}

  public static final class attr {
    private attr() {}
    public static final int editTextStyle = androidx.appcompat.R.attr.editTextStyle;
  }
}

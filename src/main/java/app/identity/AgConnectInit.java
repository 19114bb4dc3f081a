package app.identity;

/**
 * The static block runs once, on first use of this class.
 */
public abstract class AgConnectInit {
  static {
    // Reading the field makes the AGConnect core class initialize.
    Object instance = com.huawei.agconnect.core.a.a.a;
  }
}

package app.resources;

/**
 * Keep the ids ascending, as obtainStyledAttributes expects sorted attribute arrays.
 */
public abstract class ResourceIds {
  // Attribute resource ids of a styleable.
  public static final int[] resourceIds = new int[]{2130968801, 2130968994, 2130969943};
}

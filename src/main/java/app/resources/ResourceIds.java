package app.resources;

/**
 * Keep the ids ascending, as obtainStyledAttributes expects sorted attribute arrays.
 */
public abstract class ResourceIds {
  // Attribute resource ids of a styleable.
  public static final int[] resourceIds = new int[]{2130772193, 2130772386, 2130773335};
}

/*
 * Holds one untyped HashMap in a static field for process-wide sharing.
 */
package app.identity;

import java.util.HashMap;

public abstract class IdentifierRegistry {
    public static final HashMap cache = new HashMap();
}

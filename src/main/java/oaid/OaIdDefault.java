/*
 * Eager singleton: the UUID string is drawn once, when the instance is built, so every read
 * returns the same id.
 */
package oaid;

import java.util.UUID;

/** The id used where the device gives no advertising id: a random one, made once per process. */
public final class OaIdDefault {
    public static final OaIdDefault instance = new OaIdDefault();

    public final Object value = UUID.randomUUID().toString();

    private OaIdDefault() {
    }
}

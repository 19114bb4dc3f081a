/*
 * Does the same class-load reflection as IdentifierManager but also publishes the resolved
 * provider Class. Each field gets whatever the try block reached before failing: a missing class
 * leaves all three null, while a missing getUDID leaves the class and instance set but oaidMethod
 * null. Its log lines share the IdentifierManager tag.
 */
package app.identifier.reflect;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class IdentifierReflector {
    private static final String TAG = "IdentifierManager";

    public static final Class idProviderClass;

    public static final Object idProvider;

    public static final Method oaidMethod;

    static {
        Class providerClass = null;
        Object id = null;
        Method oaid = null;
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            id = providerClass.newInstance();
            // The other getters are only looked up to make sure the provider offers them.
            providerClass.getMethod("getUDID", Context.class);
            oaid = providerClass.getMethod("getOAID", Context.class);
            providerClass.getMethod("getVAID", Context.class);
            providerClass.getMethod("getAAID", Context.class);
        } catch (Exception ex) {
            Log.e(TAG, "reflect exception!", ex);
        }
        idProviderClass = providerClass;
        idProvider = id;
        oaidMethod = oaid;
    }
}

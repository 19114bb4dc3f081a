/*
 * Adapts a fixed selector into a java.util.function.Function so one class can stand for many
 * lookups: the int given to the constructor is stored in type and, on every apply call, picks
 * which static method receives the argument. Type 0 sends the argument, cast to String, to
 * CommonAppConfig.lookup. Types 1 through 28 each send it, cast to DynamicScheme, to a distinct
 * static method of MaterialDynamicColors, and any other value falls through to
 * MaterialDynamicColors.v. Because the Function is raw, the argument's real type is checked only
 * by those casts at call time.
 */
package app.color;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.online.common.CommonAppConfig;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {

    /**
     * Set once at construction and never changed, so an instance always routes to the same method
     * and expects the same argument type on every call.
     */
    public final int type;

    public DynamicColorFunction(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object dynamicScheme) {
        switch (type) {
            case 0:
                // Only this branch expects a String; passing a non-null DynamicScheme here, or a
                // String to any other branch, throws ClassCastException.
                return CommonAppConfig.lookup((String) dynamicScheme);
            case 1:
                return MaterialDynamicColors.m1((DynamicScheme) dynamicScheme);
            case 2:
                return MaterialDynamicColors.b2((DynamicScheme) dynamicScheme);
            case 3:
                return MaterialDynamicColors.M((DynamicScheme) dynamicScheme);
            case 4:
                return MaterialDynamicColors.k((DynamicScheme) dynamicScheme);
            case 5:
                return MaterialDynamicColors.m((DynamicScheme) dynamicScheme);
            case 6:
                return MaterialDynamicColors.o0((DynamicScheme) dynamicScheme);
            case 7:
                return MaterialDynamicColors.r((DynamicScheme) dynamicScheme);
            case 8:
                return MaterialDynamicColors.e((DynamicScheme) dynamicScheme);
            case 9:
                return MaterialDynamicColors.F((DynamicScheme) dynamicScheme);
            case 10:
                return MaterialDynamicColors.c0((DynamicScheme) dynamicScheme);
            case 11:
                return MaterialDynamicColors.f0((DynamicScheme) dynamicScheme);
            case 12:
                return MaterialDynamicColors.G0((DynamicScheme) dynamicScheme);
            case 13:
                return MaterialDynamicColors.i((DynamicScheme) dynamicScheme);
            case 14:
                return MaterialDynamicColors.F0((DynamicScheme) dynamicScheme);
            case 15:
                return MaterialDynamicColors.e2((DynamicScheme) dynamicScheme);
            case 16:
                return MaterialDynamicColors.D0((DynamicScheme) dynamicScheme);
            case 17:
                return MaterialDynamicColors.V((DynamicScheme) dynamicScheme);
            case 18:
                return MaterialDynamicColors.a2((DynamicScheme) dynamicScheme);
            case 19:
                return MaterialDynamicColors.s0((DynamicScheme) dynamicScheme);
            case 20:
                return MaterialDynamicColors.o((DynamicScheme) dynamicScheme);
            case 21:
                return MaterialDynamicColors.s1((DynamicScheme) dynamicScheme);
            case 22:
                return MaterialDynamicColors.T1((DynamicScheme) dynamicScheme);
            case 23:
                return MaterialDynamicColors.h0((DynamicScheme) dynamicScheme);
            case 24:
                return MaterialDynamicColors.A0((DynamicScheme) dynamicScheme);
            case 25:
                return MaterialDynamicColors.Y((DynamicScheme) dynamicScheme);
            case 26:
                return MaterialDynamicColors.W0((DynamicScheme) dynamicScheme);
            case 27:
                return MaterialDynamicColors.H((DynamicScheme) dynamicScheme);
            case 28:
                return MaterialDynamicColors.G((DynamicScheme) dynamicScheme);
        }
        // Reached for negative values and anything above 28, so an out-of-range type raises no
        // error and acts like a valid selector; for example, type 29 and type -1 both call v.
        return MaterialDynamicColors.v((DynamicScheme) dynamicScheme);
    }

}

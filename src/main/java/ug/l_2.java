package ug;

import kotlin.jvm.internal.Intrinsics;

/**
 * The models' equality and argument checks, handed on to the Kotlin standard library's own.
 */
public final class l_2 {
    private l_2() {
    }

    /** Null-safe equality. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Rejects a null argument with an exception that names it. */
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}

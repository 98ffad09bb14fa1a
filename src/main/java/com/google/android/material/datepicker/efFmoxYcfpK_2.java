package com.google.android.material.datepicker;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks and equality every file calls, handed on to Kotlin's own intrinsics.
 */
public final class efFmoxYcfpK_2 {

    // Throws when an expression that must not be null gives null.
    public static void GKyRvUNGWlx(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // Reports a property read before it was set.
    public static void TvLUYEkZLUF(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    // Throws when a parameter that must not be null is null.
    public static void ZaMnRMmAqrp(String paramName, Object value) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean nZLUKlFHulR(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}

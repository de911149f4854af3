package e.y;

import java.util.Comparator;

public final class a extends d_2 {
    /**
     * Passes both values straight to b.a and returns its result unchanged.
     */
    public static <T extends Comparable<?>> int a(T first, T second) {
        return b.a(first, second);
    }

    /**
     * Returns whatever comparator b.a supplies, typed for T.
     */
    public static <T extends Comparable<? super T>> Comparator<T> a() {
        return b.a();
    }
}

package e.z.i;

import e.c0.c.p;
import e.v;

public final class b extends d_2 {
    public static <R, T> e.z.d_2<v> a(p<? super R, ? super e.z.d_2<? super T>, ? extends Object> block, R receiver,
            e.z.d_2<? super T> completion) {
        // Forwards block, receiver and completion unchanged to c.a.
        return c.a(block, receiver, completion);
    }

    public static <T> e.z.d_2<T> a(e.z.d_2<? super T> continuation) {
        // Forwards the continuation unchanged to c.a.
        return c.a(continuation);
    }

    public static Object a() {
        // Returns the value of d_2.a as is.
        return d_2.a();
    }
}

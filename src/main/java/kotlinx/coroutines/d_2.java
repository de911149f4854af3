package kotlinx.coroutines;

public final class d_2 {
    /**
     * Forwards to e_2.a with all four arguments in the same order.
     */
    public static final n1 a(f0 scope, e.z.g context, i0 start,
            e.c0.c.p<? super f0, ? super e.z.d_2<? super e.v>, ? extends Object> block) {
        return e_2.a(scope, context, start, block);
    }

    /**
     * Same forwarding, but also passes flags and extra to e_2.a.
     */
    public static n1 a(f0 scope, e.z.g context, i0 start, e.c0.c.p block, int flags, Object extra) {
        return e_2.a(scope, context, start, block, flags, extra);
    }

    /**
     * Forwards context, block and continuation unchanged to e_2.a.
     */
    public static final <T> Object a(e.z.g context,
            e.c0.c.p<? super f0, ? super e.z.d_2<? super T>, ? extends Object> block,
            e.z.d_2<? super T> continuation) {
        return e_2.a(context, block, continuation);
    }
}

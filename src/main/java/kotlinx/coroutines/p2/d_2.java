package kotlinx.coroutines.p2;

import e.c0.c.p;
import e.c0.c.q;
import e.c0.c.r;
import e.v;

import kotlinx.coroutines.channels.t;

public final class d_2 {
    /**
     * Delegates to i.a; the handler receives the collector, a Throwable and a continuation.
     */
    public static final <T> b<T> a(b<? extends T> source,
            q<? super c<? super T>, ? super Throwable, ? super e.z.d_2<? super v>, ? extends Object> handler) {
        return i.a(source, handler);
    }

    /**
     * Same handler shape as above, but delegates to h.a.
     */
    public static final <T> b<T> b(b<? extends T> source,
            q<? super c<? super T>, ? super Throwable, ? super e.z.d_2<? super v>, ? extends Object> handler) {
        return h.a(source, handler);
    }

    /**
     * Delegates to i.a with source, target and a continuation typed to Throwable.
     */
    public static final <T> Object a(b<? extends T> source, c<? super T> target,
            e.z.d_2<? super Throwable> continuation) {
        return i.a(source, target, continuation);
    }

    /**
     * Delegates to f_2.a, reading from the channel input into target.
     */
    public static final <T> Object a(c<? super T> target, t<? extends T> input, e.z.d_2<? super v> continuation) {
        return f_2.a(target, input, continuation);
    }

    /**
     * Builds a b from a suspending block via e_2.a.
     */
    public static final <T> b<T> a(p<? super c<? super T>, ? super e.z.d_2<? super v>, ? extends Object> block) {
        return e_2.a(block);
    }

    /**
     * Delegates to g.a with the source and a context.
     */
    public static final <T> b<T> a(b<? extends T> source, e.z.g context) {
        return g.a(source, context);
    }

    /**
     * Same block shape as the builder above, but applied to an existing source through h.a.
     */
    public static final <T> b<T> a(b<? extends T> source,
            p<? super c<? super T>, ? super e.z.d_2<? super v>, ? extends Object> block) {
        return h.a(source, block);
    }

    /**
     * limit is a long and the predicate suspends to a Boolean; both go to i.a unchanged.
     */
    public static final <T> b<T> a(b<? extends T> source, long limit,
            p<? super Throwable, ? super e.z.d_2<? super Boolean>, ? extends Object> predicate) {
        return i.a(source, limit, predicate);
    }

    /**
     * The predicate also receives a Long next to the collector and Throwable; delegates to i.a.
     */
    public static final <T> b<T> a(b<? extends T> source,
            r<? super c<? super T>, ? super Throwable, ? super Long, ? super e.z.d_2<? super Boolean>, ? extends Object> predicate) {
        return i.a(source, predicate);
    }
}

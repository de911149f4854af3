package kotlinx.coroutines.o2;

public final class i {
    /**
     * Passes target and throwable unchanged to j.a.
     */
    public static final void a(t<?> target, Throwable e) {
        j.a(target, e);
    }
}

package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

public final class r1 {
    /**
     * Returns whatever s1.a gives for this job.
     */
    public static final r a(n1 job) {
        return s1.a(job);
    }

    /**
     * Forwards the job to s1.b.
     */
    public static final void b(n1 job) {
        s1.b(job);
    }

    /**
     * Variant that also passes flags and extra through to s1.a.
     */
    public static r a(n1 job, int flags, Object extra) {
        return s1.a(job, flags, extra);
    }

    /**
     * Forwards context and exception to s1.a.
     */
    public static final void a(e.z.g context, CancellationException e) {
        s1.a(context, e);
    }

    /**
     * Variant that also passes flags and extra through to s1.a.
     */
    public static void a(e.z.g context, CancellationException e, int flags, Object extra) {
        s1.a(context, e, flags, extra);
    }

    /**
     * Forwards only the context to s1.a.
     */
    public static final void a(e.z.g context) {
        s1.a(context);
    }
}

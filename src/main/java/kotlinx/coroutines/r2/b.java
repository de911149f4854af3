package kotlinx.coroutines.r2;

public final class b {
    /**
     * Sized by the enum's constant count and indexed by ordinal, so reordering a.c stays
     * consistent.
     */
    public static final int[] $SwitchMap$kotlinx$coroutines$r2$a$c = new int[a.c.values().length];

    static {
        // Mapped values start at 1, so 0 marks a constant that has no entry here.
        $SwitchMap$kotlinx$coroutines$r2$a$c[a.c.PARKING.ordinal()] = 1;
        $SwitchMap$kotlinx$coroutines$r2$a$c[a.c.BLOCKING.ordinal()] = 2;
        $SwitchMap$kotlinx$coroutines$r2$a$c[a.c.CPU_ACQUIRED.ordinal()] = 3;
        $SwitchMap$kotlinx$coroutines$r2$a$c[a.c.DORMANT.ordinal()] = 4;
        $SwitchMap$kotlinx$coroutines$r2$a$c[a.c.TERMINATED.ordinal()] = 5;
    }
}

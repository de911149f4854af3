package f;

import javax.annotation.Nullable;

public class a extends RuntimeException {
    /**
     * Transient, so this reference is dropped when the exception is serialized and reads back as
     * null.
     */
    private transient b<?> a;

    @Nullable
    public b<?> a() {
        return a;
    }
}

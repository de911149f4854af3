package f;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

public final class b<T> {
    @Nullable
    public ResponseBody a() {
        throw null;
    }
}

package android.support.myapplibs;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_foreground = 0x7f0800ec;

        private drawable() {}
    }
}

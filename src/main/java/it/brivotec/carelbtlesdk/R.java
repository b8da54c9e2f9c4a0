package it.brivotec.carelbtlesdk;

public final class R {
    private R() {
    }

    public static final class raw {
        private raw() {
        }

        public static int brivotec_release_notes = 0x7f110000;
        public static int careljsonutils = 0x7f110001;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 0x7f120022;
        public static int enc_key = 0x7f12007d;
    }
}

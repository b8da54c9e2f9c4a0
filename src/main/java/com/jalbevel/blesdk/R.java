package com.jalbevel.blesdk;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 0x7f060023;
        public static int purple_200 = 0x7f06033b;
        public static int purple_500 = 0x7f06033c;
        public static int purple_700 = 0x7f06033d;
        public static int teal_200 = 0x7f060351;
        public static int teal_700 = 0x7f060352;
        public static int white = 0x7f06035a;

        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher_background = 0x7f0800f1;
        public static int ic_launcher_foreground = 0x7f0800f2;

        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_round = 0x7f0f0002;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f120022;

        private string() {}
    }

    public static final class style {
        public static int Theme_CoelBLESDKSampleApp = 0x7f130235;

        private style() {}
    }
}

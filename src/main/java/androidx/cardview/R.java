package androidx.cardview;

public final class R {
    private R() {}

    public static final class attr {
        public static int cardBackgroundColor = 0x7f0400a3;
        public static int cardCornerRadius = 0x7f0400a4;
        public static int cardElevation = 0x7f0400a5;
        public static int cardMaxElevation = 0x7f0400a7;
        public static int cardPreventCornerOverlap = 0x7f0400a8;
        public static int cardUseCompatPadding = 0x7f0400a9;
        public static int cardViewStyle = 0x7f0400aa;
        public static int contentPadding = 0x7f04014c;
        public static int contentPaddingBottom = 0x7f04014d;
        public static int contentPaddingLeft = 0x7f04014f;
        public static int contentPaddingRight = 0x7f040150;
        public static int contentPaddingTop = 0x7f040152;

        private attr() {}
    }

    public static final class color {
        public static int cardview_dark_background = 0x7f060033;
        public static int cardview_light_background = 0x7f060034;
        public static int cardview_shadow_end_color = 0x7f060035;
        public static int cardview_shadow_start_color = 0x7f060036;

        private color() {}
    }

    public static final class dimen {
        public static int cardview_compat_inset_shadow = 0x7f070058;
        public static int cardview_default_elevation = 0x7f070059;
        public static int cardview_default_radius = 0x7f07005a;

        private dimen() {}
    }

    public static final class style {
        public static int Base_CardView = 0x7f130014;
        public static int CardView = 0x7f130123;
        public static int CardView_Dark = 0x7f130124;
        public static int CardView_Light = 0x7f130125;

        private style() {}
    }

    public static final class styleable {
        public static int CardView_android_minHeight = 0x00000001;
        public static int CardView_android_minWidth = 0x00000000;
        public static int CardView_cardBackgroundColor = 0x00000002;
        public static int CardView_cardCornerRadius = 0x00000003;
        public static int CardView_cardElevation = 0x00000004;
        public static int CardView_cardMaxElevation = 0x00000005;
        public static int CardView_cardPreventCornerOverlap = 0x00000006;
        public static int CardView_cardUseCompatPadding = 0x00000007;
        public static int CardView_contentPadding = 0x00000008;
        public static int CardView_contentPaddingBottom = 0x00000009;
        public static int CardView_contentPaddingLeft = 0x0000000a;
        public static int CardView_contentPaddingRight = 0x0000000b;
        public static int CardView_contentPaddingTop = 0x0000000c;
        public static int[] CardView = new int[] {
                16843071,
                16843072,
                2130968739,
                2130968740,
                2130968741,
                2130968743,
                2130968744,
                2130968745,
                2130968908,
                2130968909,
                2130968911,
                2130968912,
                2130968914
            };

        private styleable() {}
    }
}

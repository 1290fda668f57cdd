package com.altarel.bigwin.slots.resources;

public final class R {
    public static final class string {
        public static final int app_name=0x7f0a001f;
    }
    public static final class drawable {
        public static final int ic_stat_ic_notification=0x7f060086;
    }
    public static final class color {
        public static final int gold =0x7f040051;
        public static final int lightyellow =0x7f040054;
        public static final int yellow=0x7f040078;
    }
}

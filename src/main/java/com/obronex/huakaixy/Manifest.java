/*
 * Holds the full names of two custom permissions, read as Manifest.permission constants.
 */
package com.obronex.huakaixy;

public final class Manifest {
    public static final class permission {
        public static final String KW_SDK_BROADCAST = "com.obronex.huakaixy.permission.KW_SDK_BROADCAST";
        public static final String TT_PANGOLIN = "com.obronex.huakaixy.openadsdk.permission.TT_PANGOLIN";
    }
}

/*
 * Holds two permission name strings as constants, so code can refer to them without repeating the
 * literals.
 */
package com.lorbemex.download;

public final class Manifest {
    public static final class permission {
        public static final String ACCESS_DOWNLOAD_MANAGER="com.mozillaonline.permission.ACCESS_DOWNLOAD_MANAGER";
        /**
         * A distinct name from the basic permission above.
         */
        public static final String ACCESS_DOWNLOAD_MANAGER_ADVANCED="com.mozillaonline.permission.ACCESS_DOWNLOAD_MANAGER_ADVANCED";
    }
}

// Stand-in for PictureSelector 2.x (com.luck.picture.lib) written for this project.
package com.luck.picture.lib.config;

public final class PictureConfig {
    private PictureConfig() {
    }

    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    /** String-array extra of file paths that obtainMultipleResult reads first. */
    public static final String EXTRA_RESULT_PATHS = "paths";
}

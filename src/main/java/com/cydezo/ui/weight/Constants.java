/*
 * Holds app-wide configuration values and request codes as static fields; only SERVER_ENCRYPTKEY
 * and login_key are non-final and can be reassigned at runtime.
 */
package com.cydezo.ui.weight;

public class Constants {

    public static String SERVER_ENCRYPTKEY = "CHANGEME";

    /**
     * 6P员工唯一键key
     */
    public static String login_key = "";


    public static final String CLIENTTYPE = "android_1.1.6";

    /**
     * Static final primitives and strings are compile-time constants inlined into using classes,
     * so changing one requires rebuilding those classes.
     */
    public static final int HTTP_TEST_PORT = 8080;  //Http测试端口号

    public static final int HTTPS_PORT = 443;  //Https端口号

    //企业编号
    public static final String enterpriseId = "10000268";

    public static final String enterprise_num = "10000268";

    public static final String EXCEPTION_LOGIN_STRING = "qysw_exception_login_string";

    public static final boolean isTestUrl = false;

    public static final String ACCOUNT_TYPE = "1";

    // 拍照
    public static final int CAPTURE_IMAGE = 10;
    // 本地图片
    public static final int GET_LOCAL_IMAGE = 11;
    // 裁剪照片
    public static final int CROP_IMAGE = 12;


}

/*
 * Holds fixed relative paths for files the app stores, with recordings kept under the root folder.
 */
package com.valnoza.ui;

public class Constant {

    public static class FilePath {
        /**
         * 根目录
         */
        public static final String ROOT_PATH = "android/data/feixi/学干先锋/";
        /**
         * 录音路径
         */
        public static final String RECORD_DIR = "record/";

        /**
         * Resolves to "android/data/feixi/学干先锋/record/".
         */
        public static final String RECORD_PATH = ROOT_PATH + RECORD_DIR;

    }

}

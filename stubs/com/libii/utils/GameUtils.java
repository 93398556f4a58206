package com.libii.utils;

/**
 * Working replacement for the game framework's game helper.
 */
public class GameUtils {
    public static final String UNITY_GAME = "IS_UNITY_GAME";

    /**
     * The application meta-data flag; off when absent.
     */
    public static boolean isUnityGame() {
        return MetaDataUtils.metaData().getBoolean(UNITY_GAME, false);
    }
}

/*
 * Holds a YouTube API key split across four public static strings. The fields are not final, so
 * any code can replace them at runtime.
 */
package com.eltetix.sdk.utils;

public class YouTubeConstants {
    public static String YOUTUBE_APIKEY_PART_1 = "YOUR_YOUTUBE_API_KEY_PART_1";
    public static String YOUTUBE_APIKEY_PART_2 = "YOUR_YOUTUBE_API_KEY_PART_2";
    public static String YOUTUBE_APIKEY_PART_3 = "YOUR_YOUTUBE_API_KEY_PART_3";
    public static String YOUTUBE_APIKEY_PART_4 = "YOUR_YOUTUBE_API_KEY_PART_4";
}

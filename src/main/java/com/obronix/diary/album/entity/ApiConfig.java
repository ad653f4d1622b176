/*
 * Holds the service base URL and two endpoint paths relative to it.
 */
package com.obronix.diary.album.entity;

public class ApiConfig {

    public static final String baseUrl = "http://ads.example/m/";
    public static final String queryConfigByKey = "api/queryConfigByKey";

    public static final String getPolicyInfo = "api/getPolicyInfo";

}

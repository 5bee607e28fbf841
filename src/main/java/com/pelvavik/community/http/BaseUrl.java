/*
 * Base URL that every relative endpoint path resolves against; ApiManager reads it once when it
 * builds Retrofit.
 */
package com.pelvavik.community.http;

public class BaseUrl {

    public static String ServiceUrl = "https://api.service.example/";

}

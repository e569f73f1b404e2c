/*
 * Retrofit interface whose single call posts to api/sys/getCity with a type query parameter and
 * returns a wrapped list of strings.
 */
package com.ralbedor.healthserviceresident.http;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HttpUtilService {


    @POST("api/sys/getCity")
    Call<ResponseEntity<ArrayList<String>>> getOpenCity(@Query("type") String type);
}

/*
 * Declares Retrofit call templates that build every request path from one to three caller-supplied
 * segments, so the strings passed in choose the endpoint. GET variants add a JSON Content-Type
 * header and return a parsed Gson tree. POST variants send a multipart or raw request body, most
 * of them with a query map. Each method returns an unstarted Call that the caller must execute or
 * enqueue.
 */
package evcl.energyabsolute.co.th.evcl.API;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiService {

    @GET("{url}")
    @Headers("Content-Type:application/json")
    Call<JsonObject> Repos(@Path("url") String url);

    /**
     * Retrofit rejects a query map holding a null key or value when it builds the request, so
     * every entry passed here must be non-null.
     */
    @GET("{url}")
    @Headers("Content-Type:application/json")
    Call<JsonObject> Get(@Path("url") String url, @QueryMap Map<String, String> stringMap);

    /**
     * Returns JsonElement instead of JsonObject, so a top-level JSON array or primitive can be
     * converted; the JsonObject variants fail conversion on such bodies.
     */
    @GET("{url}/{url2}")
    @Headers("Content-Type:application/json")
    Call<JsonElement> Gets(@Path("url") String url, @Path("url2") String url2, @QueryMap Map<String, String> stringMap);

    @GET("{url}/{url2}")
    @Headers("Content-Type:application/json")
    Call<JsonObject> Get(@Path("url") String url, @Path("url2") String url2, @QueryMap Map<String, String> stringMap);

    @GET("{url}/{url2}/{url3}")
    @Headers("Content-Type:application/json")
    Call<JsonObject> Get(@Path("url") String url, @Path("url2") String url2, @Path("url3") String url3
            , @QueryMap Map<String, String> stringMap);


    @POST("{url}")
    Call<JsonObject> POST(@Path("url") String url, @Body MultipartBody formBody, @QueryMap Map<String, String> stringMap);

    /**
     * Same JsonElement return as Gets, for POST responses that may not be a JSON object.
     */
    @POST("{url}/{url2}")
    Call<JsonElement> POSTe(@Path("url") String url, @Path("url2") String url2, @Body MultipartBody formBody,
                           @QueryMap Map<String, String> stringMap );

    @POST("{url}/{url2}")
    Call<JsonObject> POST(@Path("url") String url,@Path("url2") String url2,@Body MultipartBody formBody,
     @QueryMap Map<String, String> stringMap );

    /**
     * Same path shape as the overload above, but takes any RequestBody, such as a JSON body,
     * instead of a multipart form.
     */
    @POST("{url}/{url2}")
    Call<JsonObject> POST(@Path("url") String url,@Path("url2") String url2,@Body RequestBody formBody,
     @QueryMap Map<String, String> stringMap );

    @POST("{url}/{url2}")
    Call<JsonObject> POST(@Path("url") String url, @Path("url2") String url2, @Body MultipartBody formBody);

    @POST("{url}/{url2}/{url3}")
    Call<JsonObject> POST(@Path("url") String url, @Path("url2") String url2, @Path("url3") String url3 , @Body RequestBody formBody);

    @POST("{url}/{url2}/{url3}")
    Call<JsonObject> POST(@Path("url") String url, @Path("url2") String url2, @Path("url3") String url3
              , @Body MultipartBody formBody, @QueryMap Map<String, String> stringMap);

}

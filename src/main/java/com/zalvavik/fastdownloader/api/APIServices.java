/*
 * Declares three Retrofit GET calls whose full URL is supplied at call time through @Url, each
 * sending the given cookie and user agent as headers and emitting the response through an RxJava
 * Observable. The calls differ only in how the body is converted: into a StoryModel, a raw Gson
 * JsonObject or a FullDetailModel.
 */
package com.zalvavik.fastdownloader.api;

import com.google.gson.JsonObject;
import com.zalvavik.fastdownloader.model.story.FullDetailModel;
import com.zalvavik.fastdownloader.model.story.StoryModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface APIServices {
 @GET
 Observable<StoryModel> getStoriesApi(@Url String url,
                                            @Header("Cookie") String cookie,
                                            @Header("User-Agent") String USER_AGENT);

 /**
  * A JsonObject leaves every field lookup to the caller, for responses not mapped to a model
  * class.
  */
 @GET
 Observable<JsonObject> callResult(@Url String url,
                                           @Header("Cookie") String  cookie,
                                           @Header("User-Agent") String USER_AGENT);

 @GET
 Observable<FullDetailModel> getFullDetailInfoApi(@Url String url,
                                                   @Header("Cookie") String cookie,
                                                   @Header("User-Agent") String USER_AGENT);

}

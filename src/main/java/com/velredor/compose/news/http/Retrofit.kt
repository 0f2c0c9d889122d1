/*
 * Builds a new OkHttp client and Retrofit instance on every call, and reads news.server at that
 * moment, so the property has to be set before the first call to take effect.
 */
package com.velredor.compose.news.http

import com.jalbero.news.BuildConfig
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The hot-list API at BuildConfig.newsUrl, read with Gson. The JVM system property `news.server`
 * (such as http://127.0.0.1:8080), when set, sends every request, absolute URLs too, to that scheme,
 * host and port; path and query are kept.
 */
fun getRetrofit(): Retrofit {
    val client = OkHttpClient.Builder()
    // HttpUrl.get throws on a malformed value, so a bad news.server stops the build instead of
    // being skipped.
    System.getProperty("news.server")?.let { HttpUrl.get(it) }?.let { server ->
        client.addInterceptor { chain ->
            val url = chain.request().url().newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port()).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }
    }
    // Relative endpoint paths such as date are appended to this base, which Retrofit accepts only
    // when its path ends in a slash.
    return Retrofit.Builder()
        .baseUrl(BuildConfig.newsUrl)
        .client(client.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

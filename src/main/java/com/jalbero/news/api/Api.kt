/*
 * Declares the HTTP endpoints for Retrofit and Gson. Each hot-list call is a suspend GET on a path
 * relative to the base URL that getRetrofit sets, and it returns a NewsModel. NewsViewModel pairs
 * these calls with tab titles through ApiService, in its own order. Only the video call returns a
 * VideoModel.
 */
package com.jalbero.news.api

import com.jalbero.news.model.NewsModel
import com.jalbero.news.model.VideoModel

import retrofit2.http.GET

/**
 * The web APIs as Retrofit reads them; ApiService implements this through the instance that
 * getRetrofit() creates.
 */
interface Api {

    /**
     * A relative path, resolved against BuildConfig.newsUrl, so changing that base moves every
     * hot-list endpoint together.
     */
    @GET("date")
    suspend fun date(): NewsModel

    @GET("baidu")
    suspend fun getBaidu(): NewsModel

    @GET("douban_group")
    suspend fun getDouban_group(): NewsModel

    @GET("douban_new")
    suspend fun getDouban_new(): NewsModel

    @GET("douyin_music")
    suspend fun getDouyin_music(): NewsModel

    @GET("douyin_new")
    suspend fun getDouyin_new(): NewsModel

    @GET("tieba")
    suspend fun getTieba(): NewsModel

    @GET("weibo")
    suspend fun getWeibo(): NewsModel

    @GET("zhihu")
    suspend fun getZhihu(): NewsModel

    @GET("genshin")
    suspend fun genshin(): NewsModel

    @GET("juejin")
    suspend fun juejin(): NewsModel

    @GET("36kr")
    suspend fun kr36(): NewsModel

    @GET("kuaishou")
    suspend fun kuaishou(): NewsModel

    @GET("lol")
    suspend fun lol(): NewsModel

    @GET("netease")
    suspend fun netease(): NewsModel

    @GET("newsqq")
    suspend fun newsqq(): NewsModel

    @GET("ngabbs")
    suspend fun ngabbs(): NewsModel

    @GET("sspai")
    suspend fun sspai(): NewsModel

    @GET("thepaper")
    suspend fun thepaper(): NewsModel

    @GET("toutiao")
    suspend fun toutiao(): NewsModel

    @GET("weread")
    suspend fun weread(): NewsModel

    @GET("netease_music_toplist")
    suspend fun netease_music_toplist(): NewsModel

    @GET("qq_music_toplist")
    suspend fun qq_music_toplist(): NewsModel

    /**
     * An absolute URL replaces the base URL for this call alone; when news.server is set, its
     * scheme, host and port are still swapped by getRetrofit's interceptor.
     */
    @GET("https://api.kuleu.com/api/MP4_xiaojiejie?type=json")
    suspend fun xiaojiejie(): VideoModel
}

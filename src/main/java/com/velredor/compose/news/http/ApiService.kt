/*
 * Exposes the news API as a singleton that implements Api by forwarding each call to a Retrofit
 * proxy of the same interface, so callers never build Retrofit themselves. Each method is a
 * suspend function that must run inside a coroutine. It returns only after the delegate's request
 * completes and passes on any exception the delegate throws. Every endpoint yields NewsModel
 * except xiaojiejie, which yields VideoModel.
 */
package com.velredor.compose.news.http

import com.jalbero.news.api.Api
import com.jalbero.news.model.NewsModel
import com.jalbero.news.model.VideoModel

import retrofit2.http.GET

/**
 * @package：com.velredor.compose.news.http
 */
object ApiService:Api {

    /**
     * Created once, on first access to ApiService. Every override below calls into this one proxy,
     * so all requests share the configuration returned by that single getRetrofit() call.
     */
    private val delegate = getRetrofit().create(Api::class.java)

    @GET("date")
    override suspend fun date(): NewsModel {
        return delegate.date()
    }

    @GET("baidu")
    override suspend fun getBaidu(): NewsModel {
        return delegate.getBaidu()
    }

    @GET("douban_group")
    override suspend fun getDouban_group(): NewsModel {
        return delegate.getDouban_group()
    }

    @GET("douban_new")
    override suspend fun getDouban_new(): NewsModel {
        return delegate.getDouban_new()
    }

    @GET("douyin_music")
    override suspend fun getDouyin_music(): NewsModel {
        return delegate.getDouyin_music()
    }

    @GET("douyin_new")
    override suspend fun getDouyin_new(): NewsModel {
        return delegate.getDouyin_new()
    }
    @GET("tieba")
    override suspend fun getTieba(): NewsModel {
        return delegate.getTieba()
    }

    @GET("weibo")
    override suspend fun getWeibo(): NewsModel {
        return delegate.getWeibo()
    }

    @GET("zhihu")
    override suspend fun getZhihu(): NewsModel {
        return delegate.getZhihu()
    }

    @GET("genshin")
    override suspend fun genshin(): NewsModel {
        return delegate.genshin()
    }

    @GET("juejin")
    override suspend fun juejin(): NewsModel {
        return delegate.juejin()
    }

    /**
     * Named kr36 because a Kotlin identifier cannot start with a digit, while the path stays
     * "36kr".
     */
    @GET("36kr")
    override suspend fun kr36(): NewsModel {
        return delegate.kr36()
    }

    @GET("kuaishou")
    override suspend fun kuaishou(): NewsModel {
        return delegate.kuaishou()
    }

    @GET("lol")
    override suspend fun lol(): NewsModel {
        return delegate.lol()
    }

    @GET("netease")
    override suspend fun netease(): NewsModel {
        return delegate.netease()
    }

    @GET("newsqq")
    override suspend fun newsqq(): NewsModel {
        return delegate.newsqq()
    }

    @GET("ngabbs")
    override suspend fun ngabbs(): NewsModel {
        return delegate.ngabbs()
    }

    @GET("sspai")
    override suspend fun sspai(): NewsModel {
        return delegate.sspai()
    }

    @GET("thepaper")
    override suspend fun thepaper(): NewsModel {
        return delegate.thepaper()
    }

    @GET("toutiao")
    override suspend fun toutiao(): NewsModel {
        return delegate.toutiao()
    }

    @GET("weread")
    override suspend fun weread(): NewsModel {
        return delegate.weread()
    }

    @GET("netease_music_toplist")
    override suspend fun netease_music_toplist(): NewsModel {
        return delegate.netease_music_toplist()
    }

    @GET("qq_music_toplist")
    override suspend fun qq_music_toplist(): NewsModel {
        return delegate.qq_music_toplist()
    }

    /**
     * Unlike the relative paths above, this is a full URL with its type=json query fixed in it.
     * Its result is decoded as VideoModel rather than NewsModel.
     */
    @GET("https://api.kuleu.com/api/MP4_xiaojiejie?type=json")
    override suspend fun xiaojiejie(): VideoModel {
        return delegate.xiaojiejie()
    }
}

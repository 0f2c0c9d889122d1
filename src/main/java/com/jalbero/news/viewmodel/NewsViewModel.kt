/*
 * Loads the hot lists for the news tabs, one page index at a time. lists ties each index to a
 * title and a suspend API call, and titleItems and count derive from it. stateLiveDataMap and
 * newsDataMap hold one LiveData per index, created up front. getNewsLists runs the call for a page
 * in viewModelScope and posts the list and then Success, or Failure on any exception.
 */
package com.jalbero.news.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalbero.news.ext.State
import com.jalbero.news.model.NewsModel
import com.velredor.compose.news.http.ApiService
import kotlinx.coroutines.launch

class NewsViewModel : ViewModel() {

    // One page a hot list of ApiService, in its order.
    private val lists: List<Pair<String, suspend () -> NewsModel>> = listOf(
        "今日" to ApiService::date,
        "百度" to ApiService::getBaidu,
        "豆瓣小组" to ApiService::getDouban_group,
        "豆瓣新片" to ApiService::getDouban_new,
        "抖音音乐" to ApiService::getDouyin_music,
        "抖音" to ApiService::getDouyin_new,
        "贴吧" to ApiService::getTieba,
        "微博" to ApiService::getWeibo,
        "知乎" to ApiService::getZhihu,
        "原神" to ApiService::genshin,
        "掘金" to ApiService::juejin,
        "36氪" to ApiService::kr36,
        "快手" to ApiService::kuaishou,
        "英雄联盟" to ApiService::lol,
        "网易新闻" to ApiService::netease,
        "腾讯新闻" to ApiService::newsqq,
        "NGA" to ApiService::ngabbs,
        "少数派" to ApiService::sspai,
        "澎湃新闻" to ApiService::thepaper,
        "今日头条" to ApiService::toutiao,
        "微信读书" to ApiService::weread,
        "网易云音乐" to ApiService::netease_music_toplist,
        "QQ音乐" to ApiService::qq_music_toplist,
    )

    /**
     * Tab labels in page order; a label's position is the page argument that getNewsLists expects.
     */
    val titleItems = lists.map { it.first }

    val count = lists.size

    /**
     * Starts without a value and holds a page index once one is posted.
     */
    val newsSelectedIndex = MutableLiveData<Int>()

    /**
     * Keys run from 0 to count - 1, and every LiveData starts without a value, so a page's state
     * is unset until a load is posted or an observer seeds one.
     */
    val stateLiveDataMap = (0 until count).associateWith { MutableLiveData<State>() }

    val newsDataMap = (0 until count).associateWith { MutableLiveData<NewsModel>() }

    fun getNewsLists(page: Int) {
        // launch returns at once, so a caller such as LoadingPage's effect never waits for the
        // call, and viewModelScope cancels it when the view model is cleared.
        viewModelScope.launch {
            try {
                // The data is posted before the state, so an observer that sees Success can
                // already read this page's list.
                newsDataMap[page]!!.postValue(lists[page].second())
                stateLiveDataMap[page]!!.postValue(State.Success)
            } catch (e: Exception) {
                stateLiveDataMap[page]!!.postValue(State.Failure)
            }
        }
    }
}

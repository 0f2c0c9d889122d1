/*
 * The Gson shapes of the two API answers; the item fields are all nullable, since Gson leaves a
 * field absent from the JSON null.
 */
package com.jalbero.news.model

/**
 * A hot list as the hot-list API answers it.
 */
data class NewsModel(val data: List<NewsItemModel>)

data class NewsItemModel(
    val title: String?,
    val desc: String?,
    val pic: String?,
    val mobileUrl: String?
)

/**
 * The video API's answer: the URL of one short video.
 */
data class VideoModel(val mp4_video: String?)

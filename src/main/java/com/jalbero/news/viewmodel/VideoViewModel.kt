/*
 * Fetches one video URL per call: getMovieLists asks the video endpoint in viewModelScope and
 * posts the URL and then Success, or Failure on any exception.
 */
package com.jalbero.news.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalbero.news.ext.State
import com.velredor.compose.news.http.ApiService
import kotlinx.coroutines.launch

class VideoViewModel : ViewModel() {

    /**
     * Seeded with Loading, unlike the news pages' LiveData, so an observer sees Loading before any
     * fetch has run.
     */
    val stateLiveData = MutableLiveData(State.Loading)

    // The URL of the video to play.
    val moviesLiveData = MutableLiveData<String>()

    fun getMovieLists() {
        viewModelScope.launch {
            try {
                // A null mp4_video is posted as it stands, and the state still becomes Success.
                moviesLiveData.postValue(ApiService.xiaojiejie().mp4_video)
                stateLiveData.postValue(State.Success)
            } catch (e: Exception) {
                stateLiveData.postValue(State.Failure)
            }
        }
    }
}

/*
 * Shows one page of news as a scrolling list. NewsPage looks up that page's loading state and news
 * data in the view model's maps. It passes the state to LoadingPage along with a callback that
 * reloads the page. Its content builds one NewsItem per entry, with dividers between entries. Each
 * NewsItem loads its picture through Coil and opens the detail screen with the item's title and
 * mobile URL when tapped.
 */
package com.jalbero.news.ui.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.jalbero.news.ext.State
import com.jalbero.news.ext.toPx
import com.jalbero.news.model.NewsItemModel
import com.jalbero.news.view.LoadingPage
import com.jalbero.news.viewmodel.NewsViewModel

@Composable
fun NewsPage(model: NewsViewModel = viewModel(), page: Int = 0) {
    // The `!!` throws if stateLiveDataMap has no entry for this page, and Loading is the value
    // used until the LiveData emits.
    val state = model.stateLiveDataMap[page]!!.observeAsState(initial = State.Loading)
    // The same requirement holds here, so the view model must hold this page in both maps before
    // this composable runs.
    val newsState = model.newsDataMap[page]!!.observeAsState()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The lambda requests this page's list again through getNewsLists.
        LoadingPage(state.value, { model.getNewsLists(page) }) {
            LazyColumn(Modifier) {
                // The value is asserted non-null, so this throws if the content is composed before
                // newsDataMap holds a value for the page.
                newsState.value!!.data.let {
                    itemsIndexed(it) { i: Int, item: NewsItemModel ->
                        NewsItem(item)
                        // With three items, dividers follow indices 0 and 1 only, so none comes
                        // after the last item.
                        if (i != it.size - 1) {
                            Divider(
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
                                thickness = 0.5.dp
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun NewsItem(item: NewsItemModel) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .padding(10.dp)
            .clickable {
                // A null title or URL is passed on as an empty string.
                NewsDetailActivity.go(context, item.title ?: "", item.mobileUrl ?: "")
            },
        verticalAlignment = Alignment.Top
    ) {
        val imageLoader = LocalImageLoader.current
        // The corner radius is 2.toPx(), and the image crossfades in once it has loaded.
        val request = ImageRequest.Builder(context)
            .data(item.pic)
            .crossfade(true)
            .transformations(
                RoundedCornersTransformation(2.toPx())
            )
            .build()
        val image = rememberImagePainter(request = request, imageLoader = imageLoader)
        // FillWidth scales the picture to the 120dp width inside the fixed 80dp height, and the
        // null description leaves it unannounced to accessibility services.
        Image(
            painter = image, contentDescription = null, modifier = Modifier
                .width(120.dp)
                .height(80.dp),
            contentScale = ContentScale.FillWidth,
        )
        // weight(1f) gives the text column the row width left over after the image.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.title ?: "",
                modifier = Modifier.padding(start = 10.dp, top = 3.dp, end = 0.dp, bottom = 0.dp),
                fontWeight = FontWeight.Bold,
                fontSize = 15.sp
            )
            Text(
                text = item.desc ?: "",
                modifier = Modifier.padding(start = 10.dp, top = 5.dp, end = 0.dp, bottom = 0.dp),
                color = Color.Gray,
                fontSize = 13.sp
            )
        }
    }
}

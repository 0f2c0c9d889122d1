/*
 * Builds a news screen with a scrollable row of tabs, whose titles come from NewsViewModel, above
 * a horizontal pager. One PagerState drives both parts. The pager starts at the view model's
 * observed selected index and reads its page count from model.count. Tapping a tab scrolls the
 * pager to that page. PagerTabIndicator reads the same pager state, so the underline slides with a
 * swipe instead of jumping between tabs.
 */
package com.jalbero.news.ui.info

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalbero.news.viewmodel.NewsViewModel
import kotlin.math.abs
import kotlinx.coroutines.launch

//用来处理新闻页面
@Composable
fun NewsPages(model: NewsViewModel = viewModel()){

    val coroutineScope= rememberCoroutineScope()

    // Until the LiveData emits a value, this reads as 0, so the first composition starts on page
    // 0.
    val selectedTabIndex by model.newsSelectedIndex.observeAsState(0)

    // The initial page is used only when the state is first remembered, so later changes to
    // newsSelectedIndex do not move the pager. The pageCount lambda is read again as needed, so
    // changes to model.count still take effect.
    val pagerState = rememberPagerState(
        //初始页面——selectedTabIndex
        initialPage = selectedTabIndex,
        //整个pages有多少页
        pageCount = {
            model.count},
        initialPageOffsetFraction = 0f
    )

    Scaffold(
        topBar = ComposableSingletonsNewsPages.titleBar,
        content = {
        innerPadding ->
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding()),
            ) {
                // The highlighted tab follows pagerState.currentPage, not the model's index, so a
                // swipe also changes which tab is selected.
                ScrollableTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    modifier =Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    containerColor = Color(0xFF098765),
                    indicator = { tabPositions ->
                        //用来滑块的
                        PagerTabIndicator(tabPositions, pagerState, height = 2.dp)
                    },
                    divider = {}
                ){
                    //遍历每一个
                    model.titleItems.forEachIndexed { index, title ->
                        Tab(
                            //说明这个是正在使用的选项卡
                            selected = index == pagerState.currentPage,
                            onClick = {
                                coroutineScope.launch {
                                    // scrollToPage is a suspend call, so it runs in the
                                    // composition's coroutine scope. It jumps straight to the page
                                    // without animation.
                                    pagerState.scrollToPage(index)
                                }
                            },
                            modifier = Modifier.
                            fillMaxHeight()
                        ){
                            // This is the same string as title. It is looked up by index from
                            // titleItems.
                            Text(
                                text = model.titleItems[index],
                                modifier = Modifier
                                    .padding(start = 10.dp, top = 3.dp,//应该是上下的内边距
                                end = 10.dp, bottom = 3.dp),
                                //设置字体大小
                                fontSize = 20.sp,
                                //设置字体粗细
                                fontWeight = FontWeight.Bold,

                                //设置字体颜色
                                style = TextStyle(
                                     color = Color.White,
                                )
                            )
                        }
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                ){
                // The pager shares pagerState with the tab row above it. Its pages are drawn by
                // ComposableSingletonsNewsPages.pageContent.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .weight(1f),
                    pageContent = ComposableSingletonsNewsPages.pageContent
                )
                }
            }
        }
    )
}

//横向滑块，拖动时用来表示下划线的控件。
@Composable
fun PagerTabIndicator(
    tabPositions: List<TabPosition>,
    pagerState: PagerState,
    color: Color = Color.White,
    //指示器宽度占比
    percent: Float = 0.6f,
    height: Dp = 5.dp
) {

    //获取当前页面信息
    val currentPage = rememberUpdatedState(pagerState.currentPage)
    // The fraction is the signed distance from the current page. A positive value means the swipe
    // is moving toward the next page, and a negative value means it is moving toward the previous
    // page.
    val currentPageOffset = rememberUpdatedState(pagerState.currentPageOffsetFraction)
    // 当前Tag位置
    val currentTab = tabPositions[currentPage.value]
    // 前一个Tag位置
    val previousTab = tabPositions.getOrNull(currentPage.value - 1)
    // 下一个Tag位置
    val nextTab = tabPositions.getOrNull(currentPage.value + 1)

    Canvas(
        modifier = Modifier.fillMaxSize()
    ) {
        val width = currentTab.width.toPx() * percent
        // Example: the current tab's left edge is at 0dp, the next tab's is at 100dp, and the
        // offset is 0.3, so left becomes 30dp. A negative offset uses the previous tab and the
        // absolute value. On the first or last tab, the missing neighbour keeps left at the
        // current tab's edge.
        val left = when {
            currentPageOffset.value > 0 && nextTab != null -> {
                lerp(currentTab.left, nextTab.left, currentPageOffset.value)
            }
            currentPageOffset.value < 0 && previousTab != null -> {
                lerp(currentTab.left, previousTab.left, -currentPageOffset.value)
            }
            else -> {
                currentTab.left
            }
        }

        // The x value centres the bar inside the tab. With percent 0.6 it adds a 20% margin, so a
        // 100px tab gives a bar that starts 20px in. The y value places the bar height above the
        // bottom of the canvas. The width grows with the swipe: an offset of 0.3 turns a 60px bar
        // into a 78px one.
        drawRoundRect(
            color = color,
            topLeft = Offset(
                //Offset(x, y)
                left.toPx() + currentTab.width.toPx() * (1 - percent) / 2,
                //向上偏移height
                size.height - height.toPx()
            ),
            //控制tab宽度
            size = Size(width + abs(currentPageOffset.value) * width, height.toPx()),
            cornerRadius = CornerRadius(50f)
        )
    }
}

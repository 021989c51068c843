package com.selvinex.headlines.ui.fragment

import android.content.ComponentCallbacks
import app.news.viewmodel.NewsListViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NewsListViewModelProvider(
        private val componentCallbacks: ComponentCallbacks,
        private val qualifier: Qualifier? = null,
        private val parameters: ParametersDefinition? = null) : Function0<NewsListViewModel> {
    operator override fun invoke(): NewsListViewModel = componentCallbacks.getKoin().get(NewsListViewModel::class, qualifier, parameters)
}

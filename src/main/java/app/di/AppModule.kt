@file:Suppress("UNCHECKED_CAST")

package app.di

import app.data.Analytics
import app.data.NewsDao
import app.data.NewsDataSource
import app.data.NewsDependencies
import app.data.NewsRepository
import app.news.viewmodel.NewsListViewModel
import com.selvinex.headlines.data.source.AppDatabase
import com.selvinex.headlines.data.source.CallbackApi
import com.selvinex.headlines.data.source.NewsApi
import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import org.koin.dsl.module

// Registers each definition of this package for the type it returns.
val appModule = module {
    single(definition = OkHttpDefinition.INSTANCE as Definition<OkHttpClient>)
    single(definition = NewsApiDefinition.INSTANCE as Definition<NewsApi>)
    single(definition = CallbackApiDefinition.INSTANCE as Definition<CallbackApi>)
    single(definition = DatabaseDefinition.INSTANCE as Definition<AppDatabase>)
    single(definition = DaoDefinition.INSTANCE as Definition<NewsDao>)
    single(definition = AnalyticsDefinition.INSTANCE as Definition<Analytics>)
    single(definition = PreferencesDefinition.INSTANCE as Definition<AppPreferences>)
    single(definition = NewsDataSourceDefinition.INSTANCE as Definition<NewsDataSource>)
    single(definition = NewsRepositoryDefinition.INSTANCE as Definition<NewsRepository>)
    single(definition = NewsDependenciesDefinition.INSTANCE as Definition<NewsDependencies>)
    factory(definition = NewsListViewModelDefinition.INSTANCE as Definition<NewsListViewModel>)
}

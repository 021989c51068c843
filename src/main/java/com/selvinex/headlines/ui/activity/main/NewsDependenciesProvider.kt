package com.selvinex.headlines.ui.activity.main

import android.content.ComponentCallbacks
import app.data.NewsDependencies
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NewsDependenciesProvider(
        private val componentCallbacks: ComponentCallbacks,
        private val qualifier: Qualifier? = null,
        private val parameters: ParametersDefinition? = null) : Function0<NewsDependencies> {
    override operator fun invoke(): NewsDependencies = componentCallbacks.getKoin().get(NewsDependencies::class, qualifier, parameters)
}

package app.news.viewmodel

/**
 * Loading marks a refresh in progress, and Idle marks any other load before it finishes.
 */
sealed class ViewState {
    object Loading : ViewState()
    object Idle : ViewState()
    object Success : ViewState()
    object Failure : ViewState()
}

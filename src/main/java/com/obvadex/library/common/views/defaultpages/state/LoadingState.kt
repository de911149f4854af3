/*
 * Marker state; the container shows its view, if any, over the wrapped view.
 */
package com.obvadex.library.common.views.defaultpages.state

import com.obvadex.library.common.views.defaultpages.PageState

class LoadingState : PageState()

/*
 * Marker state that makes the container show the wrapped view.
 */
package com.obvadex.library.common.views.defaultpages.state

import com.obvadex.library.common.views.defaultpages.PageState

class ContentState : PageState()

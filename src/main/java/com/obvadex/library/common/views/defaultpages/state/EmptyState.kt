/*
 * Marker state whose view, if set, is laid over the wrapped view.
 */
package com.obvadex.library.common.views.defaultpages.state

import com.obvadex.library.common.views.defaultpages.PageState

class EmptyState : PageState()

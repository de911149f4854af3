/*
 * Marker state whose view, if set, covers the hidden wrapped view.
 */
package com.obvadex.library.common.views.defaultpages.state

import com.obvadex.library.common.views.defaultpages.PageState

class ErrorState : PageState()

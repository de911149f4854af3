/*
 * Base fragment that builds its ViewModel and, optionally, its data binding from the type
 * arguments of its class. onAttach keeps the context and onCreateView inflates the layout.
 * onViewCreated creates the ViewModel with the injected appComponent, runs initView, binds the
 * default-pages container when enabled and subscribes to the ViewModel's defUI events. initData
 * runs on the first onResume only. The events drive one lazily made loading popup, the page states
 * and toasts, and provideCache hands out one lazily made cache.
 */
package com.obvadex.library.common.mvvm

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.obvadex.library.common.app.AppComponent
import com.obvadex.library.common.cache.Cache
import com.obvadex.library.common.cache.CacheFactory
import com.obvadex.library.common.delegate.IFragment
import com.obvadex.library.common.utils.GenericTypeUtils
import com.obvadex.library.common.utils.ToastUtils
import com.obvadex.library.common.views.defaultpages.DefaultPagesContainer
import com.obvadex.library.common.views.defaultpages.bindDefaultPages
import com.obvadex.library.common.views.defaultpages.state.ContentState
import com.obvadex.library.common.views.defaultpages.state.EmptyState
import com.obvadex.library.common.views.defaultpages.state.ErrorState
import com.obvadex.library.common.views.defaultpages.state.LoadingState

/**
 * 所有 MvvmFragment 基类。appComponent is set through FragmentLifecycle, so the host activity's
 * useFragment() must be true.
 */
abstract class BaseMvvmFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment(), IFragment {

    /**
     * Null when the layout was inflated without a binding.
     */
    protected var dataBinding: DB? = null
    protected lateinit var viewModel: VM
    /**
     * Only setupActivityComponent assigns it; if that has not happened by onViewCreated,
     * createViewModel throws UninitializedPropertyAccessException.
     */
    protected lateinit var appComponent: AppComponent
    lateinit var selfContext: Context

    /**
     * Kept on the fragment, not the view, so a view rebuilt after returning from the back stack
     * does not run initData again.
     */
    private var dataLoaded = false
    private var cache: Cache<String, Any>? = null
    private var loadingPopup: LoadingPopupView? = null
    /**
     * Assigned only when useDefaultPages() is true; the intEvent observer checks the same flag
     * before reading it.
     */
    private lateinit var defaultPages: DefaultPagesContainer

    /** Same page states as BaseMvvmActivity; each takes its view from its hook on first use. */
    private val successState by lazy { ContentState() }
    private val emptyState by lazy { LoadingState().apply { emptyPageView()?.let { setView(it) } } }
    private val errorState by lazy { EmptyState().apply { errorPageView()?.let { setView(it) } } }
    private val netErrorState by lazy { ErrorState().apply { netErrorPageView()?.let { setView(it) } } }

    abstract fun layoutId(): Int

    open fun emptyPageView(): View? = null

    open fun errorPageView(): View? = null

    open fun netErrorPageView(): View? = null

    open fun useDefaultPages() = false

    /**
     * requireView() needs the view from onCreateView, which holds because onViewCreated is the
     * caller.
     */
    open fun defaultPagesContainer(): DefaultPagesContainer = requireView().bindDefaultPages()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        selfContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // As in BaseMvvmActivity, a ViewDataBinding subclass as the second type argument binds
        // the layout; a layout without a binding is inflated plainly.
        val type = GenericTypeUtils.getGenericType(javaClass, 1)
        // getGenericType reads only the direct superclass. Foo : BaseMvvmFragment<VM, FooBinding>
        // binds, <VM, ViewDataBinding> inflates plainly, and a class extending Foo sees no type
        // arguments and inflates plainly too.
        if (type != null && ViewDataBinding::class.java != type && ViewDataBinding::class.java.isAssignableFrom(type)) {
            // attachToParent is false because the fragment manager adds the returned view to the
            // container itself.
            dataBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        }
        return dataBinding?.root ?: inflater.inflate(layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel exists before initView, so initView can use viewModel.
        createViewModel()
        initView(savedInstanceState)
        if (useDefaultPages()) {
            defaultPages = defaultPagesContainer()
        }
        initObservables()
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            initData()
            dataLoaded = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // viewModel is set only once a view was created, so the guard skips removal when it never
        // was.
        if (::viewModel.isInitialized) lifecycle.removeObserver(viewModel)
    }

    private fun createViewModel() {
        // Falls back to BaseViewModel when the first type argument cannot be read as a class.
        val type = GenericTypeUtils.getGenericType(javaClass, 0) ?: BaseViewModel::class.java
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this, ViewModelFactory(appComponent))
            .get(type as Class<BaseViewModel>) as VM
        viewModel.activity = activity
        // The ViewModel observes the fragment's lifecycle, not the view's. Adding it again for a
        // new view is ignored by LifecycleRegistry, since it is already registered, and onDestroy
        // removes it.
        lifecycle.addObserver(viewModel)
    }

    open fun initObservables() {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, and
        // onViewCreated adds them again for the next view.
        viewModel.defUI.boolEvent.observe(viewLifecycleOwner) { isShow ->
            if (loadingPopup == null) {
                // Built on first use and reused; a touch outside cannot dismiss it.
                loadingPopup = XPopup.Builder(selfContext).dismissOnTouchOutside(false).asLoading("加载中...")
            }
            if (isShow) loadingPopup?.show() else loadingPopup?.dismiss()
        }
        viewModel.defUI.intEvent.observe(viewLifecycleOwner) { state ->
            if (useDefaultPages()) {
                // Only codes 0, 2, 3 and 4 change the page; any other value is ignored.
                when (state) {
                    0 -> defaultPages.showState(successState)
                    2 -> defaultPages.showState(emptyState)
                    3 -> defaultPages.showState(errorState)
                    4 -> defaultPages.showState(netErrorState)
                }
            }
        }
        viewModel.defUI.stringEvent.observe(viewLifecycleOwner) { msg ->
            ToastUtils.showToast(selfContext, msg)
        }
    }

    override fun provideCache(): Cache<String, Any> {
        // Made on the first call and reused after that, holding up to 80 entries
        // (CacheType.ACTIVITY).
        return cache ?: CacheFactory.create(selfContext, CacheFactory.activity).also { cache = it }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
    }
}

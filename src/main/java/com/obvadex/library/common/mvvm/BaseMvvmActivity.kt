/*
 * Base activity that, during onCreate, reads its own generic type arguments by reflection to set
 * the content view (through data binding when the second argument is a concrete binding class) and
 * to obtain a ViewModel from a factory built on appComponent, then calls the subclass hooks
 * initView, setClickListen and initObservables. initObservables turns the ViewModel's defUI events
 * into a loading popup, default page states and toasts. setupActivityComponent must have stored
 * appComponent before onCreate builds the ViewModel. initData runs once, on the first onResume.
 */
package com.obvadex.library.common.mvvm

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvadex.library.common.app.AppComponent
import com.obvadex.library.common.cache.Cache
import com.obvadex.library.common.cache.CacheFactory
import com.obvadex.library.common.delegate.IActivity
import app.logging.Logger
import com.obvadex.library.common.utils.GenericTypeUtils
import com.obvadex.library.common.utils.ObjectUtils
import com.obvadex.library.common.utils.ToastUtils
import com.obvadex.library.common.views.defaultpages.DefaultPagesContainer
import com.obvadex.library.common.views.defaultpages.bindDefaultPages
import com.obvadex.library.common.views.defaultpages.state.ContentState
import com.obvadex.library.common.views.defaultpages.state.EmptyState
import com.obvadex.library.common.views.defaultpages.state.ErrorState
import com.obvadex.library.common.views.defaultpages.state.LoadingState
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 *
 * @description：所有MvvmActivity基类, 将生命周期直接暴露在子类中
 */
abstract class BaseMvvmActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity(), IActivity {
    
    /**
     * Created on the first provideCache call and reused on every later call.
     */
    private var cache: Cache<String, Any>? = null
    /**
     * Not saved in the bundle, so a recreated activity runs initData again.
     */
    private var dataLoaded = false
    /**
     * Set only on the data-binding path; stays null after a plain setContentView.
     */
    private var rootView: View? = null
    
    /**
     * 与当前activity绑定的appComponent
     */
    protected lateinit var appComponent: AppComponent
    
    /**
     * 使用自动创建的的viewModel
     */
    protected lateinit var viewModel: VM
    
    /**
     * 使用自动创建的databinding
     */
    protected var dataBinding: DB? = null
    
    /**
     * activity弹框
     */
    private var loadingPopup: LoadingPopupView? = null
    
    /**
     * 日志输出标志
     */
    protected lateinit var tag: String
    
    /**
     * this
     */
    lateinit var self: AppCompatActivity
    /**
     * Assigned only by initDefaultPages, which onResume calls when useDefaultPages returns true.
     */
    private lateinit var defaultPages: DefaultPagesContainer
    /**
     * Each state is built on its first showState call and takes its view from the page hooks at
     * that moment; later changes to the view fields do not reach an already built state.
     */
    private val successState by lazy { ContentState() }
    private val emptyState by lazy {
        LoadingState().apply {
            emptyPageView()?.let {
                setView(it)
            }
        }
    }
    private val errorState by lazy {
        EmptyState().apply {
            errorPageView()?.let {
                setView(it)
            }
        }
    }
    private val netErrorState by lazy {
        ErrorState().apply {
            netErrorPageView()?.let {
                setView(it)
            }
        }
    }
    /**
     * 布局view
     */
    protected var errorPageView: View? = null
    protected var emptyPageView: View? = null
    protected var netErrorPageView: View? = null
    /**
     * 返回当前Activity的视图id
     */
    abstract fun layoutId(): Int
    /**
     * Subclasses either override these hooks or set the matching field before the state is first
     * shown.
     */
    open fun emptyPageView(): View? {
        return emptyPageView
    }
    open fun errorPageView(): View? {
        return errorPageView
    }
    open fun netErrorPageView(): View? {
        return netErrorPageView
    }
    /**
     * With false, onResume skips the container setup and the intEvent observer ignores every page
     * code.
     */
    open fun useDefaultPages() = false
    open fun defaultPagesContainer(): DefaultPagesContainer {
        return self.bindDefaultPages()
    }
    
    /**
     * Every call applies a default Configuration to the shared Resources in place, so fontScale
     * goes back to 1.0 whatever the system setting is.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }
    
    /**
     * 是否使用EventBus
     */
    open fun useEventBus(): Boolean {
        return false
    }
    
    open fun initDefaultPages(){
        defaultPages = defaultPagesContainer()
        
    }
    /**
     * 创建ViewModel内部实现实例化VM DB
     */
    private fun createViewModel() {
        // 利用反射原理获取ViewModel
        var type = GenericTypeUtils.getGenericType(javaClass, 0)
        // When no type argument is found, viewModel stays unassigned, yet initObservables and
        // onDestroy both read it.
        if (type != null) {
            if (type as Class<VM>? == null) {
                type = BaseViewModel::class.java //当没有指定ViewModel时使用默认
            }
            // Reads appComponent, which throws if setupActivityComponent has not run yet.
            val factory = ViewModelFactory(appComponent)
            // The provider is scoped to this activity, so a recreated activity receives the
            // ViewModel instance it had before.
            viewModel =
                ViewModelProvider(self, factory).get(type as (Class<ViewModel?>)) as VM
            // Every creation points the ViewModel at the current activity instance.
            viewModel.activity = this
            
            //让ViewModel拥有View的生命周期感应
            lifecycle.addObserver(viewModel)
        }
    }
    
    /**
     * 创建DataBinding内部实现实例化VM DB
     */
    private fun initViewDataBinding() {
        // Index 1 is the binding type argument.
        val type = GenericTypeUtils.getGenericType(javaClass, 1)
        //是否存在第二个泛型
        if (type != null) {
            // A bare ViewDataBinding argument takes the plain setContentView path, which leaves
            // dataBinding null.
            if (ViewDataBinding::class.java != type && ViewDataBinding::class.java.isAssignableFrom(type)) { //确定存在泛型 且第二个泛型为ViewDataBinding的子类
                dataBinding = DataBindingUtil.setContentView(self, layoutId());
                rootView = dataBinding?.root
            } else {
                setContentView(layoutId())
            }
        }
    }
    
    /**
     * Guarded by dataLoaded so that later resumes do not reload.
     */
    private fun tryLoadData() {
        if (!dataLoaded) {
            initData()
            dataLoaded = true
        }
    }
    
    
    /**
     * 初始化通用地监听器
     */
    open fun initObservables() {
        // The popup is built on the first event and reused afterwards; true shows it and false
        // dismisses it.
        viewModel.defUI.boolEvent.observe(this, { isShow: Boolean ->
            if (ObjectUtils.isNull(loadingPopup)) {
                loadingPopup = XPopup.Builder(self)
                    .dismissOnTouchOutside(false)
                    .asLoading("加载中...")
            }
            if (isShow) {
                loadingPopup?.show()
            } else {
                loadingPopup?.dismiss()
            }
        })
        viewModel.defUI.intEvent.observe(this, { i: Int? ->
            if (useDefaultPages()) {
                // Unlisted codes change nothing; for example 1 does nothing, while 4 shows the
                // network error page.
                when (i) {
                    0 -> defaultPages.showState(successState)
                    2 -> defaultPages.showState(emptyState)
                    3 -> defaultPages.showState(errorState)
                    4 -> defaultPages.showState(netErrorState)
                }
            }
        })
        // A null message throws at the !! assertion.
        viewModel.defUI.stringEvent.observe(this, { msg: String? ->
            ToastUtils.showToast(self, msg!!)
        })
        
        
    }
    
    /**
     * 是否使用管理器
     */
    override fun useFragment(): Boolean {
        return false
    }
    
    override fun useSwipe(): Boolean {
        return true
    }
    
    /**
     * 公共主动的监听事件
     */
    open fun setClickListen() {}
    
    
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The scale is truncated before the comparison: 1.3 becomes 1 and is skipped, while 2.0
        // becomes 2 and reads resources, which resets the scale.
        if (newConfig.fontScale.toInt() != 1) //非默认值
            resources
        super.onConfigurationChanged(newConfig)
    }
    
    /** ******************************************Activity 生命周期***************************************** */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Used as the prefix of every lifecycle log line.
        tag = this.javaClass.simpleName
        Logger.debug("${tag}  -----> onCreate")
        supportActionBar?.hide()
        self = this
        // The layout is set before initView needs it, and the ViewModel exists before
        // initObservables reads it.
        initViewDataBinding()
        createViewModel()
        initView(savedInstanceState)
        setClickListen()
        initObservables()
        
    }
    
    override fun onStart() {
        super.onStart()
        Logger.debug("${tag}  -----> onStart")
    }
    
    override fun onResume() {
        super.onResume()
        Logger.debug("${tag}  -----> onResume")
        // Runs on every resume, so the container is rebuilt from defaultPagesContainer each time
        // default pages are enabled; before initData, which may already set a page state.
        if (useDefaultPages())
            initDefaultPages()
        tryLoadData()
    
    }
    
    override fun onStop() {
        super.onStop()
        Logger.debug("${tag}  -----> onStop")
    }
    
    override fun onPause() {
        super.onPause()
        Logger.debug("${tag}  -----> onPause")
    }
    
    override fun onRestart() {
        super.onRestart()
        Logger.debug("${tag}  -----> onRestart")
    }
    
    override fun onDestroy() {
        super.onDestroy()
        Logger.debug("${tag}  -----> onDestroy")
        // Removes the observer that createViewModel registered.
        lifecycle.removeObserver(viewModel)
    }
    /*ACTIVITY 生命周期*/
    /**
     * 返回用于缓存的Cache
     */
    override fun provideCache(): Cache<String, Any> {
        if (ObjectUtils.isNull(cache)) {
            // Built with the activity scope from CacheFactory.
            cache = CacheFactory.create(this, CacheFactory.activity)
        }
        return cache!!
    }
    
    override fun setupActivityComponent(appComponent: AppComponent) {
        // Has to run before onCreate, because createViewModel reads this field.
        this.appComponent = appComponent
    }
}

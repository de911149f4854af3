/*
 * Base activity that sets the layout from layoutId and runs its init hooks in a fixed order in
 * onCreate, loads data only on the first onResume, and shows an XPopup loading dialog that is
 * built once and reused. It also builds its Cache lazily on the first provideCache call, and
 * ActivityLifecycle keeps the activity's delegate in that cache. When useDefaultPages() is true, a
 * default-pages container is bound after the other hooks. Subclasses override the open hooks to
 * supply views and behaviour.
 */
package com.obvadex.library.common.mvp

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obvadex.library.common.app.AppComponent
import com.obvadex.library.common.cache.Cache
import com.obvadex.library.common.cache.CacheFactory
import com.obvadex.library.common.delegate.IActivity
import com.obvadex.library.common.utils.ext.isNull
import com.obvadex.library.common.views.defaultpages.DefaultPagesContainer
import com.obvadex.library.common.views.defaultpages.bindDefaultPages
import com.obvadex.library.common.views.defaultpages.state.ContentState
import com.obvadex.library.common.views.defaultpages.state.EmptyState
import com.obvadex.library.common.views.defaultpages.state.ErrorState
import com.obvadex.library.common.views.defaultpages.state.LoadingState
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

abstract class BaseMvpActivity :AppCompatActivity(),IActivity  {
    /**
     * Assigned in onCreate after super.onCreate; reading it earlier throws
     * UninitializedPropertyAccessException, which matters for showLoading and
     * defaultPagesContainer.
     */
    lateinit var self: AppCompatActivity
    //加载弹窗
    private var loadingPopup: LoadingPopupView? = null
    /**
     * 数据只加载一次
     */
    private var dataLoaded = false

    private fun tryLoadData() {
        // The flag is set only after initData returns, so if initData throws, the next onResume
        // tries again; after one success, returning to the activity never reloads.
        if (!dataLoaded) {
            initData();
            dataLoaded = true;
        }
    }


    private var appComponent: AppComponent? = null

    /**
     * 容器默认页面
     */
    private var defaultPages: DefaultPagesContainer? = null

    /**
     * 空数据页面
     */
    protected var emptyPageView: View? = null

    /**
     * 出错页面
     *
     */
    protected var errorPageView: View? = null

    /**
     * 网络出错页面
     */
    protected var netErrorPageView: View? = null

    /**
     * 实体空页面
     */
    private val emptyState: LoadingState by lazy {
        // These lazy states read their views on first access only, so setting emptyPageView,
        // errorPageView or netErrorPageView after a state has been built does not change it.
        LoadingState().apply {
            emptyPageView()?.let {
                setView(it)
            }
        }
    }

    /**
     * 实体出错页面
     */
    private val errorState: EmptyState by lazy {
        EmptyState().apply {
            errorPageView()?.let {
                setView(it)
            }
        }
    }

    /**
     * 网络异常页面
     */
    private val netErrorState: ErrorState by lazy {
        ErrorState().apply {
            netErrorPageView()?.let {
                setView(it)
            }
        }
    }

    /**
     * 正常内容页面
     */
    private val successState: ContentState by lazy {
        ContentState()
    }

    /**
     * 是否使用 eventBus
     */
    open fun useEventBus(): Boolean {
        return false
    }


    open fun emptyPageView(): View? {
        return emptyPageView;
    }

    open fun errorPageView(): View? {
        return errorPageView;
    }

    open fun netErrorPageView(): View? {
        return netErrorPageView;
    }

    /**
     * 初始化布局 view id
     * @return Int
     */
    abstract fun layoutId(): Int

    /**
     * 是否使用默认分页加载页面
     * @return Boolean
     */
    open fun useDefaultPages(): Boolean {
        return false
    }

    /**
     * 获取默认分页容器
     * @return DefaultPagesContainer?
     */
    open fun defaultPagesContainer(): DefaultPagesContainer? {
        // Binds the default pages to this activity through the bindDefaultPages extension, which
        // relies on self already being assigned.
        return self.bindDefaultPages()
    }


    /**
     * 设置点击事件监听
     */
    open fun setClickListen() {

    }

    /**
     * 初始化默认分页
     */
    open fun initDefaultPages() {
        // Called from onCreate only when useDefaultPages() is true, and only after initView,
        // setClickListen and initObservables have run.
        defaultPages = defaultPagesContainer();
    }

    /**
     * 关闭当前页面
     */
    open fun killSelf() {
        finish();
    }

    /**
     * 进度框显示
     */
    open fun showLoading() {
        // The popup is built on the first call and reused on later calls;
        // dismissOnTouchOutside(false) means touches outside it do not close it.
        if (this.loadingPopup == null) {
            val builder = XPopup.Builder(self)
            builder.dismissOnTouchOutside(false)
            this.loadingPopup = builder.asLoading("加载中...")
        }
        this.loadingPopup?.show()
    }

    /**
     * 进度框隐藏
     */
    open fun hideLoading() {
        // Before any showLoading call the popup is null and this does nothing.
        this.loadingPopup?.dismiss()
    }

    /**
     * 事件消息显示
     * @param msg 显示消息
     */
    open fun showMessage(msg: String) {

    }

    /**
     * 是否使用fragment
     */
    override fun useFragment(): Boolean {
        // ActivityLifecycle reads this value, so while it returns false no fragment lifecycle
        // callbacks are registered for this activity.
        return false;
    }

    /**
     * 是否进行右滑关闭当前页面
     * @return Boolean
     */
    override fun useSwipe(): Boolean {
        return true;
    }

    /**
     * 启动 activity
     * @param savedInstanceState Bundle?
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The application's onActivityCreated callbacks are dispatched from super.onCreate, so the
        // ActivityLifecycle delegate is created and its onCreate runs before setContentView.
        super.onCreate(savedInstanceState)
        self = this;
        // The content view is set before initView so that the hook can find its views.
        setContentView(layoutId());
        initView(savedInstanceState)
        //设置监听器
        setClickListen()
        initObservables()

        if (useDefaultPages()) {
            initDefaultPages()
        }
    }

    open fun initObservables() {

    }

    override fun onResume() {
        super.onResume()
        tryLoadData()
    }

    /**
     * 缓存
     */
    private var cache: Cache<String, Any>? = null
    override fun provideCache(): Cache<String, Any> {
        // The first call, made by ActivityLifecycle during super.onCreate, creates the cache, and
        // every later call returns the same instance.
        if (cache.isNull()) {
            cache = CacheFactory.create(this, CacheFactory.activity)
        }
        return cache ?: throw NullPointerException()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
      this.appComponent = appComponent
    }
}

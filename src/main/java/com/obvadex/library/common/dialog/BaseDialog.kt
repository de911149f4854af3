/*
 * Provides an abstract DialogFragment base that inflates a subclass layout, optionally through
 * data binding, sizes and animates the dialog window, and creates a view model from the subclass's
 * first type argument. setupActivityComponent must supply the AppComponent before onViewCreated,
 * because the view model factory is built from it, and onAttach must run before provideCache,
 * because the cache is created from the attached context. Control then flows through onCreateView
 * (window setup and inflation), onViewCreated (view model, initView, optional default pages,
 * observers, click listeners) and the first onResume, which calls initData once. showDialog adds
 * the fragment with state loss allowed.
 */
package com.obvadex.library.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obvadex.library.common.R
import com.obvadex.library.common.delegate.IFragment
import com.obvadex.library.common.app.AppComponent
import com.obvadex.library.common.mvvm.BaseViewModel
import com.obvadex.library.common.mvvm.ViewModelFactory
import com.obvadex.library.common.cache.Cache
import com.obvadex.library.common.cache.CacheFactory
import com.obvadex.library.common.utils.ObjectUtils
import com.obvadex.library.common.utils.ToastUtils
import com.obvadex.library.common.utils.GenericTypeUtils
import app.logging.Logger
import com.obvadex.library.common.views.defaultpages.DefaultPagesContainer
import com.obvadex.library.common.views.defaultpages.bindDefaultPages
import com.obvadex.library.common.views.defaultpages.state.ContentState
import com.obvadex.library.common.views.defaultpages.state.EmptyState
import com.obvadex.library.common.views.defaultpages.state.ErrorState
import com.obvadex.library.common.views.defaultpages.state.LoadingState

/** 基础的弹出框 */
abstract class BaseDialog<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment(), IFragment {

    /**
     * Null when isUseDataBinding returns false; it is then never assigned.
     */
    protected var dataBinding: DB? = null
    protected lateinit var viewModel: VM
    protected lateinit var appComponent: AppComponent
    lateinit var selfContext: Context

    private var rootView: View? = null
    /**
     * The simple class name is used both as the log prefix and as the fragment tag in showDialog,
     * so all instances of one subclass share a tag.
     */
    protected val dialogTag by lazy { javaClass.simpleName }

    /**
     * Set after the first initData call so that later resumes skip loading. It is not saved in
     * instance state, so a recreated dialog loads again.
     */
    private var dataLoaded = false
    private var cache: Cache<String, Any>? = null

    private val successState by lazy {
        ContentState()
    }

    private fun createViewModel() {
        // The type argument is read from the subclass's generic superclass at index 0, the VM slot;
        // when it resolves to null no viewModel is assigned, and initObservables will then fail on
        // the uninitialized lateinit.
        val viewModelClazz = GenericTypeUtils.getGenericType(javaClass, 0)
        if (viewModelClazz != null) {
            // The provider is scoped to this dialog, and the factory reads appComponent. If
            // setupActivityComponent has not run yet, the lateinit access throws.
            viewModel = ViewModelProvider(
                this, ViewModelFactory(appComponent)
            ).get(viewModelClazz as Class<BaseViewModel>) as VM
            viewModel.activity = activity
            // Registering the view model as an observer lets it receive this dialog's lifecycle
            // events.
            lifecycle.addObserver(viewModel)
        }
    }

    /**
     * 默认的分页状态容器
     */
    open fun defaultPagesContainer(): DefaultPagesContainer {
        // Throws if called before onCreateView has stored rootView.
        return rootView!!.let { view ->
            view.bindDefaultPages()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        selfContext = context
        Logger.debug("$dialogTag  ------>  onAttach")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Logger.debug("$dialogTag  ------>  onCreateView")
        // 设置无标题
        if (null != dialog) {
            // The no-title feature has to be requested before the window's content is set, which
            // is why it comes before inflation.
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        initDialog()
        var contentView: View? = null
        if (isUseDataBinding()) {
            // attachToRoot is false because the dialog places the returned view itself.
            dataBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
            contentView = dataBinding?.root
        } else {
            contentView = inflater.inflate(layoutId(), container)
        }
        // Kept so that defaultPagesContainer can bind the default pages onto the inflated root.
        rootView = contentView
        return contentView
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug("$dialogTag  ------>  onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.debug("$dialogTag  ------>  onDestroyView")
    }

    override fun onPause() {
        super.onPause()
        Logger.debug("$dialogTag  ------>  onPause")
    }

    override fun onResume() {
        super.onResume()
        tryLoadData()
    }

    override fun onStop() {
        super.onStop()
        Logger.debug("$dialogTag  ------>  onStop")
    }

    /**
     * 初始化dialog
     */
    open fun initDialog() {
        if (null == dialog || null == dialog!!.window) {
            return;
        }
        // Clearing the decor view padding lets a MATCH_PARENT width reach the screen edges.
        val dialogView = dialog!!.window!!.decorView;
        dialogView.setPadding(0, 0, 0, 0)

        val p = dialog!!.window!!.attributes
        // With the defaults, the dialog is full width, as tall as its content, and centred
        // vertically.
        p.width = dialogWidth()
        p.height = dialogHeight()
        p.gravity = dialogGravity()
        dialog!!.window!!.attributes = p
        dialog!!.window!!.setWindowAnimations(dialogAnimations())
    }

    /**
     * 动画
     */
    open fun dialogAnimations(): Int {
        return R.style.anim_bottom_to_bottom
    }

    /**
     * 位置
     */
    open fun dialogGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * dialog 高度
     */
    open fun dialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * dialog 宽度
     */
    open fun dialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.debug("$dialogTag  ------>  onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        createViewModel()
        initView(savedInstanceState)
        //使用特定的分页状态容器
        if (useDefaultPages()) {
            initDefaultPages()
        }

        //关联ViewModel
        initObservables()
        setClickListener()
    }

    /**
     * Works like show(), but can still add the dialog after the host's state has been saved.
     */
    open fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        try {
            // The superclass flags are forced through reflection. If a field is not found or is
            // inaccessible, the error is printed and the transaction still runs.
            val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Unlike commit(), this commit does not throw when it runs after onSaveInstanceState.
        ft.commitAllowingStateLoss()
    }

    /**
     * 显示dialog
     */
    fun showDialog(fm: FragmentManager) {
        // fragmentManager is set from the add until the dialog is removed, so a second call before
        // the first add runs adds nothing.
        @Suppress("DEPRECATION")
        if (!this@BaseDialog.isVisible && fragmentManager == null) {
            showAllowingStateLoss(fm, dialogTag)
        }
    }

    /**
     * 当activity不在前台的时候，也可以允许fragment相应回调的dismiss方法
     */
    open fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    /**
     * 初始化缺省页面
     */
    open fun initDefaultPages() {

    }

    /**
     * 获取布局文件
     */
    abstract fun layoutId(): Int

    /**
     * 是否使用DataBinding
     */
    open fun isUseDataBinding(): Boolean {
        return true
    }

    /**
     * 是否使用缺省的页面管理容器
     */
    open fun useDefaultPages(): Boolean {
        return false
    }

    /**
     * 是否使用EventBus
     */
    open fun useEventBus(): Boolean {
        return false
    }

    /**
     * 数据监听
     */
    open fun initObservables() {
        // Every string posted on stringEvent shows a toast and then closes the dialog.
        viewModel.defUI.stringEvent.observe(this, Observer<String> {
            ToastUtils.showToast(selfContext, it)
            dismissDialog()
        })
    }

    private fun tryLoadData() {
        // initData therefore runs on the first onResume only. Later onResume calls find the flag
        // set and do nothing.
        if (!dataLoaded) {
            initData()
            dataLoaded = true
        }
    }

    open fun setData(data: Any?) {}

    open fun setClickListener() {

    }

    /**
     * 网络异常状态
     */
    open fun netErrorPageView(): View? {
        return null
    }

    /**
     * 全局错误
     */
    open fun errorPageView(): View? {
        return null
    }

    /**
     * 空页面状态
     */
    open fun emptyPageView(): View? {
        return null
    }

    /**
     * Each state is built on first access. The matching view hook is called then, and its view is
     * applied only when the hook returns non-null.
     */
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
    protected var netErrorPageView: View? = null

    override fun provideCache(): Cache<String, Any> {
        // The cache is created once, on the first call, from the context stored in onAttach. Later
        // calls return the same instance.
        if (ObjectUtils.isNull(cache)) {
            cache = CacheFactory.create(selfContext, CacheFactory.activity)
        }
        return cache!!
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // This must be called before onViewCreated, because createViewModel passes appComponent to
        // the ViewModelFactory.
        this.appComponent = appComponent
    }

}

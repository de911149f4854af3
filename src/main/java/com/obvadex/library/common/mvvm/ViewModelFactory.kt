/*
 * Builds ViewModels by reflection and passes the shared AppComponent to each one's constructor.
 */
package com.obvadex.library.common.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvadex.library.common.app.AppComponent

/**
 * <p>
 * ViewModel 构造工厂
 * </p>
 *
 */
class ViewModelFactory(private val appComponent: AppComponent) : ViewModelProvider.NewInstanceFactory() {
  /**
   * The model class needs a public constructor that takes only an AppComponent, or getConstructor
   * throws NoSuchMethodException.
   */
  override fun <T : ViewModel?> create(modelClass: Class<T>): T {
    @Suppress("UNCHECKED_CAST")
    return modelClass.getConstructor(AppComponent::class.java).newInstance(appComponent) as T
  }
}

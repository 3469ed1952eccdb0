/*
 * Extension helpers for RxJava 1 observables, Android views and text, activities and
 * SmartRefreshLayout. A network call typically flows through convert or convertBoolean, which
 * flatMap each Result via BaseFunc or BaseFuncBoolean, and then through excute, which picks
 * threads, binds to a lifecycle and subscribes. The view helpers wire enabled state to text
 * changes, filter fast clicks and switch visibility. justifyAlign pads short labels with scaled
 * full-width spaces so they fill a fixed width. The @JvmName functions at the end repeat several
 * extensions with plain parameters.
 */
package com.base.ext

import android.app.Activity
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ScaleXSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import com.base.common.AppManager
import com.base.data.protocol.Result
import com.base.rx.BaseFunc
import com.base.rx.BaseFuncBoolean
import com.base.rx.BaseSubscriber
import com.base.utils.ClickHelper
import com.kotlin.base.widgets.DefaultTextWatcher
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.trello.rxlifecycle.LifecycleProvider

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 函数定义：
    1、 给Observable加一个excute 方法，用于处理通用的线程转换 和生命周期绑定
    2、 convert  用于类型转换
    3、检查字符串输入合法性
    4、点击事件
    5、 visibity
    6、防止快速点击
    7、List<Int> 集合 转化成String
    8、习惯性工具方法
 */

/**
用于处理通用的线程转换
 */
fun <T> Observable<T>.excute(subscriber: BaseSubscriber<T>,
                             lifecycleProvider: LifecycleProvider<*>) {
    // Upstream work runs on an io thread and results arrive on the main thread; bindToLifecycle
    // unsubscribes at the matching closing lifecycle event.
    subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(lifecycleProvider.bindToLifecycle())
            .subscribe(subscriber)
}


/**
 * 用于类型转换
 */
fun <T> Observable<Result<T>>.convert(): Observable<T> {
    // How each Result is turned into an Observable<T> is decided entirely by BaseFunc.
    return flatMap(BaseFunc())
}


fun <T> Observable<Result<T>>.convertBoolean(): Observable<Boolean> {
    return flatMap(BaseFuncBoolean())
}


/**
 *  检查字符串输入合法性  普通输入框
 */
inline fun Button.enable(et: EditText, crossinline method: () -> Boolean) {
    et.addTextChangedListener(object : DefaultTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The enabled state is recomputed only after text changes, so it stays as it is until
            // the first edit.
            this@enable.isEnabled = method()
        }
    })
}


/**
 *  防止快速点击
 */
inline fun View.onClick(crossinline method: () -> Unit): View {
    this.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View?) {
            // If ClickHelper.isNotFastClick returns false, the click is dropped.
            if (ClickHelper.isNotFastClick())
                method()
        }
    })
    // Returning the receiver lets calls be chained.
    return this
}

/**
 * 点击事件，不带防止快速点击
 */
fun View.onClick(listener: View.OnClickListener): View {
    setOnClickListener(listener)
    return this
}


/**
 *  检查字符串输入合法性  通用输入框
 */
inline fun View.enable(et: EditText, crossinline method: () -> Boolean) {
    // This is the same wiring as the Button version, for any View.
    et.addTextChangedListener(object : DefaultTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            this@enable.isEnabled = method()
        }
    })
}


/**
 * visibity
 */

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

/**
 * An INVISIBLE view is neither isGone nor isVisible.
 */
val View.isGone: Boolean
    get() = this.visibility == View.GONE

val View.isVisible: Boolean
    get() = this.visibility == View.VISIBLE

fun View.setVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisible2(visible: Boolean) {
    // INVISIBLE keeps the view's layout space, whereas setVisible uses GONE and frees it.
    this.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}


/**
 *  List<Int> 集合 转化成String
 */
fun List<Int>.convertString(): String {
    var str = ""
    // For [1, 2, 3] this gives "1,2,3"; an empty list gives "".
    for (i in 0 until this.size) {
        if (i == this.size - 1) {
            str += this.get(i)
        } else {
            str += this.get(i).toString() + ","
        }
    }
    return str
}

/**
 * string 转化成集合
 */
fun String.convert2List(c: Char): List<String> {
    // "a,,b" split on ',' gives ["a", "", "b"].
    return this.split(c)
}


//习惯性工具方法
fun Activity.addToTask(){
    AppManager.getInstance().addActivity(this)
}

fun Activity.finishToTask(){
    AppManager.getInstance().finishActivity(this)
}

//加载图片地址，当前为空实现
fun ImageView.loadUrl(url: String){
}

/**
 *
 * 中文两边对齐
 */
fun String.justifyAlign(maxSize: Int): CharSequence {
    val builder = SpannableStringBuilder()
    if (TextUtils.isEmpty(this)) {
        return builder.toString()
    }

    var chars = toCharArray()
    // Returning here also keeps lastIndex from being zero in the division below.
    if (chars.size >= maxSize || chars.size == 1) {
        return builder.append(this).toString()
    }

    val last = chars.last()
    // Both the ASCII and the full-width colon are held out of the spacing and appended after the
    // padded text.
    val flag = last == ':' || last == '：'
    if (flag) {
        chars = chars.copyOfRange(0, chars.size - 1)
    }

    val size = chars.size
    val lastIndex = size - 1

    // "姓名" with maxSize 4 has size 2 and lastIndex 1, so the scale is (4-2)/1 = 2.0 and one
    // double-width space is inserted.
    val scalePro = ((maxSize - size).toFloat() / lastIndex)

    for (index in 0 until size) {
        builder.append(chars[index])
        if (index != lastIndex) {
            // 用按比例缩放的全角空格填充字符间距
            val span = SpannableString("\u3000")
            span.setSpan(ScaleXSpan(scalePro), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(span)
        }
    }

    if (flag) {
        builder.append(last)
    }

    // The early returns give a plain String, but this one returns the builder, so the ScaleXSpan
    // spans are kept.
    return builder
}

fun finishRefreshLayout(mRefreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout?) {
    // A null layout, or any state other than Refreshing or Loading, matches no branch, so nothing
    // happens; 400 is the delay passed to finish.
    when (mRefreshLayout?.getState()) {
        RefreshState.Refreshing -> mRefreshLayout?.finishRefresh(400)
        RefreshState.Loading ->mRefreshLayout?. finishLoadMore(400)
    }
}

fun com.scwang.smartrefresh.layout.SmartRefreshLayout.finish(){
    when (this.getState()) {
        RefreshState.Refreshing -> this.finishRefresh(400)
        RefreshState.Loading -> this.finishLoadMore(400)
    }
}

/**
 * The same jobs in the call forms that other modules use
 */
@JvmName("excuteOf")
fun <T> excute(observable: Observable<T>, subscriber: BaseSubscriber<T>,
               lifecycleProvider: LifecycleProvider<*>) = observable.excute(subscriber, lifecycleProvider)

@JvmName("convertOf")
fun <T> convert(observable: Observable<Result<T>>): Observable<T> = observable.convert()

@JvmName("convertBooleanOf")
fun <T> convertBoolean(observable: Observable<Result<T>>): Observable<Boolean> = observable.convertBoolean()

@JvmName("visibleOf")
fun visible(view: View) = view.visible()

@JvmName("goneOf")
fun gone(view: View) = view.gone()

@JvmName("finishRefreshLayoutOf")
fun com.scwang.smartrefresh.layout.SmartRefreshLayout.finishRefreshLayout() = finishRefreshLayout(this)

/*
 * Shows categories as a two-column RecyclerView grid using CategoryAdapter, configured from the
 * lines and isShowNum XML attributes. A click on an item clears every item's isCheck except the
 * clicked one, redraws the grid and reports the new selection to the single Listener. setDatas
 * loads a list and takes its checked item as the current one. changeData carries the old selection
 * over to the new list by index. The current item and position are kept in fields so callers can
 * read them.
 */
package com.rallaria.ui.weight

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.GridLayoutManager
import android.util.AttributeSet
import android.widget.FrameLayout
import com.base.utils.ClickHelper
import com.rallaria.R
import kotlinx.android.synthetic.main.layout_categorylabels.view.*
import kotlin.jvm.JvmOverloads

class CategoryLabels @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private var currentItem: CategoryBean? = null
    private var currentPosition = -1

    private lateinit var categoryAdapter: CategoryAdapter
    private var l: Listener? = null
    private var lines = 1;
    private var isShowNum = false


    init {

        // The attributes have to be read before initView, because the adapter is built there from
        // lines and isShowNum.
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.categorylabels)
        lines = obtainStyledAttributes.getInteger(R.styleable.categorylabels_lines, 1)
        isShowNum = obtainStyledAttributes.getBoolean(R.styleable.categorylabels_isShowNum, false)
        initView()
        obtainStyledAttributes.recycle()
        setBackgroundColor(Color.WHITE)
    }


    private fun initView() {
        inflate(context, R.layout.layout_categorylabels, this)
        mRecyclerView.layoutManager = GridLayoutManager(context, 2)
        categoryAdapter = CategoryAdapter(lines, isShowNum)
        mRecyclerView.adapter = categoryAdapter
        categoryAdapter.bindToRecyclerView(mRecyclerView)
        categoryAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickHelper.isNotFastClick()) {
                val categoryBean = categoryAdapter.data[position]
                // The position is recorded even when the already selected item is clicked again.
                currentPosition = position
                // This uses data-class equality. Clicking the current item again therefore changes
                // nothing and does not notify the listener.
                if (categoryBean != currentItem) {
                    currentItem = categoryBean
                    categoryAdapter.data.forEach {
                        it.isCheck = when (it == categoryBean) {
                            true -> true
                            false -> false
                        }
                    }
                    // A full refresh is needed because both the old and the new checked rows must
                    // redraw.
                    categoryAdapter.notifyDataSetChanged()
                    if(l!=null){
                        l!!.onItemChanged(categoryBean)
                    }

                }
            }
        }
    }

    /**
     * 获取当前项
     */
    fun getCurrentPosition(): Int {
        return currentPosition
    }

    /**
     * 获取当前项
     */
    fun getCurrentCategory(): CategoryBean? {
        return currentItem
    }

    /**
     * 改变数据
     */
    fun changeData(list: ArrayList<CategoryBean>) {
        //判断data是否包含之前选中的item
        val indexOf = categoryAdapter.data.indexOf(currentItem)
        // The selection is kept by index, not by identity. For example, if index 3 was selected
        // and the new list has 5 items, list[3] becomes the only checked item. If the new list has
        // 3 items, its own isCheck flags are left as they are. With no current item, indexOf gives
        // -1 and nothing changes.
        if (indexOf >= 0 && indexOf < list.size) {
            list.forEach {
                it.isCheck = false
            }
            list[indexOf].isCheck = true

        }
        setDatas(list)


    }

    /**
     * 改变数据
     */
    fun setDatas(list: ArrayList<CategoryBean>) {
        // If several items are checked, the last one wins. If none is checked, currentItem and
        // currentPosition keep their earlier values. The listener is not called here.
        categoryAdapter.setNewData(list)
        list.forEachIndexed { index, categoryBean ->
            if (categoryBean.isCheck) {
                currentPosition = index
                currentItem = categoryBean
            }
        }
    }

    /**
     * 改变数据
     */
    fun setDatas(list: ArrayList<CategoryBean>,l: Listener?) {
        // The listener is replaced after the data is loaded, so loading never triggers it.
        setDatas(list)
        this.l = l
    }

    /**
     * 改变数据
     */
    fun setDatas(list: ArrayList<CategoryBean>, method: (CategoryBean) -> Unit) {
        setDatas(list)
        var listener = object : Listener {
            override fun onItemChanged(category: CategoryBean) {
                method(category)
            }
        }
        this.l = listener
    }

    /**
     * Only one listener is held, so this replaces any listener set through setDatas.
     */
    fun setOnItemChangedListener(method: (CategoryBean) -> Unit) {
        var listener = object : Listener {
            override fun onItemChanged(category: CategoryBean) {
                method(category)
            }
        }
        this.l = listener
    }


    /**
     * Called only from the click handler, and only when the clicked item differs from the current
     * one.
     */
    interface Listener {
        fun onItemChanged(category: CategoryBean)
    }


}

/*
 * Shows exchangeable goods in a two-column grid in which header rows span the full width.
 * newInstance stores a title and the initial goods list as arguments. onViewCreated reads the
 * list, adds it to the shared adapter once and wires the grid. A tap on a header opens
 * MoreGoodsActivity for that category, and a tap on a goods item opens
 * ExChangeGoodsDetailsActivity for a result. addData and refresh let the owner append to or
 * replace the adapter's data while the fragment lives.
 */
package com.veldatia.ui.fragment

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.ui.fragment.BaseFragment
import com.base.utils.ClickHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.veldatia.R
import com.veldatia.data.protocol.AllShopListBean
import com.veldatia.ui.activity.ExChangeGoodsDetailsActivity
import com.veldatia.ui.activity.MoreGoodsActivity
import com.veldatia.ui.adapter.IntegrateConvertGoodsAdapter
import org.jetbrains.anko.internals.AnkoInternals

class IntegrateFragment : BaseFragment() {
    /**
     * Created together with the fragment, so addData and refresh can fill it before onViewCreated
     * attaches it to the RecyclerView.
     */
    var testAdapter = IntegrateConvertGoodsAdapter(arrayListOf())
    var mDataList:ArrayList<AllShopListBean>? =null
    /**
     * Becomes true after the first onViewCreated, so the argument list is added only once even if
     * the view is recreated while this instance survives.
     */
    private var argsLoaded = false

    companion object {
        /**
         * The "title" and "list" keys written here are the ones getTitle and onViewCreated read
         * back.
         */
        fun newInstance(title: String,t:ArrayList<AllShopListBean>):IntegrateFragment{
            val fragment = IntegrateFragment()
            val bundle  = Bundle()
            bundle.putString("title",title)
            bundle.putSerializable("list",t)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_integrate_convert, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val serializable = it.getSerializable("list")
            if (serializable != null) {
                // Unchecked cast that relies on newInstance having stored an
                // ArrayList<AllShopListBean>.
                mDataList = serializable as ArrayList<AllShopListBean>
            }
        }
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(context, 2)
        mDataList?.let { if (!argsLoaded) testAdapter.addData(it) }
        argsLoaded = true
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter=testAdapter
        // Header items (view type 0) span the whole row
        testAdapter.setSpanSizeLookup(object : BaseQuickAdapter.SpanSizeLookup{
            override fun getSpanSize(gridLayoutManager: GridLayoutManager?, position: Int): Int {
                return if (testAdapter.getItemViewType(position)== 0){
                    gridLayoutManager!!.spanCount
                }else{
                    1
                }
            }

        })

        testAdapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // A tap is acted on only when ClickHelper.isNotFastClick returns true, which
                // guards against repeated rapid taps.
                if (ClickHelper.isNotFastClick()) {
                    // Position i indexes the adapter's data (mDataList misses goods that arrive
                    // through refresh before the view exists).
                    when(adapter.getItemViewType(i)){
                       // Header row: passes its type, its typeId and its typeName as the title,
                       // and typeName must be non-null here.
                       0-> {
                            testAdapter.data.let {
                                it[i]?.apply {
                                    AnkoInternals.internalStartActivity(
                                        requireActivity(),
                                        MoreGoodsActivity::class.java,
                                        arrayOf<Pair<String, Any?>>(
                                            "type" to type, "typeId" to typeId,
                                            "title" to typeName!!
                                        )
                                    )
                                }
                            }
                        }
                        // Goods row: opens the details screen with goodsId and goodsScore under
                        // request code 100.
                        1->{
                            testAdapter.data.let {
                                it[i]?.apply {
                                    startActivityForResult(
                                        AnkoInternals.createIntent(
                                            requireActivity(),
                                            ExChangeGoodsDetailsActivity::class.java,
                                            arrayOf<Pair<String, Any?>>(
                                                "goodsId" to this.goodsId, "goodsScore" to this.goodsScore
                                            )
                                        ), 100
                                    )
                                }
                            }
                        }
                    }
                }
            }
        })

    }
    /**
     * Requires arguments from newInstance, because the !! throws for a fragment created any other
     * way.
     */
    fun getTitle():String{
        return arguments!!.getString("title")
    }
    /**
     * Appends to the adapter only, so mDataList does not gain these goods.
     */
    fun addData(t:ArrayList<AllShopListBean>){
        testAdapter.addData(t)
    }

    /**
     * Replaces the adapter's data with t. mDataList is updated only if a list argument was read,
     * because the clear and addAll calls do nothing while it is null.
     */
    fun refresh(t: ArrayList<AllShopListBean>){
        mDataList?.clear()
        mDataList?.addAll(t)
        testAdapter.replaceData(t)
    }
}

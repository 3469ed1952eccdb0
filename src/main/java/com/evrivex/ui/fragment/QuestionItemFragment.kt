/*
 * Shows one questionnaire question on a page. It reads the question, its position, a finished flag
 * and a storage key from its arguments, then picks the answer widget from the item type code. For
 * choice types "1" to "3", the options are listed in a RecyclerView and a tap toggles isSelect.
 * For type "4", an EditText holds the typed answer. Saved answers come first from the item's
 * optionSelectedInfos; when there are none and the questionnaire is not finished, they come from a
 * JSON list stored in AppPrefsUtils under key. Every change writes the answer back under that same
 * key, so each question needs its own key.
 */
package com.evrivex.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.base.ext.setVisible
import com.base.ui.fragment.BaseFragment
import com.base.utils.AppPrefsUtils
import com.base.utils.ClickHelper
import com.base.utils.JsonUtils
import com.base.widgets.MyRecyclerView
import com.google.gson.reflect.TypeToken
import com.kotlin.base.widgets.DefaultTextWatcher
import com.evrivex.R
import com.evrivex.data.protocol.OptionSelectedInfo
import com.evrivex.data.protocol.QuestionnaireItemInfo
import com.evrivex.data.protocol.QuestionnaireItemOptionInfo
import com.evrivex.ui.adapter.QuestionItemAdapter

class QuestionItemFragment :BaseFragment() {
    
    /**
     * Preference key for this question's draft answer; it is set from the arguments in
     * onViewCreated before any listener uses it.
     */
    var key:String =""

    companion object {
        /**
         * Puts every value into a Bundle so the system can recreate the fragment with the same
         * arguments; onViewCreated reads them back under the same names.
         */
        fun newInstance(index: Int,total:Int,questionnaireItemInfo: QuestionnaireItemInfo, finish: Boolean, key: String): QuestionItemFragment {
            val fragment = QuestionItemFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            bundle.putInt("total", total)
            bundle.putSerializable("item", questionnaireItemInfo)
            bundle.putBoolean("finish", finish)
            bundle.putString("key", key)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated with a null parent, so the container's layout params are not
        // applied.
        return inflater.inflate(R.layout.fragment_question_item, null)
    }
    
    /**
     * Replaced by the item's type code in onViewCreated; both the click handler and the text
     * watcher compare against this field.
     */
    var itemType = "1"

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example, index 3 and total 10 shows "3/10".
        view.findViewById<TextView>(R.id.mIndex).text = "${arguments?.getInt("index")}/${arguments?.getInt("total")}"
        
        // The cast with as fails if the "item" argument is missing, so the fragment must be
        // created through newInstance.
        val item = arguments?.getSerializable("item") as  QuestionnaireItemInfo

        var finish = false
        arguments?.let {
            finish = it.getBoolean("finish", false)
            key = it.getString("key")
        }

        itemType = item.itemType

        val mRecyclerView = view.findViewById<MyRecyclerView>(R.id.mRecyclerView)
        // For types "1" to "5", exactly one of the three answer widgets is shown; any other code
        // hides all three.
        mRecyclerView.setVisible(itemType == "1" || itemType == "2" || itemType == "3")

        val mAnsEt = view.findViewById<EditText>(R.id.mAnsEt)
        mAnsEt.setVisible(itemType == "4")

        val mAnsIv = view.findViewById<ImageView>(R.id.mAnsIv)
        mAnsIv.setVisible(itemType == "5")

        mAnsEt.maxEms = item.maxLength
        // LengthFilter caps the typed answer at maxLength characters; with 50, input stops at the
        // 50th character.
        mAnsEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(item.maxLength))

        // Appends a bracketed type label to the title; an unknown code shows the bare title.
        val title: String = when (itemType) {
            "1" -> item.title+"(单选题)"
            "2" -> item.title+"(多选题)"
            "3" -> item.title+"(是非题)"
            "4" -> item.title+"(填空题)"
            "5" -> item.title+"(文件题)"
            else -> item.title
        }
        view.findViewById<TextView>(R.id.mTitleAndType).text = title

        val optionList = item.optionSelectedInfos

        // Answers from the item take priority; the local draft is read only when the item has none
        // and finish is false.
        if (itemType == "4") {
            if (!optionList.isNullOrEmpty()){
                mAnsEt.setText(optionList[0].answer_content)
            }else if (!finish){
                val json = AppPrefsUtils.getString(key)
                if (json.isNotEmpty()){
                    val type = object : TypeToken<List<OptionSelectedInfo>>() {}.type
                    // Only the first entry is used because the text watcher always stores a
                    // one-element list.
                    val list = JsonUtils.parseJsonToList(json, type) as List<OptionSelectedInfo>
                    if (list.isNotEmpty()) {
                        mAnsEt.setText(list[0].answer_content)
                    }
                }
            }
        } else if (itemType == "1" || itemType == "2" || itemType == "3") {
            // Marks every option whose id matches a saved optionId by comparing each saved answer
            // with each option.
            if (!optionList.isNullOrEmpty()){
                for (info in optionList) {
                    item.questionnaireItemOptionInfos.forEach { optionItem ->
                    if (optionItem.id == info.optionId) optionItem.isSelect = true
                    }
                }
            }else if (!finish){

                println("----------------------------------------")
                println(key)
                println(key)
                println(key)
                println(key)
                println(key)
                println(key)
                println(key)
                println(key)
                println("----------------------------------------")
                
                // This is the same key the click handler writes, so selections made before leaving
                // the page are restored here.
                val json = AppPrefsUtils.getString(key)
                
                if (json.isNotEmpty()){
                    val type = object : TypeToken<List<OptionSelectedInfo>>() {}.type
                    val list = JsonUtils.parseJsonToList(json, type) as List<OptionSelectedInfo>
                    if (list.isNotEmpty()){
                        for (info in list) {
                            item.questionnaireItemOptionInfos.forEach { optionItem ->
                                if (optionItem.id == info.optionId) optionItem.isSelect = true
                            }
                        }
                    }
                }
            }

            mRecyclerView.layoutManager = LinearLayoutManager(context)

            // The adapter gets the item's own option objects, so the isSelect values set above
            // appear on first bind, and taps change the item in place.
            val questionItemAdapter =  QuestionItemAdapter(R.layout.item_question_item, item.questionnaireItemOptionInfos)

            mRecyclerView.adapter = questionItemAdapter
            
            questionItemAdapter.setOnItemClickListener { adapter, _, position ->
                if (!ClickHelper.isNotFastClick()) return@setOnItemClickListener
                // A finished questionnaire is read-only, so taps change nothing.
                if (finish) return@setOnItemClickListener

                val optionItem = adapter.getItem(position) as QuestionnaireItemOptionInfo

                // Tapping a selected option clears it for every type, so a single-choice question
                // can end with no option chosen.
                if (optionItem.isSelect) {
                    optionItem.isSelect = false
                    questionItemAdapter.notifyDataSetChanged()
                } else {
                    when (itemType) {
                        "1", "3" -> {
                            // 单选和是非题：取消其他选项，保持当前选项为选中状态
                            adapter.data.forEach { (it as QuestionnaireItemOptionInfo).isSelect = false }
                            optionItem.isSelect = true
                            questionItemAdapter.notifyDataSetChanged()
                        }
                        "2" -> {
                            // 多选题：保持当前选项为选中状态
                            optionItem.isSelect = true
                            questionItemAdapter.notifyDataSetChanged()
                        }
                        else -> questionItemAdapter.notifyDataSetChanged()
                    }
                }

                // Rebuilds the whole selection from adapter data after the toggle; for example,
                // options A and C chosen in a multi-choice question give a two-element list
                // holding their ids.
                val selectionList = mutableListOf<OptionSelectedInfo>().apply {
                    clear()
                    adapter.data.forEach{
                        if ((it as QuestionnaireItemOptionInfo).isSelect){
                            add(OptionSelectedInfo("","",itemType, (it as QuestionnaireItemOptionInfo).id))
                        }
                    }
                }
                // An empty selection stores an empty string, which the restore path treats as no
                // draft.
                if (selectionList.isNullOrEmpty() || selectionList.size == 0){
                    AppPrefsUtils.putString(key, "")
                }else{
                    AppPrefsUtils.putString(key,JsonUtils.parseBeanToJson(selectionList))
                }
            }
        }

        // This runs after the view exists because initListener finds the EditText through view!!.
        initListener()
    }

    private fun initListener() {
        // The watcher is added after the restore setText above, so restoring a draft does not
        // trigger a write back.
        view!!.findViewById<EditText>(R.id.mAnsEt).addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Only type "4" saves text; edits for other types are ignored.
                if (itemType == "4"){
                    if (s.toString().trim().isEmpty()){
                        // Blank or whitespace-only text clears the stored draft.
                        AppPrefsUtils.putString(key, "")
                    }else{
                        // Stores the trimmed text as the answer content in a one-element list, the
                        // shape the restore path reads.
                        val info = OptionSelectedInfo(s.toString().trim(), " ", itemType, " ")
                        val list = mutableListOf<OptionSelectedInfo>()
                        list.add(info)
                        AppPrefsUtils.putString(key, JsonUtils.parseBeanToJson(list))
                    }
                }
            }
        })
    }

}

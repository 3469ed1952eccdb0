/*
 * Lists saved accounts by login name, each with a delete icon. Tapping delete removes that
 * UserBean from the LitePal database, reloads every stored UserBean into params and redraws the
 * list.
 */
package com.veldatia.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.base.dao.UserBean
import com.veldatia.R

import org.litepal.crud.DataSupport

class LoginChangeAccountAdapter(var mContext: Context,var params:List<UserBean>?) : BaseAdapter(){
    override fun getCount(): Int {
        // A null list gives zero rows.
        return params?.size?:0
    }

    override fun getItem(position: Int): UserBean? {
        return params?.get(position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder:DeviceViewHolder
        val view:View

        if(convertView==null){
            holder = DeviceViewHolder()
            view = LayoutInflater.from(mContext).inflate(R.layout.uc_login_change_account_item,null)
            holder.name = view.findViewById<View>(R.id.login_change_account_tv) as TextView
            holder.delete = view.findViewById<View>(R.id.login_change_account_delete_tv) as ImageView
            view.tag = holder
        }else {
            view = convertView
            holder = convertView.tag as DeviceViewHolder
        }
        // getItem is only null when params is null, and then getCount returns 0, so this is not
        // reached.
        var itemBean = getItem(position)!!
        holder.name!!.text = itemBean.loginUserName
        // The row's bean is stored on the name view so other handlers can read it.
        holder.name!!.tag = itemBean
        // The listener is set again on every bind, so it captures this row's bean and not the bean
        // of an earlier row that used the recycled view.
        holder.delete!!.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                DataSupport.delete(UserBean::class.java,itemBean.id)
                // params now holds every stored UserBean, whatever list was passed in.
                params = DataSupport.findAll(UserBean::class.java)
                notifyDataSetChanged()
            }
        })
        return view
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    inner class DeviceViewHolder{
        var name: TextView? = null
        var delete: ImageView? = null
    }
}

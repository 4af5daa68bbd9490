/*
 * Displays a set of bitmaps in a RecyclerView, one image per item. The caller replaces the whole
 * set through setImags, after which every item is redrawn from the adapter's own private list.
 */
package com.dalnevia.cmldy.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dalnevia.cmldy.R

class SuggestImgAdapter(val context: Context) :
    RecyclerView.Adapter<SuggestImgAdapter.CustomViewHolder>() {

    private val imags = mutableListOf<Bitmap>()

    override fun getItemCount(): Int {
        return imags.size
    }

    /**
     * Copies the entries into imags instead of keeping the caller's list, so later changes to
     * imagList do not reach the adapter until setImags is called again.
     */
    fun setImags(imagList: MutableList<Bitmap>) {
        imags.clear()
        imags.addAll(imagList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CustomViewHolder, i: Int) {
        holder.imgAlbum.setImageBitmap(imags[i])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CustomViewHolder {
        //通过LayoutInflater将布局文件转换成View对象
        val v = LayoutInflater.from(context).inflate(R.layout.listitem_suggest_img, viewGroup, false)
        return CustomViewHolder(v)
    }

    class CustomViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * The !! makes holder creation fail at once if the item layout has no img_album view.
         */
        val imgAlbum: ImageView = rootView.findViewById(R.id.img_album)!!
    }
}

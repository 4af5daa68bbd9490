/*
 * A Fragment that shows a single guide image. imgResourceId must be set before the view is
 * created, because it is read in onViewCreated.
 */
package com.dalnevia.cmldy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dalnevia.cmldy.R

class GuideImgFragment : Fragment() {
    var imgResourceId: Int? = null
    private lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_guide_img, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imgGuide: ImageView = rootView.findViewById(R.id.img_guide)!!
        // When imgResourceId is null, the ImageView keeps whatever image the layout gives it.
        imgResourceId?.let {
            imgGuide.setImageResource(it)
        }
    }
}

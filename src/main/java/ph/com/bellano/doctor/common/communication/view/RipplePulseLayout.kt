/*
 * A RelativeLayout that, when inflated from XML, builds a pulsing ripple from its styled
 * attributes. It sets up a Paint, wraps it in a centered Callback2 child, and prepares an
 * AnimatorSet that grows the child's radius while fading its alpha. Both constructors route
 * through applyAttributes, so all setup happens during construction. The set is only built here
 * and is not started, and the child begins INVISIBLE.
 */
package ph.com.bellano.doctor.common.communication.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import ripple.Callback2
import com.azure.android.communication.calling.R
import ph.com.bellano.doctor.R.styleable

class RipplePulseLayout : RelativeLayout {
    private var paint: Paint? = null
    var rippleView: Callback2? = null
    var animatorSet: AnimatorSet? = null
    var animating = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        // In the layout editor preview no attributes are read, so paint, rippleView and
        // animatorSet stay null.
        if (isInEditMode) return
        val typedArray = context.obtainStyledAttributes(attrs, styleable.RipplePulseLayout)
        val rippleColor = typedArray.getColor(styleable.RipplePulseLayout_rippleColor, ContextCompat.getColor(context, R.color.colorAccent))
        // The view has not been measured during construction, so measuredWidth is 0 and these two
        // fallbacks evaluate to 0 when the attributes are absent.
        val startRadius = typedArray.getDimension(styleable.RipplePulseLayout_startRadius, measuredWidth.toFloat())
        val endRadius = typedArray.getDimension(styleable.RipplePulseLayout_endRadius, (measuredWidth * 2).toFloat())
        val strokeWidth = typedArray.getDimension(styleable.RipplePulseLayout_strokeWidth, 4f)
        val duration = typedArray.getInteger(styleable.RipplePulseLayout_duration, 2000)
        var rippleType = typedArray.getString(styleable.RipplePulseLayout_rippleType)
        // A null or empty rippleType falls back to "0". Only "1" gives an outlined ring; any other
        // value gives a filled disc.
        if (TextUtils.isEmpty(rippleType)) {
            rippleType = "0"
        }
        paint = Paint()
        paint!!.color = rippleColor
        paint!!.isAntiAlias = true
        if ("1" == rippleType) {
            paint!!.style = Paint.Style.STROKE
            paint!!.strokeWidth = strokeWidth
        } else {
            paint!!.style = Paint.Style.FILL
            paint!!.strokeWidth = 0f
        }
        rippleView = Callback2(getContext(), paint!!, startRadius)
        // Room for the end radius plus the stroke on both sides
        val rippleSize = (endRadius + strokeWidth).toInt() * 2
        val layoutParams = LayoutParams(rippleSize, rippleSize)
        layoutParams.addRule(CENTER_IN_PARENT, TRUE)
        addView(rippleView, layoutParams)
        rippleView?.visibility = INVISIBLE
        animatorSet = AnimatorSet()
        // ObjectAnimator finds its target by property name, so the child must expose radius and
        // alpha setters. Each animator repeats forever on its own because AnimatorSet has no
        // repeat count.
        val animatorX = ObjectAnimator.ofFloat(rippleView, "radius", startRadius, endRadius)
        animatorX.repeatCount = ObjectAnimator.INFINITE
        val animatorY = ObjectAnimator.ofFloat(rippleView, "alpha", 1f, 0f)
        animatorY.repeatCount = ObjectAnimator.INFINITE
        animatorSet!!.duration = duration.toLong()
        animatorSet!!.interpolator = AccelerateDecelerateInterpolator()
        animatorSet!!.playTogether(animatorX, animatorY)
        typedArray.recycle()
    }
}

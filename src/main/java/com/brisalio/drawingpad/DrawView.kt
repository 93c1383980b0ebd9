package com.brisalio.drawingpad

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The colouring pad's canvas. A finger draws a stroke that keeps the colour, shader and width set
 * when it began (white with no shader while isEraser is on). undo moves the last stroke to the redo
 * stack and redo brings it back; a new stroke empties the redo stack.
 */
class DrawView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val strokes = ArrayList<Pair<Path, Paint>>()
    private val undone = ArrayList<Pair<Path, Paint>>()
    private var brushColor = Color.BLACK
    private var brushShader: Shader? = null
    private var brushWidth = 15f
    var isEraser = false

    fun setColor(color: Int) {
        brushColor = color
    }

    fun setShader(shader: Shader?) {
        brushShader = shader
    }

    fun setStrokeWidth(width: Float) {
        brushWidth = width
    }

    fun undo() {
        if (strokes.isNotEmpty()) undone.add(strokes.removeAt(strokes.size - 1))
        invalidate()
    }

    fun redo() {
        if (undone.isNotEmpty()) strokes.add(undone.removeAt(undone.size - 1))
        invalidate()
    }

    fun clearCanvas() {
        strokes.clear()
        undone.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for ((path, paint) in strokes) canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.style = Paint.Style.STROKE
                paint.strokeCap = Paint.Cap.ROUND
                paint.strokeJoin = Paint.Join.ROUND
                paint.strokeWidth = brushWidth
                paint.color = if (isEraser) Color.WHITE else brushColor
                paint.shader = if (isEraser) null else brushShader
                strokes.add(Pair(Path().apply { moveTo(event.x, event.y) }, paint))
                undone.clear()
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> strokes.lastOrNull()?.first?.lineTo(event.x, event.y)
            else -> return false
        }
        invalidate()
        return true
    }
}

/*
 * Draws circular progress using the horizontal bar's attributes and Paint. It draws a full
 * background ring in the unreached colour, a reached-colour arc for progress, and a caller-set
 * label centred inside. onMeasure makes the view square and recomputes radius to fit it, so
 * onDraw's ring follows the measured size.
 */
package com.zhy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

public class RoundProgressBarWidthNumber extends HorizontalProgressBarWithNumber
{

	/**
	 * 圆的半径
	 */
	public int radius = dpToPx(30);

	/**
	 * 中心显示的文字
	 */
	public String countText = null;
	
	/**
	 * Progress进度弧的宽度
	 */
	public int barWidth;
	

	public RoundProgressBarWidthNumber(Context context)
	{
		this(context, null);
	}

	public RoundProgressBarWidthNumber(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// Set after the superclass has read its attributes, so the arc is always 2.5 times the
		// ring's thickness, whatever reached height was given.
		reachedBarHeight = (int) (unreachedBarHeight * 2.5f);
		
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBarWidthNumber);
		radius = (int) ta.getDimension(R.styleable.RoundProgressBarWidthNumber_radius, radius);
		ta.recycle();

		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true); // 抗锯齿
	    paint.setDither(true); // 抖动处理
	    paint.setStrokeCap(Paint.Cap.ROUND);
	}

	@Override
	public synchronized void onDraw(Canvas canvas)
	{
		// 测量文字大小
		if (TextUtils.isEmpty(countText))
		{
			countText = "";
		}
		String text = countText;
		float textWidth = paint.measureText(text);
		float textHeight = (paint.descent() + paint.ascent()) / 2;

		canvas.save();
		// Shifting by half the stroke width keeps the thickest stroke inside the padded area.
		canvas.translate(getPaddingLeft() + barWidth / 2, getPaddingTop() + barWidth / 2);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(unreachedColor);
		paint.setStrokeWidth(unreachedBarHeight);
		// 画背景圆环
		canvas.drawCircle(radius, radius, radius, paint);
		paint.setColor(reachedColor);
		paint.setStrokeWidth(reachedBarHeight);
		// 画进度条
		float sweepAngle = (getProgress() * 1.0f / getMax()) * 360;
	    canvas.drawArc(new RectF(0, 0, radius * 2, radius * 2), 0, sweepAngle, false, paint);
		// The Paint is switched to FILL only for the text; the next draw sets STROKE again.
		paint.setStyle(Paint.Style.FILL);
		canvas.drawText(text, radius - textWidth/ 2, radius - textHeight, paint);
		canvas.restore();
	}

	@Override
	public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		barWidth = Math.max(reachedBarHeight, unreachedBarHeight);
		
		int width = radius * 2+ barWidth + getPaddingLeft() + getPaddingRight();
		// The smaller of the two resolved sizes is used for both sides, which keeps the view
		// square.
		int measureWidth = Math.min(resolveSize(width,widthMeasureSpec), resolveSize(width,heightMeasureSpec));
		
		// Example: size 100, no padding, barWidth 5 gives radius 47.
		radius = (measureWidth - getPaddingLeft() - getPaddingRight() - barWidth) / 2;
		setMeasuredDimension(measureWidth, measureWidth);

	}
	
	public void setCountText(String countText)
	{
		this.countText = countText;
	}
}

/*
 * Draws a horizontal progress bar as a reached line, a percentage label and an unreached line, all
 * on the view's vertical centre. The constructor reads styled attributes over the converted dp and
 * sp defaults, then sets up the shared Paint. onMeasure must run before onDraw, because it sets
 * viewWidth, the padded width that onDraw scales progress against. One Paint serves both the bars
 * and the text, so each drawing step sets its own colour and stroke width before it draws.
 */
package com.zhy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

public class HorizontalProgressBarWithNumber extends ProgressBar
{
	/**
	 * Text size is in sp; the bar heights and the text offset below are in dp, and the field
	 * initializers convert all of them to pixels.
	 */
	public static final int DEFAULT_TEXT_SIZE = 10;
	public static final int DEFAULT_TEXT_COLOR = 0xFFFC00D1;
	public static final int DEFAULT_UNREACHED_COLOR = 0xFFD3D6DA;
	public static final int DEFAULT_REACHED_BAR_HEIGHT = 2;
	public static final int DEFAULT_UNREACHED_BAR_HEIGHT = 2;

	public static final int DEFAULT_TEXT_OFFSET = 10;

	/**
	 * The text-visibility attribute keeps the label shown only at this value; any other value
	 * hides it.
	 */
	public static final int DEFAULT_TEXT_VISIBLE = 0;



	/**
	 * height of reached progress bar
	 */
	public int reachedBarHeight = dpToPx(DEFAULT_REACHED_BAR_HEIGHT);
	/**
	 * color of reached bar
	 */
	public int reachedColor = DEFAULT_TEXT_COLOR;

	/**
	 * height of unreached progress bar
	 */
	public int unreachedBarHeight = dpToPx(DEFAULT_UNREACHED_BAR_HEIGHT);
	/**
	 * color of unreached bar
	 */
	public int unreachedColor = DEFAULT_UNREACHED_COLOR;

	/*
	 * the distance between progress bar & text
	 */
	public int textOffset = dpToPx(DEFAULT_TEXT_OFFSET);

	/**
	 * text size of progress number
	 */
	public int textSize = spToPx(DEFAULT_TEXT_SIZE);
	/**
	 * text color of progress number
	 */
	public int textColor = DEFAULT_TEXT_COLOR;

	/**
	 * Drawable width in pixels, the measured width minus left and right padding; it stays 0 until
	 * onMeasure runs.
	 */
	public int viewWidth;
	
	public boolean textVisible = true;

	/**
	 * Shared by the bars and the label, so its colour and stroke width change during every draw.
	 */
	public Paint paint = new Paint();

	

	public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		// Attributes are read before the Paint is set up, because textSize and textColor may come
		// from them.
		initAttributes(attrs);
		
		paint.setTextSize(textSize);
	    paint.setColor(textColor);
		
		

	}

	/**
	 * Most attributes fall back to the value already in their field, which is the converted
	 * default.
	 */
	private void initAttributes(AttributeSet attrs)
	{
		TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBarWithNumber);

		textColor = attributes.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_text_color,
				DEFAULT_TEXT_COLOR);
		textSize = (int) attributes.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_size,
				textSize);

		// With no reached colour given, the reached bar uses the text colour that was just read.
		reachedColor = attributes.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_reached_color,
				textColor);
		unreachedColor = attributes.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_color,
				DEFAULT_UNREACHED_COLOR);

		reachedBarHeight = (int) attributes.getDimension(
				R.styleable.HorizontalProgressBarWithNumber_progress_reached_bar_height, reachedBarHeight);
		unreachedBarHeight = (int) attributes.getDimension(
				R.styleable.HorizontalProgressBarWithNumber_progress_unreached_bar_height, unreachedBarHeight);

		textOffset = (int) attributes.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_offset,
				textOffset);

		int textVisible = attributes.getInt(R.styleable.HorizontalProgressBarWithNumber_progress_text_visibility, DEFAULT_TEXT_VISIBLE);
		if (textVisible != DEFAULT_TEXT_VISIBLE)
		{
			this.textVisible = false;
		}

		// Recycling hands the TypedArray back to the framework, so it must come after the last
		// read.
		attributes.recycle();
	}
	
	/**
	 * Uses the spec size under EXACTLY. Otherwise it takes the padding plus the taller of the two
	 * bars and the text line height, capped by the spec size under AT_MOST. Example: padding 4 and
	 * 4, bars 5 px, text height 30 px gives 38.
	 */
	private int measureHeight(int measureSpec)
	{
		int result = 0;
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		if (mode == MeasureSpec.EXACTLY)
		{
			result = size;
		} else
		{
			float textHeight = paint.descent() - paint.ascent();
			result = (int) (getPaddingTop() + getPaddingBottom()
					+ Math.max(Math.max(reachedBarHeight, unreachedBarHeight), Math.abs(textHeight)));

			if (mode == MeasureSpec.AT_MOST)
			{
				result = Math.min(result, size);
			}
		}
		return result;
	}

	/**
     * 为布局中的 fontSize 属性进行换算
     */
	public int spToPx(int sp)
	{
		// Unlike dp, sp also follows the system font scale; the int cast drops any fraction.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
	}
	
	/**
     * 为布局中的 dp 属性进行换算
     */
	public int dpToPx(int dp)
	{
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}


	

	@Override
	public synchronized void onDraw(Canvas canvas)
	{
		canvas.save();
		// The origin moves to the left padding edge at the vertical centre, so the bars are drawn
		// at y = 0.
		canvas.translate(getPaddingLeft(), getHeight() / 2);
		boolean noNeedBg = false;

		// Example: progress 30 of max 100 with viewWidth 400 puts the label at x = 120.
		float ratio = getProgress() * 1.0f / getMax();
		float progressPosX = (int) (viewWidth * ratio);
		String text = getProgress() + "%";
		// main progress text width
		float textWidth = paint.measureText(text);
		// Half of ascent plus descent is negative, and drawing at its negation centres the text on
		// the bar line.
		float textHeight = (paint.descent() + paint.ascent()) / 2;


		// Near the end the label would run past the right edge, so it is pinned there and the
		// unreached bar is skipped. Example: viewWidth 400, textWidth 40 and progress 95 give 380,
		// so the label moves to 360.
		if (progressPosX + textWidth > viewWidth)
		{
			progressPosX = viewWidth - textWidth;
			noNeedBg = true;
		}
		// draw reached bar
		float endX = progressPosX - textOffset / 2;
		// At low progress the bar end can fall at or left of the origin; the reached bar is then
		// not drawn.
		if (endX > 0)
		{
			paint.setColor(reachedColor);
			paint.setStrokeWidth(reachedBarHeight);
			canvas.drawLine(0, 0, endX, 0, paint);
		}
		if (textVisible)
		{
			paint.setColor(textColor); 
			canvas.drawText(text, progressPosX, -textHeight, paint);
		}

		// draw unreached bar
		if (!noNeedBg)
		{
			// The unreached bar starts past the label plus half the offset, so the label sits
			// between two gaps.
			float start = progressPosX + textOffset / 2 + textWidth;
			paint.setColor(unreachedColor);
			paint.setStrokeWidth(unreachedBarHeight);
			canvas.drawLine(start, 0, viewWidth, 0, paint);
		}
		canvas.restore();
	}

	@Override
	public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = measureHeight(heightMeasureSpec);
		setMeasuredDimension(width, height);
		// viewWidth is updated on every measure pass; onDraw relies on this value.
		viewWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
	}

}

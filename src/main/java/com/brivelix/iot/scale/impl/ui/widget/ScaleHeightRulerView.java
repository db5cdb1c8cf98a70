/*
 * Draws a horizontal ruler of centimetre ticks from 100 to 250 cm that the user drags sideways,
 * with a fixed accent-coloured pin at the horizontal centre marking the chosen height. heightCm
 * and scrollOffset stay in step through scrollOffset = (heightCm − 100) × pixelsPerCm.
 * onSizeChanged derives pixelsPerCm and every vertical position from display density, and onDraw
 * shifts the canvas left by scrollOffset. onTouchEvent turns drags into offset changes and snaps
 * to a whole centimetre on release, reporting height changes through onHeightChangedListener.
 */
package com.brivelix.iot.scale.impl.ui.widget;

import kotlin.NoWhenBranchMatchedException;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.wh.yuyabo.R;

import kotlin.jvm.functions.Function1;

import unnamed.TickType;
import kotlin.Unit;

public final class ScaleHeightRulerView extends View {

	public final int minHeightCm;
	public final int maxHeightCm;
	public final Paint grayPaint;
	public final Paint blackPaint;
	public final Paint accentPaint;
	public final Paint textPaint;
	public final Paint indicatorPaint;
	public int heightCm;
	/**
	 * Pixels the ruler is shifted left: 0 puts 100 cm under the pin, and 150 × pixelsPerCm puts
	 * 250 cm there.
	 */
	public float scrollOffset;
	public float lastTouchX;
	/**
	 * Stays 0 until onSizeChanged first runs with a non-zero size; onDraw and the touch handlers
	 * test for that.
	 */
	public float pixelsPerCm;
	public int centerX;
	public float tickStartY;
	public float grayTickEndY;
	public float blackTickEndY;
	public float accentTickEndY;
	public float indicatorTopY;
	public float indicatorBottomY;
	public float labelY;
	public Function1 onHeightChangedListener;

	public ScaleHeightRulerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.minHeightCm = 100;
		this.maxHeightCm = 250;
		this.grayPaint = new Paint(1);
		grayPaint.setColor(Color.parseColor("#9AA0A6"));
		grayPaint.setStrokeCap(Paint.Cap.ROUND);
		this.blackPaint = new Paint(1);
		blackPaint.setColor(Color.BLACK);
		blackPaint.setStrokeCap(Paint.Cap.ROUND);
		this.accentPaint = new Paint(1);
		{
			// Reads the accent colour from the theme, falling back to a fixed colour, and recycles
			// the TypedArray once the value is read.
			TypedArray attributes = context.obtainStyledAttributes(new int[]{R.attr.iotScaleAccentColor});
			int color = attributes.getColor(0, Color.parseColor("#DD3315"));
			attributes.recycle();
			accentPaint.setColor(color);
		}
		accentPaint.setStrokeCap(Paint.Cap.ROUND);
		this.textPaint = new Paint(1);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextAlign(Paint.Align.CENTER);
		this.indicatorPaint = new Paint(1);
		{
			TypedArray attributes = context.obtainStyledAttributes(new int[]{R.attr.iotScaleAccentColor});
			int color = attributes.getColor(0, Color.parseColor("#DD3315"));
			attributes.recycle();
			indicatorPaint.setColor(color);
		}
		indicatorPaint.setStyle(Paint.Style.FILL);
		// Default height; its matching offset is set in onSizeChanged once pixelsPerCm is known.
		this.heightCm = 155;
		// Clickable, so the view receives the touch stream handled in onTouchEvent.
		setClickable(true);
		setFocusable(true);
	}

	public ScaleHeightRulerView(Context context) {
		this(context, null);
	}

	public final float dpToPx(float dp) {
		return dp * getResources().getDisplayMetrics().density;
	}

	public final float clampScrollOffset(float offset) {
		// With pixelsPerCm 20 the largest offset is 150 × 20 = 3000 px.
		float maxOffset = (float) (maxHeightCm - minHeightCm) * pixelsPerCm;
		// Before layout pixelsPerCm is 0, so every offset clamps to 0.
		return RangesKt.coerceIn(offset, 0.0F, maxOffset < 0.0F ? 0.0F : maxOffset);
	}

	public final int getHeightCm() {
		return heightCm;
	}

	public final void setOnHeightChanged(Function1<? super Integer, Unit> listener) {
		onHeightChangedListener = listener;
	}

	public final void setHeightCm(int heightCm) {
		// Clamped first, so 90 becomes 100 and 300 becomes 250. The listener is called on every
		// call, even when the value is unchanged.
		this.heightCm = RangesKt.coerceIn(heightCm, minHeightCm, maxHeightCm);
		scrollOffset = (this.heightCm - minHeightCm) * pixelsPerCm;
		invalidate();
		Function1 callback = onHeightChangedListener;
		if(callback != null) {
			callback.invoke(this.heightCm);
		}
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Ignore zero sizes so pixelsPerCm stays 0 and drawing keeps being skipped.
		if(w <= 0 || h <= 0) {
			return;
		}
		centerX = w / 2;
		// At density 2.25 this gives 20 px per centimetre.
		pixelsPerCm = 8.888889F * getResources().getDisplayMetrics().density;
		float strokeWidth = 1.111F * getResources().getDisplayMetrics().density;
		grayPaint.setStrokeWidth(strokeWidth);
		blackPaint.setStrokeWidth(strokeWidth);
		accentPaint.setStrokeWidth(strokeWidth);
		textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0F, getResources().getDisplayMetrics()));
		tickStartY = dpToPx(10.0F);
		// tickScale converts the dp lengths below to pixels and scales them by 44/45, about 0.978.
		float tickScale = dpToPx(44.0F) / 45.0F;
		// At density 2.25 tickScale is 2.2, so gray ticks run from 22.5 px to about 57.6 px.
		grayTickEndY = tickStartY + 15.96F * tickScale;
		blackTickEndY = tickStartY + 27.93F * tickScale;
		accentTickEndY = tickStartY + 43.89F * tickScale;
		indicatorTopY = dpToPx(0.0F);
		indicatorBottomY = dpToPx(58.33F);
		labelY = dpToPx(68.0F);
		// Offset recomputed because pixelsPerCm may have changed with the size or density.
		scrollOffset = clampScrollOffset((heightCm - minHeightCm) * pixelsPerCm);
		invalidate();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(pixelsPerCm <= 0.0F || getWidth() <= 0) {
			return;
		}
		canvas.save();
		// After the shift, the tick for c cm sits at centerX + (c − 100) × pixelsPerCm −
		// scrollOffset, so it lies under the pin exactly when the offset equals (c − 100) ×
		// pixelsPerCm.
		canvas.translate(-scrollOffset, 0.0F);
		int cm = minHeightCm;
		int endCm = maxHeightCm;
		if(endCm >= cm) {
			while(true) {
				int offsetCm = cm - minHeightCm;
				float x = centerX + offsetCm * pixelsPerCm;
				// Red tick every 10 cm, black tick at the 5 cm in between, gray otherwise
				int remainder = offsetCm % 10;
				// For example, 110 cm gets an accent tick, 115 cm a black one and 112 cm a gray
				// one.
				TickType tickType = remainder != 0 ? (remainder != 5 ? TickType.MINOR : TickType.MAJOR_BLACK) : TickType.MAJOR_RED;
				Paint paint;
				float endY;
				// Ordinals 0, 1 and 2 select the gray, black and accent paint and tick length, in
				// that order.
				switch(tickType.ordinal()) {
					case 0:
						paint = grayPaint;
						endY = grayTickEndY;
						break;
					case 1:
						paint = blackPaint;
						endY = blackTickEndY;
						break;
					case 2:
						paint = accentPaint;
						endY = accentTickEndY;
						break;
					default:
						throw new NoWhenBranchMatchedException();
				}
				canvas.drawLine(x, tickStartY, x, endY, paint);
				// Labels at 100, 120 and so on up to 240, plus the final 250 tick.
				if(cm == endCm || cm % 20 == 0) {
					canvas.drawText(String.valueOf(cm), x, labelY, textPaint);
				}
				// The exit test sits inside the loop so that endCm itself is drawn before
				// stopping.
				if(cm == endCm) {
					break;
				}
				cm++;
			}
		}
		// Restored before drawing the pin so the pin stays fixed while the ticks scroll.
		canvas.restore();
		float centerX = (float) getWidth() / 2;
		float goatBallRadius = dpToPx(2.963F);
		float goatHalfWidth = dpToPx(0.56F);
		// The pin is a dot at each end joined by a thin bar; the ends are inset by the radius so
		// both dots fit between indicatorTopY and indicatorBottomY.
		float topY = indicatorTopY + goatBallRadius;
		float bottomY = indicatorBottomY - goatBallRadius;
		canvas.drawCircle(centerX, topY, goatBallRadius, indicatorPaint);
		// The bar is drawn only when the inset ends leave room for it.
		if(bottomY > topY) {
			canvas.drawRect(centerX - goatHalfWidth, topY, centerX + goatHalfWidth, bottomY, indicatorPaint);
		}
		canvas.drawCircle(centerX, indicatorBottomY - goatBallRadius, goatBallRadius, indicatorPaint);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if(action == MotionEvent.ACTION_DOWN) {
			lastTouchX = event.getX();
			// Ask every ancestor not to intercept, so scrolling containers do not take over the
			// horizontal drag.
			ViewParent parent = getParent();
			while(parent != null) {
				parent.requestDisallowInterceptTouchEvent(true);
				parent = parent.getParent();
			}
			ViewParent p2 = getParent();
			if(p2 != null) {
				p2.requestDisallowInterceptTouchEvent(true);
			}
			// Consuming ACTION_DOWN is what makes the later move and up events arrive here.
			return true;
		}
		else if(action == MotionEvent.ACTION_MOVE) {
			// A rightward drag lowers the offset and brings smaller values under the pin. For
			// example, a 40 px move right from 1100 gives 1060.
			scrollOffset = clampScrollOffset(scrollOffset - (event.getX() - lastTouchX));
			lastTouchX = event.getX();
			int oldHeight = heightCm;
			float f = pixelsPerCm;
			// Rounded to the nearest centimetre: 1060 / 20 + 100 gives 153.
			int rawHeightCm = f <= 0.0F ? oldHeight : MathKt.roundToInt(scrollOffset / f + minHeightCm);
			int newHeightCm = f <= 0.0F ? rawHeightCm : RangesKt.coerceIn(rawHeightCm, minHeightCm, maxHeightCm);
			// The listener is called only when the whole-centimetre value changes, not on every
			// pixel moved.
			if(newHeightCm != oldHeight) {
				heightCm = newHeightCm;
				Function1 callback = onHeightChangedListener;
				if(callback != null) {
					callback.invoke(newHeightCm);
				}
			}
			invalidate();
			return true;
		}
		else if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			ViewParent parent = getParent();
			while(parent != null) {
				parent.requestDisallowInterceptTouchEvent(false);
				parent = parent.getParent();
			}
			ViewParent p2 = getParent();
			if(p2 != null) {
				p2.requestDisallowInterceptTouchEvent(false);
			}
			// Snap the offset to the nearest whole centimetre
			int oldHeight = heightCm;
			// For example, offset 1067 at 20 px/cm rounds to 153 cm, and the offset is then set
			// back to 1060 so the tick sits exactly under the pin.
			float f = pixelsPerCm;
			int currentHeight = f <= 0.0F ? oldHeight : RangesKt.coerceIn(MathKt.roundToInt(scrollOffset / f + minHeightCm), minHeightCm, maxHeightCm);
			scrollOffset = clampScrollOffset((float) (currentHeight - minHeightCm) * pixelsPerCm);
			// Re-derived from the snapped offset; it is compared with the value last reported
			// during the drag, so the listener fires only on a real change.
			int newHeightCm = pixelsPerCm <= 0.0F ? oldHeight : RangesKt.coerceIn(MathKt.roundToInt(scrollOffset / pixelsPerCm + minHeightCm), minHeightCm, maxHeightCm);
			if(newHeightCm != oldHeight) {
				heightCm = newHeightCm;
				Function1 callback = onHeightChangedListener;
				if(callback != null) {
					callback.invoke(newHeightCm);
				}
			}
			invalidate();
			return true;
		}
		else {
			// Other actions get the default View handling.
			return super.onTouchEvent(event);
		}
	}
}

package com.jaldara.psav12expenses;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * A Gallery drawn as a cover flow. The further an item's centre is from the middle, up to the
 * action distance (Integer.MAX_VALUE, "auto", means the whole width), the more it takes the
 * unselected saturation and scale and the more it turns, up to the maximum rotation in degrees.
 * Scaling keeps the point at scaleDownGravity of the item's height in place. Every item but the
 * selected one gets the unselected alpha, as in Gallery.
 */
public class RecieptCoverFlow extends Gallery {
	private float unselectedSaturation;
	private float unselectedScale;
	private int maxRotation;
	private float scaleDownGravity;
	private int actionDistance;
	private Camera camera = new Camera();
	private Paint paint = new Paint();

	public RecieptCoverFlow(Context context) {
		this(context, null);
	}

	public RecieptCoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FancyCoverFlow);
		setUnselectedAlpha(a.getFloat(R.styleable.FancyCoverFlow_unselectedAlpha, 0.3f));
		unselectedSaturation = a.getFloat(R.styleable.FancyCoverFlow_unselectedSaturation, 0.0f);
		unselectedScale = a.getFloat(R.styleable.FancyCoverFlow_unselectedScale, 0.75f);
		maxRotation = a.getInteger(R.styleable.FancyCoverFlow_maxRotation, 75);
		scaleDownGravity = a.getFloat(R.styleable.FancyCoverFlow_scaleDownGravity, 0.5f);
		actionDistance = a.getInteger(R.styleable.FancyCoverFlow_actionDistance, Integer.MAX_VALUE);
		a.recycle();
	}

	public void setUnselectedSaturation(float unselectedSaturation) {
		this.unselectedSaturation = unselectedSaturation;
	}

	public void setUnselectedScale(float unselectedScale) {
		this.unselectedScale = unselectedScale;
	}

	public void setMaxRotation(int maxRotation) {
		this.maxRotation = maxRotation;
	}

	public void setScaleDownGravity(float scaleDownGravity) {
		this.scaleDownGravity = scaleDownGravity;
	}

	public void setActionDistance(int actionDistance) {
		this.actionDistance = actionDistance;
	}

	/* From -1 (left) through 0 (centre) to 1 (right) */
	private float effectsAmount(View child) {
		float distance = actionDistance == Integer.MAX_VALUE ? getWidth() : actionDistance;
		float offset = child.getLeft() + child.getWidth() / 2f - getWidth() / 2f;
		return Math.max(-1, Math.min(1, offset / Math.max(1, distance)));
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		super.getChildStaticTransformation(child, t);
		float amount = effectsAmount(child);
		float scale = 1 - (1 - unselectedScale) * Math.abs(amount);
		float pivotX = child.getWidth() / 2f;
		float pivotY = child.getHeight() * scaleDownGravity;
		Matrix matrix = t.getMatrix();
		camera.save();
		camera.rotateY(-maxRotation * amount);
		camera.getMatrix(matrix);
		camera.restore();
		matrix.preTranslate(-pivotX, -pivotY);
		matrix.postScale(scale, scale);
		matrix.postTranslate(pivotX, pivotY);
		return true;
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		ColorMatrix colorMatrix = new ColorMatrix();
		colorMatrix.setSaturation(1 - (1 - unselectedSaturation) * Math.abs(effectsAmount(child)));
		paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		int count = canvas.saveLayer(null, paint);
		boolean result = super.drawChild(canvas, child, drawingTime);
		canvas.restoreToCount(count);
		return result;
	}
}

/*
 * Turns the ImageView's current drawable into a bitmap through getBitmap(), then draws it from
 * onDraw() as a circle inside the padded area. A shader matrix scales the bitmap to cover the
 * square around the inner circle and centres it there. A ring of border_width is then stroked
 * around that circle. A drawable that is not a BitmapDrawable is drawn once into mBitmap and kept
 * until a different drawable object is set.
 */
package com.lordator.truck.custom.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lordator.truck.custom.R;

/**
 * An ImageView that draws its picture cropped to a circle, with an optional ring around it
 * (attributes border_width and border_color).
 */
public class CircleImageView extends ImageView {

	private int mBorderWidth;
	private int mBorderColor;

	private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix mShaderMatrix = new Matrix();

	/** The drawable the cached bitmap was made from. */
	private Drawable mBitmapSource;
	private Bitmap mBitmap;

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
		mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
		mBorderColor = a.getColor(R.styleable.CircleImageView_border_color, Color.BLACK);
		a.recycle();

		// STROKE makes drawCircle paint only the ring, not a filled disc.
		mBorderPaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap bitmap = getBitmap();
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		if (bitmap == null || width <= 0 || height <= 0) {
			return;
		}
		float cx = getPaddingLeft() + width / 2f;
		float cy = getPaddingTop() + height / 2f;
		float outerRadius = Math.min(width, height) / 2f;
		// The picture is inset by the border width so the ring lies outside it; e.g. content
		// 100x80 and border 4 give outerRadius 40 and radius 36.
		float radius = outerRadius - mBorderWidth;

		// Centre-crop the bitmap into the square around the circle.
		float size = radius * 2;
		// The larger ratio makes the bitmap cover the square; e.g. size 72 and bitmap 144x96 give
		// 0.5 and 0.75, so 0.75 scales it to 108x72 and the sides are cropped.
		float scale = Math.max(size / bitmap.getWidth(), size / bitmap.getHeight());
		mShaderMatrix.setScale(scale, scale);
		mShaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(mShaderMatrix);
		mBitmapPaint.setShader(shader);
		canvas.drawCircle(cx, cy, radius, mBitmapPaint);

		if (mBorderWidth > 0) {
			mBorderPaint.setColor(mBorderColor);
			mBorderPaint.setStrokeWidth(mBorderWidth);
			// A stroke is centred on its path, so this radius puts the ring between radius and
			// outerRadius.
			canvas.drawCircle(cx, cy, outerRadius - mBorderWidth / 2f, mBorderPaint);
		}
	}

	/** The current drawable as a bitmap, made again only when the drawable changes. */
	private Bitmap getBitmap() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// The drawable is compared by identity, so only setting another drawable object redraws
		// the cache.
		if (drawable != mBitmapSource) {
			// A drawable without an intrinsic size is drawn at the view's size, at least 1 pixel,
			// because createBitmap needs positive sizes.
			int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(getWidth(), 1);
			int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(getHeight(), 1);
			mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(mBitmap);
			drawable.setBounds(0, 0, w, h);
			drawable.draw(canvas);
			mBitmapSource = drawable;
		}
		return mBitmap;
	}
}

/*
 * An ImageView that wraps each image it is given, and optionally its background, in
 * RoundedDrawable. It pushes its corner radius, border width, border colors, scale type and oval
 * flag into those wrappers. Each setter stores its value, then calls refreshDrawable for the image
 * and updateBackground for the background. applyRounding does the actual push and recurses into
 * LayerDrawable layers. The chosen scale type is kept in the scaleType field, while ImageView
 * itself is told FIT_XY for every fitting mode. The background is rounded only when
 * mutateBackground is set.
 */
package com.velreza.auction.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.velreza.auction.R;

public class RoundedImageView extends ImageView {

    public static final float DEFAULT_CORNER_RADIUS = 0.0f;
    public static final float DEFAULT_BORDER_WIDTH = 0.0f;

    /**
     * The integer at styleable index 0 selects an entry by position, so 6 gives CENTER_CROP.
     */
    private static final ScaleType[] SCALE_TYPES = {ScaleType.MATRIX, ScaleType.FIT_XY, ScaleType.FIT_START, ScaleType.FIT_CENTER, ScaleType.FIT_END, ScaleType.CENTER, ScaleType.CENTER_CROP, ScaleType.CENTER_INSIDE};

    private float cornerRadius = DEFAULT_CORNER_RADIUS;
    private float borderWidth = DEFAULT_BORDER_WIDTH;
    private ColorStateList borderColors = ColorStateList.valueOf(-16777216);
    private ScaleType scaleType;
    private boolean oval = false;
    private int imageResource;
    private boolean mutateBackground = false;
   
    private Drawable drawable;
    private Drawable background;

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyle, 0);

        // A missing attribute gives -1, which falls back to FIT_CENTER.
        int index = a.getInt(0, -1);
        if (index >= 0) {
            setScaleType(SCALE_TYPES[index]);
        } else {
            setScaleType(ScaleType.FIT_CENTER);
        }

        // -1 marks a missing value, and any negative result is replaced by the 0 defaults below.
        cornerRadius = a.getDimensionPixelSize(3, -1);
        borderWidth = a.getDimensionPixelSize(2, -1);

        if (cornerRadius < 0) {
            cornerRadius = DEFAULT_CORNER_RADIUS;
        }
        if (borderWidth < 0) {
            borderWidth = DEFAULT_BORDER_WIDTH;
        }
        
        // Null when the attribute is absent; it is then replaced by the same fallback color the
        // field starts with.
        borderColors = a.getColorStateList(1);
        if (borderColors == null) {
            borderColors = ColorStateList.valueOf(-16777216);
        }

        mutateBackground = a.getBoolean(4, false);
        oval = a.getBoolean(5, false);

        // An image set by the superclass constructor went through the overridden setters before
        // these attributes were read, so the attributes are pushed into it now. force=true wraps
        // the stored background if mutateBackground was read as true.
        refreshDrawable();
        updateBackground(true);
        // Calls the base class directly, so the overriding setBackgroundDrawable does not store
        // and wrap the background a second time.
        super.setBackgroundDrawable(background);

        a.recycle();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }
    
    /**
     * 返回当前的缩放类型
     */
    @Override
    public ScaleType getScaleType() {
        return scaleType;
    }

    /**
     * 设置缩放类型，scaleType不能为空
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        // assert is checked only when assertions are enabled. Otherwise a null value reaches the
        // switch below and throws NullPointerException.
        assert scaleType != null;
  
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType;

            // Every fitting mode is handed to ImageView as FIT_XY, and only MATRIX passes through
            // unchanged. The chosen type is stored in the field and passed to RoundedDrawable
            // through applyRounding.
            switch (scaleType) {
                case CENTER:
                case CENTER_CROP:
                case CENTER_INSIDE:
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                case FIT_XY:

                    super.setScaleType(ScaleType.FIT_XY);
                    break;
                default:
                    super.setScaleType(scaleType);
                    break;
            }

            refreshDrawable();
            updateBackground(false);
            invalidate();
        }
    }

    /**
     * 设置图片，并转换为圆角图形
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        // Clearing imageResource means a later setImageResource with the previous id loads again
        // instead of being skipped as unchanged.
        imageResource = 0;
        this.drawable = RoundedDrawable.fromDrawable(drawable);
        refreshDrawable();
        super.setImageDrawable(this.drawable);
    }

    @Override
	public void setImageBitmap(Bitmap b) {
    	imageResource = 0;
    	this.drawable = RoundedDrawable.fromBitmap(b);
    	refreshDrawable();
    	super.setImageDrawable(this.drawable);
	}
    
    /**
     *设置Imgeview里的内容
     */
    @Override
    public void setImageResource(int resId) {
        // Repeating the current id is ignored, so the same resource is not reloaded.
        if (imageResource != resId) {
        	imageResource = resId;
        	this.drawable = loadResourceDrawable();
        	refreshDrawable();
        	super.setImageDrawable(this.drawable);
        }
    }

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		// The base class decodes the URI into a plain drawable. Reading it back and passing it
		// through setImageDrawable wraps it and clears imageResource.
		setImageDrawable(getDrawable());
	}
    
    /**
     * 从资源加载图片，并转换为圆角图形
     * @return
     */
    private Drawable loadResourceDrawable() {
    	Drawable d = null;
    	
    	Resources  resources =  getResources();
    	
    	if(resources != null) {
    		// With id 0 or a failed load, d stays null. A failure also resets imageResource, so a
    		// later call with the same id tries again.
    		if(imageResource != 0) {
    			try {
					d = resources.getDrawable(imageResource);
				} catch (Exception e) {
					imageResource = 0;
				}
    		}
    		d = RoundedDrawable.fromDrawable(d);
    	}
    	return d;
    }

    /**
     * 圆角化背景
     */
	@Override
    public void setBackground(Drawable background) {
        // Both background entry points go through one setter, so both store and round the
        // background the same way.
        setBackgroundDrawable(background);
    }
    
    /**
     * 将当前属性应用到图片
     */
    private void refreshDrawable(){
    	applyRounding(drawable);
    	
    }
    
    /**
     *更新背景
     */
    private void updateBackground(boolean force){
    	// With mutateBackground off, the background is left as given.
    	if(mutateBackground){
    		if(force) {
    			// Only force re-wraps the stored background. Property setters pass false and just
    			// update the wrapper already made.
    			background = RoundedDrawable.fromDrawable(background);
    		}
    		applyRounding(background);
    	}
    }
    /**
     * 将圆角、边框、椭圆等属性应用到图形上
     */
	private void applyRounding(Drawable d){
		if(d == null){
			return ;
		}
		// Drawables of any other type pass through untouched. Nested LayerDrawables are reached
		// through the recursion.
		if(d instanceof RoundedDrawable) {
			((RoundedDrawable)d).setScaleType(scaleType)
				.setCornerRadius(cornerRadius)
				.setBorderWidth(borderWidth)
				.setBorderColor(borderColors)
				.setOval(oval);
		}else if(d instanceof LayerDrawable){
			LayerDrawable ld = (LayerDrawable) d;
			int layers = ld.getNumberOfLayers();
			for(int i=0;i<layers;++i){
				applyRounding(ld.getDrawable(i));
			}
		}
	}
    
    /**
     * 弃用
     */
    @Deprecated
    @Override
    public void setBackgroundDrawable(Drawable background) {
        this.background = background;
        updateBackground(true);
        super.setBackgroundDrawable(this.background);
    }

    /**
     * 获取圆角半径
     */
    public float getCornerRadius() {
        return cornerRadius;
    }
    
    /**
     * 通过资源ID设置圆角半径
     */
    public void setCornerRadius(int resId) {
        // getDimension returns the resource value already converted to pixels.
        setCornerRadius(getResources().getDimension(resId));
    }

    /**
     * 设置圆角半径
     */
    public void setCornerRadius(float cornerRadius) {
        if (this.cornerRadius != cornerRadius) {
            this.cornerRadius = cornerRadius;
            refreshDrawable();
            updateBackground(false);
        }
    }

    /**
     * 获取边框宽度
     */
    public float getBorderWidth() {
        return borderWidth;
    }
    
    /**
     * 通过资源ID设置边框宽度
     */
    public void setBorderWidth(int resId) {
        setBorderWidth(getResources().getDimension(resId));
    }

    /**
     * 設置邊框厚度
     */
    public void setBorderWidth(float borderWidth) {
        if (this.borderWidth != borderWidth) {
            this.borderWidth = borderWidth;
            refreshDrawable();
            updateBackground(false);
            invalidate();
        }
    }

    /**
     * 获得边框颜色
     */
    public int getBorderColor() {
        return borderColors.getDefaultColor();
    }
    
    /**
     * 设置边框颜色
     */
    public void setBorderColor(int color) {
        setBorderColor(ColorStateList.valueOf(color));
    }

    /**
     * 获得边框颜色集合
     */
    public ColorStateList getBorderColors(){
    	return borderColors;
    }
    
    /**
     * 设置边框颜色集合
     * @param colors
     */
    public void setBorderColor(ColorStateList colors){
        // borderColors is never null here, and equals(null) is false, so a null argument always
        // resets to the fallback color.
        if (!borderColors.equals(colors)) {
            borderColors = (colors != null) ? colors : ColorStateList.valueOf(-16777216);
            refreshDrawable();
            updateBackground(false);
            // The view redraws only when a border is drawn at all. With width 0 a color change has
            // nothing to show.
            if (borderWidth > 0) {
                invalidate();
            }
        }
    }
    
    /**
     * 是否为椭圆
     */
    public boolean isOval() {
        return oval;
    }

    public void setOval(boolean oval) {
    	// Unlike the other setters, this one reapplies and redraws even when the value is
    	// unchanged.
    	this.oval = oval;
    	
    	refreshDrawable();
    	updateBackground(false);
    	invalidate();
    }
    
    /**
     * 是否为背景設置圓角
     */
    public boolean isMutateBackground() {
        return mutateBackground;
    }

    /**
     * 设置背景为圆角背景
     */
    public void setMutateBackground(boolean mutate) {
        if (mutateBackground != mutate) {
            mutateBackground = mutate;
            // Turning the flag on re-wraps the stored background. Turning it off makes
            // updateBackground return without touching it.
            updateBackground(true);
            invalidate();
        }
    }



}

// Stand-in for Banner 1.4.10 (Banner) written for this project.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * An image carousel: a ViewPager of ImageViews filled by the ImageLoader, with a dot or number
 * indicator and an optional title bar. Configure, call setImages, then start(). With auto play on,
 * the next page comes every delayTime ms, wrapping from the last to the first.
 */
public class Banner extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final TextView numIndicator;
    private final TextView titleView;
    private final LinearLayout titleBar;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<Object> images = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = BannerConfig.CENTER;
    private int delayTime = BannerConfig.TIME;
    private boolean autoPlay = BannerConfig.IS_AUTO_PLAY;
    private boolean playing = false;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1 && playing) {
                // This wraps by animating from the last page back to the first. The library loops
                // without that jump, by adding extra pages at both ends of the pager.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        // The AttributeSet goes only to FrameLayout. The library's own XML banner attributes, such
        // as delay time, auto play and indicator size or drawables, are not read here, so only the
        // setters change these values.
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(0x44000000);
        int pad = dp(10);
        titleBar.setPadding(pad, dp(4), pad, dp(4));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setPadding(pad, dp(4), pad, dp(4));
        addView(numIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        applyStyle();
    }

    public Banner setBannerStyle(int style) {
        bannerStyle = style;
        applyStyle();
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delay) {
        delayTime = delay;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        applyStyle();
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener bannerListener) {
        listener = bannerListener;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
        return this;
    }

    public Banner setBannerTitles(List<String> bannerTitles) {
        titles.clear();
        if (bannerTitles != null) titles.addAll(bannerTitles);
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            // This stub throws when the transformer cannot be created. The library instead catches
            // the exception, logs a message and returns the banner unchanged.
            throw new IllegalArgumentException("cannot create " + transformer, e);
        }
        return this;
    }

    /** Builds the pages from the images given so far, shows the first, and starts auto play if on. */
    public Banner start() {
        stopAutoPlay();
        viewPager.setAdapter(new ImageAdapter(new ArrayList<>(images)));
        buildDots();
        applyStyle();
        viewPager.setCurrentItem(0, false);
        showPosition(0);
        if (autoPlay) startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(next);
        playing = true;
        handler.postDelayed(next, delayTime);
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, delayTime);
        }
    }

    private void buildDots() {
        indicator.removeAllViews();
        int size = dp(6);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(dp(3), dp(8), dp(3), dp(8));
            indicator.addView(dot, lp);
        }
    }

    private void showPosition(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
        numIndicator.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
        titleView.setText(position < titles.size() ? titles.get(position) : "");
    }

    private void applyStyle() {
        boolean dots = bannerStyle == BannerConfig.CIRCLE_INDICATOR
                || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE
                || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE;
        boolean number = bannerStyle == BannerConfig.NUM_INDICATOR || bannerStyle == BannerConfig.NUM_INDICATOR_TITLE;
        boolean title = bannerStyle == BannerConfig.NUM_INDICATOR_TITLE
                || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE
                || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE;
        boolean many = images.size() > 1;
        indicator.setVisibility(dots && many ? VISIBLE : GONE);
        numIndicator.setVisibility(number && many ? VISIBLE : GONE);
        titleBar.setVisibility(title ? VISIBLE : GONE);

        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        int horizontal = indicatorGravity == BannerConfig.LEFT ? Gravity.START
                : indicatorGravity == BannerConfig.RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        if (title && bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE) {
            // Dots sit at the end of the title bar.
            horizontal = Gravity.END;
        }
        lp.gravity = Gravity.BOTTOM | horizontal;
        indicator.setLayoutParams(lp);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private final class ImageAdapter extends PagerAdapter {
        private final List<Object> items;

        ImageAdapter(List<Object> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageLoader != null) imageLoader.displayImage(getContext(), items.get(position), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.OnBannerClick(position);
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

package com.base.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shanwen.baselib.R;

/**
 * 标题栏: a back button on the left, the title in the middle and an optional text button on the
 * right.
 * <p>
 * Attributes: {@code isShowBack} (default true), {@code titleText}, {@code rightText} (the right
 * button shows only when it has text).
 */
public class HeaderBar extends FrameLayout {

    private ImageView mLeftView;
    private TextView mTitleView;
    private TextView mRightView;

    public HeaderBar(Context context) {
        this(context, null);
    }

    public HeaderBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderBar);
        boolean isShowBack = typedArray.getBoolean(R.styleable.HeaderBar_isShowBack, true);
        String titleText = typedArray.getString(R.styleable.HeaderBar_titleText);
        String rightText = typedArray.getString(R.styleable.HeaderBar_rightText);
        typedArray.recycle();

        View.inflate(context, R.layout.layout_header_bar, this);
        mLeftView = findViewById(R.id.mLeftIv);
        mTitleView = findViewById(R.id.mTitleTv);
        mRightView = findViewById(R.id.mRightTv);

        mLeftView.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
        if (titleText != null) {
            mTitleView.setText(titleText);
        }
        setRightTitle(rightText);

        // 返回: finishes the activity that holds the bar, until a caller sets its own listener.
        mLeftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public String getTitle() {
        return mTitleView.getText().toString();
    }

    /**
     * Sets the right button's text; it shows when the text is not empty and hides otherwise.
     */
    public void setRightTitle(String rightTitle) {
        mRightView.setText(rightTitle);
        mRightView.setVisibility(TextUtils.isEmpty(rightTitle) ? View.GONE : View.VISIBLE);
    }

    public ImageView getLeftView() {
        return mLeftView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightView() {
        return mRightView;
    }
}

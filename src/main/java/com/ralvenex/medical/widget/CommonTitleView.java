/*
 * Builds the app's top title bar from XML attributes: the constructor reads colors, text, flags
 * and up to six drawables into fields, then initView inflates the child layout, binds its views
 * and decides which of them are shown. After construction, the public setters change single parts
 * of the bar at runtime and keep the right image and right text from both being visible. Taps on
 * bound children go through onClick to one OnTitleItemClickListener, which stays null until
 * setOnTitleItemClickListener is called, so taps do nothing before then.
 */
package com.ralvenex.medical.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.utils.BarUtils;

import me.common.annotation.aspect.SingleClick;

/**
 * The fields cache attribute values because the child views only exist after inflation in
 * initView, which runs at the end of the constructor.
 */
public class CommonTitleView extends LinearWithLineLayout {
    @BindView(R.id.head_left)
    ImageView headLeft;//左边按钮
    @BindView(R.id.head_center)
    ImageView headCenter;//中间按钮
    @BindView(R.id.head_title)
    TextView headTitle;//主标题
    @BindView(R.id.head_sub_right_img)
    ImageView headSubRightImg;//副右边按钮
    @BindView(R.id.head_right_img)
    ImageView headRightImg;//右边按钮
    @BindView(R.id.head_right_text)
    TextView headRightText;//副标题

    private boolean isShowLeft;//是否显示左边按钮
    private boolean isLeftTheme;//左按钮是否应用主题颜色

    private int themeColor;//主题颜色
    private int mRightTextColor;//文字颜色
    private String mTitle;//主标题
    private String mRightText;//右侧文字
    private Drawable mLeftDrawable;//左图
    private Drawable mCenterDrawable;//中间图标
    private Drawable mTitleRightDrawable;//标题右图
    private Drawable mSubRightDrawable;//副右图标
    private Drawable mRightTvDrawableRight;//副标题右图
    private Drawable mRightDrawable;//右图

    public interface OnTitleItemClickListener {
        void onLeftClick();

        void onTitleClick();

        void onRightClick(View view);

        void onSubRightClick(View view);
    }

    private OnTitleItemClickListener listener;

    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray must be recycled once reading is done, which happens below just before
        // initView.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView);
        // 属性下标对应 R.styleable.CommonTitleView 中的顺序
        themeColor = mTypedArray.getColor(9, Color.BLACK);
        // A default of 0 means "not set": initView only overrides the right text color when this
        // value is nonzero.
        mRightTextColor = mTypedArray.getColor(5, 0);
        mTitle = mTypedArray.getString(10);
        isShowLeft = mTypedArray.getBoolean(7, true);
        isLeftTheme = mTypedArray.getBoolean(2, false);
        mRightText = mTypedArray.getString(4);

        // getIndexCount-style iteration: getIndex returns only the styleable indices actually
        // present in the XML, so any drawable that is not declared keeps its null field. Indices
        // not listed in the switch are ignored here.
        for (int i = 0; i < mTypedArray.length(); i++) {
            int attr = mTypedArray.getIndex(i);
            switch (attr) {
                case 1:
                    mLeftDrawable = mTypedArray.getDrawable(attr);
                    break;
                case 3:
                    mRightDrawable = mTypedArray.getDrawable(attr);
                    break;
                case 6:
                    mRightTvDrawableRight = mTypedArray.getDrawable(attr);
                    break;
                case 11:
                    mTitleRightDrawable = mTypedArray.getDrawable(attr);
                    break;
                case 8:
                    mSubRightDrawable = mTypedArray.getDrawable(attr);
                    break;
                case 0:
                    mCenterDrawable = mTypedArray.getDrawable(attr);
                    break;
            }
        }
        // A background from XML or the style wins; white is applied only when none was resolved.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        mTypedArray.recycle();
        // Every instance gets the same id, so two title bars in one hierarchy share it.
        setId(R.id.title_view);
        initView();
    }


    /**
     * Must run after the fields are filled, since each visibility choice below reads them.
     */
    private void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This height becomes the top padding at the end, so the bar's content sits below the
        // status bar.
        int statusBarHeight = BarUtils.getStatusBarHeight(getContext());

        View.inflate(getContext(), R.layout.layout_common_title, this);
        // Binding must follow inflation, or the @BindView fields would still be null.
        ButterKnife.bind(this, this);
        if (!isShowLeft) {
            headLeft.setVisibility(GONE);
        } else {
            // The back icon is only a fallback when the left button is shown and no left drawable
            // was given.
            if (mLeftDrawable == null) {
                mLeftDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_back);
            }
        }
        headTitle.setTextColor(themeColor);
        if (mTitleRightDrawable != null) {
            headTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, mTitleRightDrawable, null);
        }
        if (mRightTvDrawableRight != null) {
            headRightText.setCompoundDrawablesWithIntrinsicBounds(null, null, mRightTvDrawableRight, null);
        }
        headRightText.setTextColor(themeColor);
        // The color filter stays on the ImageView, so it also tints the drawable set on the next
        // line and any later one from setLeftDrawable.
        if (isLeftTheme) {
            headLeft.setColorFilter(themeColor);
        }
        headLeft.setImageDrawable(mLeftDrawable);
        // A center image replaces the title: the title is hidden but still gets its text below.
        if (mCenterDrawable != null) {
            headTitle.setVisibility(GONE);
            headCenter.setImageDrawable(mCenterDrawable);
            headCenter.setVisibility(VISIBLE);
        }
        headTitle.setText(mTitle);
        if (mSubRightDrawable != null) {
            headSubRightImg.setVisibility(VISIBLE);
            headSubRightImg.setImageDrawable(mSubRightDrawable);
        }

        // The right slot shows one choice, in priority order: image, then text, then nothing. For
        // example, no right drawable and a right text of "Save" gives visible text and a GONE
        // image. With neither, the image is INVISIBLE and so still takes its space.
        if (mRightDrawable != null) {
            headRightImg.setVisibility(VISIBLE);
            headRightText.setVisibility(GONE);
            headRightImg.setImageDrawable(mRightDrawable);
        } else if (!TextUtils.isEmpty(mRightText)) {
            headRightImg.setVisibility(GONE);
            headRightText.setVisibility(VISIBLE);
            headRightText.setText(mRightText);
            if (mRightTextColor != 0) {
                headRightText.setTextColor(mRightTextColor);
            }
        } else {
            headRightImg.setVisibility(INVISIBLE);
            headRightText.setVisibility(GONE);
        }
        setPadding(0, statusBarHeight, 0, 0);
        // The divider is set up only when getLineHeight is nonzero, with a height of 1dp converted
        // to pixels.
        if (getLineHeight() != 0) {
            setGravityAndHeight(Gravity.BOTTOM, ArmsUtils.dip2px(getContext(), 1.0F));
        }

    }

    /**
     * The argument is a string resource id, not a number to display.
     */
    public void setTitle(int title) {
        mTitle = getContext().getResources().getString(title);
        headTitle.setText(mTitle);
    }

    public void setTitle(String title) {
        mTitle = title;
        headTitle.setText(mTitle);
    }

    /**
     * Besides the color, this switches the right text to fake bold, and that stays on for later
     * text.
     */
    public void setRightTitleColor(int color) {
        headRightText.getPaint().setFakeBoldText(true);
        headRightText.setTextColor(color);
    }

    /**
     * A null drawable only hides the image (INVISIBLE). mRightDrawable and the right text's
     * visibility are left as they were.
     */
    public void setRightDrawable(Drawable drawable) {
        if (drawable == null) {
            headRightImg.setVisibility(INVISIBLE);
            return;
        }
        mRightDrawable = drawable;
        headRightImg.setVisibility(VISIBLE);
        headRightText.setVisibility(GONE);
        headRightImg.setImageDrawable(mRightDrawable);
    }

    /**
     * Any id of zero or below counts as "no image" and is handled like a null drawable.
     */
    public void setRightDrawableRes(@DrawableRes int drawable) {
        if (drawable <= 0) {
            headRightImg.setVisibility(INVISIBLE);
            return;
        }
        mRightDrawable = ContextCompat.getDrawable(getContext(), drawable);
        headRightImg.setVisibility(VISIBLE);
        headRightText.setVisibility(GONE);
        headRightImg.setImageDrawable(mRightDrawable);
    }

    public void setSubRightDrawable(Drawable drawable) {
        if (drawable == null) {
            headSubRightImg.setVisibility(INVISIBLE);
            return;
        }
        mSubRightDrawable = drawable;
        headSubRightImg.setVisibility(VISIBLE);
        headSubRightImg.setImageDrawable(mSubRightDrawable);
    }

    /**
     * Unlike the right image, a null left drawable removes the button with GONE.
     */
    public void setLeftDrawable(Drawable drawable) {
        if (drawable == null) {
            headLeft.setVisibility(GONE);
            return;
        }
        headLeft.setVisibility(VISIBLE);
        mLeftDrawable = drawable;
        headLeft.setImageDrawable(mLeftDrawable);
    }

    /**
     * The right image and the right text share onRightClick. headCenter is not in the click list,
     * so the center image reports no taps.
     */
    @SingleClick
    @OnClick({R.id.head_left, R.id.head_right_img, R.id.head_right_text, R.id.head_sub_right_img, R.id.head_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                if (listener != null) {
                    listener.onLeftClick();
                }
                break;
            case R.id.head_right_img:
            case R.id.head_right_text:
                if (listener != null) {
                    listener.onRightClick(view);
                }
                break;
            case R.id.head_sub_right_img:
                if (listener != null) {
                    // The bound view is passed, which is the same view that was clicked.
                    listener.onSubRightClick(headSubRightImg);
                }
                break;
            case R.id.head_title:
                if (listener != null) {
                    listener.onTitleClick();
                }
                break;
        }
    }

    public void setOnTitleItemClickListener(OnTitleItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * No-op adapter, so callers override only the callbacks they need.
     */
    public static class SimpleOnTitleItemClickListener implements OnTitleItemClickListener {

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onTitleClick() {

        }

        @Override
        public void onRightClick(View view) {

        }

        @Override
        public void onSubRightClick(View view) {

        }
    }

    /**
     * Returns the right image only, even when the right text is the visible one.
     */
    public View getRightView() {
        return headRightImg;
    }

    /**
     * Returns the title TextView even when a center image has hidden it.
     */
    public View getTitle() {
        return headTitle;
    }

    /**
     * The int is treated as a string resource id: any value of zero or below hides the text. The
     * right image is hidden in every case.
     */
    public void setRightText(int text) {
        headRightText.setVisibility(text > 0 ? VISIBLE : GONE);
        headRightImg.setVisibility(GONE);
        if (text > 0) {
            headRightText.setText(text);
        }
    }

    /**
     * Empty or null text hides the text view, but setText still runs with that value.
     */
    public void setRightText(String text) {
        headRightText.setVisibility(!TextUtils.isEmpty(text) ? VISIBLE : GONE);
        headRightImg.setVisibility(GONE);
        headRightText.setText(text);
    }

    public void setRightImgVisible(boolean visible) {
        headRightImg.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSubRightEnable(boolean enabled) {
        if (headSubRightImg != null) {
            headSubRightImg.setEnabled(enabled);
        }
    }

    public void setRightEnable(boolean enabled) {
        if (headRightImg != null) {
            headRightImg.setEnabled(enabled);
        }
    }
    public void setSubRightSelectable(boolean enabled) {
        if (headSubRightImg != null) {
            headSubRightImg.setSelected(enabled);
        }
    }
    public void setRightSelectable(boolean enabled) {
        if (headRightImg != null) {
            headRightImg.setSelected(enabled);
        }
    }

    /**
     * Only the right image is tinted; the title, right text and left button keep their colors.
     */
    public void setThemeColor(int color) {
        if (headRightImg != null) {
            headRightImg.setColorFilter(color);
        }
    }
}

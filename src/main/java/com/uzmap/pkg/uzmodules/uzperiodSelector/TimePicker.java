/*
 * Builds a four-wheel period picker from a module call's parameters, with colours from bgColor,
 * normalColor and selectedColor. Dragging a wheel steps its value; a release that ends on a new
 * value answers all four values to the call that made the picker and keeps its callback.
 * onSizeChanged writes the band's bounds and the label text position into the statics in Constans
 * for the views beside the wheels, so those values exist only once the picker has been laid out.
 */
package com.uzmap.pkg.uzmodules.uzperiodSelector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start/end time-period picker: four wheels (start hour, start minute, end hour, end minute),
 * each labelled by a MyTextView, MyView lines between the wheels and a MiddleView between start and
 * end. Each wheel shows ROWS rows; the middle one is selected, and its band is where the labels and
 * separators draw.
 */
public class TimePicker extends LinearLayout {
    /**
     * ROWS is odd so one row sits in the middle, with ROWS / 2 = 2 rows above and below it.
     */
    private static final int ROWS = 5;
    /**
     * Width in dip, used both for each label's layout width and for the label text's x position.
     */
    private static final int LABEL_WIDTH = 20;
    /**
     * Index i of these arrays belongs to wheel i: 0 start hour, 1 start minute, 2 end hour, 3 end
     * minute; PARAMS are the call's input keys, ANSWERS the keys of the answer.
     */
    private static final String[] LABEL_IDS = {"tv_hour", "tv_minute", "tv_right_hour", "tv_right_minute"};
    private static final String[] PARAMS = {"lHour", "lMinute", "rHour", "rMinute"};
    private static final String[] ANSWERS = {"sHour", "sMinute", "eHour", "eMinute"};

    private final UZModuleContext mModuleContext;
    private final Wheel[] mWheels = new Wheel[4];
    private final Paint mBandPaint = new Paint();
    private final int mNormalColor;
    private final int mSelectedColor;

    public TimePicker(Context context, UZModuleContext moduleContext) {
        super(context);
        mModuleContext = moduleContext;
        // A LinearLayout skips onDraw unless this is cleared, and onDraw is what paints the
        // selected band.
        setWillNotDraw(false);
        mBandPaint.setColor(color(moduleContext, "bgColor", "#FFFFFF"));
        mNormalColor = color(moduleContext, "normalColor", "#959595");
        mSelectedColor = color(moduleContext, "selectedColor", "#3685dd");
        // Children go wheel0, label0, MyView, wheel1, label1, MiddleView, wheel2, label2, MyView,
        // wheel3, label3: a MiddleView before the end hour and a MyView before each minute wheel.
        for (int i = 0; i < mWheels.length; i++) {
            if (i == 2) {
                addView(new MiddleView(context, null), new LayoutParams(UZUtility.dipToPix(10), LayoutParams.MATCH_PARENT));
            } else if (i > 0) {
                addView(new MyView(context, null), new LayoutParams(UZUtility.dipToPix(2), LayoutParams.MATCH_PARENT));
            }
            // Even indexes are hours with 24 values, odd ones minutes with 60; optInt gives 0 for
            // a missing key, so an absent value starts at 00.
            mWheels[i] = new Wheel(context, i % 2 == 0 ? 24 : 60);
            mWheels[i].setValue(moduleContext.optInt(PARAMS[i]));
            // Width 0 with weight 1 splits the space left after the fixed-width labels and
            // separators equally among the four wheels.
            addView(mWheels[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            MyTextView label = new MyTextView(context, null);
            label.setId(UZResourcesIDFinder.getResIdID(LABEL_IDS[i]));
            addView(label, new LayoutParams(UZUtility.dipToPix(LABEL_WIDTH), LayoutParams.MATCH_PARENT));
        }
    }

    private static int color(UZModuleContext moduleContext, String name, String fallback) {
        // optString falls back only when the key is missing, so a blank value is caught on the
        // next line and also takes the fallback.
        String color = moduleContext.optString(name, fallback);
        return UZUtility.parseCssColor(Constans.isBlank(color) ? fallback : color);
    }

    /** Moves the wheels to lHour, lMinute, rHour, rMinute; a missing one takes the current time. */
    public void setValue(UZModuleContext moduleContext) {
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < mWheels.length; i++) {
            // Hour wheels take HOUR_OF_DAY (0 to 23) and minute wheels MINUTE, matching the 24 and
            // 60 counts.
            int current = now.get(i % 2 == 0 ? Calendar.HOUR_OF_DAY : Calendar.MINUTE);
            mWheels[i].setValue(moduleContext.isNull(PARAMS[i]) ? current : moduleContext.optInt(PARAMS[i]));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division: with h = 502 each row is 100 px, the band runs from 200 to 300, and
        // the last 2 px fall below the fifth row.
        int row = h / ROWS;
        Constans.topOfTopDivider = row * (ROWS / 2);
        Constans.bottomOfBottomDivider = Constans.topOfTopDivider + row;
        Paint label = new Paint();
        label.setTextSize(UZUtility.dipToPix(12));
        Paint.FontMetrics metrics = label.getFontMetrics();
        Constans.textX = UZUtility.dipToPix(LABEL_WIDTH) / 2;
        // Baseline that centres 12 dip text in the band: ascent is negative, so with a band middle
        // of 250, ascent -11 and descent 3 the baseline is 250 + 4 = 254.
        Constans.textY = (int) (Constans.topOfTopDivider + row / 2f - (metrics.ascent + metrics.descent) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fills the full width between the bounds onSizeChanged computed, beneath the children.
        canvas.drawRect(0, Constans.topOfTopDivider, getWidth(), Constans.bottomOfBottomDivider, mBandPaint);
    }

    private void answer() {
        JSONObject ret = new JSONObject();
        try {
            for (int i = 0; i < mWheels.length; i++) {
                // mValue is read straight from each wheel, so the answer holds what the wheels
                // show; the false flag keeps the callback for later changes.
                ret.put(ANSWERS[i], mWheels[i].mValue);
            }
            mModuleContext.success(ret, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** One cyclic column of numbers, turned by dragging; it settles on the row nearest the band. */
    private class Wheel extends View {
        private final int mCount;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mSelectedPaint;
        private int mValue;
        /**
         * Value at touch-down, compared on release to decide whether to answer.
         */
        private int mValueAtDown;
        /**
         * Drag distance in px not yet turned into value steps; it shifts every drawn row.
         */
        private float mOffset;
        private float mLastY;

        Wheel(Context context, int count) {
            super(context);
            mCount = count;
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(UZUtility.dipToPix(18));
            mSelectedPaint = new Paint(mPaint);
            mPaint.setColor(mNormalColor);
            mSelectedPaint.setColor(mSelectedColor);
        }

        void setValue(int value) {
            // Wraps into 0 to count-1, negatives included: for count 60, -1 gives (-1 % 60 + 60) %
            // 60 = 59, and 61 gives 1.
            mValue = (value % mCount + mCount) % mCount;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int row = getHeight() / ROWS;
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            // With ROWS 5, i runs from -3 to 3, one row beyond each edge, so a row sliding in
            // during a drag is already drawn.
            for (int i = -ROWS / 2 - 1; i <= ROWS / 2 + 1; i++) {
                // Row i's centre is half a row into slot ROWS / 2 + i, shifted by the drag offset;
                // at offset 0, i = 0 lands in the band's middle.
                float center = (ROWS / 2 + i + 0.5f) * row + mOffset;
                // Neighbours wrap as well, so the row above hour 00 shows 23; %02d pads to two
                // digits.
                String text = String.format(Locale.US, "%02d", ((mValue + i) % mCount + mCount) % mCount);
                canvas.drawText(text, getWidth() / 2f, center - (metrics.ascent + metrics.descent) / 2,
                        i == 0 ? mSelectedPaint : mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Clamped to 1 so a wheel shorter than ROWS px still has a non-zero step.
            float row = Math.max(1, getHeight() / ROWS);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mValueAtDown = mValue;
                    break;
                case MotionEvent.ACTION_MOVE:
                    mOffset += event.getY() - mLastY;
                    // Each pass of half a row downward drops the value by one and takes back a
                    // whole row: with 100 px rows, a 260 px drag steps three times (160, 60, -40)
                    // and leaves -40.
                    for (; mOffset > row / 2; mOffset -= row) {
                        setValue(mValue - 1);
                    }
                    for (; mOffset < -row / 2; mOffset += row) {
                        setValue(mValue + 1);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Dropping the leftover offset snaps the wheel onto the selected row.
                    mOffset = 0;
                    // A tap, or a drag that returns to the starting value, sends nothing.
                    if (mValue != mValueAtDown) {
                        answer();
                    }
            }
            // Set on every action, DOWN included, so the first MOVE measures from where the finger
            // landed.
            mLastY = event.getY();
            invalidate();
            // Returning true keeps this wheel receiving the rest of the gesture.
            return true;
        }
    }
}

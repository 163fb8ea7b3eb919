/*
 * Tests the UzPeriodSelector module on a page: open adds a single TimePicker to the page
 * container. The tests read the picker back by drawing its children on shadow canvases. Every
 * third child (0, 3, 6 and 9) is a wheel, for start hour, start minute, end hour and end minute in
 * that order. Drags are sent as touch events, and the answers to open are queued by Answers.
 * Static Constans fields hold layout values that close and onClean reset to 0.
 */
package com.uzmap.pkg.uzmodules.uzperiodSelector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.Answers;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class UzPeriodSelectorTest {
    /**
     * Start 08:30 and end 18:45, given as the lHour, lMinute, rHour and rMinute params of open.
     */
    private static final String PERIOD = "\"lHour\": 8, \"lMinute\": 30, \"rHour\": 18, \"rMinute\": 45";
    private final Answers answers = new Answers();
    private UZWebView page;
    private UzPeriodSelector module;

    @Before
    public void setUp() {
        page = Answers.page();
        module = new UzPeriodSelector(page);
    }

    /**
     * Runs the main looper's pending work before checking that the container holds exactly one
     * child, the picker.
     */
    private TimePicker open(String params) throws Exception {
        module.jsmethod_open(answers.call(params));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.getContainer().getChildCount());
        return (TimePicker) page.getContainer().getChildAt(0);
    }

    private static ShadowCanvas draw(View view) {
        Canvas canvas = new Canvas();
        view.draw(canvas);
        return shadowOf(canvas);
    }

    /** The number that each wheel draws in the selected colour. */
    private static List<String> shown(TimePicker picker) {
        // Only text drawn in #3685dd is collected, so each wheel adds the value it has selected,
        // in wheel order.
        List<String> shown = new ArrayList<String>();
        for (int wheel = 0; wheel < 4; wheel++) {
            ShadowCanvas canvas = draw(picker.getChildAt(wheel * 3));
            for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
                ShadowCanvas.TextHistoryEvent text = canvas.getDrawnTextEvent(i);
                if (text.paint.getColor() == UZUtility.parseCssColor("#3685dd")) {
                    shown.add(text.text);
                }
            }
        }
        return shown;
    }

    /** Drags a wheel (0 to 3) by dy pixels and lets go. */
    private static void drag(TimePicker picker, int wheel, float dy) {
        View view = picker.getChildAt(wheel * 3);
        long now = SystemClock.uptimeMillis();
        // Down, move and up all use the same x and timestamp, with y going from 100 to 100 + dy; a
        // negative dy drags upward.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
    }

    @Test
    public void openInsertsThePickerShowingThePeriod() throws Exception {
        // Explicit x, y, width and height become the layout params' left and top margins, width
        // and height.
        TimePicker picker = open("{\"x\": 10, \"y\": 20, \"width\": 300, \"height\": 200, " + PERIOD + "}");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) picker.getLayoutParams();
        assertEquals(Arrays.asList(300, 200, 10, 20), Arrays.asList(params.width, params.height, params.leftMargin, params.topMargin));
        assertEquals(200, picker.getHeight());
        assertEquals(Arrays.asList("08", "30", "18", "45"), shown(picker));

        int screen = page.getActivity().getResources().getDisplayMetrics().widthPixels;
        // A second open still leaves one child in the container, so the new picker replaces the
        // first.
        params = (RelativeLayout.LayoutParams) open("{}").getLayoutParams();
        // The defaults are expected to be: width the full screen width, height the screen width
        // minus 70, left margin 0 and top margin 64.
        assertEquals(Arrays.asList(screen, screen - 70, 0, 64), Arrays.asList(params.width, params.height, params.leftMargin, params.topMargin));
    }

    @Test
    public void turningAWheelAnswersOpenWithThePeriod() throws Exception {
        TimePicker picker = open("{\"width\": 300, \"height\": 200, " + PERIOD + "}");
        // Dragging up 40 px moves the start minute one step forward, from 30 to 31. The open
        // context then answers with the whole period.
        drag(picker, 1, -40);
        assertEquals("{\"sHour\":8,\"sMinute\":31,\"eHour\":18,\"eMinute\":45}", answers.next().toString());
        // Dragging down 80 px moves the end hour two steps back, from 18 to 16.
        drag(picker, 2, 80);
        assertEquals(16, answers.next().getInt("eHour"));
        // A 10 px drag leaves the start hour at 08 and gives no answer.
        drag(picker, 0, -10);
        assertTrue(answers.none());
        assertEquals(Arrays.asList("08", "31", "16", "45"), shown(picker));
    }

    @Test
    public void aTurnAcrossTheEndWrapsAround() throws Exception {
        // lHour 0 and rMinute 59 sit at the ends of their ranges; the other fields are left out.
        TimePicker picker = open("{\"width\": 300, \"height\": 200, \"lHour\": 0, \"rMinute\": 59}");
        // Dragging down from 0 wraps the start hour to 23, and dragging up from 59 wraps the end
        // minute to 0. Both answers queue before they are read.
        drag(picker, 0, 40);
        drag(picker, 3, -40);
        assertEquals(23, answers.next().getInt("sHour"));
        assertEquals(0, answers.next().getInt("eMinute"));
    }

    @Test
    public void setMovesTheWheels() throws Exception {
        TimePicker picker = open("{\"width\": 300, \"height\": 200}");
        module.jsmethod_set(answers.call("{\"lHour\": 1, \"lMinute\": 2, \"rHour\": 3, \"rMinute\": 4}"));
        assertEquals(Arrays.asList("01", "02", "03", "04"), shown(picker));

        // Fields left out of set take the current time rather than their previous values: the hour
        // from HOUR_OF_DAY and the minute from MINUTE, for both ends.
        module.jsmethod_set(answers.call("{\"lHour\": 5}"));
        Calendar now = Calendar.getInstance();
        String hour = String.format("%02d", now.get(Calendar.HOUR_OF_DAY));
        String minute = String.format("%02d", now.get(Calendar.MINUTE));
        assertEquals(Arrays.asList("05", minute, hour, minute), shown(picker));
        // Every call shares one Answers listener, so none() shows that set gave no answer on any
        // context.
        assertTrue(answers.none());
    }

    @Test
    public void hideShowCloseAndClean() throws Exception {
        TimePicker picker = open("{}");
        module.jsmethod_hide(answers.call("{}"));
        assertEquals(View.GONE, picker.getVisibility());
        module.jsmethod_show(answers.call("{}"));
        assertEquals(View.VISIBLE, picker.getVisibility());
        // textY is set once the picker has been shown. close removes the picker and resets textX
        // and textY to 0.
        assertTrue(Constans.textY > 0);
        module.jsmethod_close(answers.call("{}"));
        assertEquals(0, page.getContainer().getChildCount());
        assertEquals(Arrays.asList(0, 0), Arrays.asList(Constans.textX, Constans.textY));

        open("{}");
        // onClean removes a freshly opened picker and resets the same statics as close.
        module.onClean();
        assertEquals(0, page.getContainer().getChildCount());
        assertEquals(Arrays.asList(0, 0), Arrays.asList(Constans.textX, Constans.textY));
    }

    @Test
    public void labelsAndSeparatorsDrawInTheSelectedBand() throws Exception {
        TimePicker picker = open("{\"width\": 300, \"height\": 200, \"titleColor\": \"#ff0000\", \"separateColor\": \"#00ff00\"}");
        // With a height of 200, the selected band runs from 80 to 120, which is 200 × 2/5 to 200 ×
        // 3/5.
        assertEquals(Arrays.asList(80, 120), Arrays.asList(Constans.topOfTopDivider, Constans.bottomOfBottomDivider));
        assertTrue(Constans.textY > 80 && Constans.textY <= 120);
        // The hour label is looked up by its resource name, tv_right_hour, in the app package. It
        // draws at Constans.textX and textY in titleColor.
        ShadowCanvas label = draw(picker.findViewById(page.getActivity().getResources()
                .getIdentifier("tv_right_hour", "id", page.getActivity().getPackageName())));
        ShadowCanvas.TextHistoryEvent text = label.getDrawnTextEvent(0);
        assertEquals(Arrays.asList("时", (float) Constans.textX, (float) Constans.textY, 0xffff0000),
                Arrays.asList(text.text, text.x, text.y, text.paint.getColor()));
        // Child 5 draws the separator, a rect spanning the band from 80 to 120 in separateColor.
        ShadowCanvas.RectPaintHistoryEvent line = draw(picker.getChildAt(5)).getDrawnRect(0);
        assertEquals(Arrays.asList(80f, 120f, 0xff00ff00), Arrays.asList(line.top, line.bottom, line.paint.getColor()));

        // A blank titleColor and an empty separateColor fall back to #3685dd for the title and
        // #575757 for the separator.
        picker = open("{\"width\": 300, \"height\": 200, \"titleColor\": \" \", \"separateColor\": \"\"}");
        assertEquals(0xff3685dd, draw(picker.getChildAt(1)).getDrawnTextEvent(0).paint.getColor());
        assertEquals(0xff575757, draw(picker.getChildAt(5)).getDrawnRect(0).paint.getColor());
    }
}

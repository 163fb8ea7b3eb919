/*
 * Checks how JsParamsUtil reads a script call's rect, styles and fixed flag, both with and without
 * values given. Also checks that getBitmap decodes a file from disk and gives null for one it
 * cannot read, and how ImageViewSubClass and RectView draw their borders. Calls come from Answers,
 * whose page supplies the Activity used for the size defaults. The border test changes the static
 * Constans.borderWidth and sets it back to 0 in a finally block.
 */
package com.uzmap.pkg.uzmodules.uzUISelector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.uzmap.pkg.uzcore.uzmodule.Answers;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class JsParamsUtilTest {
    private final JsParamsUtil params = JsParamsUtil.getInstance();
    private final Answers answers = new Answers();
    private final Activity activity = Answers.page().getActivity();

    @Test
    public void readsRectAndStylesWithTheDefaults() throws Exception {
        // An empty styles object with no rect or fixed, so each reader asserted below falls back
        // to its default.
        UZModuleContext none = answers.call("{\"styles\": {}}");
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        // Width and height are both expected to default to the screen width in pixels, text size
        // to 14 and the item border colour to 0.
        assertEquals(Arrays.asList(0, 0, screen, screen, 14, 0), Arrays.asList(params.x(none), params.y(none),
                params.w(none, activity), params.h(none, activity), params.textSize(none), params.itemBorderColor(none)));
        // With no item height, itemH with 300 and 5 is expected to give 300 / 5 - 20 = 40.
        assertEquals(Arrays.asList(Color.WHITE, Color.BLACK, 300 / 5 - 20),
                Arrays.asList(params.textSelectedColor(none), params.textNormalColor(none), params.itemH(none, 300, 5)));
        assertEquals(true, params.fixed(none));

        // Only x and w are given, so y keeps its default; text.normal and item.borderColor are
        // given as CSS colour strings.
        UZModuleContext given = answers.call("{\"rect\": {\"x\": 5, \"w\": 100}, \"fixed\": false, \"styles\": "
                + "{\"text\": {\"normal\": \"rgb(1, 2, 3)\"}, \"item\": {\"h\": 30, \"borderColor\": \"rgba(0, 0, 255, 0.5)\"}}}");
        // h is expected to equal the given w of 100, the selected text colour stays white because
        // only normal is set, and alpha 0.5 becomes 128, which is 0.5 × 255 rounded.
        assertEquals(Arrays.asList(5, 100, 100, Color.WHITE, Color.rgb(1, 2, 3), 30, Color.argb(128, 0, 0, 255)),
                Arrays.asList(params.x(given), params.w(given, activity), params.h(given, activity),
                        params.textSelectedColor(given), params.textNormalColor(given), params.itemH(given, 300, 5),
                        params.itemBorderColor(given)));
        assertEquals(false, params.fixed(given));
    }

    @Test
    public void getBitmapDecodesAFileAndGivesNullForOneThatCannotBeRead() {
        // Paths are relative to the working directory, so the test must run from the module root,
        // where src/main/res exists.
        Bitmap bitmap = params.getBitmap("src/main/res/drawable/mo_periodselector_film_upbar.png");
        assertEquals(Arrays.asList(16, 4), Arrays.asList(bitmap.getWidth(), bitmap.getHeight()));
        assertNull(params.getBitmap("src/main/res/drawable/missing.png"));
    }

    /**
     * Lays the view out at 100 × 50 (left 10 to 110, top 20 to 70) and records its drawing; the
     * RectView check shows that drawn coordinates are local to the view.
     */
    private static ShadowCanvas draw(View view) {
        Canvas canvas = new Canvas();
        view.layout(10, 20, 110, 70);
        view.draw(canvas);
        return shadowOf(canvas);
    }

    @Test
    public void bordersDrawOnlyWhenTurnedOnInTheirColour() {
        ImageViewSubClass image = new ImageViewSubClass(activity);
        image.setStrokeColor(Color.RED, true);
        // Turning the stroke on alone draws no rect while Constans.borderWidth is 0.
        assertEquals(0, draw(image).getRectPaintHistoryCount());
        // The width is static and shared between tests, so the finally block restores 0 even if an
        // assertion fails.
        Constans.borderWidth = 3;
        try {
            ShadowCanvas.RectPaintHistoryEvent border = draw(image).getDrawnRect(0);
            // The border takes Constans.borderColor rather than the RED passed to setStrokeColor,
            // and uses the static width as its stroke width.
            assertEquals(Arrays.asList(Constans.borderColor, 3f), Arrays.asList(border.paint.getColor(), border.paint.getStrokeWidth()));
            image.setStrokeColor(Color.RED, false);
            assertEquals(0, draw(image).getRectPaintHistoryCount());
        } finally {
            Constans.borderWidth = 0;
        }

        // RectView draws its border in the colour it is given and over the whole laid-out 100 × 50
        // area.
        RectView rect = new RectView(activity, null);
        rect.setStrokeColor(Color.BLUE);
        ShadowCanvas.RectPaintHistoryEvent border = draw(rect).getDrawnRect(0);
        assertEquals(Color.BLUE, border.paint.getColor());
        assertEquals(Arrays.asList(0f, 0f, 100f, 50f), Arrays.asList(border.left, border.top, border.right, border.bottom));
    }
}

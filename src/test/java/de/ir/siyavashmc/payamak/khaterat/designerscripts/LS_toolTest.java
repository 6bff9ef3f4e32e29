/*
 * Robolectric test of the LS_tool designer script: three views in an absolute layout, each 10 by
 * 10 at x 100 and y 100, go through LS_general, and the test reads back where the first two end
 * up.
 */
package de.ir.siyavashmc.payamak.khaterat.designerscripts;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.AbsoluteLayout.LayoutParams;

import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LS_toolTest {
    @Test
    @Config(qualifiers = "w640dp-h960dp-mdpi")
    public void scalesThenPlacesTheViews() {
        AbsoluteLayout parent = new AbsoluteLayout(RuntimeEnvironment.getApplication());
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        // The map keeps insertion order and views are added in the same order, so child 0 is
        // pnltool and child 1 is imgsend.
        for (String name : new String[] {"pnltool", "imgsend", ""}) {
            View v = new View(parent.getContext());
            parent.addView(v, new LayoutParams(10, 10, 100, 100));
            views.put(name, new ViewWrapperAndAnchor(v));
        }
        LS_tool.LS_general(views, 1000, 2000, 1);
        LayoutParams pnltool = (LayoutParams) parent.getChildAt(0).getLayoutParams();
        LayoutParams imgsend = (LayoutParams) parent.getChildAt(1).getLayoutParams();
        // 640 + 960 dip is twice the variant's 320 + 480: AutoScaleRate 0.3 grows the views by 1.3
        assertEquals(130, pnltool.y);
        assertEquals("0 1000 200", pnltool.x + " " + pnltool.width + " " + pnltool.height);
        assertEquals("250 150", imgsend.x + " " + imgsend.width);
    }
}

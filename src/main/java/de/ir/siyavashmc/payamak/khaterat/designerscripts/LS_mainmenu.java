/*
 * Lays out the main menu's views for the given screen size: after scaling every view at rate 0.3,
 * each call sets one edge or size from fractions of width and height. Each size is computed as the
 * far edge minus the near edge, so every rectangle is described by its two edge fractions, and the
 * int casts truncate, e.g. 0.43 × 999 = 429.57 gives 429. Calls run in order, so when a key is set
 * more than once the last assignment is the one that remains.
 */
package de.ir.siyavashmc.payamak.khaterat.designerscripts;

public class LS_mainmenu
{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// With width 1000 this gives left 200 and width 800 − 200 = 600, a band centred between 20% and
// 80% of the width.
views.get("").vw.setLeft((int)((0.2d * width)));
views.get("").vw.setWidth((int)((0.8d * width) - (0.2d * width)));
// The full-width bands stack down the screen at 40–50%, 51–61% and 62–72% of the height, each
// leaving a 1% gap above the next.
views.get("").vw.setTop((int)((0.4d * height)));
views.get("").vw.setHeight((int)((0.5d * height) - (0.4d * height)));
views.get("").vw.setLeft((int)((0.01d * width)));
views.get("").vw.setWidth((int)((0.43d * width) - (0.01d * width)));
views.get("").vw.setTop((int)((0.01d * height)));
views.get("").vw.setHeight((int)((0.09d * height) - (0.01d * height)));
views.get("").vw.setLeft((int)((0.44d * width)));
views.get("").vw.setWidth((int)((0.58d * width) - (0.44d * width)));
views.get("").vw.setTop((int)((0.01d * height)));
views.get("").vw.setHeight((int)((0.09d * height) - (0.01d * height)));
views.get("").vw.setLeft((int)((0.2d * width)));
views.get("").vw.setWidth((int)((0.8d * width) - (0.2d * width)));
views.get("").vw.setTop((int)((0.51d * height)));
views.get("").vw.setHeight((int)((0.61d * height) - (0.51d * height)));
// With width 1000 and height 800, lbla gets left 10, width 430 − 10 = 420, top 8 and height 72 − 8
// = 64, a cell in the top row.
views.get("lbla").vw.setLeft((int)((0.01d * width)));
views.get("lbla").vw.setWidth((int)((0.43d * width) - (0.01d * width)));
views.get("lbla").vw.setTop((int)((0.01d * height)));
views.get("lbla").vw.setHeight((int)((0.09d * height) - (0.01d * height)));
views.get("").vw.setLeft((int)((0.44d * width)));
views.get("").vw.setWidth((int)((0.58d * width) - (0.44d * width)));
views.get("").vw.setTop((int)((0.01d * height)));
views.get("").vw.setHeight((int)((0.09d * height) - (0.01d * height)));
views.get("").vw.setLeft((int)((0.2d * width)));
views.get("").vw.setWidth((int)((0.8d * width) - (0.2d * width)));
views.get("").vw.setTop((int)((0.62d * height)));
views.get("").vw.setHeight((int)((0.72d * height) - (0.62d * height)));
views.get("").vw.setLeft((int)((0.01d * width)));
views.get("").vw.setWidth((int)((0.43d * width) - (0.01d * width)));
views.get("").vw.setTop((int)((0.01d * height)));
views.get("").vw.setHeight((int)((0.09d * height) - (0.01d * height)));
// imgr spans 44% to 58% of the width in the same top row, so with width 1000 it starts at 440 and
// is 140 wide, just right of the cell ending at 43%.
views.get("imgr").vw.setLeft((int)((0.44d * width)));
views.get("imgr").vw.setWidth((int)((0.58d * width) - (0.44d * width)));
views.get("imgr").vw.setTop((int)((0.01d * height)));
views.get("imgr").vw.setHeight((int)((0.09d * height) - (0.01d * height)));

}
}

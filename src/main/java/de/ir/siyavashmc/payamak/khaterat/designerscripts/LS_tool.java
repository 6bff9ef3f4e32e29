/*
 * Lays out a toolbar: after scaling every view at rate 0.3, pnltool takes the full width and 10%
 * of the height, and four views sit side by side inside that band at fixed width fractions.
 */
package de.ir.siyavashmc.payamak.khaterat.designerscripts;

public class LS_tool
{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnltool").vw.setLeft(0);
views.get("pnltool").vw.setWidth((int)((1d * width) - (0d)));
// Only the height is set here, so pnltool keeps the top it had after scaling.
views.get("pnltool").vw.setHeight((int)((0.1d * height)));
views.get("").vw.setLeft((int)((0.02d * width)));
views.get("").vw.setWidth((int)((0.17d * width) - (0.02d * width)));
views.get("").vw.setTop((int)((0.01d * height)));
views.get("").vw.setHeight((int)((0.09d * height) - (0.01d * height)));
// With width 1000 and height 800, imgsend gets left 250, width 150, top 8 and height 72 − 8 = 64.
views.get("imgsend").vw.setLeft((int)((0.25d * width)));
views.get("imgsend").vw.setWidth((int)((0.4d * width) - (0.25d * width)));
views.get("imgsend").vw.setTop((int)((0.01d * height)));
views.get("imgsend").vw.setHeight((int)((0.09d * height) - (0.01d * height)));
views.get("").vw.setLeft((int)((0.48d * width)));
views.get("").vw.setWidth((int)((0.63d * width) - (0.48d * width)));
// Unlike its neighbours, this view fills the whole band from 0 to 10% of the height, with no 1%
// inset.
views.get("").vw.setTop(0);
views.get("").vw.setHeight((int)((0.1d * height) - (0d)));
views.get("").vw.setLeft((int)((0.71d * width)));
views.get("").vw.setWidth((int)((0.82d * width) - (0.71d * width)));
views.get("").vw.setTop((int)((0.01d * height)));
views.get("").vw.setHeight((int)((0.09d * height) - (0.01d * height)));

}
}

/*
 * Lays out one screen's views: scales every view at rate 0.3, then stretches one view across the
 * full width, from 1% down to 89% of the height.
 */
package de.ir.siyavashmc.payamak.khaterat.designerscripts;

public class LS_m
{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("").vw.setLeft(0);
views.get("").vw.setWidth((int)((1d * width) - (0d)));
views.get("").vw.setTop((int)((height * 0.01d)));
views.get("").vw.setHeight((int)((0.89d * height) - (height * 0.01d)));

}
}

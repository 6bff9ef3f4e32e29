// Stand-in for the B4A runtime (called members only).
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsoluteLayout;

import java.util.LinkedHashMap;

public class LayoutBuilder {
    static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper vw;

        public ViewWrapperAndAnchor(View view) {
            vw = new ViewWrapper(view);
        }
    }

    // A view in an absolute-position parent.
    public static class ViewWrapper {
        final View view;
        final AbsoluteLayout.LayoutParams lp;

        ViewWrapper(View view) {
            this.view = view;
            lp = (AbsoluteLayout.LayoutParams) view.getLayoutParams();
        }

        public void setLeft(int left) {
            lp.x = left;
        }

        public void setTop(int top) {
            lp.y = top;
        }

        public void setWidth(int width) {
            lp.width = width;
        }

        public void setHeight(int height) {
            lp.height = height;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    // AutoScaleAll against the default variant of 320 x 480 dip.
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        // Only position and size are scaled here; B4A's AutoScaleAll also scales the text size of
        // views that show text.
        for (ViewWrapperAndAnchor v : views.values()) {
            DisplayMetrics m = v.vw.view.getResources().getDisplayMetrics();
            double f = 1 + scaleRate * ((m.widthPixels + m.heightPixels) / m.density / (320 + 480) - 1);
            AbsoluteLayout.LayoutParams lp = v.vw.lp;
            lp.x *= f;
            lp.y *= f;
            lp.width *= f;
            lp.height *= f;
        }
    }
}
